/*
 * Retrofit API with one form-encoded POST to a course session's quiz_stats check endpoint, sending
 * the access token as a form field and reading the reply into AnswerSubmit.
 */
package teach.core.api.tests;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import teach.core.models.AnswerSubmit;

public interface PostTimeCheck {
            @FormUrlEncoded
            @POST("mobile/v2/course_sessions/{course_id}/quiz_stats/{id}/check")
            Call<AnswerSubmit> postCheck(
                    @Path("course_id") int course_id,
                    @Path("id") long id,
                    @Field("access_token") String token);
        }
