/*
 * Replacement for the SmartExtension utils library's AccessorySensorException, which no registry
 * serves: registering a listener cannot work.
 */
package com.sonyericsson.extras.liveware.extension.util.sensor;

public class AccessorySensorException extends Exception {

    public AccessorySensorException(final String message) {
        super(message);
    }
}
