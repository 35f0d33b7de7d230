package app.quiz.core.api;

import app.quiz.core.model.Questions;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The quiz server's questions endpoint: the questions after the given id.
 */
public interface QuizService {
    @GET("questions")
    Call<Questions> getQuestions(@Query("last_question_id") String lastQuestionId);
}
