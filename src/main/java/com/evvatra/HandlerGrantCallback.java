package com.evvatra;

class HandlerGrantCallback implements PermissionGrantListener {
    final PermissionRequester handler;

    HandlerGrantCallback(PermissionRequester handler) {
        this.handler = handler;
    }

    @Override
    public void onPermissionGranted2() {
        LogUtil.log("onPermissionGranted() called");
        if (this.handler.listener != null) {
            this.handler.listener.onResult(true);
        }
    }
}
