// Stand-in for the Google ad SDK's AdListener, with the member names that the code calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void l() {
    }
}
