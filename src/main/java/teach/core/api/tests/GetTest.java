/*
 * Declares the GET request for one quiz of a course session, converted to a Test, with the token
 * as a query parameter.
 */
package teach.core.api.tests;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.Test;

public interface GetTest {
    @GET("mobile/v2/course_sessions/{course_id}/quizzes/{id}")
    Call<Test> getCourseTask(@Path("course_id") int course_id, @Path("id") int test_id, @Query("access_token") String access_token);
}
