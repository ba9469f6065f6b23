/*
 * Answers the host's registration questions by delegation. The name is read from the string
 * resources through the stored context, and the key is the constant CustomExtensionService
 * defines. A display size is accepted only when BeatSoundSensorControl's static checks accept both
 * its width and its height.
 */
package com.jalnolia.beatsound;

import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/**
 * What the extension registers with the host: its name and key, and the watch display sizes that
 * BeatSoundSensorControl can draw on.
 */
public class CustomRegistrationInformation extends RegistrationInformation {

    final Context mContext;

    /**
     * Create registration information.
     *
     * @param context The context.
     */
    protected CustomRegistrationInformation(Context context) {
        mContext = context;
    }

    @Override
    public String getExtensionName() {
        return mContext.getString(R.string.extension_name);
    }

    @Override
    public String getExtensionKey() {
        return CustomExtensionService.EXTENSION_KEY;
    }

    @Override
    public boolean isDisplaySizeSupported(int width, int height) {
        // Both checks must pass. The tests expect 220x176 and 128x128 to be accepted and 320x320
        // to be refused.
        return BeatSoundSensorControl.isWidthSupported(mContext, width)
                && BeatSoundSensorControl.isHeightSupported(mContext, height);
    }
}
