/*
 * Retrofit API with one form-encoded POST that starts a quiz in a course session, sending the
 * access token as a form field and reading the reply into StartTest.
 */
package teach.core.api.tests;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import teach.core.models.StartTest;

public interface PostTestStart {
            @FormUrlEncoded
            @POST("mobile/v2/course_sessions/{course_id}/quizzes/{id}/start")
            Call<StartTest> getStartTest(
                    @Path("course_id") int course_id,
                    @Path("id") int id,
                    @Field("access_token") String token);
        }
