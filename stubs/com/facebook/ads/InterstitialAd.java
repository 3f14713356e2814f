// Stand-in for the Facebook ad SDK's InterstitialAd. It never fills, so it is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /** A load without a listener tells nobody of its no fill. */
    public void loadAd() {
    }

    /**
     * Always ends in onError here, with no request, unlike the SDK's load.
     */
    public void loadAd(LoadAdConfig config) {
        config.noFill(this);
    }

    /**
     * Fixed false here, so show is never reached.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }

    /** Holds nothing to release, as it never fills. */
    public void destroy() {
    }
}
