/*
 * Gson target for the ad config: a map from slot id to AdSlot, which stays null when the JSON has
 * no "slots" key.
 */
package com.evvatra;

import java.util.Map;

/**
 * The ad config from the remote config's "inner" value: the ad slots by their ids.
 */
public class AdConfig {
    private Map<String, AdSlot> slots;

    public Map<String, AdSlot> getSlots() {
        return slots;
    }

    public AdSlot getSlot(String id) {
        return slots == null ? null : slots.get(id);
    }
}
