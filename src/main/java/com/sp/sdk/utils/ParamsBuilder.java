/*
 * Collects key-value pairs into one HashMap through chained put calls and returns that map typed
 * as the caller needs. Every static factory returns an equally fresh, empty builder.
 */
package com.sp.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request body or header map; build() gives it the value type the call expects.
 */
public class ParamsBuilder {
    private final Map<String, Object> map = new HashMap<>();

    public static ParamsBuilder builder() {
        return new ParamsBuilder();
    }

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public static ParamsBuilder newBuilder() {
        return new ParamsBuilder();
    }

    public static ParamsBuilder newBuilderForUpdate() {
        return new ParamsBuilder();
    }

    public static ParamsBuilder objectParams() {
        return new ParamsBuilder();
    }

    public static ParamsBuilder stringParams() {
        return new ParamsBuilder();
    }

    /**
     * A repeated key replaces the earlier value, and HashMap accepts null keys and values.
     */
    public ParamsBuilder put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V> Map<String, V> build() {
        // The cast is unchecked, so values are neither converted nor checked against V. The
        // builder's own map is returned, so later puts on the builder show up in it.
        return (Map<String, V>) map;
    }
}
