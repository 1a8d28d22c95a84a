package teach.core.api.material;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import teach.core.models.AnswerSubmit;

/**
 * Retrofit service that form-posts the time spent on a material to its track endpoint, with the
 * course and material ids in the path and the token and time_spent as form fields, parsed into
 * AnswerSubmit.
 */
public interface PostMatTimeTrack {
    @FormUrlEncoded
    @POST("mobile/v2/course_sessions/{course_id}/materials/{id}/track")
    Call<AnswerSubmit> postTime(
            @Path("course_id") int courseid,
            @Path("id") long testId,
            @Field("access_token") String token,
            @Field("time_spent") int time);
}
