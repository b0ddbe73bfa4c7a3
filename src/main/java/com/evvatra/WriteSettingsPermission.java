/*
 * Checks and requests permission to modify system settings. Below API 23, or when canWrite already
 * holds, request reports true at once. Otherwise it opens the settings screen either directly or
 * after PermissionDialog with a WriteSettingsGrantCallback. openWriteSettings registers with
 * SettingsResultCallbacks so the listener can learn the outcome.
 */
package com.evvatra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class WriteSettingsPermission implements Permission {
    private Context context;
    private PermissionConfig config;
    PermissionResultListener listener;

    /**
     * config is stored but not read by any method here.
     */
    public WriteSettingsPermission(Context context, PermissionConfig config, PermissionResultListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    private Context getContext() {
        // An Activity is kept as is, any other context becomes its application context, and a null
        // context gives null.
        Context context = null;
        if (this.context instanceof Activity) {
            context = this.context;
        } else if (this.context instanceof Context) {
            context = this.context.getApplicationContext();
        }
        return context;
    }

    final void openWriteSettings() {
        Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", packageURI);
        // NEW_TASK is added only for a context that is not an Activity, since such a context
        // cannot start an activity without it.
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
        SettingsResultCallbacks.watch(getContext(), this, listener);
    }

    @Override
    public void request(boolean showDialog) {
        // Below API 23 or when already granted only the grant is reported; canWrite exists only
        // from API 23, so the version test must come first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getContext())) {
            if (showDialog) {
                PermissionDialog.show(getContext(), getContext().getString(PermissionStrings.writeSettingsTitle), "", "", "", new WriteSettingsGrantCallback(this));
            } else {
                openWriteSettings();
            }
        } else if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    public boolean isGranted() {
        // Below API 23 the permission always counts as granted, and canWrite is not called.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(getContext());
    }
}
