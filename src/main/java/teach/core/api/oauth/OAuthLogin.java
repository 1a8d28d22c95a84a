/*
 * Declares two form-encoded grants posted to the relative path mobile/v2/tokens, which Retrofit
 * appends to the base URL. The password grant sends credentials and the device UUID; the refresh
 * grant sends the refresh token and client credentials. Both decode into OAuthModel.
 */
package teach.core.api.oauth;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import teach.core.models.OAuthModel;

/*
 * Entity to obtain a service response
 */
public interface OAuthLogin {
    @FormUrlEncoded
    @POST("mobile/v2/tokens")
    Call<OAuthModel> getAccessToken(@Field("username") String email,
                                    @Field("password") String token,
                                    @Field("client_secret") String client_secret,
                                    @Field("client_id") String client_id,
                                    @Field("device_uuid") String uuid,
                                    @Field("grant_type") String grant_type);

    /**
     * The caller supplies grant_type: OAuthController passes "refresh_token" here and "password"
     * to getAccessToken.
     */
    @FormUrlEncoded
    @POST("mobile/v2/tokens")
    Call<OAuthModel> getRefreshToken(@Field("refresh_token") String refreshToken,
                                     @Field("client_secret") String client_secret,
                                     @Field("client_id") String client_id,
                                     @Field("grant_type") String grant_type);


}
