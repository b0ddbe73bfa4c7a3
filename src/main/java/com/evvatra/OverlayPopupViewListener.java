/*
 * Fills each new popup view with the app's name and icon and two fixed strings. It then stores the
 * popup's confirm and dismiss views on the fragment and sets their click listeners. Because the
 * stored views are replaced on every call, the fragment always holds the controls of the latest
 * popup.
 */
package com.evvatra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class OverlayPopupViewListener implements PopupViewListener {
  final MainFragment fragment;

  OverlayPopupViewListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Runs for each new popup. The buttons stored on the fragment replace those of any earlier
   * popup. Every id must exist in popupLayout, or findViewById returns null and the next call
   * throws.
   */
  @Override
  public void onCreatePopupView(View view, int id) {
    TextView appName = view.findViewById(ViewIds.appNameText);
    appName.setText(AppInfo.getAppName(fragment.getActivity().getApplicationContext()));

    TextView title = view.findViewById(ViewIds.titleText);
    title.setText(fragment.getActivity().getApplicationContext().getString(StringIds.titleText));

    TextView message = view.findViewById(ViewIds.messageText);
    message.setText(fragment.getActivity().getApplicationContext().getString(StringIds.messageText));

    ImageView adIcon = view.findViewById(ViewIds.appIcon);
    // The app icon is set as the background, not as the image source.
    adIcon.setBackground(AppInfo.getAppIcon(fragment.getActivity().getApplicationContext()));

    // popup button
    fragment.confirmButton = view.findViewById(ViewIds.confirmButton);
    fragment.dismissText = view.findViewById(ViewIds.dismissText);

    // Both click listeners receive this object, so they reach the fragment, and the buttons stored
    // on it, through its fragment field.
    fragment.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    fragment.dismissText.setOnClickListener(new DismissClickListener(this));
  }
}
