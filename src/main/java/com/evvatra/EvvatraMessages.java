/*
 * Holds the intent action strings passed between notification, service and UI, plus helpers that
 * read and write the system screen brightness. The actions start as unprefixed defaults and are
 * rebuilt by initActions with the app's package name. initActions must therefore run before the
 * actions are used, so that senders and receivers match. Writing a brightness level first switches
 * automatic brightness mode to manual.
 */
package com.evvatra;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

public class EvvatraMessages {
    public static String colorChangedAction = "ConstInfo.MESSAGE_EVVATRA_COLOR_CHANGED";
    public static String enableColorChangedAction = "ConstInfo.MESSAGE_EVVATRA_ENABLE_COLOR_CHANGED";
    public static String moonAction = "ConstInfo.MESSAGE_EVVATRA_MOON";
    public static String halfMoonAction = "ConstInfo.MESSAGE_EVVATRA_HALF_MOON";
    public static String sunAction = "ConstInfo.MESSAGE_EVVATRA_SUN";
    public static String enableColorNotifyAction = "ConstInfo.MESSAGE_EVVATRA_ENABLE_COLOR_NOTIFY";
    public static String colorChangedBroadcastAction = "ConstInfo.MESSAGE_EVVATRA_COLOR_CHANGED_BROADCAST";
    public static String enableColorChangedBroadcastAction = "ConstInfo.MESSAGE_EVVATRA_ENABLE_COLOR_CHANGED_BROADCAST";

    public static int getScreenBrightness(Activity activity) {
        // 125 is returned when the brightness setting cannot be found.
        int brightness = 125;
        try {
            brightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            // keep the default brightness
        }
        return brightness;
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        disableBrightnessMode(activity);
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = Settings.System.getUriFor("screen_brightness");
        // Writing system settings needs the write-settings permission; without it, putInt throws a
        // SecurityException.
        Settings.System.putInt(resolver, "screen_brightness", brightness);
        // Tells observers of the brightness URI that the value changed.
        resolver.notifyChange(uri, null);
    }

    public static void initActions(Context context) {
        // For example, package "com.example.app" makes moonAction
        // "com.example.app.ConstInfo.MESSAGE_EVVATRA_MOON". Each field is rebuilt from its literal
        // suffix, so repeated calls do not stack prefixes.
        String prefix = AppInfo.getPackageName(context) + ".";
        colorChangedAction = prefix + "ConstInfo.MESSAGE_EVVATRA_COLOR_CHANGED";
        enableColorChangedAction = prefix + "ConstInfo.MESSAGE_EVVATRA_ENABLE_COLOR_CHANGED";
        moonAction = prefix + "ConstInfo.MESSAGE_EVVATRA_MOON";
        halfMoonAction = prefix + "ConstInfo.MESSAGE_EVVATRA_HALF_MOON";
        sunAction = prefix + "ConstInfo.MESSAGE_EVVATRA_SUN";
        enableColorNotifyAction = prefix + "ConstInfo.MESSAGE_EVVATRA_ENABLE_COLOR_NOTIFY";
        colorChangedBroadcastAction = prefix + "ConstInfo.MESSAGE_EVVATRA_COLOR_CHANGED_BROADCAST";
        enableColorChangedBroadcastAction = prefix + "ConstInfo.MESSAGE_EVVATRA_ENABLE_COLOR_CHANGED_BROADCAST";
    }

    private static void disableBrightnessMode(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        try {
            // Only automatic mode is switched to manual. If the setting is missing, the stack trace
            // is printed and nothing is written.
            if (Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC == Settings.System.getInt(resolver, "screen_brightness_mode")) {
                Settings.System.putInt(resolver, "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }
}
