/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package com.evvatra;

import android.util.Log;

public class EvvatraLogger {
    public static void log(String message){
        Log.d("---evvatra---", message);
    }
}
