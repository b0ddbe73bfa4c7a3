/*
 * Checks the overlay permission through the shared app-op test. Opening starts this system's
 * app-security screen for this package, or the app's details page when no activity handles the
 * action.
 */
package com.evvatra;

import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on Meizu's Flyme.
 */
class MeizuOverlayHelper {
    static boolean check(Context context) {
        return RomChecker.isOverlayOpAllowed(context);
    }

    static void open(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        RomChecker.openSettings(context, intent);
    }
}
