package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad listener: the events an ad reports, each doing nothing
 * unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
