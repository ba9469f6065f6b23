/*
 * Replacement for the SmartExtension utils library's AccessorySensorManager, which no registry
 * serves. It hands out the sensors of the watch connected in WatchHost.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.registration.DeviceInfoHelper;

public class AccessorySensorManager {

    private final Context mContext;

    private final String mHostAppPackageName;

    public AccessorySensorManager(final Context context, final String hostAppPackageName) {
        mContext = context;
        mHostAppPackageName = hostAppPackageName;
    }

    /** The named sensor, or null when the watch has none. */
    public AccessorySensor getSensor(final String sensorName) {
        if (!DeviceInfoHelper.isSensorSupported(mContext, mHostAppPackageName, sensorName)) {
            return null;
        }
        return new AccessorySensor(mHostAppPackageName, new AccessorySensorType(sensorName));
    }
}
