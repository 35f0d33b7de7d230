/*
 * Writes a list of questions into the quiz table on a background thread, then asks the home
 * activity to load them. The context is held only weakly. onPreExecute, on the main thread, casts
 * it to HomeActivity and keeps it as the callback for when the inserts finish.
 */
package app.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.quiz.core.callback.InsertQuestionsCallback;
import app.db.QuizDatabase;
import app.quiz.core.model.Questions;

import com.dorvidex.endlessworldquiz.activity.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class InsertQuestionsTask extends AsyncTask<Void, Void, Void> {

    public List<Questions.Question> questions;
    public WeakReference<Context> contextRef;
    public InsertQuestionsCallback activity;

    public InsertQuestionsTask(Context context, List<Questions.Question> questions) {
        this.contextRef = new WeakReference<>(context);
        this.questions = questions;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The context given to the constructor must be a HomeActivity, or this cast throws.
        activity = (HomeActivity) contextRef.get();
    }

    @Override
    public Void doInBackground(Void... input) {
        //Create QuizDatabase object to query the quizdb database
        QuizDatabase database = new QuizDatabase(contextRef.get());

        //Get instance of database in write mode
        SQLiteDatabase writableDatabase = database.getWritableDatabase();

        //Do the insert command
        for (Questions.Question question : questions) {
            //Create a container of values to be inserted into the database
            ContentValues values = new ContentValues();

            // These keys must match the column names created in QuizDatabase. The table has no key
            // constraint, so a repeated questionId adds a second row.
            values.put("questionId", question.questionId);
            values.put("question", question.question);
            values.put("optionA", question.optionA);
            values.put("optionB", question.optionB);
            values.put("optionC", question.optionC);
            values.put("optionD", question.optionD);
            values.put("answer", question.answer);

            writableDatabase.insert("quiz_info", null, values);
        }

        //Close database
        database.close();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread after the whole loop has run, even for an empty list, and chains
        // into loading the stored questions.
        activity.loadQuestions();
    }


}
