/*
 * Applies the brightness slider. Each progress change is saved and sent to ScreenFilterService
 * together with the fragment's current colour mode, and the fragment's percent label is refreshed.
 */
package com.evvatra;

import android.widget.SeekBar;
import night.eye.shift.ScreenFilterService;

class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {
  final MainFragment fragment;

  FilterSeekListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
    // Fires for programmatic setProgress as well as drags. initViews sets the progress before
    // attaching this listener, so startup does not trigger it.
    ScreenFilterService.updateColorFilter(fragment.getActivity().getApplicationContext(), value, fragment.colorMode);
    // 255 maps to 100%. Progress 128 shows 50% after truncation.
    float percent = value / 255.0f;
    EvvatraLogger.log("bright percent: " + percent);
    fragment.filterPercentText.setText(((int)(percent * 100)) + "%");
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
