/*
 * Rebuilds the ongoing control notification from stored preferences. It reads the enable flag and
 * alpha, then picks icons and label colors so the toggle shows on or off and only the preset that
 * matches the alpha is highlighted. Each button is wired to a service pending intent. On Android O
 * and later it creates a low-importance channel, titled with the app name and keyed by the
 * notification id, before posting; earlier versions post without a channel. The same id is used
 * each time, so the notification is replaced rather than duplicated.
 */
package com.evvatra;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.widget.RemoteViews;

final class UpdateNotificationTask implements Runnable {
    final Context context;
    final Resources resources;

    UpdateNotificationTask(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    public void run() {
        // The defaults, enabled (1) and alpha 50, apply when nothing is stored.
        int enableColor = PreferenceStore.getInt(this.context, "color_enable", 1);
        int alpha = PreferenceStore.getInt(this.context, "alpha", 50);
        EvvatraLogger.log("setNofity enable=" + enableColor + " alpha=" + alpha);
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), LayoutIds.notificationLayout);
        remoteViews.setImageViewResource(ViewIds.notificationIcon,AppContextHolder.getInstance().getActivityIcon());
        remoteViews.setImageViewResource(ViewIds.toggleIcon, enableColor == 1 ? IconResources.toggleOnIcon : IconResources.toggleOffIcon);
        // A preset is highlighted only while enabled and only for an exact alpha of 20, 50 or 80.
        // For example, alpha 35 highlights none, and so does any alpha while disabled.
        remoteViews.setImageViewResource(ViewIds.lowPresetIcon, enableColor == 1 && alpha == 20 ? IconResources.lowSelectedIcon : IconResources.lowNormalIcon);
        remoteViews.setImageViewResource(ViewIds.mediumPresetIcon, enableColor == 1 && alpha == 50 ? IconResources.mediumSelectedIcon : IconResources.mediumNormalIcon);
        remoteViews.setImageViewResource(ViewIds.highPresetIcon, enableColor == 1 && alpha == 80 ? IconResources.highSelectedIcon : IconResources.highNormalIcon);
        // The text colors follow the same rule.
        remoteViews.setTextColor(ViewIds.toggleLabel, enableColor == 1 ? this.resources.getColor(ColorIds.activeItemColor) : this.resources.getColor(ColorIds.inactiveItemColor));
        remoteViews.setTextColor(ViewIds.lowPresetLabel, enableColor == 1 && alpha == 20 ? this.resources.getColor(ColorIds.activeItemColor) : this.resources.getColor(ColorIds.inactiveItemColor));
        remoteViews.setTextColor(ViewIds.mediumPresetLabel, enableColor == 1 && alpha == 50 ? this.resources.getColor(ColorIds.activeItemColor) : this.resources.getColor(ColorIds.inactiveItemColor));
        remoteViews.setTextColor(ViewIds.highPresetLabel, enableColor == 1 && alpha == 80 ? this.resources.getColor(ColorIds.activeItemColor) : this.resources.getColor(ColorIds.inactiveItemColor));
        Intent intent = new Intent(EvvatraMessages.enableColorNotifyAction);
        // The extra carries the opposite of the current state: enabled (1) sends 0, anything else
        // sends 1.
        intent.putExtra("color_enable", enableColor == 1? 0 : 1);
        // The toggle's action differs from the preset actions, so it gets its own pending intent,
        // and FLAG_UPDATE_CURRENT refreshes its extra on every rebuild.
        PendingIntent pendingIntent = PendingIntent.getService(this.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(ViewIds.toggleIcon, pendingIntent);
        // The high, medium and low buttons send the sun, half-moon and moon actions with alpha 80,
        // 50 and 20, matching the highlight rules above.
        remoteViews.setOnClickPendingIntent(ViewIds.highPresetIcon, NotificationHelper.createActionPendingIntent(this.context, EvvatraMessages.sunAction, 80));
        remoteViews.setOnClickPendingIntent(ViewIds.mediumPresetIcon, NotificationHelper.createActionPendingIntent(this.context, EvvatraMessages.halfMoonAction, 50));
        remoteViews.setOnClickPendingIntent(ViewIds.lowPresetIcon, NotificationHelper.createActionPendingIntent(this.context, EvvatraMessages.moonAction, 20));
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // The channel id is the notification id as text, for example "12345". Creating a
            // channel whose id already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel(NotificationHelper.getNotificationId() + "", this.context.getString(StringIds.appTitleText), NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(context, NotificationHelper.getNotificationId() + "").setOngoing(true).setAutoCancel(false).setContent(remoteViews).setTicker(this.context.getString(StringIds.appTitleText)).setSmallIcon(AppContextHolder.getInstance().getActivityIcon()).build();
            // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
            notification.flags = Notification.FLAG_NO_CLEAR;

            nm.notify(NotificationHelper.getNotificationId(), notification);
        }
        else{
            // Builder without a channel id, for versions before O, which have no notification
            // channels.
            Notification.Builder compatNotificationBuilder = new Notification.Builder(this.context).setOngoing(true).setAutoCancel(false).setContent(remoteViews).setTicker(this.context.getString(StringIds.appTitleText)).setSmallIcon(AppContextHolder.getInstance().getActivityIcon());
            Notification notification = compatNotificationBuilder.build();
            notification.flags = Notification.FLAG_NO_CLEAR;
            NotificationManager notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NotificationHelper.getNotificationId(), notification);
        }
    }
}
