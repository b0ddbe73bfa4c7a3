/*
 * Gson target for one slot. A missing "enabled" key reads as false, and missing flows read as
 * null.
 */
package com.evvatra;

import java.util.List;

/**
 * One place that shows ads, and the flows tried in turn to fill it.
 */
public class AdSlot {
    private boolean enabled;
    private List<AdFlow> flows;

    public boolean isEnabled() {
        return enabled;
    }

    public List<AdFlow> getFlows() {
        return flows;
    }
}
