/*
 * Checks and requests the camera permission for an Activity or Fragment target. The constructor
 * builds a PermissionLauncher from the config's permissions and request code. request hands the
 * launcher a CameraGrantCallback, which reports a grant to the listener. isGranted opens the
 * camera to probe it when isMeizu is true or below API 23, and otherwise asks the launcher.
 */
package com.evvatra;

import android.app.Activity;
import android.app.Fragment;
import android.hardware.Camera;
import android.os.Build;

public class CameraPermission implements Permission {

    private PermissionConfig config;
    PermissionResultListener listener;

    private PermissionLauncher launcher;

    public CameraPermission(Object target, PermissionConfig config, PermissionResultListener listener) {
        this.config = config;
        this.listener = listener;
        // Any target other than an Activity or Fragment leaves launcher null, so request and the
        // launcher branch of isGranted need one of these two.
        if (target instanceof Activity) {
            this.launcher = new PermissionLauncher((Activity) target, config.permissions, config.requestCode);
        } else if (target instanceof Fragment) {
            this.launcher = new PermissionLauncher((Fragment) target, config.permissions, config.requestCode);
        }
    }

    private static boolean isMeizu() {
        return Build.BRAND.contains("Meizu");
    }

    /**
     * showDialog has no effect here: the launcher is always started directly.
     */
    @Override
    public void request(boolean showDialog) {
        this.launcher.launch(new CameraGrantCallback(this));
    }

    @Override
    public boolean isGranted() {
        boolean result = false;
        if (isMeizu() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Probe the camera directly where runtime permission state is unreliable
            Camera camera = null;
            // Opening the camera, reading its parameters and writing them back must all succeed
            // for true; any exception leaves result false.
            try {
                camera = Camera.open();
                Camera.Parameters p = camera.getParameters();
                camera.setParameters(p);
                result = true;
            } catch (Exception e) {
            }
            // Released whether or not the probe succeeded, so the check does not keep holding the
            // camera.
            if (camera != null) {
                camera.release();
            }
            return result;
        }
        return this.launcher.checkPermission(this.config.permissions);
    }
}
