/*
 * Reads every stored question on a background thread and hands the list to the home activity.
 * onPreExecute casts the weakly held context to HomeActivity and keeps it as the callback.
 * doInBackground builds the list from the cursor, and onPostExecute passes it on from the main
 * thread.
 */
package app.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.quiz.core.callback.LoadQuestionsCallback;
import app.db.QuizDatabase;
import app.quiz.core.model.Questions;

import com.dorvidex.endlessworldquiz.activity.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoadQuestionsTask extends AsyncTask<Void, Void, List<Questions.Question>> {

    public LoadQuestionsCallback activity;
    public WeakReference<Context> contextRef;


    public LoadQuestionsTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The constructor's context must be a HomeActivity for this cast to succeed.
        activity = (HomeActivity)contextRef.get();
    }

    @Override
    public List<Questions.Question> doInBackground(Void... params) {

        //To store the questions after extracting from the database
        List<Questions.Question> questionsList = new ArrayList<>();

        //Create object to query the quiz table
        QuizDatabase database = new QuizDatabase(contextRef.get());

        //Get instance of database in read mode
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        // Rows come back in whatever order SQLite returns, since the query sets no ordering.
        Cursor cursor = database.queryQuestions(readableDatabase);

        //If database is not empty then extract info from it.
        if (cursor.getCount() > 0) {

            // A new cursor sits before the first row, so each moveToNext advances by one row and
            // the loop visits every row exactly once.
            while (cursor.moveToNext()) {

                // Column indexes are looked up on every row, using the names QuizDatabase created.
                int id = cursor.getInt(cursor.getColumnIndex("questionId"));
                String question = cursor.getString(cursor.getColumnIndex("question"));
                String a = cursor.getString(cursor.getColumnIndex("optionA"));
                String b = cursor.getString(cursor.getColumnIndex("optionB"));
                String c = cursor.getString(cursor.getColumnIndex("optionC"));
                String d = cursor.getString(cursor.getColumnIndex("optionD"));
                String ans = cursor.getString(cursor.getColumnIndex("answer"));
                questionsList.add(new Questions.Question(id, question, a, b, c, d, ans));

            }
        }
        cursor.close();
        database.close();

        return questionsList;
    }

    @Override
    public void onPostExecute(List<Questions.Question> questions) {
        super.onPostExecute(questions);
        // An empty table yields an empty list, which is still passed to showQuestion.
        activity.showQuestion(questions);
    }

}
