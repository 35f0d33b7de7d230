package app.quiz.core.api;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit instance; HomeActivity builds it on its first fetch.
 */
public class ApiClient {
    public static Retrofit retrofit;
}
