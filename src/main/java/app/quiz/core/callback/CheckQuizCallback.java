package app.quiz.core.callback;

/**
 * Receives CheckQuizTask's result: 1 when questions are stored, else 0.
 */
public interface CheckQuizCallback {
    void onQuizChecked(int result);
}
