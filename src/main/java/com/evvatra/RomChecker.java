/*
 * Identifies the manufacturer's system from Build fields. It also gives the per-system helpers two
 * shared pieces: the app-op test that says whether overlays are allowed, and a way to open a
 * settings screen that falls back to the app's details page.
 */
package com.evvatra;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * Tells the manufacturers' systems that gate overlays by a setting of their own.
 */
public class RomChecker {
    /**
     * Meizu's Flyme, matched on the brand as CameraPermission matches it.
     */
    public static boolean isMeizu() {
        // Unlike the other checks, this one matches a case-sensitive substring of BRAND rather
        // than the whole of MANUFACTURER.
        return Build.BRAND.contains("Meizu");
    }

    // Xiaomi's MIUI
    public static boolean isXiaomi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // Huawei's EMUI
    public static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // Qihoo 360's system
    public static boolean isQihoo360() {
        // The first name must match exactly; the second is compared ignoring case.
        return "360".equals(Build.MANUFACTURER) || "QiKU".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // OPPO's ColorOS
    public static boolean isOppo() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether the system-alert-window app-op allows this app. App-ops exist from API 19.
     */
    static boolean isOverlayOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as not
        // allowed.
        return appOps.checkOpNoThrow("android:system_alert_window", Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Starts a system's own permission screen, or the app's details when the system has none.
     */
    static void openSettings(Context context, Intent intent) {
        // NEW_TASK lets a context that is not an activity, such as a service or the application,
        // start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A system without that screen throws here, and the app's details page is shown
            // instead.
            openAppDetails(context);
        }
    }

    static void openAppDetails(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
