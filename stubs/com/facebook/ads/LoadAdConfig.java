// Stand-in for the Facebook ad SDK's load configuration: it carries the listener of one load.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {
    private AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /** There is no ad network here: the load ends in no fill, told later on the main thread. */
    void noFill(Ad ad) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, new AdError()));
    }
}
