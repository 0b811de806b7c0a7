// Stand-in for Pangle's ad SDK entry point. The ad network is not part of this build: these
// classes take the project's calls and answer as the network would; see the README.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager adManager;

    /** Starts the SDK; until then there is no ad manager. */
    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
