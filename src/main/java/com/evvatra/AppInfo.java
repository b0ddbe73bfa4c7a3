/*
 * Reads this app's own label, package name and icon through the context's application info and
 * package manager. Each call loads them again, since nothing is kept in fields.
 */
package com.evvatra;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppInfo {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
