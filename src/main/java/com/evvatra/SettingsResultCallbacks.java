package com.evvatra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Waits for the app's next resume after a permission's settings screen was opened, then reports
 * to the listener whether the permission is granted.
 */
class SettingsResultCallbacks implements Application.ActivityLifecycleCallbacks {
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
        application.unregisterActivityLifecycleCallbacks(this);
        listener.onResult(permission.isGranted());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
