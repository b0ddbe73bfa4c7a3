/*
 * Holder for popup settings that applyTo copies onto a PopupController in a fixed order. Content
 * comes first, then size and touch focus. Alpha, elevation and animation follow, each only when
 * its has-flag is set.
 */
package com.evvatra;

import android.content.Context;
import android.view.View;

class PopupParams {
    public int animationStyle;
    public float alpha;
    public View contentView;
    public Context context;
    public float elevation;
    /**
     * Starts true, so popups take focus and respond to outside touches unless the builder turns
     * this off.
     */
    public boolean focusable = true;
    public boolean hasAlpha;
    public boolean hasAnimation;
    public boolean hasElevation;
    public int height;
    public int layoutResId;
    public int width;

    public PopupParams(Context context) {
        this.context = context;
    }

    public void applyTo(PopupController controller) {
        // A view wins over a resource; with neither, applyTo throws before any other setting is
        // applied.
        if (this.contentView != null) {
            controller.setContentView(this.contentView);
        } else if (this.layoutResId != 0) {
            controller.setLayoutRes(this.layoutResId);
        } else {
            throw new IllegalArgumentException("PopupView's contentView is null");
        }
        controller.setSize(this.width, this.height);
        controller.applyTouchable(this.focusable);
        if (this.hasAlpha) {
            controller.setAlpha(this.alpha);
        }
        if (this.hasElevation) {
            controller.setElevation(this.elevation);
        }
        if (this.hasAnimation) {
            controller.setAnimationStyle(this.animationStyle);
        }
    }
}
