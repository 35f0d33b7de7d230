/*
 * Runs the quiz screen. It sets up a banner ad, an interstitial and a second interstitial wrapped
 * in NativeAd, then drives question loading through tasks that call back into this activity, and
 * grades taps on four option buttons against the stored answer letter. The fields hold state
 * shared by those callbacks: the current question list, the lowercase answer and the latest task
 * objects. SettingsStore is created in onCreate before startLoading and before onResume, which
 * reads it to pick a background theme. A tap locks all options and posts NextQuestionRunnable two
 * seconds later, while settings and store rating are reached from the app bar menu.
 */
package com.dorvidex.endlessworldquiz.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ads.NativeAd;
import app.quiz.core.api.ApiClient;
import app.quiz.core.api.QuizService;
import app.quiz.core.callback.CheckQuizCallback;
import app.quiz.core.callback.InsertQuestionsCallback;
import app.quiz.core.callback.LoadQuestionsCallback;
import app.binding2.MainLayoutBinding;
import app.home.listeners.NextQuestionRunnable;
import app.quiz.core.model.Questions;
import app.settings.SettingsStore;
import app.task.CheckQuizTask;
import app.task.InsertQuestionsTask;
import app.task.LoadQuestionsTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.dorvidex.endlessworldquiz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single quiz screen. startLoading runs CheckQuizTask, and the task callbacks (showQuestion,
 * loadQuestions, onQuizChecked) either show a stored question or load more through fetchQuestion
 * and InsertQuestionsTask. Any failure ends in the error panel, whose retry button restarts the
 * whole chain.
 */
public class HomeActivity extends AppCompatActivity implements CheckQuizCallback, InsertQuestionsCallback, LoadQuestionsCallback, View.OnClickListener {

    public MainLayoutBinding binding;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public AdView adView;
    /**
     * Replaced as a whole by showQuestion, which only displays index 0.
     */
    public List<Questions.Question> questions = new ArrayList<>();
    /**
     * Lowercase, trimmed answer of the shown question; while it is empty no option letter is
     * contained in it, so every tap counts as wrong.
     */
    public String correctAnswer = "";
    public SettingsStore prefs;
    public Animation questionAnimation;
    /**
     * Each run creates a new task object, and these fields keep only the most recent one.
     */
    public CheckQuizTask checkTask;
    public InsertQuestionsTask insertTask;
    public LoadQuestionsTask loadTask;
    /**
     * Six entries. The random pick and any stored theme number must stay within 0..5, or indexing
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] themeResIds = {R.drawable.darkgreenwood_theme, R.drawable.darkbluewood_theme,
            R.drawable.pinkwood_theme, R.drawable.redpinkwood_theme, R.drawable.redwood_theme, R.drawable.greenwood_theme};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        //initialize mob ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_animation);
        // initialize banner ad
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerad_id));
        binding.bannerContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Adaptive banner width is in dp: screen width in pixels divided by density, cast down to
        // int. For example 1080 px at density 3.0 gives 360 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidth = widthPixels / density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Create the interstitial ad and set it up.
        // It's listener will load a new ad upon closing.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Requests a new ad after each close, so a later showInterstitialAd call has a fresh ad
        // loading instead of the one already shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // NativeAd wraps its own InterstitialAd instance, separate from interstitialAd, and its
        // unit id and load both go through the delegate field.
        nativeAd = new NativeAd(new InterstitialAd(this));
        nativeAd.delegate.setAdUnitId(getString(R.string.native_ad_unit_id));
        nativeAd.delegate.loadAd(new AdRequest.Builder().build());

        Toolbar appBar = binding.appbarBinding.toolbar;
        setSupportActionBar(appBar);
        ActionBar actionBar = getSupportActionBar();
        // Empty title, so the toolbar shows its themed background and menu without title text.
        actionBar.setTitle("");

        // All four options share this activity's onClick, which tells them apart by view id.
        binding.quizBinding.bnOptionA.setOnClickListener(this);
        binding.quizBinding.bnOptionB.setOnClickListener(this);
        binding.quizBinding.bnOptionC.setOnClickListener(this);
        binding.quizBinding.bnOptionD.setOnClickListener(this);

        // prefs must be set before startLoading and before onResume, because fetchQuestion and
        // applyRandomTheme read it.
        prefs = new SettingsStore(this);
        startLoading();

        binding.noInternetBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error panel and reruns the whole chain from a new CheckQuizTask,
                // whichever error put the panel up.
                binding.noInternetBinding.errorContainer.setVisibility(View.GONE);
                startLoading();
            }
        });
    }

    /**
     * Shows the progress bar, which showQuestion or an error path later hides, and starts a new
     * CheckQuizTask that reports back through this activity's callbacks.
     */
    public final void startLoading() {
        binding.progressBinding.progressBar.setVisibility(View.VISIBLE);
        checkTask = new CheckQuizTask(this);
        checkTask.execute();
    }

