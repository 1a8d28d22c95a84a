/*
 * Retrofit description of the multipart POST that submits an answer to a task. The access token
 * and text are sent as form parts, and each attachment is sent as its own file part.
 */
package teach.core.api.tasks;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import teach.core.models.Answer;

public interface PostAnswer {
    @Multipart
    @POST("mobile/v2/course_sessions/{course_id}/tasks/{id}/task_answers")
    Call<Answer> postAnswer(@Path("course_id") int courseId, @Path("id") int payload, @Part("access_token") RequestBody accessToken, @Part("text") RequestBody text,
                            @Part List<MultipartBody.Part> files);
}
