/*
 * Maps the dim bar onto screen brightness, so a bar value v from 0 to 255 sets brightness to 255 -
 * v.
 */
package com.evvatra;

import android.widget.SeekBar;

class DimSeekListener implements SeekBar.OnSeekBarChangeListener {
  final MainFragment fragment;

  DimSeekListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
    fragment.alpha = value;
    EvvatraMessages.setScreenBrightness(fragment.getActivity(), 255 - value);
    // Example: a value of 64 gives 64 / 255 ≈ 0.251, shown as "25%" after truncation, and sets
    // brightness to 191.
    float percent = value / 255.0f;
    EvvatraLogger.log("dim percent: " + percent);
    fragment.dimPercentText.setText(((int)(percent * 100)) + "%");
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
