package com.evvatra;

import android.content.Intent;

class AlphaRunnable implements Runnable {
  final EvvaTraReceiver receiver;
  final Intent intent;

  AlphaRunnable(EvvaTraReceiver receiver, Intent intent) {
    this.receiver = receiver;
    this.intent = intent;
  }

  @Override
  public void run() {
    // A missing "alpha" extra sets the bar to 0. setProgress then fires FilterSeekListener,
    // which reapplies the filter.
    int alpha = intent.getIntExtra("alpha", 0);
    receiver.fragment.filterSeekBar.setProgress(alpha);
  }
}
