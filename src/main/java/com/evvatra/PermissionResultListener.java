/*
 * Receives the outcome of a permission request as a single granted flag.
 */
package com.evvatra;

public interface PermissionResultListener {
    void onResult(boolean granted);
}
