/*
 * Wraps one Gson instance that turns JSON text into an object of the given class.
 */
package com.evvatra;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonParser {
    private final Gson gson = new Gson();

    /**
     * Empty or unparsable text gives null.
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
