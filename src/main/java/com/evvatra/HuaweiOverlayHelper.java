/*
 * Checks the overlay permission through the shared app-op test. Opening starts this system's own
 * monitor screen, or the app's details page when that activity is absent.
 */
package com.evvatra;

import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on Huawei's EMUI.
 */
class HuaweiOverlayHelper {
    static boolean check(Context context) {
        return RomChecker.isOverlayOpAllowed(context);
    }

    static void open(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
        RomChecker.openSettings(context, intent);
    }
}
