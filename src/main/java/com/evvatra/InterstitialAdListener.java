/*
 * Receives SDK events for one interstitial request, logs and tracks each one, and forwards load,
 * open, click and failure to the chaining callback, falling back to the caller's callback only
 * when the chaining callback is null. When showWhenLoaded is set, the interstitial is shown right
 * after the load is reported. Closing clears the manager's shared interstitial reference.
 */
package com.evvatra;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final AdmobAdManager adManager;
    final String adUnitId;
    final AdCallback listener;
    final AdCallback fallbackListener;
    final boolean showWhenLoaded;

    InterstitialAdListener(AdmobAdManager adManager, String adUnitId, AdCallback listener, AdCallback fallbackListener, boolean showWhenLoaded) {
        this.adManager=adManager;
        this.adUnitId=adUnitId;
        this.listener=listener;
        this.fallbackListener=fallbackListener;
        this.showWhenLoaded=showWhenLoaded;
    }

    @Override
    public void onAdClicked() {
        Log.d("AdmobAd", "inter onAdClicked");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowInterstitialAdClicked", adUnitId);
        if (listener != null) {
            // Reads the manager's shared field, which refers to the most recent interstitial
            // request.
            listener.onClicked(adManager.interstitialAd);
        } else {
            if (fallbackListener != null) {
                fallbackListener.onClicked(adManager.interstitialAd);
            }
        }
    }

    @Override
    public void onAdClosed() {
        Log.d("AdmobAd", "inter onAdClosed");
        // Drops the reference once the ad is dismissed; the next request builds a new
        // interstitial.
        adManager.interstitialAd = null;
        EventTracker.getInstance(adManager.context).track("AdmobAdshowInterstitialAdClose", adUnitId);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("AdmobAd", "inter onAdFailedToLoad");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowInterstitialAdFailed", adUnitId+", "+errorCode);
        if (listener != null) {
            // The message is built from the code alone; for example, code 2 gives "msg : 2".
            listener.onFailed(errorCode, "msg : " + errorCode);
        } else {
            if (fallbackListener != null) {
                fallbackListener.onFailed(errorCode, "msg : " + errorCode);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdmobAd", "inter onAdLoaded");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowInterstitialAdLoaded", adUnitId);
        if (listener != null) {
            // The callback runs before show, so it sees the loaded ad before it appears.
            listener.onLoaded(adManager.interstitialAd);
        } else {
            if (fallbackListener != null) {
                fallbackListener.onLoaded(adManager.interstitialAd);
            }
        }
        // isLoaded is checked so that show is called only on a ready ad.
        if (showWhenLoaded && adManager.interstitialAd.isLoaded()) {
            adManager.interstitialAd.show();
        }
    }

    @Override
    public void onAdOpened() {
        Log.d("AdmobAd", "inter onAdOpened");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowInterstitialAdOpened", adUnitId);
        if (listener != null) {
            listener.onOpened(adManager.interstitialAd);
        } else {
            if (fallbackListener != null) {
                fallbackListener.onOpened(adManager.interstitialAd);
            }
        }
    }
}
