/*
 * Retrofit contract that POSTs to a news item's like path, with the id in the path and the access
 * token as a query parameter.
 */
package teach.core.api.news;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.AnswerSubmit;

public interface PostNewsLike {
    @POST("mobile/v2/news/{id}/like")
    Call<AnswerSubmit> postLike(
            @Path("id") int id,
            @Query("access_token") String token
    );

}
