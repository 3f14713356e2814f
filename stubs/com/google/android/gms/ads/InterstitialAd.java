// Stand-in for the Google ad SDK's InterstitialAd. It never fills, so there is never an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    /** The network's "no fill" error code. */
    private static final int NO_FILL = 3;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** There is no ad network here: the load fails later on the main thread, told to the listener set then. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    /**
     * Fixed false here, as the load always fails, so callers never reach show.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
