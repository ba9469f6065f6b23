/*
 * Replacement for the SmartExtension utils library's RegistrationInformation, which no registry
 * serves: what an extension registers with the host.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

public abstract class RegistrationInformation {

    public abstract String getExtensionName();

    public abstract String getExtensionKey();

    /** Whether the extension can draw on a watch display of this size, in pixels. */
    public abstract boolean isDisplaySizeSupported(int width, int height);
}
