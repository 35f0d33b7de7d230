package app.quiz.core.callback;

/**
 * Called once InsertQuestionsTask has stored a batch of questions.
 */
public interface InsertQuestionsCallback {
    void loadQuestions();
}
