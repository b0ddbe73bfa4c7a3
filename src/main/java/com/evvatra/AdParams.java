/*
 * Carries the caller's callback and banner container, copied from a builder at construction;
 * either field is null if it was never set on the builder.
 */
package com.evvatra;

import android.view.ViewGroup;

public class AdParams {
    private AdCallback listener;
    private ViewGroup container;

    public AdParams(AdParamsBuilder builder) {
        this.listener = builder.listener;
        this.container = builder.container;
    }

    public AdCallback getListener() {
        return listener;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
