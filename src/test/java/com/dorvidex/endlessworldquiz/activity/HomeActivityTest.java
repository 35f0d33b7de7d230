/*
 * Drives the home screen end to end against the local quiz server. The first launch fetches a
 * batch, stores it and shows the first question, while a later launch reads the stored rows
 * instead. Each load failure shows its own message with a retry. An answer is tinted, sounded and
 * vibrated before the next question replaces it, and answering the last question shows the
 * completed view.
 */
package com.dorvidex.endlessworldquiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import app.binding2.QuizLayoutBinding;
import app.db.QuizDatabase;

import com.dorvidex.endlessworldquiz.R;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTest {

    @Test
    public void startShowsToolbarBannerAndLoadsFirstQuestion() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Right after setup the fetch is still pending, so only the progress bar shows.
        assertEquals(View.VISIBLE, home.binding.progressBinding.progressBar.getVisibility());
        assertEquals("", home.getSupportActionBar().getTitle());
        assertTrue(home.binding.bannerContainer.getChildAt(0) instanceof AdView);
        waitFor(() -> home.binding.quizBinding.quizContainer.getVisibility() == View.VISIBLE);
        Menu menu = home.binding.appbarBinding.toolbar.getMenu();
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertEquals("Rate", menu.findItem(R.id.action_rating).getTitle().toString());

        QuizLayoutBinding quiz = home.binding.quizBinding;
        assertEquals("What is the capital of Australia?", quiz.questionText.getText().toString());
        assertEquals("Sydney", quiz.bnOptionA.getText().toString());
        assertEquals("Perth", quiz.bnOptionD.getText().toString());
        assertEquals(View.GONE, home.binding.progressBinding.progressBar.getVisibility());
        // The fetched batch is stored in quiz_info, giving ten rows from this questions file.
        assertEquals(10, storedRows(null));

        // A second launch shows the stored questions without asking the server.
        server.stop();
        QuizLayoutBinding again = home().binding.quizBinding;
        assertEquals(View.VISIBLE, again.quizContainer.getVisibility());
        assertEquals("Canberra", again.bnOptionB.getText().toString());
    }

    @Test
    public void loadErrorsShowTheirMessageAndRetryLoadsAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the home screen shows the no-internet message without contacting
        // the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = home();
        assertEquals(app.getString(R.string.no_internet_message), home.binding.noInternetBinding.messageText.getText().toString());
        shadowOf(cm).setActiveNetworkInfo(network);
        home.binding.noInternetBinding.retryButton.performClick();
        // Retry hides the error panel at once and loads again, this time with the network
        // restored.
        assertEquals(View.GONE, home.binding.noInternetBinding.errorContainer.getVisibility());
        waitFor(() -> home.binding.quizBinding.quizContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.binding.quizBinding.quizContainer.getVisibility());

        // Emptying quiz_info makes every later launch ask the server, so the errors below come
        // from the fetch itself.
        try (QuizDatabase database = new QuizDatabase(app)) {
            database.getWritableDatabase().delete("quiz_info", null, null);
        }
        server.stop();
        assertError(app.getString(R.string.server_not_reach_message));
        // A stopped server and a server started on stubs/missing.json both lead to the same
        // unreachable message.
        server = serve("stubs/missing.json");
        assertError(app.getString(R.string.server_not_reach_message));
        server.stop();
        server = serve("stubs/questions.json");
        // With 32 stored as the last question id, the server answers with the limit status, which
        // the screen shows as the limit message.
        prefs().edit().putInt(app.getString(R.string.pref_last_question_id), 32).commit();
        assertError(app.getString(R.string.limit_reach_info));
    }

    void assertError(String message) throws Exception {
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.binding.noInternetBinding.errorContainer.getVisibility());
        assertEquals(View.GONE, home.binding.quizBinding.quizContainer.getVisibility());
        assertEquals(message, home.binding.noInternetBinding.messageText.getText().toString());
    }

    /** The tint as the button's ripple background hands it to its shape. */
    static ColorFilter tint(Button button) {
        // Slot 0 of the layer drawable holds the button's shape; a null filter there means no
        // answer tint.
        return ((LayerDrawable) button.getBackground()).getDrawable(0).getColorFilter();
    }

    static void assertTint(Button button, int color) {
        // PorterDuffColorFilter equality compares color and mode, so the tint must be the color
        // resource applied with MULTIPLY.
        assertEquals(new PorterDuffColorFilter(button.getContext().getColor(color), PorterDuff.Mode.MULTIPLY), tint(button));
    }

    @Test
    public void answersAreMarkedAndTheNextQuestionFollows() throws Exception {
        HomeActivity home = home();
        QuizLayoutBinding quiz = home.binding.quizBinding;
        // B, Canberra, is the right answer to the first question.
        quiz.bnOptionB.performClick();
        assertTint(quiz.bnOptionB, R.color.right_answer);
        assertEquals("[correct]", played.toString());
        // All four options lock after one answer, so a second tap cannot be scored.
        assertFalse(quiz.bnOptionA.isClickable() || quiz.bnOptionB.isClickable() || quiz.bnOptionC.isClickable() || quiz.bnOptionD.isClickable());

        // Two seconds of looper time let the delayed switch to the next question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The answered row is deleted in the background, so the test waits for that before
        // checking the stored last id of 1.
        waitFor(() -> storedRows("questionId = 1") == 0);
        assertEquals(0, storedRows("questionId = 1"));
        assertEquals(1, prefs().getInt(app.getString(R.string.pref_last_question_id), 0));
        assertEquals("Which river flows through Cairo?", quiz.questionText.getText().toString());
        assertEquals("Nile", quiz.bnOptionA.getText().toString());
        // The next question clears the tints, unlocks the options and gives each one the
        // activity's questionAnimation.
        assertNull(tint(quiz.bnOptionB));
        assertTrue(quiz.bnOptionA.isClickable() && quiz.bnOptionD.isClickable());
        assertSame(home.questionAnimation, quiz.bnOptionD.getAnimation());

        quiz.bnOptionC.performClick();
        // A wrong answer tints the pick as wrong, tints and animates the right option, plays the
        // wrong sound and vibrates for 100 ms.
        assertTint(quiz.bnOptionC, R.color.wrong_answer);
        assertTint(quiz.bnOptionA, R.color.right_answer);
        assertNotNull(quiz.bnOptionA.getAnimation());
        assertEquals("[correct, wrong]", played.toString());
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void lastQuestionShowsTheCompletedViewWithTheCount() throws Exception {
        // With 31 stored, the next fetch serves the final question, so after it is answered the
        // completed view counts 32.
        prefs().edit().putInt(app.getString(R.string.pref_last_question_id), 31).commit();
        HomeActivity home = home();
        home.binding.quizBinding.bnOptionC.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, home.binding.quizBinding.quizContainer.getVisibility());
        assertEquals(View.VISIBLE, home.binding.completedLayout.completedView.getVisibility());
        assertEquals("Questions answered: 32", home.binding.completedLayout.statsText.getText().toString());
    }
}
