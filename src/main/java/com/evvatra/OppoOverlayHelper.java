/*
 * Checks the overlay permission through the shared app-op test. Opening starts this system's
 * floating-window list, or the app's details page when that activity is absent.
 */
package com.evvatra;

import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on OPPO's ColorOS.
 */
class OppoOverlayHelper {
    static boolean check(Context context) {
        return RomChecker.isOverlayOpAllowed(context);
    }

    static void open(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        RomChecker.openSettings(context, intent);
    }
}
