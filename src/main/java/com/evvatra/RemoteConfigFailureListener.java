/*
 * Handles a failed remote config fetch by tracking an event and logging the exception message,
 * leaving the helper's config unchanged.
 */
package com.evvatra;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class RemoteConfigFailureListener implements OnFailureListener {
        final InnerHelper helper;

        RemoteConfigFailureListener(InnerHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onFailure(Exception e) {
            EventTracker.getInstance(helper.context).track("Remote_Cfg_Fail", "");
            Log.d("InnerHelper", "cfg failure : " + e.getMessage());
        }
    }
