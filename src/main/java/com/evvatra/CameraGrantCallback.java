/*
 * Reports a grant from a launcher back to a CameraPermission by passing true to that permission's
 * result listener, if one is set.
 */
package com.evvatra;

class CameraGrantCallback implements PermissionGrantListener {

    final CameraPermission permission;

    CameraGrantCallback(CameraPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onPermissionGranted() {
        LogUtil.log("onPermissionGranted() called");
        if (this.permission.listener != null) {
            this.permission.listener.onResult(true);
        }
    }
}
