/*
 * Callback that receives the popup's content view together with the layout resource id it was
 * inflated from.
 */
package com.evvatra;

import android.view.View;

public interface PopupViewListener {
    void onCreatePopupView(View view, int layoutResId);
}
