/*
 * PopupWindow that takes its size from its content view's measured size and, on dismissal, sets
 * the host window's alpha back to fully opaque through PopupController.
 */
package com.evvatra;

import android.content.Context;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    final PopupController controller;

    CustomPopupWindow(Context context) {
        this.controller = new PopupController(context, this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, even when no alpha was set, so the context must be an Activity.
        this.controller.setAlpha(1.0f);
    }

    @Override
    public int getHeight() {
        return this.controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return this.controller.contentView.getMeasuredWidth();
    }
}
