package com.evvatra;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: each event is written to the log under the tag
 * "EventTracker", with its name and value.
 */
public class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance(Context context) {
        return instance;
    }

    public void onEvent(String name, String value) {
        track(name, value);
    }

    public void track(String name, String value) {
        Log.i("EventTracker", name + " " + value);
    }
}
