/*
 * Retrofit contract that fetches one page of news items as a JSON list, with the access token,
 * page number and page size sent as query parameters.
 */
package teach.core.api.news;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.NewsModel;

public interface GetNews {

    @GET("mobile/v2/news/")
    Call<List<NewsModel>> getNews(
            @Query("access_token") String token,
            @Query("page") int page,
            @Query("per_page") int per_page
    );

}
