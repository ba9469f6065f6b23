/*
 * Replacement for the SmartExtension utils library's ControlTouchEvent, which no registry serves.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

public class ControlTouchEvent {

    private final int mAction;

    /**
     * Only the action is kept here. The library's event also carries a timestamp and x and y
     * coordinates.
     */
    public ControlTouchEvent(final int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
