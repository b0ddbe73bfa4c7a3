/*
 * Tap handler for mode 3. Choosing a mode always enables the filter first, so a tap while the
 * filter is off switches it on at the current bar strength.
 */
package com.evvatra;

import android.view.View;
import night.eye.shift.ScreenFilterService;

class Mode3ClickListener implements View.OnClickListener {
  final MainFragment fragment;

  Mode3ClickListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.updateSelection(view.getId());
    fragment.colorMode = 3;
    fragment.enableEvvaTra();
    ScreenFilterService.updateColorFilter(fragment.getActivity().getApplicationContext(), fragment.filterSeekBar.getProgress(), fragment.colorMode);
  }
}
