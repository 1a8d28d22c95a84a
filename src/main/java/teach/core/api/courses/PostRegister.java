/*
 * Retrofit POST that registers for the open course session with the given id, with the access
 * token as a query parameter and no request body.
 */
package teach.core.api.courses;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostRegister {
    @POST("mobile/v2/course_sessions/open/{course_id}/registration")
    Call<String> postSurveyAnswers(@Path("course_id") int courseId, @Query("access_token") String access_token);
}
