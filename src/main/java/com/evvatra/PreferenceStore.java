/*
 * Reads and writes int values in the private shared preferences file named userConfig, opening the
 * file on each call.
 */
package com.evvatra;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static int getInt(Context context, String key, int defaultValue) {
        // A missing key returns defaultValue.
        SharedPreferences preferences = context.getSharedPreferences("userConfig", Context.MODE_PRIVATE);
        // The contains check returns defaultValue directly when the key is missing.
        return preferences.contains(key) ? preferences.getInt(key, defaultValue) : defaultValue;
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userConfig", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // commit writes before returning, unlike apply.
        editor.commit();
    }
}
