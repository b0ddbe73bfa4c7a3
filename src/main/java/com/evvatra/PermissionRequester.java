/*
 * Adapts PermissionLauncher to the Permission interface. The constructor builds a launcher for an
 * activity or fragment target from the config. request launches it with a RequesterGrantCallback
 * that forwards a grant to listener, and isGranted rechecks the config's permissions.
 */
package com.evvatra;

import android.app.Activity;
import android.app.Fragment;

/**
 * A Permission for plain runtime permissions, asked through a PermissionLauncher.
 */
public class PermissionRequester implements Permission {
    private PermissionConfig config;
    PermissionResultListener listener;

    private PermissionLauncher launcher;

    public PermissionRequester(Object target, PermissionConfig config, PermissionResultListener listener) {
        this.config = config;
        this.listener = listener;
        if (target instanceof Activity) {
            this.launcher = new PermissionLauncher((Activity) target, config.permissions, config.requestCode);
        } else if (target instanceof Fragment) {
            this.launcher = new PermissionLauncher((Fragment) target, config.permissions, config.requestCode);
        }
    }

    @Override
    public void request(boolean showDialog) {
        this.launcher.launch(new RequesterGrantCallback(this));
    }

    @Override
    public boolean isGranted() {
        return this.launcher.checkPermission(this.config.permissions);
    }
}
