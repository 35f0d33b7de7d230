package app.quiz.core.callback;

import java.util.List;

import app.quiz.core.model.Questions;

/**
 * Receives the questions LoadQuestionsTask read from the quiz table.
 */
public interface LoadQuestionsCallback {
    void showQuestion(List<Questions.Question> questionList);
}
