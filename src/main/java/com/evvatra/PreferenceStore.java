package com.evvatra;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static int getInt(Context context, String key, int defaultValue) {
        // Mode 0 is MODE_PRIVATE on the "userConfig" file; a missing key returns defaultValue.
        SharedPreferences preferences = context.getSharedPreferences("userConfig", 0);
        return preferences.contains(key) ? preferences.getInt(key, defaultValue) : defaultValue;
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userConfig", 0).edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread; its success result is not checked.
        editor.commit();
    }
}
