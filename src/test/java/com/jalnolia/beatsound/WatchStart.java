/*
 * Prints one full run of the watch extension instead of asserting it. A grid cell tap on the phone
 * sets the sound mode. The service is then driven through WatchExtensionTest's command and reading
 * helpers, while screen() logs the latest frame, the screen state and the listener after each
 * step.
 */
package com.jalnolia.beatsound;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_PAUSE;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_RESUME;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_START;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_STOP;
import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.ACTION_TOUCH;
import static com.jalnolia.beatsound.WatchExtensionTest.HOST;
import static com.jalnolia.beatsound.WatchExtensionTest.command;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.GridView;

import com.sonyericsson.extras.liveware.extension.util.WatchHost;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The watch extension's start (see README). It plays the host's part through WatchHost: a
 * SmartWatch 2 with an accelerometer and a light sensor connects, the service and control start,
 * the accelerometer readings of a text file (one "x y z" a line, 100 ms apart) arrive, a touch
 * switches the sensor, a light reading arrives, then pause and stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.jalnolia.beatsound")
public class WatchStart {

    /**
     * The field is static so that screen() can read the watch that start() connects.
     */
    static WatchHost.Watch watch;

    static void screen(String step) {
        // screen() needs at least one frame, which start and resume provide before its first call.
        Bitmap frame = watch.frames.get(watch.frames.size() - 1);
        System.out.println(step + ": screen state " + watch.screenState + ", frame " + watch.frames.size() + " "
                + frame.getWidth() + "x" + frame.getHeight() + ", sensor " + watch.listenerModes);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.grid_view);
        // The cell comes from the cell system property and defaults to 8, which selects a62, as
        // PhoneAppTest shows.
        int cell = Integer.getInteger("cell", 8);
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        System.out.println("grid: cell " + cell + " selected, sound mode " + PlayMode.getInstance().getSoundMode());

        watch = WatchHost.connect(HOST, 220, 176, true);
        watch.sensors.put("Accelerometer", false);
        watch.sensors.put("Light", true);
        ServiceController<CustomExtensionService> service =
                Robolectric.buildService(CustomExtensionService.class).create();
        System.out.println("registered: " + WatchHost.registration.getExtensionName() + ", key "
                + WatchHost.registration.getExtensionKey());

        command(service, ACTION_START, 0);
        command(service, ACTION_RESUME, 0);
        screen("start and resume");

        // The readings file is set by the readings system property and defaults to
        // examples/readings.txt, relative to the working directory.
        String file = System.getProperty("readings", "examples/readings.txt");
        List<String> lines = Files.readAllLines(Paths.get(file));
        for (int i = 0; i < lines.size(); i++) {
            // Each line is split on whitespace and columns beyond three are ignored. A line with
            // fewer values or a non-number throws, and so does a blank line.
            String[] xyz = lines.get(i).trim().split("\\s+");
            // reading() advances the clock 100 ms before each line, so line i arrives 100·i ms
            // after the start. Only lines that played a sound are printed, numbered from 1.
            String played = WatchExtensionTest.reading(service, 100, Float.parseFloat(xyz[0]),
                    Float.parseFloat(xyz[1]), Float.parseFloat(xyz[2]));
            if (played != null) {
                System.out.println("reading " + (i + 1) + " (" + lines.get(i).trim() + "): plays " + played);
            }
        }

        command(service, ACTION_TOUCH, 2);
        screen("touch");
        // The reading is sent after the touch has moved the listener to Light, since only a
        // registered listener receives it.
        WatchHost.sendReading(HOST, "Light", new float[] {123.4f}, 3, 9_000_000_000L);
        screen("light reading 123.4");

        command(service, ACTION_PAUSE, 0);
        System.out.println("pause: sensor " + watch.listenerModes);
        command(service, ACTION_STOP, 0);
        // Prints true when stop left no control and the service called stopSelf.
        System.out.println("stop: service stopped itself " + shadowOf(service.get()).isStoppedBySelf());
    }
}
