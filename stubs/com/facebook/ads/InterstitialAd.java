package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial: every load fails at once with
 * "no fill", as it would with no ad to serve, so the listener's onError runs.
 */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        if (config.listener != null) {
            config.listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean show() {
        return false;
    }

    public static class LoadConfig {
        public InterstitialAdListener listener;
    }

    public static class LoadConfigBuilder {
        public final LoadConfig config = new LoadConfig();

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public LoadConfigBuilder withCacheFlags(CacheFlag flag) {
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }
}
