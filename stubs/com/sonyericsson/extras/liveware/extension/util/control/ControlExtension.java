/*
 * Replacement for the SmartExtension utils library's ControlExtension, which no registry serves.
 * A control for one host package; what it sends to the screen reaches the watch in WatchHost.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;
import android.graphics.Bitmap;

import com.sonyericsson.extras.liveware.extension.util.WatchHost;

public abstract class ControlExtension {

    protected final Context mContext;

    protected final String mHostAppPackageName;

    public ControlExtension(final Context context, final String hostAppPackageName) {
        mContext = context;
        mHostAppPackageName = hostAppPackageName;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onTouch(final ControlTouchEvent event) {
    }

    protected void setScreenState(final int state) {
        WatchHost.watch(mHostAppPackageName).screenState = state;
    }

    /**
     * This stub only appends the bitmap to the watch's frames. The library's version sends it to
     * the host app in an intent.
     */
    protected void showBitmap(final Bitmap bitmap) {
        WatchHost.watch(mHostAppPackageName).frames.add(bitmap);
    }
}
