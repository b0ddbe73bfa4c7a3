/*
 * Checks the overlay permission through the shared app-op test. Opening always goes to the app's
 * system details page.
 */
package com.evvatra;

import android.content.Context;

/**
 * The overlay permission on Qihoo 360's system, which has no screen of its own for it.
 */
class Qihoo360OverlayHelper {
    static boolean check(Context context) {
        return RomChecker.isOverlayOpAllowed(context);
    }

    static void open(Context context) {
        RomChecker.openAppDetails(context);
    }
}
