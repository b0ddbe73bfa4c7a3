/*
 * Click handler that only closes the fragment's overlay popup, without requesting any permission.
 */
package com.evvatra;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final OverlayPopupViewListener callback;

  DismissClickListener(OverlayPopupViewListener callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    callback.fragment.overlayPopup.dismiss();
  }
}
