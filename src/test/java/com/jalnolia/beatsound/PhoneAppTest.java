/*
 * Robolectric tests of the phone screens: the splash grid and its timed hand-off, grid taps that
 * write the sound mode into PlayMode and move the highlight, both options menus, the volume
 * slider, and the generated R ids. cells() is the shared probe, also used by PhoneStart, that
 * reads which drawable each grid cell shows. PlayMode is one shared instance, so each test sets
 * the state it reads instead of relying on test order.
 */
package com.jalnolia.beatsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PhoneAppTest {

    /** The resource names of the images that the grid's cells show. */
    static List<String> cells(Activity activity) {
        // Idling the main looper first runs posted work, so the grid has laid out its children
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.grid_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.image);
            // Robolectric records which resource each drawable was loaded from. Its entry name,
            // such as title_s or shadow_s, tells which image the cell shows.
            int id = shadowOf(image.getDrawable()).getCreatedFromResId();
            names.add(activity.getResources().getResourceEntryName(id));
        }
        return names;
    }

    @Test
    public void splashShowsNineHighlightedIconsThenOpensTheGridAfterOneSecond() {
        // setupActivity runs create, start and resume, so the splash grid is filled and its
        // delayed start is scheduled but not yet run.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(List.of("title_b", "title_e", "title_a", "title_t", "title_s", "title_o", "title_u",
                "title_n", "title_d"), cells(splash));
        assertEquals(3, ((GridView) splash.findViewById(R.id.grid_view)).getNumColumns());

        // At 500 ms the splash is still open. Only after the second 500 ms has it started
        // MainActivity and begun finishing, so the delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingACellSelectsItsSoundAndHighlightsOnlyIt() {
        PlayMode pm = PlayMode.getInstance();
        // PlayMode carries over between tests, so the flag is cleared first. The true read after
        // the click then proves that the click set it.
        pm.setchangeFlag(false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView grid = main.findViewById(R.id.grid_view);
        // Before any tap, all nine cells show shadow_ images.
        assertEquals(9, cells(main).stream().filter(name -> name.startsWith("shadow_")).count());

        // Position 4 selects sound mode a31 and swaps that cell to its title_ image.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals("a31", pm.getSoundMode());
        assertTrue(pm.getchangeFlag());
        assertEquals("title_s", cells(main).get(4));

        // A second tap moves the highlight: cell 4 returns to shadow_s, and only cell 8 shows a
        // title_ image.
        grid.performItemClick(grid.getChildAt(8), 8, 8);
        assertEquals("a62", pm.getSoundMode());
        List<String> cells = cells(main);
        assertEquals("title_d", cells.get(8));
        assertEquals("shadow_s", cells.get(4));
        assertEquals(8, cells.stream().filter(name -> name.startsWith("shadow_")).count());
    }

    @Test
    public void gridMenuShowsSettingsWhichOpensTheSettingsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A fresh RoboMenu lets the test see exactly what onCreateOptionsMenu added.
        Menu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        assertNull(menu.findItem(R.id.action_return));

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsSliderStartsAtTheVolumeAndSetsIt() {
        // The volume is set before launching, since onCreate reads it only once. 0.5 on a 100 bar
        // gives progress 50.
        PlayMode.getInstance().setvolumeConfig(0.5f);
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        SeekBar slider = settings.findViewById(R.id.seekbar2);
        assertEquals(50, slider.getProgress());

        // setProgress fires the listener even though no user touched the bar, so 30 is written
        // back as 0.3.
        slider.setProgress(30);
        assertEquals(0.3f, PlayMode.getInstance().getvolumeConfig(), 1e-6);
        assertEquals(settings.getString(R.string.volume_label, 30),
                ((TextView) settings.findViewById(R.id.textview04_id)).getText().toString());
    }

    @Test
    public void settingsMenuHasReturnWhichClosesTheScreen() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        Menu menu = new RoboMenu(settings);
        assertTrue(settings.onCreateOptionsMenu(menu));
        assertNull(menu.findItem(R.id.action_settings));
        assertNotNull(menu.findItem(R.id.action_return));

        assertTrue(shadowOf(settings).clickMenuItem(R.id.action_return));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void everyPackagedResourceHasItsIdFromR() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int packaged = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getIdentifier gives 0 for names that the app package's resources do not contain.
                // Those fields are skipped and not counted.
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.jalnolia.beatsound");
                if (id != 0) {
                    // The message names the failing type and field. The field's int must equal the
                    // id the packaged resources resolve that name to.
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                    packaged++;
                }
            }
        }
        // Adding or removing one of the app's resources changes this count.
        assertEquals(76, packaged);
    }
}
