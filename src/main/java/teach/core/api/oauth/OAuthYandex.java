/*
 * Declares a GET to info with format and oauth_token as query parameters, decoding the profile
 * into YandexModel.
 */
package teach.core.api.oauth;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.YandexModel;

/*
 * Entity to obtain a service response
 */
public interface OAuthYandex {
    @GET("info?")
    Call<YandexModel> getUser(@Query("format") String format, @Query("oauth_token") String oauth_token);
}
