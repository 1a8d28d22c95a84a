/*
 * Retrofit contract that sends a DELETE to a news item's like path, with the item id in the path
 * and the access token as a query parameter.
 */
package teach.core.api.news;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.AnswerSubmit;

public interface DeleteNewsLike {

    @DELETE("mobile/v2/news/{id}/like")
    Call<AnswerSubmit> deleteLike(
            @Path("id") int id,
            @Query("access_token") String token
    );

}
