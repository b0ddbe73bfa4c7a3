/*
 * Dialog callback for WriteSettingsPermission. The positive choice opens the write-settings
 * screen, and the negative choice reports false to the listener if one is set.
 */
package com.evvatra;

class WriteSettingsGrantCallback implements DialogCallback {

    final WriteSettingsPermission permission;

    WriteSettingsGrantCallback(WriteSettingsPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onPositive() {
        this.permission.openWriteSettings();
    }

    @Override
    public void onNegative() {
        if (this.permission.listener != null) {
            this.permission.listener.onResult(false);
        }
    }
}
