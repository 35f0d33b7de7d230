/*
 * Opens a SQLite database that holds one seven-column question table, and queries every row and
 * column of that table. The tasks shown create a helper, open it, query, insert or delete, then
 * close it.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuizDatabase extends SQLiteOpenHelper {

    public QuizDatabase(Context context) {
        super(context, "quizdb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table quiz_info(questionId integer,question text,optionA text,optionB text,optionC text,optionD text,answer text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version number drops the table, so stored questions are lost and must be
        // inserted again.
        db.execSQL("drop table if exists quiz_info");
        db.execSQL("create table quiz_info(questionId integer,question text,optionA text,optionB text,optionC text,optionD text,answer text);");
    }

    public Cursor queryQuestions(SQLiteDatabase database) {
        // There is no selection or ordering, so the caller receives all rows in SQLite's order and
        // must close the cursor.
        return database.query("quiz_info", new String[]{"questionId", "question", "optionA", "optionB", "optionC", "optionD", "answer"}, null, null, null, null, null);
    }

}
