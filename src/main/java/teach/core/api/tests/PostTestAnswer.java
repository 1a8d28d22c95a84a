/*
 * Declares three ways to submit an answer to one question in a course session, all posting to the
 * same submit path.
 */
package teach.core.api.tests;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostTestAnswer {
    @FormUrlEncoded
    @POST("mobile/v2/course_sessions/{course_id}/questions/{id}/submit")
    Call<String> postAnswer(@Path("course_id") int course_id, @Path("id") long id, @Field("access_token") String access_token, @Field("answer") String answer, @Field("time_spent") int time_spent);

    /**
     * Each list item is sent as its own answer[] field, so three choices become three repeated
     * fields in the form body.
     */
    @FormUrlEncoded
    @POST("mobile/v2/course_sessions/{course_id}/questions/{id}/submit")
    Call<String> postMultipleAnswer(@Path("course_id") int course_id, @Path("id") long id, @Field("access_token") String access_token, @Field("answer[]") List<String> answer, @Field("time_spent") int time_spent);

    /**
     * Not form-encoded: the token goes in the query string and the answer travels as a JSON body
     * built by the caller.
     */
    @POST("mobile/v2/course_sessions/{course_id}/questions/{id}/submit")
    Call<String> postNumericAnswer(@Path("course_id") int course_id, @Path("id") long id, @Query("access_token") String access_token, @Body JsonObject object);
}
