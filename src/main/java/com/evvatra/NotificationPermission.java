/*
 * Checks and requests notification listener access for an Activity, Fragment or Context target.
 * request opens the listener settings screen either directly or after PermissionDialog with a
 * NotificationGrantCallback. openNotificationSettings then registers with SettingsResultCallbacks
 * so the listener can learn the outcome. isGranted checks whether the app's package is among the
 * enabled listener packages.
 */
package com.evvatra;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationPermission implements Permission {
    private Object target;
    PermissionResultListener listener;

    /**
     * config is accepted but not stored.
     */
    public NotificationPermission(Object target, PermissionConfig config, PermissionResultListener listener) {
        this.target = target;
        this.listener = listener;
    }

    boolean openNotificationSettings(Context context) {
        // Returns false only when both the settings action and the direct component launch throw.
        boolean success = true;
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // NEW_TASK lets startActivity work from a context that is not an Activity, such as the
            // application context getContext may return.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fall back to opening the settings activity component directly
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                success = false;
            }
        }
        // Registration happens even when both launches failed.
        SettingsResultCallbacks.watch(context, this, listener);
        return success;
    }

    /**
     * An Activity target is kept as is, a Fragment gives its activity, any other Context becomes its
     * application context, and any other target yields null.
     */
    final Context getContext() {
        Context context = null;
        // Activity is tested before Context because every Activity is also a Context and would
        // otherwise be turned into the application context.
        if (this.target instanceof Activity) {
            context = (Activity) this.target;
        } else if (this.target instanceof Context) {
            context = ((Context) this.target).getApplicationContext();
        } else if (this.target instanceof Fragment) {
            context = ((Fragment) this.target).getActivity();
        }
        return context;
    }

    @Override
    public void request(boolean showDialog) {
        if (!showDialog) {
            openNotificationSettings(getContext());
        } else {
            PermissionDialog.show(getContext(), getContext().getString(PermissionStrings.notificationTitle), "", "", "", new NotificationGrantCallback(this));
        }
    }

    @Override
    public boolean isGranted() {
        // Only Activity and Fragment targets are checked; any other target, including a plain
        // Context, gives false.
        if (this.target instanceof Activity) {
            return NotificationManagerCompat.getEnabledListenerPackages((Activity) this.target).contains(((Activity) this.target).getPackageName());
        }
        if (this.target instanceof Fragment) {
            return NotificationManagerCompat.getEnabledListenerPackages(((Fragment) this.target).getActivity()).contains(((Fragment) this.target).getActivity().getPackageName());
        }
        return false;
    }
}
