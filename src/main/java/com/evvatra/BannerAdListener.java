/*
 * Receives SDK events for one banner request, logs and tracks each one, and forwards it to the
 * chaining callback, or to the caller's callback only when no chaining callback was given. With
 * auto-show set, a successful load places the banner in the container after reporting it. A banner
 * that already has a parent, or a missing container, is turned into a failure with code -2 or -4,
 * and that failure lets the chain move on to its next flow.
 */
package com.evvatra;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final boolean autoShow;
    final ViewGroup container;
    final AdmobAdManager adManager;
    final String adUnitId;
    final AdCallback listener;
    final AdCallback fallbackListener;

    BannerAdListener(AdmobAdManager adManager,boolean autoShow, ViewGroup container,String adUnitId,AdCallback listener,AdCallback fallbackListener) {
        this.adManager=adManager;
        this.autoShow=autoShow;
        this.container=container;
        this.adUnitId=adUnitId;
        this.listener=listener;
        this.fallbackListener=fallbackListener;
    }

    @Override
    public void onAdClicked() {
        Log.d("AdmobAd", "banner onAdClicked");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowBannerClicked", adUnitId);
        if (listener != null) {
            // Passes the manager's current banner field, which is the banner most recently
            // requested.
            listener.onClicked(adManager.bannerView);
        } else {
            if (fallbackListener != null) {
                fallbackListener.onClicked(adManager.bannerView);
            }
        }
    }

    @Override
    public void onAdClosed() {
        Log.d("AdmobAd", "banner onAdClosed");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowBannerClose", adUnitId);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("AdmobAd", "banner onAdFailedToLoad");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowBannerFailed", adUnitId+", "+errorCode);
        if (listener != null) {
            // The message is built from the code alone; for example, code 3 gives "msg : 3".
            listener.onFailed(errorCode, "msg : " + errorCode);
        } else {
            if (fallbackListener != null) {
                fallbackListener.onFailed(errorCode, "msg : " + errorCode);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d("AdmobAd", "banner onAdLoaded");
        // The parent check comes first because a view that already has a parent cannot be added to
        // another container.
        if (autoShow && adManager.bannerView.getParent() != null) {
            onAdFailedToLoad(-2);
        } else if (autoShow && container == null) {
            onAdFailedToLoad(-4);
        } else {
            EventTracker.getInstance(adManager.context).track("AdmobAdshowBannerLoaded", adUnitId);
            if (listener != null) {
                listener.onLoaded(adManager.bannerView);
            } else {
                if (fallbackListener != null) {
                    fallbackListener.onLoaded(adManager.bannerView);
                }
            }
            // The listener is told before the banner is attached. Container is non-null here
            // because the -4 branch already handled the null case.
            if (autoShow) {
                // Clearing first leaves this banner as the container's only child.
                container.removeAllViews();
                container.addView(adManager.bannerView);
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAdOpened() {
        Log.d("AdmobAd", "banner onAdOpened");
        EventTracker.getInstance(adManager.context).track("AdmobAdshowBannerOpened", adUnitId);
        if (listener != null) {
            listener.onOpened(adManager.bannerView);
        } else {
            if (fallbackListener != null) {
                fallbackListener.onOpened(adManager.bannerView);
            }
        }
    }
}
