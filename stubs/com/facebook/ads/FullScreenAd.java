// Stand-in for what Audience Network's interstitial and rewarded video share; see
// AudienceNetworkAds. A load is answered later on the main looper, as the network does: it fills
// for a placement id and fails without one. A filled ad is good for an hour and shows once.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class FullScreenAd<L extends AdListener> implements Ad {
    private static final long VALID_FOR_MS = 60 * 60 * 1000L;
    private final Handler network = new Handler(Looper.getMainLooper());
    private final String placementId;
    L listener;
    private long loadedAt = -1;
    private boolean destroyed;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        network.post(() -> {
            if (!AudienceNetworkAds.initialized || placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(AudienceNetworkAds.initialized
                        ? "No fill: empty placement id" : "SDK not initialized"));
                return;
            }
            loadedAt = SystemClock.elapsedRealtime();
            destroyed = false;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loadedAt >= 0;
    }

    public boolean isAdInvalidated() {
        return destroyed || SystemClock.elapsedRealtime() - loadedAt > VALID_FOR_MS;
    }

    public boolean show() {
        if (!isAdLoaded() || isAdInvalidated()) {
            return false;
        }
        loadedAt = -1;
        network.post(this::play);
        return true;
    }

    /** Plays the ad to its end through the listener. */
    abstract void play();

    public void destroy() {
        destroyed = true;
    }

    public final class LoadConfig {
        private final L listener;

        LoadConfig(L listener) {
            this.listener = listener;
        }
    }

    public final class LoadConfigBuilder {
        private L listener;

        public LoadConfigBuilder withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
