/*
 * Plain holder with public mutable fields. PermissionRequester passes them to PermissionLauncher
 * and reuses the same array in isGranted.
 */
package com.evvatra;

/**
 * The runtime permissions a Permission asks for, and the request code it asks with.
 */
public class PermissionConfig {
    public String[] permissions;
    public int requestCode;

    public PermissionConfig(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
}
