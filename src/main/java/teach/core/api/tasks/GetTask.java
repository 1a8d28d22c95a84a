/*
 * Retrofit description of the GET request that fetches one task of a course session, passing the
 * access token as a query parameter.
 */
package teach.core.api.tasks;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetTask {
    @GET("mobile/v2/course_sessions/{course_id}/tasks/{id}")
    Call<ResponseBody> getCourseTask(@Path("course_id") int courseId, @Path("id") int payload, @Query("access_token") String accessToken);
}
