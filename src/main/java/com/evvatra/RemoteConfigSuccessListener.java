/*
 * After a successful fetch, activates the fetched values, parses the "inner" string into the
 * helper's ad config, and tracks one event for the outcome: null config, null slots, empty slots,
 * or the slot count followed by one event per slot key.
 */
package com.evvatra;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Iterator;

class RemoteConfigSuccessListener implements OnSuccessListener<Void> {
        final InnerHelper helper;

        RemoteConfigSuccessListener(InnerHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSuccess(Void aVoid) {
            Log.d("InnerHelper", "cfg success");
            EventTracker.getInstance(this.helper.context).track("Remote_Cfg_Success", "");
            // Activation comes before reading so that getString returns the newly fetched values.
            helper.remoteConfig.activate();
            // A null parse result sets the field to null, and showAd then reports "config not
            // prepared".
            helper.config = helper.jsonParser.fromJson(helper.remoteConfig.getString("inner"), AdConfig.class);
            if (helper.config == null) {
                EventTracker.getInstance(helper.context).track("Remote_Cfg_NULL", "");
            } else if (helper.config.getSlots() ==null){
                EventTracker.getInstance(helper.context).track("Remote_Cfg_AdCfg_NULL", "");
            } else if(helper.config.getSlots().size()==0){
                EventTracker.getInstance(helper.context).track("Remote_Cfg_AdCfg_EMPTY", "");
            } else {
                // For example, three slots produce "Remote_Cfg_Normal_3" and then one event for
                // each slot key.
                EventTracker.getInstance(helper.context).track("Remote_Cfg_Normal_"+helper.config.getSlots().size(), "");
                Iterator<String> itr = helper.config.getSlots().keySet().iterator();
                while (itr.hasNext()) {
                    EventTracker.getInstance(helper.context).track("Remote_Cfg_Normal_"+itr.next(), "");
                }
            }
            Log.d("InnerHelper", "inner : " + helper.remoteConfig.getString("inner"));
        }
    }
