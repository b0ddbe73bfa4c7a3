/*
 * Configures a PopupWindow for CustomPopupWindow and PopupParams. Content comes from either a
 * layout resource or a supplied view, and setting one clears the other. The chosen content is
 * installed on the window each time either is set. The controller also sets size, touch behaviour,
 * elevation and animation, and changes the alpha of the host Activity's window.
 */
package com.evvatra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupController {
    /**
     * The view currently shown; CustomPopupWindow reads its measured size, and the builder adapts
     * and measures it.
     */
    View contentView;
    private View customView;
    private Context context;
    private int layoutResId;
    private PopupWindow popupWindow;
    private Window window;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /**
     * A resource takes precedence; if neither source is set, contentView keeps its previous value,
     * which may be null.
     */
    private void applyContent() {
        if (this.layoutResId != 0) {
            this.contentView = LayoutInflater.from(this.context).inflate(this.layoutResId, null);
        } else if (this.customView != null) {
            this.contentView = this.customView;
        }
        this.popupWindow.setContentView(this.contentView);
    }

    final void setSize(int width, int height) {
        // Example: (300, 0) gives WRAP_CONTENT in both dimensions, not only in height.
        if (width == 0 || height == 0) {
            this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        this.popupWindow.setWidth(width);
        this.popupWindow.setHeight(height);
    }

    void applyTouchable(boolean focusable) {
        // The transparent background gives the window a drawable without changing its look, and
        // one flag drives both outside touches and focus.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setOutsideTouchable(focusable);
        this.popupWindow.setFocusable(focusable);
    }

    /**
     * Elevation exists from API 21; older releases keep the popup flat.
     */
    final void setElevation(float elevation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.popupWindow.setElevation(elevation);
        }
    }

    final void setAnimationStyle(int animationStyle) {
        this.popupWindow.setAnimationStyle(animationStyle);
    }

    void setAlpha(float alpha) {
        // The context must be an Activity; any other context fails this cast.
        this.window = ((Activity) this.context).getWindow();
        WindowManager.LayoutParams params = this.window.getAttributes();
        params.alpha = alpha;
        this.window.setAttributes(params);
    }

    /**
     * Each content setter clears the other source so that applyContent uses the new one.
     */
    public void setLayoutRes(int layoutRes) {
        this.customView = null;
        this.layoutResId = layoutRes;
        applyContent();
    }

    public void setContentView(View view) {
        this.customView = view;
        this.layoutResId = 0;
        applyContent();
    }
}
