/*
 * Exposes the app's generated string ids under fixed names, so they follow each build's R class.
 */
package com.evvatra;

import night.eye.shift.R;

// 权限弹窗标题
public final class PermissionStrings {
    public static final int overlayTitle = R.string.overlay_title;
    public static final int notificationTitle = R.string.notification_title;
    public static final int writeSettingsTitle = R.string.write_settings_title;
}
