/*
 * Dialog callback for OverlayPermission that keeps the context request chose. The positive choice
 * opens overlay settings with that context, and the negative choice reports false to the listener
 * if one is set.
 */
package com.evvatra;

import android.content.Context;

class OverlayGrantCallback implements DialogCallback {

    final OverlayPermission permission;
    final Context context;

    OverlayGrantCallback(OverlayPermission permission, Context context) {
        this.permission = permission;
        this.context = context;
    }

    @Override
    public void onPositive() {
        this.permission.openPermissionSettings(context);
    }

    @Override
    public void onNegative() {
        if (this.permission.listener != null) {
            this.permission.listener.onResult(false);
        }
    }
}
