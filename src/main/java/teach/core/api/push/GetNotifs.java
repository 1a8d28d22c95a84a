/*
 * Retrofit GET endpoint for the notification list, paged by per_page, with its path resolved
 * relative to the base URL.
 */
package teach.core.api.push;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.NotifModel;

public interface GetNotifs {

    //Get request

    @GET("mobile/v2/users/notifications")
    Call<List<NotifModel>> getNotif(@Query("access_token") String access_token,
                                    @Query("per_page") int per_page);

}
