// Stand-in for the Facebook ad SDK's banner AdView: an empty view, as no ad ever fills it.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Requests nothing here; the SDK's loads a banner.
     */
    public void loadAd() {
    }

    /** Holds nothing to release, as it never fills. */
    public void destroy() {
    }
}
