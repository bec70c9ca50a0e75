/*
 * Opens Series from the menu after writing the more_test preference, which decides whether series
 * 6 is open. Clicking an open series captures a RecipeDetail intent whose explication extra is the
 * series' first id. Clicking the locked one starts nothing and raises the ViewDialog alert, whose
 * positive button is then clicked to capture the store intent.
 */
package com.code.coderesseau2020;

import static com.code.coderesseau2020.MenuTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The series list and the dialog of its locked series. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

    static Series openSeries(boolean moreTest) {
        RecipesList menu = Robolectric.setupActivity(RecipesList.class);
        // apply updates the in-memory preferences at once, so Series, built next, reads the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(menu).edit().putBoolean("more_test", moreTest).apply();
        return Robolectric.buildActivity(Series.class, click(menu, R.id.series)).setup().get();
    }

    @Test
    public void seriesOneToFiveOpenAtTheirFirstIds() {
        Series series = openSeries(false);
        int[] buttons = {R.id.serie1, R.id.serie2, R.id.serie3, R.id.serie4, R.id.serie5};
        for (int i = 0; i < 5; i++) {
            Intent quiz = click(series, buttons[i]);
            assertEquals(RecipeDetail.class.getName(), quiz.getComponent().getClassName());
            // Series k starts at 40 * (k - 1) + 1: 1, 41, 81, 121 and 161.
            assertEquals(40 * i + 1, quiz.getIntExtra("explication", 0));
        }
    }

    @Test
    public void lockedSeriesShowsTheDialogWhoseButtonOpensTheStorePage() {
        Series series = openSeries(false);
        // A locked series starts no activity, so click returns null.
        assertNull(click(series, R.id.serie6));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(series.getString(R.string.title_dialog), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets pending main-thread work finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(series).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.code.coderesseau2020", store.getDataString());
    }

    @Test
    public void unlockedSeriesSixOpensAt201() {
        // With more_test true, series 6 opens like the others, at 40 * 5 + 1 = 201.
        assertEquals(201, click(openSeries(true), R.id.serie6).getIntExtra("explication", 0));
    }
}
