/*
 * Launches SplashScreen with its AsyncTasks held on a paused executor. It first checks what setup
 * alone finished (the copied database and the stored lock), then runs the tasks and idles the
 * looper to see the progress reach 100 and the menu start.
 */
package com.code.coderesseau2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app at its launcher, as README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void startCopiesTheDatabaseStoresTheLockAndOpensTheMenu() {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

        assertTrue(splash.getDatabasePath("db_recipes").exists());
        // Reads id 400 from the copied file, for which getDetail returns 9 values.
        assertEquals(9, new DBHelper(splash).getDetail(400).size());
        // The default passed is true, so false proves the splash stored more_test as false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("more_test", true));

        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.prgLoading.getProgress() >= 100);
        assertEquals(RecipesList.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
