/*
 * Process-wide singleton that requests ads from the Google Mobile Ads SDK for one flow at a time,
 * choosing banner or interstitial by the flow's format code. Each request creates a fresh ad
 * object in a shared field, so a new request replaces the reference that the previous request's
 * listener reads. Listeners get both the chaining callback and the caller's own callback from the
 * params, and every request is recorded with the event tracker.
 */
package com.evvatra;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAdManager {
    private static AdmobAdManager instance;
    AdView bannerView;
    InterstitialAd interstitialAd;
    Context context;
    private AdmobAdManager(Context context){
        // Keeps only the application context, so the long-lived singleton does not hold an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static AdmobAdManager getInstance(Context context){
        // Lazy creation without synchronization; the context passed by the first caller is the one
        // kept.
        if(instance==null) {
            instance = new AdmobAdManager(context);
        }
        return instance;
    }

    private AdSize toAdSize(String size){
        // A null or unrecognized string falls back to a smart banner; for example "300x250_as"
        // gives a medium rectangle and "abc" gives a smart banner.
        return size==null?AdSize.SMART_BANNER:
                (size.equals("320x50_mb")?AdSize.BANNER:(size.equals("468x60_as")?AdSize.FULL_BANNER:(size.equals("320x100_as")?AdSize.LARGE_BANNER:(size.equals("728x90_as")?AdSize.LEADERBOARD:
                        (size.equals("300x250_as")?AdSize.MEDIUM_RECTANGLE:(size.equals("160x600_as")?AdSize.WIDE_SKYSCRAPER:(size.equals("smart_banner")?AdSize.SMART_BANNER: (size.equals("fluid")?AdSize.FLUID:(size.equals("search_v2")?AdSize.SEARCH:AdSize.SMART_BANNER)))))))));
    }

    private void showBanner(String id,ViewGroup container, String size, AdCallback fallbackListener, boolean autoShow,AdCallback listener ){
        Log.d("AdmobAd", "showBanner");
        // Overwrites any earlier banner; listeners read this field, so they always see the most
        // recently requested banner.
        bannerView = new AdView(context);
        bannerView.setAdSize(toAdSize(size));
        bannerView.setAdUnitId(id);
        bannerView.setAdListener(new BannerAdListener(this,autoShow,container,id,listener,fallbackListener));
        bannerView.loadAd(new AdRequest.Builder().build());
        EventTracker.getInstance(context).track("AdmobAdshowBanner", id);
    }

    private void showInterstitial(String id, AdCallback fallbackListener, boolean autoShow,AdCallback listener) {
        Log.d("AdmobAd", "showInterstitialAd");
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        interstitialAd.setAdListener(new InterstitialAdListener(this,id,listener,fallbackListener,autoShow));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        EventTracker.getInstance(context).track("AdmobAdshowInterstitialAd", id);
    }

    public void showAd(AdFlow flow, AdParams config, AdCallback listener) {
        Log.d("AdmobAd", "showAd");
        if (flow != null) {
            switch (flow.getFormat()) {
                case 1:
                    // Format 1 is a banner and takes the container from the params; config is
                    // dereferenced here, so it must be non-null for formats 1 and 2.
                    showBanner(flow.getAdUnitId(), config.getContainer(), flow.getBannerSize(),config.getListener(), flow.isAutoShow(), listener);
                    break;
                case 2:
                    showInterstitial(flow.getAdUnitId(),config.getListener(), flow.isAutoShow(), listener);
                    break;
                // Any other format code returns without calling a callback, so the flow chain does
                // not advance.
                default:
                    break;
            }
        }
    }
}
