/*
 * Ad callback for the ad that EnableSwitchListener requests when the filter is switched on. After
 * the base handling it records an event and logs the result, reaching the activity through the
 * listener's fragment.
 */
package com.evvatra;

import android.util.Log;

class SwitchAdListener extends AdCallback {
    final EnableSwitchListener listener;

    SwitchAdListener(EnableSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int platformCode, String platformMsg) {
        super.onError(platformCode, platformMsg);
        // The error text becomes part of the event name, giving one event per distinct message.
        EventTracker.getInstance(listener.fragment.getActivity()).onEvent("AD_SWITCH_ERROR_" + platformMsg, "");
        Log.e("MainFragment", "AD_SWITCH : error : " + platformMsg);
    }

    @Override
    public <T> void onLoaded(T ad) {
        super.onLoaded(ad);
        EventTracker.getInstance(listener.fragment.getActivity()).onEvent("AD_SWITCH_LOADED", "");
        Log.e("MainFragment", "AD_SWITCH : loaded");
    }
}
