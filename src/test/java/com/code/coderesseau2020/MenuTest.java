/*
 * Robolectric tests that start the menu, click its buttons and follow the captured intents. click
 * performs a click and returns the next activity the shadow recorded as started. The tests either
 * inspect that intent or pass it to buildActivity, which launches the target with the same extras.
 * This chains menu to Cours to Lecon, and menu to Paneaux to Paneaudetaile.
 */
package com.code.coderesseau2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu, the lessons and the road signs. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Returns null when the click started nothing, and each recorded intent is returned only
        // once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuButtonsOpenTheirSections() {
        RecipesList menu = Robolectric.setupActivity(RecipesList.class);
        assertEquals(Series.class.getName(), click(menu, R.id.series).getComponent().getClassName());
        assertEquals(Cours.class.getName(), click(menu, R.id.cours).getComponent().getClassName());
        assertEquals(Paneaux.class.getName(), click(menu, R.id.paneaux).getComponent().getClassName());
    }

    @Test
    public void coursButtonOpensTheLessonOfItsKey() {
        Cours cours = Robolectric.buildActivity(Cours.class,
                click(Robolectric.setupActivity(RecipesList.class), R.id.cours)).setup().get();
        Intent lesson = click(cours, R.id.cours7);
        assertEquals("Alc", lesson.getStringExtra("lecone_name"));

        Lecon lecon = Robolectric.buildActivity(Lecon.class, lesson).setup().get();
        // Proves the string named Alc was resolved and rendered: its HTML yields text whose first
        // line reads Alcool.
        assertTrue(lecon.lecon.getText().toString().startsWith("Alcool\n"));
    }

    @Test
    public void paneauxButtonOpensTheBoardOfItsCode() {
        Paneaux paneaux = Robolectric.buildActivity(Paneaux.class,
                click(Robolectric.setupActivity(RecipesList.class), R.id.paneaux)).setup().get();
        Intent board = click(paneaux, R.id.pan3);
        assertEquals("pd", board.getStringExtra("paneauxdetaile"));

        Paneaudetaile detail = Robolectric.buildActivity(Paneaudetaile.class, board).setup().get();
        // getCreatedFromResId names the resource behind the drawable, proving the code pd was
        // resolved to R.drawable.pd by name.
        assertEquals(R.drawable.pd, shadowOf(detail.imgPaneau.getDrawable()).getCreatedFromResId());
    }
}
