/*
 * Replacement for the SmartExtension utils library's ExtensionService, which no registry serves.
 * The host's commands for one host package come in as intents; the service drives that package's
 * control through the extension's overrides.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs host commands, sent as start-service intents naming a host package, against one control per
 * package: start creates it if WatchHost has a watch of a supported size, stop removes it, and the
 * service stops itself once none remain unless kept running. Unlike the library's service, it does
 * not store the extension key.
 */
public abstract class ExtensionService extends Service {

    /** Intent actions of the host's commands. */
    public static final String ACTION_START = "start";
    public static final String ACTION_RESUME = "resume";
    public static final String ACTION_TOUCH = "touch";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_STOP = "stop";

    /** The host package a command is for, and a touch's action. */
    public static final String EXTRA_HOST_PACKAGE = "host_package";
    public static final String EXTRA_TOUCH_ACTION = "touch_action";

    private final Map<String, ControlExtension> mControls = new HashMap<>();

    /** The key reaches the host with the registration (RegistrationInformation.getExtensionKey). */
    public ExtensionService(final String extensionKey) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WatchHost.registration = getRegistrationInformation();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        final String host = intent.getStringExtra(EXTRA_HOST_PACKAGE);
        final ControlExtension control = mControls.get(host);
        final String action = intent.getAction();
        if (ACTION_START.equals(action)) {
            final WatchHost.Watch watch = WatchHost.watch(host);
            if (control == null && watch != null
                    && WatchHost.registration.isDisplaySizeSupported(watch.width, watch.height)) {
                mControls.put(host, createControlExtension(host));
            }
        } else if (control != null) {
            if (ACTION_RESUME.equals(action)) {
                control.onResume();
            } else if (ACTION_TOUCH.equals(action)) {
                control.onTouch(new ControlTouchEvent(intent.getIntExtra(EXTRA_TOUCH_ACTION, 0)));
            } else if (ACTION_PAUSE.equals(action)) {
                control.onPause();
            } else if (ACTION_STOP.equals(action)) {
                mControls.remove(host);
                control.onDestroy();
            }
        }
        if (mControls.isEmpty() && !keepRunningWhenConnected()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    protected abstract RegistrationInformation getRegistrationInformation();

    protected abstract boolean keepRunningWhenConnected();

    public abstract ControlExtension createControlExtension(String hostAppPackageName);
}
