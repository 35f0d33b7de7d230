/*
 * Base class for the app's Robolectric tests. Before each test it starts a local quiz server on
 * the questions file and points the HTTP proxy properties at it, so the app's requests reach that
 * server. It also logs each sound MediaPlayer is given, and it stops the server after the test.
 * Subclasses use its helpers to launch the home screen and wait on the main looper, read and seed
 * the quiz_info table, read the settings preferences and install a browser.
 */
package com.dorvidex.endlessworldquiz.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import app.db.QuizDatabase;

import com.dorvidex.endlessworldquiz.R;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import quizserver.QuizServer;

/** Runs the app from its start with the quiz server stand-in behind its base URL. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<String> played = new ArrayList<>();
    QuizServer server;

    @Before
    public void startServer() throws Exception {
        server = serve("stubs/questions.json");
        // Each sound source is logged as correct, wrong or ? by comparing it with the two raw
        // resource URIs, so tests can assert the order of feedback. Each sound reports a 300 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source.equals(sound(R.raw.correct)) ? "correct" : source.equals(sound(R.raw.wrong)) ? "wrong" : "?");
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    QuizServer serve(String questionFile) throws Exception {
        QuizServer quizServer = new QuizServer(Paths.get(questionFile));
        // Calling this again replaces the previous port, so tests that swap servers mid-test
        // re-point the app at the new one.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(quizServer.port()));
        return quizServer;
    }

    /** Installs an app that views web pages of the given scheme. */
    void addBrowser(String scheme) throws Exception {
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme(scheme);
        // The package manager must know the activity before it accepts an intent filter for it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "Browser"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "Browser"), web);
    }

    DataSource sound(int resId) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + resId);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.pref_settings_file), Context.MODE_PRIVATE);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 times, idling the main looper and sleeping 10 ms each time so
        // background work such as network calls can finish. On timeout it returns quietly and the
        // caller's asserts report the failure.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs the callbacks posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the home screen and waits until it shows a question or its error panel. */
    HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.binding.quizBinding.quizContainer.getVisibility() == View.VISIBLE
                || home.binding.noInternetBinding.errorContainer.getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * Counts quiz_info rows matching a SQL where clause, with null counting every row.
     * Try-with-resources closes both the cursor and the helper.
     */
    int storedRows(String where) {
        try (QuizDatabase database = new QuizDatabase(app);
             Cursor rows = database.getReadableDatabase().query("quiz_info", null, where, null, null, null, null)) {
            return rows.getCount();
        }
    }

    /** Stores questions with the given ids, each with answer a, as a batch the server had sent. */
    void store(int... ids) {
        SQLiteDatabase database = new QuizDatabase(app).getWritableDatabase();
        for (int id : ids) {
            ContentValues values = new ContentValues();
            values.put("questionId", id);
            // Each text column gets its own name plus the id, so id 50 has the question text
            // "question 50".
            for (String column : new String[]{"question", "optionA", "optionB", "optionC", "optionD"}) {
                values.put(column, column + " " + id);
            }
            values.put("answer", "a");
            database.insert("quiz_info", null, values);
        }
        database.close();
    }
}
