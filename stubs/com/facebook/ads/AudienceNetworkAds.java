// Stand-in for Meta Audience Network's SDK entry point. The ad network is not part of this build:
// these classes take the project's calls and answer as the network would; see the README.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
