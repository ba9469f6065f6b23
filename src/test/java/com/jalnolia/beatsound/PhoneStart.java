/*
 * Prints the phone app's start sequence instead of asserting it. The launcher intent opens the
 * splash, one second of Robolectric time passes, and the activity the splash asked for is built
 * from that same intent and shown.
 */
package com.jalnolia.beatsound;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The phone app's start (see README): launches SplashActivity and prints each screen shown. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStart {

    static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        GridView grid = activity.findViewById(R.id.grid_view);
        // cells() from PhoneAppTest idles the looper and names each cell's image.
        System.out.println("  grid, " + grid.getNumColumns() + " columns: " + PhoneAppTest.cells(activity));
    }

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(splash);
        // Advancing the main looper by a second lets the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after 1 s the splash opens " + next.getComponent().getShortClassName()
                + (splash.isFinishing() ? " and finishes" : ""));
        show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }
}
