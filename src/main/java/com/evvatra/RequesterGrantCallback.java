/*
 * Passes PermissionLauncher's grant on to the requester's listener as true, after logging it. A
 * requester without a listener only logs.
 */
package com.evvatra;

class RequesterGrantCallback implements PermissionGrantListener {
    final PermissionRequester requester;

    RequesterGrantCallback(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onPermissionGranted() {
        LogUtil.log("onPermissionGranted() called");
        if (this.requester.listener != null) {
            this.requester.listener.onResult(true);
        }
    }
}
