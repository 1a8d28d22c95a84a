/*
 * Retrofit contract that fetches a single news item by id and returns its body as a raw String.
 */
package teach.core.api.news;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetNewsSession {

    @GET("mobile/v2/news/{id}")
    Call<String> getNews(
            @Path("id") int id,
            @Query("access_token") String token
    );

}
