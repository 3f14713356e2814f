// Stand-in for the Facebook ad SDK's NativeAd. It never fills, so it has no content to give.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.noFill(this);
    }

    public void unregisterView() {
    }

    /** Holds nothing to release, as it never fills. */
    public void destroy() {
    }

    /**
     * Registers no clicks or impressions here, unlike the SDK's, which tracks them on the given
     * views.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
    }

    /**
     * These getters return null or false here; the SDK's give the loaded ad's content.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
