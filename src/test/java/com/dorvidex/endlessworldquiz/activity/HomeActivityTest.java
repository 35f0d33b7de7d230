package com.dorvidex.endlessworldquiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    QuizServer server;

    @Before
    public void setUp() throws Exception {
        server = new QuizServer(Paths.get("stubs/questions.json"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void showsFirstQuestion() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.binding.quizBinding.quizContainer.getVisibility() == View.VISIBLE
                || home.binding.noInternetBinding.errorContainer.getVisibility() == View.VISIBLE);
        System.out.println(home.binding.noInternetBinding.messageText.getText());
        assertEquals("What is the capital of Australia?", home.binding.quizBinding.questionText.getText().toString());
    }
}
