/*
 * Ad callback for the home list ad that MainFragment.onResume requests. After the base handling it
 * records an event and logs the outcome.
 */
package com.evvatra;

import android.util.Log;

class MainAdListener extends AdCallback {
  final MainFragment fragment;

  MainAdListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(int platformCode, String platformMsg) {
    super.onError(platformCode, platformMsg);
    // The platform message is appended to the event name, so each distinct error text produces a
    // separate event.
    EventTracker.getInstance(fragment.getActivity()).onEvent("AD_MAIN_LIST_ERROR_" + platformMsg, "");
    Log.e("MainFragment", "AD_MAIN_LIST : error : " + platformMsg);
  }

  @Override
  public <T> void onLoaded(T ad) {
    super.onLoaded(ad);
    EventTracker.getInstance(fragment.getActivity()).onEvent("AD_MAIN_LIST_LOADED", "");
    Log.e("MainFragment", "AD_MAIN_LIST : loaded");
  }
}
