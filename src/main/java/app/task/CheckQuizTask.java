package app.task;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.quiz.core.callback.CheckQuizCallback;
import app.db.QuizDatabase;

import com.dorvidex.endlessworldquiz.activity.HomeActivity;

import java.lang.ref.WeakReference;

/**
 * Reports whether the quiz table holds any question, delivering 1 or 0 to the home screen
 * callback.
 */
public class CheckQuizTask extends AsyncTask<Void, Void, Integer> {

    public WeakReference<Context> contextRef;
    public CheckQuizCallback activity;


    public CheckQuizTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The context must be a HomeActivity, otherwise this cast throws before any work starts.
        activity = (HomeActivity)contextRef.get();
    }

    @Override
    public Integer doInBackground(Void... input) {

        //Create object to query the quiz table
        QuizDatabase database = new QuizDatabase(contextRef.get());

        //Get instance of database in write mode
        SQLiteDatabase writableDatabase = database.getWritableDatabase();
        // Only the row count is used, but the full question query still runs.
        Cursor cursor = database.queryQuestions(writableDatabase);

        //Get number of rows from the result of query
        int rowsCount = cursor.getCount();

        //Close Cursor and database to free up resources.
        cursor.close();
        database.close();

        //1 if any question is stored, else 0
        return (rowsCount > 0) ? 1 : 0;
    }

    @Override
    public void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Runs on the main thread; result is 1 when at least one question exists, else 0.
        activity.onQuizChecked(result);
    }

}
