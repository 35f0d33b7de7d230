/*
 * The start: launches HomeActivity in its host, Robolectric, with the quiz server stand-in of
 * stubs/ behind the app's base URL, and prints what the home screen shows. The host's part only:
 * media info for MediaPlayer, the proxy setting that leads the app's requests to the stand-in, and
 * idling the main looper. Run it with: mvn -q test -Dtest=Start
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.binding2.MainLayoutBinding;

import com.dorvidex.endlessworldquiz.activity.HomeActivity;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import quizserver.QuizServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        QuizServer server = new QuizServer(Paths.get("stubs/questions.json"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));

        MainLayoutBinding home = Robolectric.buildActivity(HomeActivity.class).setup().get().binding;
        for (int i = 0; i < 1000 && home.quizBinding.quizContainer.getVisibility() != View.VISIBLE
                && home.noInternetBinding.errorContainer.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (home.quizBinding.quizContainer.getVisibility() == View.VISIBLE) {
            System.out.println(home.quizBinding.questionText.getText());
            System.out.println("  A: " + home.quizBinding.bnOptionA.getText());
            System.out.println("  B: " + home.quizBinding.bnOptionB.getText());
            System.out.println("  C: " + home.quizBinding.bnOptionC.getText());
            System.out.println("  D: " + home.quizBinding.bnOptionD.getText());
        } else {
            System.out.println(home.noInternetBinding.messageText.getText());
        }
        server.stop();
    }
}
