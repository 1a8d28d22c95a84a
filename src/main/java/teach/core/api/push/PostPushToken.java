/*
 * Retrofit POST endpoint that registers a push token: the JSON object is the request body, and the
 * access token and uuid go as query parameters.
 */
package teach.core.api.push;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PostPushToken {

    //Post request

    @POST("mobile/v2/users/push_token")
    Call<String> postToken(@Query("access_token") String access_token,
                          @Query("uuid") String uuid,
                          @Body JsonObject jsonObject);

}
