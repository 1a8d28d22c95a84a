/*
 * Retrofit GET endpoint that returns the notification count for the access token.
 */
package teach.core.api.push;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.NotifCount;

public interface GetNotifsCount {

    //Get request

    @GET("mobile/v2/users/notifications/count")
    Call<NotifCount> getCount(@Query("access_token") String access_token);

}
