/*
 * Handles taps on the enable checkbox. Its new state is passed to ScreenFilterService, and
 * switching it on also records an event and requests a "switch" ad whose outcome SwitchAdListener
 * reports.
 */
package com.evvatra;

import android.util.Log;
import android.view.View;
import night.eye.shift.ScreenFilterService;

class EnableSwitchListener implements View.OnClickListener {
    final MainFragment fragment;

    EnableSwitchListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The click arrives after the checkbox has toggled, so isChecked already reflects the tap.
        ScreenFilterService.setColorEnabled(fragment.getActivity().getApplicationContext(), fragment.enableCheckBox.isChecked());

        if (fragment.enableCheckBox.isChecked()) {
            EventTracker.getInstance(fragment.getActivity()).onEvent("AD_SWITCH_LOAD", "");
            Log.e("MainFragment", "AD_SWITCH start");
            InnerHelper.getInstance(fragment.getActivity()).showAd("switch", new AdParamsBuilder()
                .setListener(new SwitchAdListener(this)).build());
        }
    }
}
