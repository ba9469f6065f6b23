/*
 * Replacement for the SmartExtension utils library's DeviceInfoHelper, which no registry serves.
 * It answers from the watch connected in WatchHost.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.WatchHost;

public final class DeviceInfoHelper {

    private DeviceInfoHelper() {}

    public static boolean isSensorSupported(final Context context, final String hostAppPackageName,
            final String sensorName) {
        final WatchHost.Watch watch = WatchHost.watch(hostAppPackageName);
        return watch != null && watch.sensors.containsKey(sensorName);
    }

    public static boolean isSmartWatch2ApiAndScreenDetected(final Context context,
            final String hostAppPackageName) {
        final WatchHost.Watch watch = WatchHost.watch(hostAppPackageName);
        return watch != null && watch.smartWatch2;
    }
}
