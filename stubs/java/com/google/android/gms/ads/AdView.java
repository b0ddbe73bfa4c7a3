package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Mobile Ads SDK's banner view. It loads as AdRequest says and then shows its
 * ad unit id.
 */
public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A missing ad unit id fails through the listener here, while the real AdView throws instead.
     */
    public void loadAd(AdRequest request) {
        request.answer(adUnitId, adListener, new Runnable() {
            @Override
            public void run() {
                setText(adUnitId);
            }
        });
    }
}
