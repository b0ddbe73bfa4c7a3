/*
 * watch registers a new instance on the application. The first resume of any of the app's
 * activities unregisters it and reports the permission's current state, so watch must be called
 * just before the settings screen opens.
 */
package com.evvatra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Waits for the app's next resume after a permission's settings screen was opened, then reports
 * to the listener whether the permission is granted.
 */
class SettingsResultCallbacks extends ResumeCallbacks {
    final Application application;
    final Permission permission;
    final PermissionResultListener listener;

    private SettingsResultCallbacks(Application application, Permission permission, PermissionResultListener listener) {
        this.application = application;
        this.permission = permission;
        this.listener = listener;
    }

    /**
     * Without a listener nothing waits.
     */
    static void watch(Context context, Permission permission, PermissionResultListener listener) {
        if (listener != null) {
            Application application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(new SettingsResultCallbacks(application, permission, listener));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Unregistering before reporting keeps this to a single report, even if the listener opens
        // another screen.
        application.unregisterActivityLifecycleCallbacks(this);
        listener.onResult(permission.isGranted());
    }
}
