// Stand-in for AdMob's ad request. AdMob is not part of this build: these classes take the
// project's calls and answer as the network would; see the README.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
