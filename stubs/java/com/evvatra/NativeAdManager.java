package com.evvatra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the second ad network's SDK. No network is reached: a request answers later on
 * the main thread with a plain view showing the flow's ad unit id, placed in the params'
 * container when the flow auto-shows. It fails when the flow has no ad unit id, or when an
 * auto-shown ad has no container.
 */
public class NativeAdManager {
    private static NativeAdManager instance;
    private final Context context;

    private NativeAdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NativeAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdManager(context);
        }
        return instance;
    }

    public void showAd(final AdFlow flow, final AdParams params, final AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ViewGroup container = params.getContainer();
                if (TextUtils.isEmpty(flow.getAdUnitId())) {
                    callback.onFailed(1, "msg : no ad unit id");
                } else if (flow.isAutoShow() && container == null) {
                    callback.onFailed(-4, "msg : no container");
                } else {
                    TextView adView = new TextView(context);
                    adView.setText(flow.getAdUnitId());
                    callback.onLoaded(adView);
                    if (flow.isAutoShow()) {
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
