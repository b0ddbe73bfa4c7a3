/*
 * Wraps one Permission chosen by type. TYPE_NOTIFICATION picks the notification permission, and
 * any other value, not just TYPE_OVERLAY, picks the overlay one. isEnabled and requestPermission
 * both forward to it, and the listener given here receives the result.
 */
package com.evvatra;

import android.app.Activity;

/**
 * Asks one permission of the activity whether it is granted, and requests it.
 */
public class FeatureChecker {
    public static final int TYPE_OVERLAY = 1;
    public static final int TYPE_NOTIFICATION = 2;

    private final Permission permission;

    public FeatureChecker(Activity activity, int type, PermissionResultListener listener) {
        if (type == TYPE_NOTIFICATION) {
            this.permission = new NotificationPermission(activity, null, listener);
        } else {
            this.permission = new OverlayPermission(activity, null, listener);
        }
    }

    public boolean isEnabled() {
        return permission.isGranted();
    }

    public void requestPermission(boolean showDialog) {
        permission.request(showDialog);
    }
}
