/*
 * Checks the rating prompt. The seeded ids reach questions 25 and 50, where the dialog shows.
 * Declining keeps the prompt preference, while rating opens the store page and clears it. The
 * menu's rate item falls back to the web page when no store app can take the intent.
 */
package com.dorvidex.endlessworldquiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dorvidex.endlessworldquiz.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RatingTest extends AppTest {

    /**
     * The preference defaults to true, so an unset key still means the app will prompt.
     */
    boolean prompting() {
        return prefs().getBoolean(app.getString(R.string.is_show_app_rating_dialog), true);
    }

    void answer(HomeActivity home) {
        home.binding.quizBinding.bnOptionA.performClick();
        // Two seconds let the delayed next question load before the following answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void ratingDialogShowsOnEachTwentyFifthQuestionUntilRated() throws Exception {
        // Stored questions: 24, then 25 with the dialog, 48 (interstitial ad), 49, 50 (second ad and dialog).
        store(24, 25, 48, 49, 50);
        HomeActivity home = home();
        answer(home);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Declining only closes the dialog: no activity starts and prompting stays on.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(prompting());

        answer(home);
        answer(home);
        // Questions 48 and 49 raise no new dialog, so the latest dialog is still the declined one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        answer(home);
        assertEquals("question 50", home.binding.quizBinding.questionText.getText().toString());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.dorvidex.endlessworldquiz", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(prompting());
    }

    @Test
    public void menuRateFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        addBrowser("http");
        // With activity checks on, only the http browser can resolve, so the store intent fails
        // and the web fallback is used.
        shadowOf(app).checkActivities(true);
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_rating);
        assertEquals("http://play.google.com/store/apps/details?id=com.dorvidex.endlessworldquiz",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(prompting());
    }
}
