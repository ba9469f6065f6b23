/*
 * Drives CustomExtensionService and its BeatSoundSensorControl the way the host would. WatchHost
 * holds a connected watch, command() sends lifecycle and touch intents, and reading() advances
 * Robolectric's clock, sends an accelerometer reading and reports which raw sound the control's
 * SoundPool played. Each test connects a fresh SmartWatch 2 in connectSmartWatch2 and starts its
 * own service. PlayMode is shared, so startWithMode sets the mode and change flag before the
 * control starts.
 */
package com.jalnolia.beatsound;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_PAUSE;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_RESUME;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_START;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_STOP;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_TOUCH;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.EXTRA_HOST_PACKAGE;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.EXTRA_TOUCH_ACTION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.SeekBar;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.WatchHost;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/** The watch extension as the host drives it, with time on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.jalnolia.beatsound")
public class WatchExtensionTest {

    static final String HOST = "host.app";

    ServiceController<CustomExtensionService> service;
    WatchHost.Watch watch;

    @Before
    public void connectSmartWatch2() {
        // The sensors are inserted in the order the watch lists them, which is the order touch
        // action 2 cycles through. Only Light supports interrupt mode.
        watch = WatchHost.connect(HOST, 220, 176, true);
        watch.sensors.put("Accelerometer", false);
        watch.sensors.put("MagneticField", false);
        watch.sensors.put("Light", true);
        // create() runs onCreate, which publishes the registration to WatchHost before any command
        // arrives.
        service = Robolectric.buildService(CustomExtensionService.class).create();
    }

    /** The host sends a command for HOST to the service. */
    static void command(ServiceController<?> service, String action, int touchAction) {
        // startCommand delivers the intent to onStartCommand. The touch action extra is ignored
        // for every action but touch.
        service.withIntent(new Intent(action).putExtra(EXTRA_HOST_PACKAGE, HOST)
                .putExtra(EXTRA_TOUCH_ACTION, touchAction)).startCommand(0, 0);
    }

    void command(String action) {
        command(service, action, 0);
    }

    /** The sound pool of HOST's control. */
    static ShadowSoundPool soundPool(ServiceController<?> service) throws ReflectiveOperationException {
        // Both fields are private, so reflection reaches the service's control for HOST and that
        // control's SoundPool.
        Field controls = ExtensionService.class.getDeclaredField("mControls");
        controls.setAccessible(true);
        Field pool = BeatSoundSensorControl.class.getDeclaredField("sp01");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(((Map<?, ?>) controls.get(service.get())).get(HOST)));
    }

    /** The watch sends an accelerometer reading ms after now; gives the raw name of the sound it played, or null. */
    static String reading(ServiceController<?> service, long ms, float x, float y, float z)
            throws ReflectiveOperationException {
        ShadowSoundPool pool = soundPool(service);
        // Clearing the record first means only a sound triggered by this reading is reported.
        pool.clearPlayed();
        // The clock moves before the reading, so its uptime timestamp lies ms after the previous
        // reading's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        WatchHost.sendReading(HOST, "Accelerometer", new float[] {x, y, z}, 3, SystemClock.uptimeNanos());
        String played = null;
        // Each static R.raw field holds a sound's resource id. If several sounds were played, the
        // last field checked is returned.
        for (Field raw : R.raw.class.getFields()) {
            if (Modifier.isStatic(raw.getModifiers()) && pool.wasResourcePlayed(raw.getInt(null))) {
                played = raw.getName();
            }
        }
        return played;
    }

    /** A still reading, then a strong one 10 ms later. */
    String shake() throws ReflectiveOperationException {
        // The still reading 400 ms after the previous one must play nothing. It sets up the strong
        // reading 10 ms later, which is the one expected to play.
        assertNull(reading(service, 400, 0, 0, 9.8f));
        return reading(service, 10, 20, 0, 9.8f);
    }

    void startWithMode(String mode) {
        // Setting the change flag marks the mode as newly chosen, as a grid tap does.
        PlayMode.getInstance().setSoundMode(mode);
        PlayMode.getInstance().setchangeFlag(true);
        command(ACTION_START);
        command(ACTION_RESUME);
    }

    @Test
    public void serviceRegistersAndStartsAControlOnlyOnASupportedDisplay() {
        assertEquals("BeatSound", WatchHost.registration.getExtensionName());
        assertEquals(CustomExtensionService.EXTENSION_KEY, WatchHost.registration.getExtensionKey());
        // START creates a control only because the 220x176 display passes the registration's size
        // check. RESUME then draws one frame.
        command(ACTION_START);
        command(ACTION_RESUME);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, watch.frames.size());

        // connect replaces HOST's watch with a 320x320 one that the size check refuses. The second
        // service therefore creates no control and draws nothing, and with no control it stops
        // itself.
        WatchHost.Watch large = WatchHost.connect(HOST, 320, 320, false);
        large.sensors.put("Accelerometer", false);
        ServiceController<CustomExtensionService> other =
                Robolectric.buildService(CustomExtensionService.class).create();
        command(other, ACTION_START, 0);
        command(other, ACTION_RESUME, 0);
        assertTrue(large.frames.isEmpty());
        assertTrue(shadowOf(other.get()).isStoppedBySelf());
    }

    @Test
    public void controlTurnsTheScreenOnListensAndDrawsAtTheWatchSize() {
        startWithMode("a21");
        // The test expects screen state 2, a fixed-rate-4 accelerometer listener on this
        // SmartWatch 2 (whose accelerometer has no interrupt mode), and a first frame at the full
        // 220x176.
        assertEquals(2, watch.screenState);
        assertEquals("fixed rate 4", watch.listenerModes.get("Accelerometer"));
        Bitmap frame = watch.frames.get(0);
        assertEquals(220, frame.getWidth());
        assertEquals(176, frame.getHeight());

        // A 128x128 watch that is not a SmartWatch 2, and whose accelerometer supports interrupt,
        // gets an interrupt listener and 128x128 frames.
        watch = WatchHost.connect(HOST, 128, 128, false);
        watch.sensors.put("Accelerometer", true);
        service = Robolectric.buildService(CustomExtensionService.class).create();
        startWithMode("a21");
        assertEquals("interrupt", watch.listenerModes.get("Accelerometer"));
        assertEquals(128, watch.frames.get(0).getWidth());
        assertEquals(128, watch.frames.get(0).getHeight());
    }

    @Test
    public void shakesCycleThroughTheModesSounds() throws ReflectiveOperationException {
        startWithMode("a31");
        // Mode a31 plays a31 through a34 and then wraps to a31. After switching to a62 with the
        // flag set, the next shake starts again at drum1, and the drums go up to drum3 and back
        // down.
        assertEquals(List.of("a31", "a32", "a33", "a34", "a31"), List.of(shake(), shake(), shake(), shake(), shake()));

        PlayMode.getInstance().setSoundMode("a62");
        PlayMode.getInstance().setchangeFlag(true);
        assertEquals(List.of("drum1", "drum2", "drum3", "drum2", "drum1"),
                List.of(shake(), shake(), shake(), shake(), shake()));
    }

    @Test
    public void selectingAModeOnTheGridRestartsTheCycle() throws ReflectiveOperationException {
        startWithMode("a41");
        assertEquals("a41", shake());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.grid_view);
        // Tapping grid cell 6 sets a new mode and the change flag. The next shake plays that
        // mode's first sound, a51, instead of continuing the a41 cycle.
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        assertEquals("a51", shake());
        assertEquals("a52", shake());
    }

    @Test
    public void weakReadingsAndQuickRepeatsPlayNothing() throws ReflectiveOperationException {
        startWithMode("a22");
        // Trace: a still reading followed by x=6 plays nothing, while shake's x=20 plays. A strong
        // reading 110 ms after that sound plays nothing, and neither does another strong one 400
        // ms later that follows a strong one. Shake's still-then-strong pair then plays again.
        assertNull(reading(service, 400, 0, 0, 9.8f));
        assertNull(reading(service, 10, 6, 0, 9.8f));
        assertEquals("single2", shake());
        assertNull(reading(service, 100, 0, 0, 9.8f));
        assertNull(reading(service, 10, 20, 0, 9.8f));
        assertNull(reading(service, 400, 20, 0, 9.8f));
        assertEquals("single2", shake());
    }

    @Test
    public void soundsPlayAtTheVolumeSetOnTheSettingsScreen() throws ReflectiveOperationException {
        startWithMode("a23");
        // Moving the slider to 25 stores 0.25 in PlayMode, and the next sound uses that volume on
        // both channels.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        ((SeekBar) settings.findViewById(R.id.seekbar2)).setProgress(25);
        assertEquals("single3", shake());
        ShadowSoundPool.Playback played = soundPool(service).getResourcePlaybacks(R.raw.single3).get(0);
        assertEquals(0.25f, played.leftVolume, 1e-6);
        assertEquals(0.25f, played.rightVolume, 1e-6);
    }

    @Test
    public void touchActionTwoSwitchesSensorAndWraps() {
        startWithMode("a21");
        // Touch action 1 leaves the accelerometer listening. Action 2 switches to the next listed
        // sensor and keeps only one listener: Accelerometer, then MagneticField, then Light in
        // interrupt mode, then back to Accelerometer.
        command(service, ACTION_TOUCH, 1);
        assertEquals(Map.of("Accelerometer", "fixed rate 4"), watch.listenerModes);
        command(service, ACTION_TOUCH, 2);
        assertEquals(Map.of("MagneticField", "fixed rate 4"), watch.listenerModes);
        command(service, ACTION_TOUCH, 2);
        assertEquals(Map.of("Light", "interrupt"), watch.listenerModes);

        int frames = watch.frames.size();
        // A light reading draws one new frame on the watch.
        WatchHost.sendReading(HOST, "Light", new float[] {123.4f}, 2, 5_000_000_000L);
        assertEquals(frames + 1, watch.frames.size());

        command(service, ACTION_TOUCH, 2);
        assertEquals(Map.of("Accelerometer", "fixed rate 4"), watch.listenerModes);
    }

    @Test
    public void pauseStopsReadingsAndStopEndsTheService() throws ReflectiveOperationException {
        startWithMode("a21");
        // Pause removes every listener, so sendReading finds none and the reading draws nothing.
        // Stop removes the control, and with none left the service stops itself.
        command(ACTION_PAUSE);
        assertTrue(watch.listeners.isEmpty());
        int frames = watch.frames.size();
        WatchHost.sendReading(HOST, "Accelerometer", new float[] {20, 0, 9.8f}, 3, 0);
        assertEquals(frames, watch.frames.size());

        command(ACTION_STOP);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
