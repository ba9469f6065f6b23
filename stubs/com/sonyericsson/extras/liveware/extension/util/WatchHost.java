/*
 * Stand-in for the SmartWatch host: the phone app that talks to the watch, and the watch itself.
 * Neither can be had here. It holds the connected watch per host package, the registration that
 * the extension sent, and what the extension sends to the watch; sendReading plays the watch's part.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.graphics.Bitmap;

import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;
import com.sonyericsson.extras.liveware.extension.util.sensor.AccessorySensorEvent;
import com.sonyericsson.extras.liveware.extension.util.sensor.AccessorySensorEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WatchHost {

    /** A connected watch. */
    public static final class Watch {
        public final int width;
        public final int height;
        public final boolean smartWatch2;
        /** Sensor name to whether it has interrupt mode, in the order the watch lists them. */
        public final Map<String, Boolean> sensors = new LinkedHashMap<>();
        public int screenState;
        public final List<Bitmap> frames = new ArrayList<>();
        /** Registered listener and its mode ("interrupt" or "fixed rate N") per sensor name. */
        public final Map<String, AccessorySensorEventListener> listeners = new HashMap<>();
        public final Map<String, String> listenerModes = new HashMap<>();

        Watch(int width, int height, boolean smartWatch2) {
            this.width = width;
            this.height = height;
            this.smartWatch2 = smartWatch2;
        }
    }

    /** The registration the extension service sent on create. */
    public static RegistrationInformation registration;

    private static final Map<String, Watch> watches = new HashMap<>();

    private WatchHost() {}

    /** Connects a watch through the given host package, replacing any watch connected before. */
    public static Watch connect(String hostAppPackageName, int width, int height, boolean smartWatch2) {
        Watch watch = new Watch(width, height, smartWatch2);
        watches.put(hostAppPackageName, watch);
        return watch;
    }

    /** The watch connected through the host package, or null. */
    public static Watch watch(String hostAppPackageName) {
        return watches.get(hostAppPackageName);
    }

    /** The watch sends a reading of one sensor; it reaches the listener registered for it, if any. */
    public static void sendReading(String hostAppPackageName, String sensorName, float[] values,
            int accuracy, long timestamp) {
        AccessorySensorEventListener listener = watch(hostAppPackageName).listeners.get(sensorName);
        if (listener != null) {
            listener.onSensorEvent(new AccessorySensorEvent(values, accuracy, timestamp));
        }
    }
}
