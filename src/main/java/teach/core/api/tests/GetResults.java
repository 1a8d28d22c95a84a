/*
 * Declares the GET request for a quiz's results in a course session; it returns the body as a
 * string and sends the token in the query.
 */
package teach.core.api.tests;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetResults {
    @GET("mobile/v2/course_sessions/{course_session_id}/quizzes/{id}/results")
    Call<String> getResults(@Path("course_session_id") int course_session_id, @Path("id") int test_id, @Query("access_token") String access_token);
}
