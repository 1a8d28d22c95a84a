/*
 * Retrofit API for posting time spent on a question in a course session, either as a form field or
 * inside a JSON body.
 */
package teach.core.api.tests;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.AnswerSubmit;

public interface PostTimeTrack {
    @FormUrlEncoded
    @POST("mobile/v2/course_sessions/{course_id}/questions/{id}/track")
    Call<AnswerSubmit> postTime(
            @Path("course_id") int course_id,
            @Path("id") long id,
            @Field("access_token") String token,
            @Field("time_spent") int time);

    @POST("mobile/v2/course_sessions/{course_id}/questions/{id}/track")
    Call<AnswerSubmit> postTimeJson(
            @Path("course_id") int course_id,
            @Path("id") long id,
            @Query("access_token") String token,
            @Body JsonObject obj);
}
