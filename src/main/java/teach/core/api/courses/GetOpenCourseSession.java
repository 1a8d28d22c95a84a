/*
 * Retrofit GET for an open course session by id, returning the raw body, with the access token
 * sent as a query parameter.
 */
package teach.core.api.courses;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetOpenCourseSession {
    @GET("mobile/v2/course_sessions/open/{id}")
    Call<ResponseBody> getCourseSession(@Path("id") int id, @Query("access_token") String access_token);
}
