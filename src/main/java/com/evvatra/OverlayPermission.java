/*
 * Checks and requests the permission to draw over other apps. Below API 23 it uses the helper for
 * the first RomChecker match, testing the checks in a fixed order. From API 23 it calls Settings
 * through reflection, though an isMeizu match still goes to its helper. Opening settings always
 * ends by registering with SettingsResultCallbacks, and request can show PermissionDialog with an
 * OverlayGrantCallback first.
 */
package com.evvatra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Field;

public class OverlayPermission implements Permission {
    private Context context;
    private PermissionConfig config;
    PermissionResultListener listener;

    public OverlayPermission(Context context, PermissionConfig config, PermissionResultListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Reads the settings action string by reflection, then opens that screen for this app's
     * package. NEW_TASK lets a context that is not an Activity start it, and any reflection
     * failure propagates to the caller.
     */
    public static void openOverlaySettings(Context context) throws IllegalAccessException, NoSuchFieldException {
        Field ACTION_MANAGE_OVERLAY_PERMISSION = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Object value = ACTION_MANAGE_OVERLAY_PERMISSION.get(null);
        Intent intent = new Intent(value.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private Context getContext() {
        Context context = null;
        if (this.context instanceof Activity) {
            context = this.context;
        } else if (this.context instanceof Context) {
            context = this.context.getApplicationContext();
        }
        return context;
    }

    private boolean canDrawOverlay(Context context) {
        if (RomChecker.isMeizu()) {
            return MeizuOverlayHelper.check(context);
        }
        // Starts true, so below API 23, or when the reflective call throws, drawing over other
        // apps is reported as allowed.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The returned Boolean is unboxed; any failure is logged and result stays true.
                result = (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", Context.class).invoke(null, context);
            } catch (Exception e) {
                Log.e("FloatWindowManager", Log.getStackTraceString(e));
            }
        }
        return result;
    }

    /**
     * Below API 23 without an isMeizu match nothing is opened.
     */
    private void requestOverlay(Context context) {
        if (RomChecker.isMeizu()) {
            MeizuOverlayHelper.open(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                openOverlaySettings(context);
            } catch (Exception e) {
                Log.e("FloatWindowManager", Log.getStackTraceString(e));
            }
        }
    }

    final void openPermissionSettings(Context context) {
        // On a device matching several checks only the first match is used, and with no match no
        // screen is opened.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomChecker.isXiaomi()) {
                XiaomiOverlayHelper.open(context);
            } else if (RomChecker.isMeizu()) {
                MeizuOverlayHelper.open(context);
            } else if (RomChecker.isHuawei()) {
                HuaweiOverlayHelper.open(context);
            } else if (RomChecker.isQihoo360()) {
                Qihoo360OverlayHelper.open(context);
            } else if (RomChecker.isOppo()) {
                OppoOverlayHelper.open(context);
            }
        } else {
            requestOverlay(context);
        }
        // Registration happens even when no settings screen was opened.
        SettingsResultCallbacks.watch(context, this, listener);
    }

    @Override
    public void request(boolean showDialog) {
        Context context = getContext();
        if (!showDialog) {
            openPermissionSettings(context);
        } else {
            PermissionDialog.show(context, context.getString(PermissionStrings.overlayTitle), "", "", "", new OverlayGrantCallback(this, context));
        }
    }

    @Override
    public boolean isGranted() {
        Context context = getContext();
        // Below API 23 the first matching helper answers; with no match, or from API 23,
        // canDrawOverlay decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomChecker.isXiaomi()) {
                return XiaomiOverlayHelper.check(context);
            }
            if (RomChecker.isMeizu()) {
                return MeizuOverlayHelper.check(context);
            }
            if (RomChecker.isHuawei()) {
                return HuaweiOverlayHelper.check(context);
            }
            if (RomChecker.isQihoo360()) {
                return Qihoo360OverlayHelper.check(context);
            }
            if (RomChecker.isOppo()) {
                return OppoOverlayHelper.check(context);
            }
        }
        return canDrawOverlay(context);
    }
}
