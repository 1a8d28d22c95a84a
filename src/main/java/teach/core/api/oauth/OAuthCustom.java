/*
 * Declares a form-encoded POST that trades a provider name and an external access token, plus
 * client ID and device UUID, for an OAuthModel. Its leading slash makes the path absolute from the
 * host root.
 */
package teach.core.api.oauth;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import teach.core.models.OAuthModel;

public interface OAuthCustom {

    @FormUrlEncoded
    @POST("/mobile/v2/accounts/oauth")
    Call<OAuthModel> getAccessToken(@Field("provider") String provider,
                                    @Field("access_token") String token,
                                    @Field("client_id") String client_id,
                                    @Field("device_uuid") String uuid);

}
