/*
 * Replacement for the SmartExtension utils library's AccessorySensorEvent, which no registry serves.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

/**
 * Holds one watch sensor reading, keeping the given values array itself.
 */
public class AccessorySensorEvent {

    private final float[] mValues;

    private final int mAccuracy;

    private final long mTimestamp;

    public AccessorySensorEvent(final float[] values, final int accuracy, final long timestamp) {
        mValues = values;
        mAccuracy = accuracy;
        mTimestamp = timestamp;
    }

    public float[] getSensorValues() {
        return mValues;
    }

    public int getAccuracy() {
        return mAccuracy;
    }

    /** Nanoseconds. */
    public long getTimestamp() {
        return mTimestamp;
    }
}
