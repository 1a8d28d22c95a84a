/*
 * Retrofit endpoint that fetches progress for one open course session, with the id in the path and
 * the access token as a query parameter.
 */
package teach.core.api.courses;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.CourseProgress;

public interface GetAllCourseProgress {

    @GET("mobile/v2/course_sessions/open/{id}/progress")
    Call<CourseProgress> getCourseSession(@Path("id") int courseId,
                                          @Query("access_token") String accessToken);


}
