/*
 * Exercises the permission classes and the dialogs and settings screens they open, with
 * Robolectric playing the system. What the user allowed is represented by app-op modes, granted
 * runtime permissions, the build brand and a secure setting. A request either reports at once,
 * shows an AlertDialog whose positive button starts a settings activity, or asks for a runtime
 * permission. A pending result reaches the listener only when the activity is paused and resumed,
 * as on the return from settings.
 */
package com.evvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private final AppHost host = new AppHost();

    private static void clickPositive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that work posted by the click, such as starting the settings activity, runs
        // before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppOpsManager appOps() {
        return (AppOpsManager) host.app.getSystemService(Context.APP_OPS_SERVICE);
    }

    private Intent nextActivity() {
        return shadowOf(host.app).getNextStartedActivity();
    }

    @Test
    public void notificationAccessDialogAtStartOpensListenerSettings() {
        host.start();
        // Without notification listener access, start opens this dialog.
        assertEquals(host.app.getString(PermissionStrings.notificationTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickPositive();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextActivity().getAction());

        // A fragment asks through its activity, and the return from the settings is reported.
        List<Boolean> results = new ArrayList<>();
        // A request from the fragment with a null config still shows the dialog and starts the
        // settings through the activity.
        new NotificationPermission(host.fragment, null, results::add).request(true);
        clickPositive();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextActivity().getAction());
        assertTrue(results.isEmpty());
        // Nothing is reported until the activity resumes; access is still missing then, so the
        // result is false.
        host.controller.pause().resume();
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void grantedAccessAsksNothingAtStart() {
        List<ResolveInfo> listeners = host.app.getPackageManager().queryIntentServices(
                new Intent("android.service.notification.NotificationListenerService"), 0);
        // The manifest declares exactly one notification listener, guarded by the bind permission.
        assertEquals(1, listeners.size());
        ServiceInfo listener = listeners.get(0).serviceInfo;
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listener.permission);
        // The secure setting lists flattened component names joined by colons. Another app's entry
        // comes first, so this app's entry must be found among several.
        Settings.Secure.putString(host.app.getContentResolver(), "enabled_notification_listeners",
                "other.app/other.app.Listener:" + new ComponentName(listener.packageName, listener.name).flattenToString());
        // Overlay permission is granted too, so neither the dialog nor the popup appears.
        ShadowSettings.setCanDrawOverlays(true);
        host.start();
        host.after(1000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(host.fragment.overlayPopup);
    }

    @Test
    public void popupConfirmOpensOverlaySettingsForThisPackage() {
        host.start();
        host.after(1000);
        host.fragment.confirmButton.performClick();
        // Confirm hides the popup before opening the overlay settings for this package.
        assertFalse(host.fragment.overlayPopup.isShowing());
        Intent intent = nextActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + host.app.getPackageName(), intent.getDataString());
    }

    @Test
    public void writeSettingsDialogOpensWriteSettings() {
        host.start();
        List<Boolean> results = new ArrayList<>();
        WriteSettingsPermission permission = new WriteSettingsPermission(host.activity, null, results::add);
        // Write settings start out granted here, so the first request reports true at once without
        // a dialog.
        assertTrue(permission.isGranted());
        permission.request(true);
        assertEquals(Arrays.asList(true), results);
        // MODE_ERRORED on the write-settings app op makes isGranted false.
        appOps().setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), host.app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(permission.isGranted());
        permission.request(true);
        assertEquals(host.app.getString(PermissionStrings.writeSettingsTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickPositive();
        Intent intent = nextActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", intent.getAction());
        assertEquals("package:" + host.app.getPackageName(), intent.getDataString());
        // Granted in the settings, reported on the return; then a declined dialog.
        appOps().setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), host.app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Because access was granted before the return, the resume reports true; the declined
        // dialog below reports false at once.
        host.controller.pause().resume();
        appOps().setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), host.app.getPackageName(), AppOpsManager.MODE_ERRORED);
        permission.request(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, true, false), results);
    }

    @Test
    public void runtimePermissionsReportOnlyAGrant() {
        host.start();
        final List<Boolean> results = new ArrayList<>();
        PermissionResultListener listener = new PermissionResultListener() {
            @Override
            public void onResult(boolean granted) {
                results.add(granted);
            }
        };
        // Both classes share this config for the camera permission and request code 7, and the
        // code reaches the runtime request.
        PermissionConfig config = new PermissionConfig(new String[] {Manifest.permission.CAMERA}, 7);
        Permission[] permissions = {new CameraPermission(host.activity, config, listener), new PermissionRequester(host.activity, config, listener)};
        for (Permission permission : permissions) {
            assertFalse(permission.isGranted());
            permission.request(false);
            assertEquals(7, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        }
        // Both are answered by the host's return: denied first, then granted.
        host.controller.pause().resume();
        assertTrue(results.isEmpty());
        permissions[0].request(false);
        permissions[1].request(false);
        // With the permission granted, the next resume reports true to each pending request.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.controller.pause().resume();
        assertEquals(2, results.size());
        assertTrue(results.get(0) && results.get(1));
        assertTrue(permissions[0].isGranted() && permissions[1].isGranted());
        // Once granted, a request reports at once.
        permissions[1].request(false);
        assertEquals(3, results.size());
    }

    @Test
    public void overlayOnTheSingledOutBrandAnswersFromItsRomHelper() {
        host.start();
        List<Boolean> results = new ArrayList<>();
        OverlayPermission permission = new OverlayPermission(host.activity, null, results::add);
        AppOpsManager appOps = appOps();
        // Allowing the overlay app op is not enough on the default brand.
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), host.app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertFalse(permission.isGranted());

        // On this brand, isGranted follows the app op: allowed gives true and ignored gives false.
        ShadowBuild.setBrand("Meizu");
        assertTrue(permission.isGranted());
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), host.app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(permission.isGranted());
        // The request opens the brand's security screen with this package name as an extra, and
        // the resume reports false because the op is still ignored.
        permission.request(false);
        Intent intent = nextActivity();
        assertEquals("com.meizu.safe.security.SHOW_APPSEC", intent.getAction());
        assertEquals(host.app.getPackageName(), intent.getStringExtra("packageName"));
        host.controller.pause().resume();
        assertEquals(Arrays.asList(false), results);
    }
}
