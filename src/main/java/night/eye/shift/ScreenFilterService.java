/*
 * Keeps a colour overlay in a floating window over the screen, driven by three stored values.
 * setColorEnabled and updateColorFilter store new values and start the service with an action.
 * onStartCommand also takes the notification's actions: it stores what they carry, tells an open
 * main screen by broadcast, and then always re-applies the stored state by adding or removing the
 * overlay. onCreate must build the window and view before any command is handled, and onDestroy
 * removes and releases the window.
 */
package night.eye.shift;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evvatra.ColorOverlayView;
import com.evvatra.EvvatraMessages;
import com.evvatra.FloatWindowView;
import com.evvatra.NotificationHelper;
import com.evvatra.PreferenceStore;

/**
 * Lays the colour filter over the screen. The stored "color_enable", "alpha" and "color_index"
 * say what it shows; the screen's controls and the notification's buttons change them and start
 * this service to apply them.
 */
public class ScreenFilterService extends Service {
    /**
     * The filter colour of each mode, in the order of the mode buttons.
     */
    static final int[] MODE_COLORS = {0xFFFFC107, 0xFFFF6F00, 0xFFD50000, 0xFF5D4037, 0xFF000000};

    private FloatWindowView floatWindow;
    private ColorOverlayView overlayView;

    public static void setColorEnabled(Context context, boolean enabled) {
        PreferenceStore.putInt(context, "color_enable", enabled ? 1 : 0);
        start(context, EvvatraMessages.enableColorChangedAction);
    }

    public static void updateColorFilter(Context context, int alpha, int mode) {
        PreferenceStore.putInt(context, "alpha", alpha);
        PreferenceStore.putInt(context, "color_index", mode);
        start(context, EvvatraMessages.colorChangedAction);
    }

    private static void start(Context context, String action) {
        Intent intent = new Intent(context, ScreenFilterService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        floatWindow = new FloatWindowView();
        // Touches pass through the filter to the apps below it.
        floatWindow.init(this, false);
        overlayView = new ColorOverlayView(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY can restart the service with a null intent. The action is then null,
        // neither branch runs, and the stored state is simply re-applied.
        String action = intent == null ? null : intent.getAction();
        if (EvvatraMessages.enableColorNotifyAction.equals(action)) {
            int enabled = intent.getIntExtra("color_enable", 0);
            PreferenceStore.putInt(this, "color_enable", enabled);
            // -1 skips the strength broadcast, because the enable action carries no alpha.
            notifyScreen(enabled, -1);
        } else if (EvvatraMessages.moonAction.equals(action) || EvvatraMessages.halfMoonAction.equals(action)
                || EvvatraMessages.sunAction.equals(action)) {
            // These three actions differ only in the alpha extra they carry, and each one also
            // switches the filter on.
            int alpha = intent.getIntExtra("alpha", 0);
            PreferenceStore.putInt(this, "alpha", alpha);
            PreferenceStore.putInt(this, "color_enable", 1);
            notifyScreen(1, alpha);
        }
        applyFilter();
        NotificationHelper.scheduleNotificationUpdate(getApplicationContext());
        return START_STICKY;
    }

    /**
     * Tells an open main screen what the notification changed.
     * An alpha below 0 leaves the strength alone.
     */
    private void notifyScreen(int enabled, int alpha) {
        Intent enableIntent = new Intent(EvvatraMessages.enableColorChangedBroadcastAction);
        enableIntent.putExtra("color_enable", enabled);
        sendBroadcast(enableIntent);
        if (alpha >= 0) {
            Intent alphaIntent = new Intent(EvvatraMessages.colorChangedBroadcastAction);
            alphaIntent.putExtra("alpha", alpha);
            sendBroadcast(alphaIntent);
        }
    }

    private void applyFilter() {
        // Defaults apply before anything has been stored: the filter is on, the mode is 0 and the
        // strength is 38.
        if (PreferenceStore.getInt(this, "color_enable", 1) == 1) {
            // mode indexes MODE_COLORS, so stored values must stay within 0 to 4.
            int mode = PreferenceStore.getInt(this, "color_index", 0);
            overlayView.setColor(PreferenceStore.getInt(this, "alpha", 38), MODE_COLORS[mode]);
            floatWindow.add(overlayView);
        } else {
            floatWindow.remove();
        }
    }

    @Override
    public void onDestroy() {
        // The overlay is removed first, so the view is detached before the window is released.
        floatWindow.remove();
        floatWindow.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
