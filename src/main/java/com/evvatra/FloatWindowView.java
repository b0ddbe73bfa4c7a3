package com.evvatra;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class FloatWindowView {
    private WindowManager windowManager;
    private boolean attached = false;
    private WindowManager.LayoutParams layoutParams;
    private View view;

    /**
     * No-op unless attached; the flag is cleared before removeView.
     */
    public void remove() {
        if (this.attached) {
            this.attached = false;
            this.windowManager.removeView(this.view);
        }
    }

    /**
     * Must run before add or remove, which use the window manager set here.
     */
    public void init(Context context, boolean blockInput) {
        int windowType;
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY; 2006 is the older
            // TYPE_SYSTEM_OVERLAY.
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = 2006;
        }

        // -1, -1 is MATCH_PARENT in both directions, so the window covers the screen.
        this.layoutParams = new WindowManager.LayoutParams(-1, -1, windowType, 0, 0);
        if (blockInput) {
            // 40 is NOT_FOCUSABLE | NOT_TOUCH_MODAL, so the overlay still receives touches; format
            // 1 is opaque RGBA_8888.
            this.layoutParams.flags = 40;
            this.layoutParams.format = 1;
        } else {
            // 312 adds NOT_TOUCHABLE and LAYOUT_IN_SCREEN, so touches pass through; -3 is
            // TRANSLUCENT.
            this.layoutParams.flags = 312;
            this.layoutParams.format = -3;
        }
        this.windowManager = (WindowManager) context.getSystemService("window");
    }

    /**
     * Ignored while attached, even when given a different view.
     */
    public void add(View view) {
        if (!this.attached) {
            this.attached = true;
            this.view = view;
            this.windowManager.addView(this.view, this.layoutParams);
        }
    }

    /**
     * Does not detach; call remove first, since remove needs the stored view.
     */
    public void release() {
        this.view = null;
    }
}
