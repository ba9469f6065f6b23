/*
 * Replacement for the SmartExtension utils library's AccessorySensorEventListener, which no
 * registry serves.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

public interface AccessorySensorEventListener {

    void onSensorEvent(AccessorySensorEvent sensorEvent);
}
