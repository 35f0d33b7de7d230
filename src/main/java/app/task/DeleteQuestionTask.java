package app.task;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.db.QuizDatabase;

import java.lang.ref.WeakReference;

/**
 * Removes every row whose questionId matches; with duplicate ids, all copies go.
 */
public class DeleteQuestionTask extends AsyncTask<Void, Void, Void> {

    public int questionId;
    public WeakReference<Context> contextRef;

    public DeleteQuestionTask(Context context, int questionId) {
        this.questionId = questionId;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Void doInBackground(Void... input) {
        //Create QuizDatabase object to query the quizdb database
        QuizDatabase database = new QuizDatabase(contextRef.get());

        //Get instance of database in write mode
        SQLiteDatabase writableDatabase = database.getWritableDatabase();

        //Delete the question with the given id
        writableDatabase.delete("quiz_info", "questionId = " + questionId, null);

        //Close database
        database.close();
        return null;
    }

}
