/*
 * Replacement for the SmartExtension utils library's AccessorySensor, which no registry serves.
 * A sensor of the watch connected in WatchHost; a registered listener gets the readings it sends.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

import com.sonyericsson.extras.liveware.extension.util.WatchHost;

public class AccessorySensor {

    private final String mHostAppPackageName;

    private final AccessorySensorType mType;

    AccessorySensor(final String hostAppPackageName, final AccessorySensorType type) {
        mHostAppPackageName = hostAppPackageName;
        mType = type;
    }

    public AccessorySensorType getType() {
        return mType;
    }

    public boolean isInterruptModeSupported() {
        final WatchHost.Watch watch = WatchHost.watch(mHostAppPackageName);
        return watch != null && Boolean.TRUE.equals(watch.sensors.get(mType.getName()));
    }

    public void registerInterruptListener(final AccessorySensorEventListener listener)
            throws AccessorySensorException {
        if (!isInterruptModeSupported()) {
            throw new AccessorySensorException("No interrupt mode for " + mType.getName());
        }
        register(listener, "interrupt");
    }

    public void registerFixedRateListener(final AccessorySensorEventListener listener, final int rate)
            throws AccessorySensorException {
        register(listener, "fixed rate " + rate);
    }

    public void unregisterListener() {
        final WatchHost.Watch watch = WatchHost.watch(mHostAppPackageName);
        if (watch != null) {
            watch.listeners.remove(mType.getName());
            watch.listenerModes.remove(mType.getName());
        }
    }

    /**
     * Here registering only stores the listener and a mode text holding any rate in WatchHost's
     * watch; the library instead sends the host application a registration intent and reads events
     * over a local socket.
     */
    private void register(final AccessorySensorEventListener listener, final String mode)
            throws AccessorySensorException {
        final WatchHost.Watch watch = WatchHost.watch(mHostAppPackageName);
        if (watch == null || !watch.sensors.containsKey(mType.getName())) {
            throw new AccessorySensorException("No watch with " + mType.getName() + " connected");
        }
        watch.listeners.put(mType.getName(), listener);
        watch.listenerModes.put(mType.getName(), mode);
    }
}
