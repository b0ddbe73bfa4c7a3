/*
 * Fluent builder that collects a callback and a container. Each setter returns the builder for
 * chaining, and build copies the current values into a new params object.
 */
package com.evvatra;

import android.view.ViewGroup;

public class AdParamsBuilder {
    AdCallback listener;
    ViewGroup container;

    public AdParams build() {
        return new AdParams(this);
    }

    public AdParamsBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public AdParamsBuilder setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }
}
