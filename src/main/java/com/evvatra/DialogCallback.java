/*
 * PermissionDialog calls onPositive or onNegative for whichever of its two buttons is pressed.
 */
package com.evvatra;

public interface DialogCallback {
    void onPositive();

    void onNegative();
}
