/*
 * Applies a received enable broadcast on the handler's thread. The box is checked only when the
 * "color_enable" extra equals 1; a missing extra reads as 0 and unchecks it.
 */
package com.evvatra;

import android.content.Intent;

class EnableColorRunnable implements Runnable {
  final EvvaTraReceiver receiver;
  final Intent intent;

  EnableColorRunnable(EvvaTraReceiver receiver, Intent intent) {
    this.receiver = receiver;
    this.intent = intent;
  }

  @Override
  public void run() {
    int enabled = intent.getIntExtra("color_enable", 0);
    receiver.fragment.enableCheckBox.setChecked(enabled == 1);
  }
}
