/*
 * Drives a quiz series end to end. Series opens RecipeDetail, answers are ticked and submitted
 * with the next button, and then Correction, AboutApp and Explication are launched from each
 * captured intent. AsyncTasks of these screens queue on a paused executor, so launch runs that
 * queue and then idles the main looper before the views are read. Helpers tick boxes by the letter
 * before each label's parenthesis, and report the shown boxes as a digit string to compare with
 * the four row kinds.
 */
package com.code.coderesseau2020;

import static com.code.coderesseau2020.MenuTest.click;
import static com.code.coderesseau2020.SeriesTest.openSeries;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A series taken to its end and reviewed. The rows cycle through four kinds (see the database):
 * two boxes, answer B; three boxes, answer A-C; four boxes, answer C; two statements, answer A-D.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Right answer for each row kind, indexed by (n - 1) % 4, so question 5 is kind 0 again,
     * answer B.
     */
    static final String[] RIGHT = {"B", "A-C", "C", "A-D"};
    static final int[] BOXES = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5};
    /**
     * JUnit builds a new QuizTest for each test, so each test gets an empty queue.
     */
    PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void driveAsyncTasks() {
        // Runs before any activity is built, so tasks started during setup land in this queue.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Background work runs first, and then the idle delivers the results posted back to the
        // main thread to the views.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Ticks the shown boxes whose labels begin with one of these letters. */
    static void tick(Activity activity, String letters) {
        for (int box : BOXES) {
            CheckBox checkBox = activity.findViewById(box);
            // Keeps the text before the first ')': the label "C) Non" gives "C".
            String letter = checkBox.getText().toString().split("\\)")[0];
            // Every box is set rather than only ticked, so earlier ticks are cleared and hidden
            // boxes always end unchecked; "A-C" ticks A and C and leaves B.
            checkBox.setChecked(checkBox.getVisibility() == View.VISIBLE && letters.contains(letter));
        }
    }

    /** The numbers of the boxes shown, such as "1245". */
    static String shown(Activity activity) {
        String shown = "";
        for (int i = 0; i < 5; i++)
            if (activity.findViewById(BOXES[i]).getVisibility() == View.VISIBLE) shown += i + 1;
        return shown;
    }

    /** Takes series 2 (ids 41 to 80): question 3 wrong, question 6 (A-C) with A alone, the rest right. */
    Intent takeSeriesTwo() {
        // Series 2 starts at id 41, shown as question 1 of 40.
        RecipeDetail quiz = launch(RecipeDetail.class, click(openSeries(false), R.id.serie2));
        assertEquals("1/40", quiz.num.getText().toString());
        assertEquals("Série 2, question 1 : Je peux dépasser ce véhicule :", quiz.PROPOSTION1.getText().toString());
        assertEquals(R.drawable.q1, shadowOf(quiz.imgPreviewDetail.getDrawable()).getCreatedFromResId());
        for (int n = 1; n <= 40; n++) {
            // Questions 3 (answer C) and 6 (answer A-C) get A alone, so both are wrong; any other
            // n gets RIGHT[(n - 1) % 4], e.g. n = 7 gets C.
            tick(quiz, n == 3 || n == 6 ? "A" : RIGHT[(n - 1) % 4]);
            quiz.next.performClick();
        }
        // The first activity started during the series, which the tests expect to be Correction.
        return shadowOf(quiz).getNextStartedActivity();
    }

    /** The result button of question n: 8 rows of 5. */
    static Button button(Correction correction, int n) {
        // Row (n - 1) / 5, column (n - 1) % 5: question 6 is row 1, column 0, and question 40 is
        // row 7, column 4.
        return (Button) ((LinearLayout) correction.Lay.getChildAt((n - 1) / 5)).getChildAt((n - 1) % 5);
    }

    Intent reviewQuestionSix() {
        Correction correction = launch(Correction.class, takeSeriesTwo());
        button(correction, 6).performClick();
        return shadowOf(correction).getNextStartedActivity();
    }

    @Test
    public void seriesAnsweredToItsEndOpensCorrectionWithTheWrongNumbers() {
        Intent result = takeSeriesTwo();
        assertEquals(Correction.class.getName(), result.getComponent().getClassName());
        // Fauss holds the wrong questions' numbers within the series, in order, not their ids.
        assertEquals(Arrays.asList(3, 6), result.getIntegerArrayListExtra("Fauss"));
        // serieid is the last id of series 2: 40 * 2 = 80.
        assertEquals(80, result.getIntExtra("serieid", 0));
    }

    @Test
    public void correctionShowsTheScoreAndTheWrongButtonsAndOpensAboutApp() {
        Correction correction = launch(Correction.class, takeSeriesTwo());
        // 40 questions minus 2 wrong give 38.
        assertEquals("38/40", correction.reulta.getText().toString());
        for (int n = 1; n <= 40; n++) {
            assertEquals(String.valueOf(n), button(correction, n).getText().toString());
            assertEquals(n == 3 || n == 6 ? R.drawable.fauss : R.drawable.correct,
                    shadowOf(button(correction, n).getBackground()).getCreatedFromResId());
        }
        button(correction, 6).performClick();
        Intent review = shadowOf(correction).getNextStartedActivity();
        assertEquals(AboutApp.class.getName(), review.getComponent().getClassName());
        // Question carries the id: series 2 starts at 41, so question 6 is 41 + 5 = 46.
        assertEquals(46, review.getIntExtra("Question", 0));
    }

    @Test
    public void aboutAppShowsTheAnswerAndTheBoxesTickedInTheSeries() {
        AboutApp about = launch(AboutApp.class, reviewQuestionSix());
        // Id 46 is kind (46 - 1) % 4 = 1: three boxes, answer A-C.
        assertEquals("Réponse : A-C", about.reponse.getText().toString());
        assertEquals("123", shown(about));
        // Only A was ticked on question 6, so the review restores A and leaves B and C unchecked.
        assertTrue(about.checkBox1.isChecked());
        assertFalse(about.checkBox2.isChecked() || about.checkBox3.isChecked());

        about.explication.performClick();
        Intent explanation = shadowOf(about).getNextStartedActivity();
        assertEquals(Explication.class.getName(), explanation.getComponent().getClassName());
        // Explication receives the same id, 46.
        assertEquals(46, explanation.getIntExtra("explication", 0));
    }

    @Test
    public void explicationShowsTheImageAndTheExplanationOfItsRow() {
        AboutApp about = launch(AboutApp.class, reviewQuestionSix());
        about.explication.performClick();
        Explication explication = launch(Explication.class, shadowOf(about).getNextStartedActivity());
        assertEquals("Question 46 : Un piéton approche du passage : je ralentis et je reste prudent.",
                explication.ExpliCATION.getText().toString());
        assertEquals(R.drawable.q2, shadowOf(explication.imgPreviewDetail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scoringNeedsAllTheRightLettersAndNoOther() {
        RecipeDetail quiz = Robolectric.buildActivity(RecipeDetail.class, click(openSeries(false), R.id.serie1)).setup().get();
        // Next stays disabled until the first question's task has run and the looper has idled.
        assertFalse(quiz.next.isEnabled()); // nothing to score until the first question has loaded
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Each next click scores the current ticks, so question 1 left blank counts as wrong.
        quiz.next.performClick(); // question 1 (B) left blank: wrong
        tick(quiz, "AC");         // question 2 is A-C
        assertEquals(1, quiz.resulta());
        // Scoring also clears the boxes, so each later tick starts from none.
        assertFalse(quiz.checkBox1.isChecked() || quiz.checkBox3.isChecked());
        tick(quiz, "A");
        assertEquals(1, quiz.resulta());
        tick(quiz, "ABC");
        assertEquals(1, quiz.resulta());
        // The blank question 1, and A alone and A-B-C on question 2, are each recorded; the exact
        // A-C is not, so one missing or extra letter makes an answer wrong.
        assertEquals(Arrays.asList(1, 2, 2), quiz.FAUSSANSWER);
    }

    @Test
    public void labelsAndTheSecondStatementChooseTheBoxesShown() {
        RecipeDetail quiz = launch(RecipeDetail.class, click(openSeries(false), R.id.serie1));
        // Expected boxes per row kind, indexed by (id - 1) % 4; id 5 is kind 0 again, "12".
        String[] layouts = {"12", "123", "1234", "1245"};
        for (int id = 1; id <= 5; id++) {
            // AboutApp is opened directly on the same id, with an empty map under serie, to
            // compare its layout with the quiz's.
            AboutApp about = launch(AboutApp.class, new Intent().putExtra("Question", id)
                    .putExtra("serie", new HashMap<String, ArrayList<String>>()));
            for (Activity screen : new Activity[] {quiz, about}) {
                assertEquals(layouts[(id - 1) % 4], shown(screen));
                // Only the two-statement kind, id 4, shows the second statement.
                assertEquals(id == 4, screen.findViewById(R.id.PROPOSTION2).getVisibility() == View.VISIBLE);
                if (id == 4) // with two statements, boxes 4 and 5 carry labels C and D
                    assertEquals("C) Non", ((CheckBox) screen.findViewById(R.id.checkBox4)).getText().toString());
            }
            // Moves the quiz to the next id so both screens stay on the same row.
            quiz.next.performClick();
        }
    }
}
