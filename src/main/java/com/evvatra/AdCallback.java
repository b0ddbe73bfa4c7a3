/*
 * Base listener for ad requests with empty default handlers, so a subclass overrides only the
 * events it needs. Each event method is generic, so any ad object can be passed.
 */
package com.evvatra;

/**
 * What an ad request reports. A failure comes in through onFailed, which hands it on to onError;
 * the other events do nothing unless a listener overrides them.
 */
public abstract class AdCallback {
    public void onFailed(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
    }

    public <T> void onLoaded(T ad) {
    }

    public <T> void onOpened(T ad) {
    }

    public <T> void onClicked(T ad) {
    }
}
