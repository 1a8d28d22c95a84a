/*
 * Declares the GET request for one question of a course session; it returns the raw response body
 * and sends the token as a query parameter.
 */
package teach.core.api.tests;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetQuestion {
    @GET("mobile/v2/course_sessions/{course_id}/questions/{id}")
    Call<ResponseBody> getQuestion( @Path("course_id") int courseId, @Path("id") int id, @Query("access_token") String access_token);
}
