// Stand-in for Google Sign-In's options; see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

/**
 * Builder ignores its argument, unlike the real one.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
