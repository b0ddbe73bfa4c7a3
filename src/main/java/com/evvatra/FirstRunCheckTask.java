/*
 * Delayed check posted when overlay permission is missing. If the stored first_run value is 0 it
 * requests the permission directly with a true flag; otherwise it shows the overlay popup.
 */
package com.evvatra;

class FirstRunCheckTask implements Runnable {
  final MainFragment fragment;

  FirstRunCheckTask(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    int firstRun = PreferenceStore.getInt(fragment.getActivity().getApplicationContext(), "first_run", 0);

    if (firstRun == 0) {
      fragment.overlayPermissionChecker.requestPermission(true);
    } else {
      fragment.showOverlayPopup();
    }
  }
}
