/*
 * Click handler for the overlay popup's confirm button. It closes the popup, then asks the
 * fragment's overlay checker for the permission with a false flag.
 */
package com.evvatra;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final OverlayPopupViewListener callback;

  ConfirmClickListener(OverlayPopupViewListener callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    callback.fragment.overlayPopup.dismiss();
    callback.fragment.overlayPermissionChecker.requestPermission(false);
  }
}
