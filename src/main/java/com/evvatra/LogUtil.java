/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package com.evvatra;

import android.util.Log;

public class LogUtil {
    // 调试打印日志
    public static void log(String msg) {
        Log.d("---commonsdk---", msg);
    }
}
