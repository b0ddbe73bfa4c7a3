/*
 * Receives the two filter broadcasts that MainFragment registers for. Each one is handed to a
 * runnable posted on the fragment's handler, so the widgets are updated from that handler's
 * thread.
 */
package com.evvatra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EvvaTraReceiver extends BroadcastReceiver {
  final MainFragment fragment;

  EvvaTraReceiver(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Calling equals on the constant means an intent with no action matches neither branch instead
    // of throwing. Any other action is ignored.
    if (EvvatraMessages.enableColorChangedBroadcastAction.equals(intent.getAction())) {
      EvvatraLogger.log("mBaseBroadcastReceiver MESSAGE_EVVATRA_ENABLE_COLOR_CHANGED_BROADCAST");
      fragment.handler.post(new EnableColorRunnable(this, intent));
    } else if (EvvatraMessages.colorChangedBroadcastAction.equals(intent.getAction())) {
      EvvatraLogger.log("mBaseBroadcastReceiver MESSAGE_EVVATRA_COLOR_CHANGED_BROADCAST");
      fragment.handler.post(new AlphaRunnable(this, intent));
    }
  }
}
