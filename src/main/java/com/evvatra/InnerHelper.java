/*
 * Process-wide entry point that loads ad slot configuration from remote config and shows ads by
 * slot id. Construction starts a remote fetch whose success listener fills the shared config
 * field; until then showAd reports "config not prepared". A slot's flows are tried in order
 * through showAdAt. Each attempt gets a chaining callback that calls showAdAt again with the next
 * position on failure, and the flow's provider code picks the ad manager.
 */
package com.evvatra;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.List;

public class InnerHelper {
    private static InnerHelper instance;
    Context context;
    AdConfig config;
    private Task<Void> fetchTask;
    RemoteConfig remoteConfig;
    JsonParser jsonParser;

    private InnerHelper(Context context) {
        Log.d("InnerHelper","innerHelper init");
        this.context = context.getApplicationContext();
        // Bootstrap exceptions are printed and swallowed, so the helper is still constructed.
        try {
            Bootstrap.init(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteConfig = RemoteConfig.getInstance();
        jsonParser = new JsonParser();
        // The fetch is asynchronous, and config stays null until the success listener runs.
        fetchTask = remoteConfig.fetch();
        fetchTask.addOnSuccessListener(new RemoteConfigSuccessListener(this));

        fetchTask.addOnFailureListener(new RemoteConfigFailureListener(this));
    }

    public static InnerHelper getInstance(Context context) {
        // Lazy creation without synchronization.
        if (instance == null) {
            instance = new InnerHelper(context);
        }
        return instance;
    }

    final void showAdAt(List<AdFlow> flows,int pos,AdParams config) {
        Log.d("InnerHelper", "showAllAd : " + pos);
        int flowCount = flows.size();
        // A position at or past the end does nothing, which ends the chain without a report.
        if (pos < flowCount) {
            AdFlow flow = flows.get(pos);
            if (flow != null) {
                AdCallback listener = null;
                // config may be null here, which leaves listener null.
                if (config != null) {
                    listener = config.getListener();
                }
                AdFlowCallback callback = new AdFlowCallback(this,listener, pos, flowCount, flows, config);
                // Provider 0 goes to the Google ad manager and provider 1 to the native ad
                // manager; other codes do nothing.
                switch (flow.getProvider()) {
                    case 0:
                        AdmobAdManager.getInstance(context).showAd(flow, config, callback);
                        break;
                    case 1:
                        NativeAdManager.getInstance(context).showAd(flow, config, callback);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void showAd(String id, AdParams config) {
        // config is dereferenced at once, so it must be non-null.
        AdCallback listener = config.getListener();
        Log.d("InnerHelper", "showAd : " + id);
        if (this.config == null) {
            if (listener != null) {
                listener.onFailed(-1,"config not prepared");
            }
            Log.e("InnerHelper", "showAd error : config not prepared");
        } else {
            AdSlot slot = this.config.getSlot(id);
            // A missing slot and a disabled slot both produce the same "ad not enable" failure.
            if (slot != null && slot.isEnabled()) {
                if (slot.getFlows() != null && slot.getFlows().size() > 0) {
                    showAdAt(slot.getFlows(), 0, config);
                } else {
                    if (listener != null) {
                        listener.onFailed(-1,"ad not has flows");
                    }
                    Log.e("InnerHelper", "showAd error : ad not has flows");
                }
            } else {
                if (listener != null) {
                    listener.onFailed(-1,"ad not enable");
                }
                Log.e("InnerHelper", "showAd error : ad not enable");
            }
        }
    }


}
