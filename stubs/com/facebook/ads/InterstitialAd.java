// Stand-in for Audience Network's interstitial; see AudienceNetworkAds and FullScreenAd.
package com.facebook.ads;

import android.content.Context;

/**
 * Dismisses right after display, unlike Audience Network's real interstitial.
 */
public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void play() {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