    @Override
    public void showQuestion(List<Questions.Question> questionList) {
        binding.progressBinding.progressBar.setVisibility(View.GONE);
        questions = questionList;
        Questions.Question question = questions.get(0);
        correctAnswer = question.answer.toLowerCase().trim();
        binding.quizBinding.questionText.setText(question.question.trim());
        binding.quizBinding.bnOptionA.setText(question.optionA.trim());
        binding.quizBinding.bnOptionB.setText(question.optionB.trim());
        binding.quizBinding.bnOptionC.setText(question.optionC.trim());
        binding.quizBinding.bnOptionD.setText(question.optionD.trim());
        binding.quizBinding.quizContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadQuestions() {
        loadTask = new LoadQuestionsTask(this);
        loadTask.execute();
    }

    @Override
    public void onQuizChecked(int result) {
        // Result 0 leads to a server fetch. Any other value means questions are stored, so
        // LoadQuestionsTask reads them.
        if (result == 0) {
            fetchQuestion();
        } else {
            loadTask = new LoadQuestionsTask(this);
            loadTask.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme is applied on every resume, not only on create. A change made in
        // SettingsActivity therefore shows on return, and with random theme on a new background is
        // drawn each time.
        applyRandomTheme();
    }

    @Override
    public void onClick(View v) {

        // An option is right when correctAnswer contains its letter. A right tap tints that button
        // with right_answer and plays the correct sound. A wrong tap tints it with wrong_answer,
        // then highlightCorrectAnswer plays the wrong sound, may vibrate and marks the right
        // button.
        switch (v.getId()) {
            case R.id.bn_option_a:
                if (correctAnswer.contains("a")) {
                    binding.quizBinding.bnOptionA.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                            PorterDuff.Mode.MULTIPLY);
                    playAnswerSound(true);

                } else {
                    binding.quizBinding.bnOptionA.getBackground().setColorFilter(getResources().getColor(R.color.wrong_answer),
                            PorterDuff.Mode.MULTIPLY);
                    highlightCorrectAnswer();

                }
                break;
            case R.id.bn_option_b:
                if (correctAnswer.contains("b")) {
                    binding.quizBinding.bnOptionB.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                            PorterDuff.Mode.MULTIPLY);
                    playAnswerSound(true);
                } else {
                    binding.quizBinding.bnOptionB.getBackground().setColorFilter(getResources().getColor(R.color.wrong_answer),
                            PorterDuff.Mode.MULTIPLY);
                    highlightCorrectAnswer();

                }
                break;
            case R.id.bn_option_c:
                if (correctAnswer.contains("c")) {
                    binding.quizBinding.bnOptionC.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                            PorterDuff.Mode.MULTIPLY);
                    playAnswerSound(true);
                } else {
                    binding.quizBinding.bnOptionC.getBackground().setColorFilter(getResources().getColor(R.color.wrong_answer),
                            PorterDuff.Mode.MULTIPLY);
                    highlightCorrectAnswer();
                }
                break;
            case R.id.bn_option_d:
                if (correctAnswer.contains("d")) {
                    binding.quizBinding.bnOptionD.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                            PorterDuff.Mode.MULTIPLY);
                    playAnswerSound(true);
                } else {
                    binding.quizBinding.bnOptionD.getBackground().setColorFilter(getResources().getColor(R.color.wrong_answer),
                            PorterDuff.Mode.MULTIPLY);
                    highlightCorrectAnswer();
                }
                break;
        }
        // Locks all four options so a second tap cannot grade the same question again.
        // NextQuestionRunnable then runs after 2000 ms through a Handler bound to the main
        // thread's looper, since onClick runs there.
        binding.quizBinding.bnOptionA.setClickable(false);
        binding.quizBinding.bnOptionB.setClickable(false);
        binding.quizBinding.bnOptionC.setClickable(false);
        binding.quizBinding.bnOptionD.setClickable(false);

        Handler handler = new Handler();
        handler.postDelayed(new NextQuestionRunnable(this), 2000);
    }

    public final void applyRandomTheme() {
        int resId;

        // Random mode picks uniformly among the six backgrounds on each call. Otherwise the stored
        // theme number is used directly as the array index.
        if (prefs.isRandomThemeOn())
            resId = themeResIds[new Random().nextInt(themeResIds.length)];
        else
            resId = themeResIds[prefs.getRandomThemeNumber()];
        applyTheme(resId);
    }

    /**
     * The same drawable resource goes on the content container and the toolbar so they match.
     * Below API 16 only the older setBackgroundDrawable call is available.
     */
    public final void applyTheme(int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            binding.contentContainer.setBackgroundDrawable(ContextCompat.getDrawable(this, resId));
            binding.appbarBinding.toolbar.setBackgroundDrawable(ContextCompat.getDrawable(this, resId));

        } else {
            binding.contentContainer.setBackground(ContextCompat.getDrawable(this, resId));
            binding.appbarBinding.toolbar.setBackground(ContextCompat.getDrawable(this, resId));
        }
        // From API 21 the status and navigation bars are made transparent, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw behind them. The window
        // background, set to the same theme drawable, then shows through both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //after binding bg image, then change status bar color
            Window window = getWindow();
            Drawable background = getResources().getDrawable(resId);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Plays only when the sound preference is on, which defaults to true when it was never stored.
     * A new MediaPlayer is created on each call; it is stopped and released in its own completion
     * listener once playback ends.
     */
    public final void playAnswerSound(boolean isRightAnswer) {
        if (prefs.preferences.getBoolean(prefs.context.getString(R.string.pref_sound_status), true)) {
            final MediaPlayer mediaPlayer;
            if (isRightAnswer) {
                mediaPlayer = MediaPlayer.create(this, R.raw.correct);
            } else {
                mediaPlayer = MediaPlayer.create(this, R.raw.wrong);
            }
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });
        }
    }

    /**
     * Requests questions using the last stored question id, sent as a string and 0 when none is
     * saved. Without an active network it sends no request and shows the no-internet message in
     * the error panel instead.
     */
    public final void fetchQuestion() {
        int lastQuestionId = prefs.preferences.getInt(prefs.context.getString(R.string.pref_last_question_id), 0);
        //first check internet availability, if have, load new question
        ConnectivityManager cm = (ConnectivityManager) prefs.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {


            // Read and write timeouts are 60 seconds. The built client is used only when
            // ApiClient.retrofit is still null, so once the shared instance exists, changes to
            // this builder have no effect.
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.readTimeout(60, TimeUnit.SECONDS);
            client.writeTimeout(60, TimeUnit.SECONDS);
            // The shared Retrofit instance is created once and reused
            if (ApiClient.retrofit == null) {
                ApiClient.retrofit = new Retrofit.Builder()
                        .baseUrl("http://quizapps.example/worldquiz_info/")
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .client(client.build())
                        .build();
            }
            QuizService service = ApiClient.retrofit.create(QuizService.class);
            Call<Questions> call = service.getQuestions(Integer.toString(lastQuestionId));
            // enqueue runs the request off the main thread. Retrofit on Android delivers
            // onResponse and onFailure on the main thread, which is why views are changed directly
            // inside them.
            call.enqueue(new Callback<Questions>() {
                @Override
                public void onResponse(Call<Questions> call, Response<Questions> response) {
                    // Only HTTP 200 with a non-null body is examined. Status "ok" stores the
                    // returned questions through InsertQuestionsTask, and "limit" shows the limit
                    // message. Every other outcome, including onFailure, ends in showServerError.
                    if (response.code() == 200) {

                        if (response.body() != null) {

                            if (response.body().status.equals("ok")) {
                                insertTask = new InsertQuestionsTask(HomeActivity.this, response.body().questions);
                                insertTask.execute();
                            } else if (response.body().status.equals("limit")) {

                                // Uses the same panel as the errors, so its retry button also
                                // restarts from startLoading after a limit message.
                                binding.progressBinding.progressBar.setVisibility(View.GONE);
                                binding.quizBinding.quizContainer.setVisibility(View.GONE);
                                binding.noInternetBinding.messageText.setText(getString(R.string.limit_reach_info));
                                binding.noInternetBinding.errorContainer.setVisibility(View.VISIBLE);

                            } else {
                                showServerError(HomeActivity.this);

                            }
                        } else {
                            showServerError(HomeActivity.this);

                        }

                    } else {
                        showServerError(HomeActivity.this);

                    }
                }

                @Override
                public void onFailure(Call<Questions> call, Throwable t) {
                    showServerError(HomeActivity.this);
                }
            });

        } else {
            binding.progressBinding.progressBar.setVisibility(View.GONE);
            binding.noInternetBinding.messageText.setText(getString(R.string.no_internet_message));
            binding.noInternetBinding.errorContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and given the activity explicitly so the anonymous Retrofit callback can pass
     * HomeActivity.this. It hides progress and quiz, then shows the server message together with
     * the retry panel.
     */
    public static void showServerError(HomeActivity activity) {
        activity.binding.progressBinding.progressBar.setVisibility(View.GONE);
        activity.binding.quizBinding.quizContainer.setVisibility(View.GONE);
        activity.binding.noInternetBinding.messageText.setText(activity.getString(R.string.server_not_reach_message));
        activity.binding.noInternetBinding.errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called only from the wrong-answer branches of onClick. It plays the wrong sound and, if
     * enabled, vibrates for 100 ms, using VibrationEffect on API 26+ and the long overload below
     * that. Letters are then tested in order a to d, and the first one contained in the answer
     * gets tinted and animated.
     */
    public final void highlightCorrectAnswer() {
        playAnswerSound(false);
        if (prefs.isVibrateOn()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            //Deprecated in API26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }

        if (correctAnswer.contains("a")) {
            binding.quizBinding.bnOptionA.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                    PorterDuff.Mode.MULTIPLY);
            animateButton(binding.quizBinding.bnOptionA);
        } else if (correctAnswer.contains("b")) {
            binding.quizBinding.bnOptionB.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                    PorterDuff.Mode.MULTIPLY);
            animateButton(binding.quizBinding.bnOptionB);
        } else if (correctAnswer.contains("c")) {
            binding.quizBinding.bnOptionC.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                    PorterDuff.Mode.MULTIPLY);
            animateButton(binding.quizBinding.bnOptionC);
        } else if (correctAnswer.contains("d")) {
            binding.quizBinding.bnOptionD.getBackground().setColorFilter(getResources().getColor(R.color.right_answer),
                    PorterDuff.Mode.MULTIPLY);
            animateButton(binding.quizBinding.bnOptionD);
        }
    }

    public final void showInterstitialAd() {
        // Shows nothing while no ad has finished loading; the close listener set in onCreate
        // requests the next ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Fills the completed view with the number of answered questions, the last stored question id.
     */
    public final void showStats() {
        int answered = prefs.preferences.getInt(prefs.context.getString(R.string.pref_last_question_id), 0);
        // The stored id is the format argument of completed_stats; for example an id of 42 fills
        // in 42.
        binding.completedLayout.statsText.setText(getString(R.string.completed_stats, answered));
    }

    public final void animateButton(Button button) {
        // A new animation is loaded on each call and skipped when the animation preference is off.
        // The caller has already tinted the button in both cases.
        if (prefs.isAnimationOn()) {
            Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_animation);
            button.startAnimation(buttonAnimation);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.appbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Settings opens SettingsActivity above this screen, so coming back triggers onResume and
        // reapplies the theme. Rating opens the store page.
        switch (itemId) {
            case R.id.action_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);

                return true;
            case R.id.action_rating:
                openStorePage();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static wrapper that calls openStorePage on the given activity.
     */
    public static void rateApp(HomeActivity activity) {
        activity.openStorePage();
    }

    /**
     * Tries the market: URI first. If no app handles it, ActivityNotFoundException switches to the
     * web store page for the same package name. clearRatingPrompt runs after either path.
     */
    public final void openStorePage() {

        String storePageUri = "market://details?id=" + getPackageName();
        Uri uri = Uri.parse(storePageUri);
        Intent goToStore = new Intent(Intent.ACTION_VIEW, uri);

        // Open the store in its own document task, kept out of history
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        try {
            startActivity(goToStore);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        prefs.clearRatingPrompt();

    }
}
