/*
 * Retrofit description of the form-encoded POST that adds a comment to a task answer, sending the
 * access token and text as form fields.
 */
package teach.core.api.tasks;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import teach.core.api.tmpmodels.Comments;

public interface PostComment {
    @FormUrlEncoded
    @POST("mobile/v2/task_answers/{id}/comments")
    Call<Comments> postComment(@Path("id") long payload, @Field("access_token") String accessToken, @Field("text") String text);
}
