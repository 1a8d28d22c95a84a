/*
 * Retrofit endpoint that PATCHes the notification settings: the access token goes as a query
 * parameter and a Gson JsonObject as the request body, with an AnswerSubmit as the reply.
 */
package teach.core.api.profile;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

import teach.core.models.AnswerSubmit;

public interface PatchSettings {
    
    @PATCH("/mobile/v2/profile/notification_settings")
    Call<AnswerSubmit> updateSettings(@Query("access_token") String access_token,
                                      @Body JsonObject bodyParam);
}
