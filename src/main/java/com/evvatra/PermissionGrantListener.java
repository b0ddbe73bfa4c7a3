/*
 * Callback with no arguments, invoked when a permission grant is reported.
 */
package com.evvatra;

public interface PermissionGrantListener {

    void onPermissionGranted();
}
