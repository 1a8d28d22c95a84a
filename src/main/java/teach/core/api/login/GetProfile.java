/*
 * Retrofit endpoint that fetches the user's profile, with the token sent as an access_token query
 * parameter.
 */
package teach.core.api.login;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.User;

public interface GetProfile {
    @GET("mobile/v2/profile")
    Call<User> getProfile(@Query("access_token") String accessToken);
}
