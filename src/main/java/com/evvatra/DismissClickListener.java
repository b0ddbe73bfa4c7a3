package com.evvatra;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final DialogCallback2 callback;

  DismissClickListener(DialogCallback2 callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    // Only closes the popup and makes no permission request.
    callback.fragment.modePopup.dismiss();
  }
}
