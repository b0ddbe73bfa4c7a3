/*
 * Exercises the app end to end through AppHost. Each test seeds preferences or system settings,
 * starts the activity, and then acts on the fragment's widgets or on the notification's
 * PendingIntents. It then settles and reads the overlay, the stored preferences, the icons and the
 * posted notification. Icons are compared by the resource id their drawable was created from, and
 * percentages by their shown text.
 */
package com.evvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final AppHost host = new AppHost();

    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private TextView text(int id) {
        return host.activity.findViewById(id);
    }

    @Test
    public void startShowsStoredStateThenPostsNotification() {
        // Seeds the stored state before start: filter off, mode 3, alpha 128, and a system
        // brightness of 200.
        PreferenceStore.putInt(host.app, "color_enable", 0);
        PreferenceStore.putInt(host.app, "color_index", 3);
        PreferenceStore.putInt(host.app, "alpha", 128);
        Settings.System.putInt(host.app.getContentResolver(), "screen_brightness", 200);
        host.start();

        assertEquals("Screen Filter", text(ViewIds.appNameText).getText().toString());
        assertFalse(host.fragment.enableCheckBox.isChecked());
        assertEquals(IconResources.mode3SelectedIcon, iconOf(host.activity.findViewById(ViewIds.mode3Button)));
        assertEquals(IconResources.mode0NormalIcon, iconOf(host.activity.findViewById(ViewIds.mode0Button)));
        assertEquals(View.VISIBLE, host.activity.findViewById(ViewIds.mode3Indicator).getVisibility());
        // 128 of 255 is about 50.2%, shown as 50%.
        assertEquals("50%", text(ViewIds.filterPercentText).getText().toString());
        // The dim percent counts down from full brightness: 255 minus 200 is 55, and 55 of 255 is
        // about 21.6%, shown as 21%.
        assertEquals("21%", text(ViewIds.dimPercentText).getText().toString());
        // No overlay, since color_enable is 0.
        assertNull(host.overlay());

        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with a delay: there is none after 100 ms and one after 200
        // ms.
        host.after(100);
        assertEquals(0, shadowOf(manager).size());
        host.after(100);
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void checkboxShowsAndHidesTheOverlay() {
        host.start();
        // With nothing stored, the filter starts enabled and its overlay is added.
        assertNotNull(host.overlay());

        host.fragment.enableCheckBox.performClick();
        host.settle();
        // The default of 1 passed here proves that the click wrote 0.
        assertEquals(0, PreferenceStore.getInt(host.app, "color_enable", 1));
        assertNull(host.overlay());

        host.fragment.enableCheckBox.performClick();
        host.settle();
        assertNotNull(host.overlay());
        // Destroying the service removes the overlay from the window manager.
        host.destroyService();
        assertNull(host.overlay());
    }

    @Test
    public void modesRepaintAtTheFilterStrength() {
        host.start();
        host.fragment.dimSeekBar.setProgress(200);
        host.fragment.filterSeekBar.setProgress(90);
        host.settle();

        host.activity.findViewById(ViewIds.mode2Button).performClick();
        host.settle();
        ColorOverlayView overlay = host.overlay();
        // Packs the overlay's colour for comparison after the next mode; the same overlay object
        // is read again below, so choosing a mode repaints it in place rather than adding a new
        // view.
        int mode2 = android.graphics.Color.rgb(overlay.red, overlay.green, overlay.blue);
        assertEquals(90, overlay.alpha);
        assertEquals(IconResources.mode2SelectedIcon, iconOf(host.activity.findViewById(ViewIds.mode2Button)));

        host.activity.findViewById(ViewIds.mode4Button).performClick();
        host.settle();
        assertNotEquals(mode2, android.graphics.Color.rgb(overlay.red, overlay.green, overlay.blue));
        // A mode changes the colour only; alpha stays at the filter bar's 90, and both the alpha
        // and the mode index are stored.
        assertEquals(90, overlay.alpha);
        assertEquals(90, PreferenceStore.getInt(host.app, "alpha", 0));
        assertEquals(4, PreferenceStore.getInt(host.app, "color_index", 0));
        // The button of the mode chosen before goes back to its normal icon.
        assertEquals(IconResources.mode2NormalIcon, iconOf(host.activity.findViewById(ViewIds.mode2Button)));
    }

    @Test
    public void filterBarSetsTheOverlayAlpha() {
        host.start();
        host.fragment.filterSeekBar.setProgress(128);
        host.settle();
        // Alpha takes the bar's progress unchanged.
        assertEquals(128, host.overlay().alpha);
        assertEquals("50%", text(ViewIds.filterPercentText).getText().toString());
    }

    @Test
    public void dimBarSetsManualBrightness() throws Exception {
        // Brightness mode 1 is automatic; moving the dim bar must switch it to 0, manual.
        Settings.System.putInt(host.app.getContentResolver(), "screen_brightness_mode", 1);
        host.start();
        // No settle is needed, because the setting and the text change during setProgress.
        // Progress 55 gives brightness 255 - 55 = 200.
        host.fragment.dimSeekBar.setProgress(55);
        assertEquals(200, Settings.System.getInt(host.app.getContentResolver(), "screen_brightness"));
        assertEquals(0, Settings.System.getInt(host.app.getContentResolver(), "screen_brightness_mode"));
        assertEquals("21%", text(ViewIds.dimPercentText).getText().toString());
    }

    /**
     * Delivers the intent of the notification's PendingIntent for this action, as the system would.
     */
    private void send(String action) {
        // FLAG_NO_CREATE only looks up a PendingIntent the app already made with request code 1
        // and this action, so the test sends what the notification holds rather than a fresh
        // intent.
        PendingIntent pendingIntent = PendingIntent.getService(host.app, 1, new Intent(action), PendingIntent.FLAG_NO_CREATE);
        host.deliver(shadowOf(pendingIntent).getSavedIntent());
    }

    private View notificationView() {
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Inflates the first notification's RemoteViews into a throwaway parent, so its icons and
        // texts can be read like views.
        return notification.contentView.apply(host.app, new FrameLayout(host.app));
    }

    @Test
    public void notificationFollowsTheScreenAndItsPresetsAndToggle() {
        host.start();
        // Waits for the delayed first notification.
        host.after(200);

        host.fragment.enableCheckBox.performClick();
        host.settle();
        // Each change needs another 200 ms before the notification shows it.
        host.after(200);
        assertEquals(IconResources.toggleOffIcon, iconOf(notificationView().findViewById(ViewIds.toggleIcon)));
        // The toggle action re-enables the filter and brings the overlay back.
        send(EvvatraMessages.enableColorNotifyAction);
        assertTrue(host.fragment.enableCheckBox.isChecked());
        assertNotNull(host.overlay());

        host.fragment.filterSeekBar.setProgress(80);
        host.settle();
        host.after(200);
        // At progress 80, the high preset shows as selected.
        assertEquals(IconResources.highSelectedIcon, iconOf(notificationView().findViewById(ViewIds.highPresetIcon)));

        // The moon action sets alpha 20 in the preferences, on the bar and on the overlay. The low
        // preset then becomes the selected one, with the active text colour.
        send(EvvatraMessages.moonAction);
        assertEquals(20, PreferenceStore.getInt(host.app, "alpha", 0));
        assertEquals(20, host.fragment.filterSeekBar.getProgress());
        assertEquals(20, host.overlay().alpha);
        host.after(200);
        View view = notificationView();
        assertEquals(IconResources.lowSelectedIcon, iconOf(view.findViewById(ViewIds.lowPresetIcon)));
        assertEquals(IconResources.highNormalIcon, iconOf(view.findViewById(ViewIds.highPresetIcon)));
        assertEquals(host.app.getColor(ColorIds.activeItemColor), ((TextView) view.findViewById(ViewIds.lowPresetLabel)).getCurrentTextColor());

        // The same toggle action now disables the filter.
        send(EvvatraMessages.enableColorNotifyAction);
        assertFalse(host.fragment.enableCheckBox.isChecked());
        assertNull(host.overlay());
    }

    @Test
    public void popupOpensWhenOverlayIsMissingAndDismisses() {
        host.start();
        // Without overlay permission, the popup does not exist right after start and is showing by
        // 1000 ms.
        assertNull(host.fragment.overlayPopup);
        host.after(1000);
        assertTrue(host.fragment.overlayPopup.isShowing());
        assertEquals(200.0f, host.fragment.overlayPopup.getElevation(), 0);
        View popup = host.fragment.overlayPopup.getContentView();
        // The popup's texts come from the app's string resources.
        assertEquals(host.app.getString(StringIds.titleText), ((TextView) popup.findViewById(ViewIds.titleText)).getText().toString());
        assertEquals(host.app.getString(StringIds.messageText), ((TextView) popup.findViewById(ViewIds.messageText)).getText().toString());
        assertNotNull(popup.findViewById(ViewIds.appIcon).getBackground());

        // Dismiss hides the popup but leaves the field set.
        host.fragment.dismissText.performClick();
        assertFalse(host.fragment.overlayPopup.isShowing());
    }
}
