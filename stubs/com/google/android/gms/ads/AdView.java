// Stand-in for the Google ad SDK's banner AdView: an empty view, as no ad ever fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Requests nothing here, where the SDK's loads and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }

    /** Holds nothing to release, as it never fills. */
    public void destroy() {
    }
}
