package app.home.listeners;

import androidx.appcompat.app.AlertDialog;

import android.content.SharedPreferences;
import android.view.View;

import app.task.DeleteQuestionTask;

import app.quiz.main.model.Questions;

import com.dorvidex.endlessworldquiz.R;
import com.dorvidex.endlessworldquiz.activity.HomeActivity;

/**
 * Moves the quiz to the next question after an answer, or shows the completed view when none are
 * left.
 */
public class NextQuestionRunnable implements Runnable{

    public final HomeActivity activity;
    public NextQuestionRunnable(HomeActivity activity){

        this.activity = activity;

    }

    @Override
    public void run() {

        // set last question id to preferences
        SharedPreferences.Editor editor = activity.settingsStore.preferences.edit();
        // The first list entry is the question just answered; it is saved, deleted and removed
        // before the next one is read.
        editor.putInt(activity.settingsStore.context.getString(R.string.pref_last_question_id), activity.questions.get(0).id);
        editor.apply();

        // delete the read question

        new DeleteQuestionTask(activity,activity.questions.get(0).id).execute();

        // remove the read question from the list

        activity.questions.remove(activity.questions.get(0));

        // set buttons clickable

        activity.binding.quizLayout.buttonA.setClickable(true);
        activity.binding.quizLayout.buttonB.setClickable(true);
        activity.binding.quizLayout.buttonC.setClickable(true);
        activity.binding.quizLayout.buttonD.setClickable(true);

        // remove color filters from buttons background

        activity.binding.quizLayout.buttonA.getBackground().setColorFilter(null);
        activity.binding.quizLayout.buttonB.getBackground().setColorFilter(null);
        activity.binding.quizLayout.buttonC.getBackground().setColorFilter(null);
        activity.binding.quizLayout.buttonD.getBackground().setColorFilter(null);

        // check for size and show the next question to read

        if(activity.questions.size() > 0) {

            Questions.Question question = activity.questions.get(0);

            activity.correctAnswer = question.answer.toLowerCase().trim();

            // show interstitial ad after every 8 questions

            if(activity.settingsStore.isAdsEnabled() && (question.id % 8 == 0)){
                activity.showInterstitialAd();
            }

            // show native ad on every 10 questions

            if((question.id % 10 ==0 ) && (activity.nativeAd.delegate.isLoaded())){

                activity.nativeAd.delegate.show();

            }

            // is show app rating dialog

            if((question.id % 25 == 0) && (activity.settingsStore.preferences.getBoolean(activity.settingsStore.context.getString(R.string.is_show_app_rating_dialog), true))){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle("Rate this App");
                builder.setMessage("If you enjoy this app,please take a moment to rate this app." +
                        "It won't take more than a minute.Thank you for your support. ");
                builder.setCancelable(true);

                builder.setPositiveButton("Rate Now",new RateNowListener(activity));
                builder.setNegativeButton("Later",new LaterListener(activity));

                AlertDialog alertDialog = builder.create();

                alertDialog.show();

            }

            // set question to the views

            activity.binding.quizLayout.questionText.setText(question.text.trim());

            // show animation

            if(activity.settingsStore.isAnimationEnabled() && (question.id % 10 !=0)){
                // Reset and clearAnimation let the shared animation start again from the beginning
                // on every view.
                activity.animation.reset();

                activity.binding.quizLayout.questionText.clearAnimation();
                activity.binding.quizLayout.questionText.startAnimation(activity.animation);

                activity.binding.quizLayout.buttonA.clearAnimation();
                activity.binding.quizLayout.buttonA.startAnimation(activity.animation);

                activity.binding.quizLayout.buttonB.clearAnimation();
                activity.binding.quizLayout.buttonB.startAnimation(activity.animation);

                activity.binding.quizLayout.buttonC.clearAnimation();
                activity.binding.quizLayout.buttonC.startAnimation(activity.animation);

                activity.binding.quizLayout.buttonD.clearAnimation();
                activity.binding.quizLayout.buttonD.startAnimation(activity.animation);
            }

            activity.binding.quizLayout.buttonA.setText(question.optionA.trim());
            activity.binding.quizLayout.buttonB.setText(question.optionB.trim());
            activity.binding.quizLayout.buttonC.setText(question.optionC.trim());
            activity.binding.quizLayout.buttonD.setText(question.optionD.trim());

        }else {
            activity.binding.quizLayout.quizContainer.setVisibility(View.GONE);

            // show quiz completed view

            activity.binding.completedLayout.completedView.setVisibility(View.VISIBLE);

            // show stats in view

            activity.showStats();
        }
    }
}
