/*
 * Collects popup settings in a PopupParams and turns them into a CustomPopupWindow. Setters return
 * the builder so calls can be chained. build applies the params to the window's PopupController,
 * which installs the content view. It then adapts that view through ScreenAdapter, lets the
 * listener fill a layout-inflated view, and measures it so the window can report its size.
 */
package com.evvatra;

import android.content.Context;
import android.view.View;

public class CustomPopupBuilder {
    private PopupViewListener popupViewListener;
    private final PopupParams params;

    public CustomPopupBuilder(Context context) {
        this.params = new PopupParams(context);
    }

    /**
     * The view measures at its natural size, which the popup's getWidth and getHeight report.
     */
    private void measure(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public CustomPopupWindow build() {
        CustomPopupWindow popupWindow = new CustomPopupWindow(this.params.context);
        this.params.applyTo(popupWindow.controller);
        ScreenAdapter.adaptView(popupWindow.controller.contentView);
        // The listener runs only when one is set and the content came from a layout resource; a
        // supplied view never reaches it.
        if (!(this.popupViewListener == null || this.params.layoutResId == 0)) {
            this.popupViewListener.onCreatePopupView(popupWindow.controller.contentView, this.params.layoutResId);
        }
        // Measuring after the listener has run means getWidth and getHeight include whatever the
        // listener added.
        measure(popupWindow.controller.contentView);
        return popupWindow;
    }

    public CustomPopupBuilder setBackgroundAlpha(float alpha) {
        // With hasAlpha set, applyTo changes the host window's alpha, which casts the context to
        // Activity, so the context must then be an Activity.
        this.params.hasAlpha = true;
        this.params.alpha = alpha;
        return this;
    }

    public CustomPopupBuilder setLayoutRes(int layoutRes) {
        // Clearing the view matters because applyTo prefers a view over a resource; without this
        // the resource would be ignored.
        this.params.contentView = null;
        this.params.layoutResId = layoutRes;
        return this;
    }

    public CustomPopupBuilder setSize(int width, int height) {
        // A zero in either dimension makes the popup wrap its content in both, e.g. (300, 0) wraps
        // width too.
        this.params.width = width;
        this.params.height = height;
        return this;
    }

    public CustomPopupBuilder setViewListener(PopupViewListener listener) {
        this.popupViewListener = listener;
        return this;
    }

    public CustomPopupBuilder setElevation(float elevation) {
        this.params.hasElevation = true;
        this.params.elevation = elevation;
        return this;
    }

    public CustomPopupBuilder setFocusable(boolean focusable) {
        this.params.focusable = focusable;
        return this;
    }
}
