/*
 * Schedules a rebuild of the ongoing notification on a handler after a 200 ms delay, keeps one
 * notification id for the process, and builds service intents for the preset buttons.
 */
package com.evvatra;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;

import java.util.Random;

public class NotificationHelper {
    private static int notificationId = -1;
    /**
     * A Handler created with no arguments binds to the looper of the thread that loads this class,
     * so that thread must have a looper.
     */
    private static Handler handler = new Handler();

    public static void scheduleNotificationUpdate(Context context) {
        Resources resources = context.getResources();
        handler.postDelayed(new UpdateNotificationTask(context, resources), 200);
    }

    static int getNotificationId() {
        if (notificationId == -1) {
            Random random = new Random();
            // Chosen once per process from 10000 to 18999 and reused, so each rebuild replaces the
            // same notification.
            notificationId = 10000 + random.nextInt(9000);
        }

        return notificationId;
    }

    static PendingIntent createActionPendingIntent(Context context, String msg, int alpha) {
        Intent intent = new Intent(msg);
        intent.putExtra("alpha", alpha);
        // With FLAG_UPDATE_CURRENT, intents that are equal except for extras share one pending
        // intent, and the latest extras replace the old ones. Each preset uses a different action,
        // so each gets its own pending intent.
        return PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
