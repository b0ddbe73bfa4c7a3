/*
 * Dialog callback for NotificationPermission. The positive choice opens the notification listener
 * settings through the permission, and the negative choice reports false to the permission's
 * listener if one is set.
 */
package com.evvatra;

class NotificationGrantCallback implements DialogCallback {

    final NotificationPermission permission;

    NotificationGrantCallback(NotificationPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onPositive() {
        this.permission.openNotificationSettings(this.permission.getContext());
    }

    @Override
    public void onNegative() {
        if (this.permission.listener != null) {
            this.permission.listener.onResult(false);
        }
    }
}
