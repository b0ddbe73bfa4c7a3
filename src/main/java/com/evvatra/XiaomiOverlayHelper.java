/*
 * Checks the overlay permission through the shared app-op test. Opening starts this system's
 * permission editor for this package, or the app's details page when no activity handles the
 * action.
 */
package com.evvatra;

import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on Xiaomi's MIUI.
 */
class XiaomiOverlayHelper {
    static boolean check(Context context) {
        return RomChecker.isOverlayOpAllowed(context);
    }

    static void open(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        RomChecker.openSettings(context, intent);
    }
}
