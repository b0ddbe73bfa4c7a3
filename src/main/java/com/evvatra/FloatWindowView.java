/*
 * Shows one full-screen overlay view through the WindowManager. init must run first: it picks the
 * overlay window type and touch flags and fetches the WindowManager. add then attaches a view and
 * remove detaches it. The attached flag stops repeated add or remove calls from reaching the
 * WindowManager twice, and release only drops the view reference.
 */
package com.evvatra;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class FloatWindowView {
    private WindowManager windowManager;
    /**
     * True from add until remove; it guards both methods against repeated calls.
     */
    private boolean attached = false;
    private WindowManager.LayoutParams layoutParams;
    private View view;

    public void remove() {
        // The flag is cleared before removeView is called, so it stays false even if the removal
        // throws.
        if (this.attached) {
            this.attached = false;
            this.windowManager.removeView(this.view);
        }
    }

    public void init(Context context, boolean blockInput) {
        int windowType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY.
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }

        // MATCH_PARENT in both directions, so the window covers the screen.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, windowType, 0, 0);
        if (blockInput) {
            // The overlay still receives touches.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            this.layoutParams.format = PixelFormat.RGBA_8888;
        } else {
            // NOT_TOUCHABLE and LAYOUT_IN_SCREEN are added, so touches pass through.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            this.layoutParams.format = PixelFormat.TRANSLUCENT;
        }
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void add(View view) {
        // A second add while a view is attached is ignored, and the first view stays shown.
        if (!this.attached) {
            this.attached = true;
            this.view = view;
            this.windowManager.addView(this.view, this.layoutParams);
        }
    }

    /**
     * Only clears the reference; it does not take the view off the screen.
     */
    public void release() {
        this.view = null;
    }
}
