/*
 * Replacement for the SmartExtension utils library's AccessorySensorType, which no registry serves.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

public class AccessorySensorType {

    private final String mName;

    public AccessorySensorType(final String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
