/*
 * Retrofit GET for one survey by id, deserialized into Survey, with the access token sent as a
 * query parameter.
 */
package teach.core.api.courses;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.Survey;

public interface GetSurvey {
    @GET("mobile/v2/surveys/{id}")
    Call<Survey> getCourseSurvey(@Path("id") int id, @Query("access_token") String access_token);
}
