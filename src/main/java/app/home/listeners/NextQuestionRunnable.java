/*
 * Moves the quiz in HomeActivity on by one question. It stores the current first question's id in
 * preferences, starts DeleteQuestionTask for it, removes it from activity.questions and resets the
 * four option buttons. It then either shows the new first question, with any ad, rating dialog and
 * animation it triggers, or, when the list is empty, hides the quiz and shows the completed view
 * with stats. It reads and writes the activity's public fields directly and calls questions.get(0)
 * first, so the list must be non-empty when it runs.
 */
package app.home.listeners;

import androidx.appcompat.app.AlertDialog;

import android.content.SharedPreferences;
import android.view.View;

import app.task.DeleteQuestionTask;

import app.quiz.core.model.Questions;

import com.dorvidex.endlessworldquiz.R;
import com.dorvidex.endlessworldquiz.activity.HomeActivity;

public class NextQuestionRunnable implements Runnable{

    /**
     * Every step below works through this activity's public fields: prefs, questions, binding, the
     * ads and the animation.
     */
    public final HomeActivity activity;
    public NextQuestionRunnable(HomeActivity activity){

        this.activity = activity;

    }

    @Override
    public void run() {

        // set last question id to preferences
        SharedPreferences.Editor editor = activity.prefs.preferences.edit();
        // The id saved is the question about to be removed, so preferences hold the last question
        // shown and not the next one.
        editor.putInt(activity.prefs.context.getString(R.string.pref_last_question_id), activity.questions.get(0).questionId);
        editor.apply();

        // delete the read question

        new DeleteQuestionTask(activity,activity.questions.get(0).questionId).execute();

        // remove the read question from the list

        activity.questions.remove(activity.questions.get(0));

        // set buttons clickable

        activity.binding.quizBinding.bnOptionA.setClickable(true);
        // Clickability is restored on all four options so the next question can be answered.
        activity.binding.quizBinding.bnOptionB.setClickable(true);
        activity.binding.quizBinding.bnOptionC.setClickable(true);
        activity.binding.quizBinding.bnOptionD.setClickable(true);

        // remove color filters from buttons background

        activity.binding.quizBinding.bnOptionA.getBackground().setColorFilter(null);
        // Passing null clears any color filter left on each option's background.
        activity.binding.quizBinding.bnOptionB.getBackground().setColorFilter(null);
        activity.binding.quizBinding.bnOptionC.getBackground().setColorFilter(null);
        activity.binding.quizBinding.bnOptionD.getBackground().setColorFilter(null);

        // check for size and show the next question to read

        if(activity.questions.size() > 0) {

            Questions.Question question = activity.questions.get(0);

            // Stored in normalized form; for example, " Paris " becomes "paris".
            activity.correctAnswer = question.answer.toLowerCase().trim();

            // show interstitial ad after every 8 questions

            if(activity.prefs.isAdsEnabled() && (question.questionId % 8 == 0)){
                // For example, question id 40 matches here (40 % 8 == 0) and also matches the
                // native-ad check (40 % 10 == 0), but not the rating check, since 40 % 25 is 15.
                activity.showInterstitialAd();
            }

            // show native ad on every 10 questions

            if((question.questionId % 10 ==0 ) && (activity.nativeAd.delegate.isLoaded())){

                activity.nativeAd.delegate.show();

            }

            // is show app rating dialog

            if((question.questionId % 25 == 0) && (activity.prefs.preferences.getBoolean(activity.prefs.context.getString(R.string.is_show_app_rating_dialog), true))){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle("Rate this App");
                builder.setMessage("If you enjoy this app,please take a moment to rate this app." +
                        "It won't take more than a minute.Thank you for your support. ");
                builder.setCancelable(true);

                // Rate Now opens the rating flow through HomeActivity.rateApp; Later only
                // dismisses.
                builder.setPositiveButton("Rate Now",new RateNowListener(activity));
                builder.setNegativeButton("Later",new LaterListener(activity));

                AlertDialog alertDialog = builder.create();

                alertDialog.show();

            }

            // set question to the views

            activity.binding.quizBinding.questionText.setText(question.question.trim());

            // show animation

            if(activity.prefs.isAnimationOn() && (question.questionId % 10 !=0)){
                // reset lets the single shared Animation replay, and clearAnimation on each view
                // stops any earlier run first; ids divisible by 10, such as 20, skip the
                // animation.
                activity.questionAnimation.reset();

                activity.binding.quizBinding.questionText.clearAnimation();
                activity.binding.quizBinding.questionText.startAnimation(activity.questionAnimation);

                activity.binding.quizBinding.bnOptionA.clearAnimation();
                activity.binding.quizBinding.bnOptionA.startAnimation(activity.questionAnimation);

                activity.binding.quizBinding.bnOptionB.clearAnimation();
                activity.binding.quizBinding.bnOptionB.startAnimation(activity.questionAnimation);

                activity.binding.quizBinding.bnOptionC.clearAnimation();
                activity.binding.quizBinding.bnOptionC.startAnimation(activity.questionAnimation);

                activity.binding.quizBinding.bnOptionD.clearAnimation();
                activity.binding.quizBinding.bnOptionD.startAnimation(activity.questionAnimation);
            }

            // Option texts are trimmed the same way as the question text.
            activity.binding.quizBinding.bnOptionA.setText(question.optionA.trim());
            activity.binding.quizBinding.bnOptionB.setText(question.optionB.trim());
            activity.binding.quizBinding.bnOptionC.setText(question.optionC.trim());
            activity.binding.quizBinding.bnOptionD.setText(question.optionD.trim());

        }else {
            // No questions remain, so the quiz container is removed from layout.
            activity.binding.quizBinding.quizContainer.setVisibility(View.GONE);

            // show quiz completed view

            activity.binding.completedLayout.completedView.setVisibility(View.VISIBLE);

            // show stats in view

            activity.showStats();
        }
    }
}
