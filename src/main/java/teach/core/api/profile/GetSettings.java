/*
 * Retrofit GET of the notification settings, with the access token as a query parameter and the
 * body returned as a String.
 */
package teach.core.api.profile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetSettings {

    @GET("mobile/v2/profile/notification_settings")
    Call<String> getSettings(@Query("access_token") String access_token);
}
