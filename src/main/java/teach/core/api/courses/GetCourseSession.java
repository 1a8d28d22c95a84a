/*
 * Retrofit endpoint for one course session by id that returns the raw ResponseBody, leaving
 * parsing to the caller.
 */
package teach.core.api.courses;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetCourseSession {

    @GET("mobile/v2/course_sessions/{id}")
    Call<ResponseBody> getCourseSession(@Path("id") int courseId,
                                      @Query("access_token") String accessToken);


}
