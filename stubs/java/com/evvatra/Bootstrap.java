package com.evvatra;

import android.content.Context;

/**
 * Stand-in for the cloud SDK's start: it keeps the application context, from whose files
 * RemoteConfig reads its server's answer.
 */
public class Bootstrap {
    static Context context;

    public static void init(Context context) {
        Bootstrap.context = context.getApplicationContext();
    }
}
