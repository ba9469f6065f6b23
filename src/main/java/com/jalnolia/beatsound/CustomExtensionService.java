/*
 * Runs the accessory extension: it passes a fixed key to the framework, supplies registration
 * details and creates a BeatSoundSensorControl for each host application.
 */
package com.jalnolia.beatsound;

import android.util.Log;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

public class CustomExtensionService extends ExtensionService {

    /**
     * The extension key
     */
    static final String EXTENSION_KEY = "com.jalnolia.beatsound.key";

    /**
     * Logging tag
     */
    public static final String LOG_TAG = "BeatSound";

    /**
     * Creates a new instance.
     */
    public CustomExtensionService() {
        // The key identifies this extension to the base ExtensionService.
        super(EXTENSION_KEY);
    }

    public final String CLASS = getClass().getSimpleName();

    /**
     * Alert id and state id
     */
    public static final int NOTIFY_STOP_ALERT = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // The class name is added to the log line only in debug builds.
        if (BuildConfig.DEBUG) {
            Log.d(LOG_TAG, this.CLASS + ": onCreate");
        }
    }

    @Override
    protected RegistrationInformation getRegistrationInformation() {
        return new CustomRegistrationInformation(this);
    }

    @Override
    protected boolean keepRunningWhenConnected() {
        // Returning false tells the base service not to stay running just because an accessory is
        // connected.
        return false;
    }

    @Override
    public ControlExtension createControlExtension(final String hostAppPackageName) {
        // Each control gets the host package and this service as its context.
        return new BeatSoundSensorControl(hostAppPackageName, this);
    }
}
