/*
 * Declares three form-encoded POSTs to the relative path mobile/v2/oauth, each decoding into
 * OAuthModel. All send provider, access_token, client_id and device_uuid, and they differ only in
 * whether email and user_id are added.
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
public interface OAuthSocialLogin {
    /**
     * Adds email without user_id; OAuthSocialController.start uses it.
     */
    @FormUrlEncoded
    @POST("mobile/v2/oauth")
    Call<OAuthModel> getAccessToken(@Field("provider") String provider,
                                    @Field("access_token") String token,
                                    @Field("client_id") String client_id,
                                    @Field("email") String email,
                                    @Field("device_uuid") String uuid);

    /**
     * Adds both email and user_id; startWithId uses it.
     */
    @FormUrlEncoded
    @POST("mobile/v2/oauth")
    Call<OAuthModel> getAccessTokenWithId(@Field("provider") String provider,
                                          @Field("access_token") String token,
                                          @Field("client_id") String client_id,
                                          @Field("email") String email,
                                          @Field("user_id") String user_id,
                                          @Field("device_uuid") String uuid);

    /**
     * Sends only the four shared fields, with the provider taken from the caller; startWithIdOnly
     * uses it.
     */
    @FormUrlEncoded
    @POST("mobile/v2/oauth")
    Call<OAuthModel> getAccessTokenforGoogle(@Field("provider") String provider,
                                             @Field("access_token") String token,
                                             @Field("client_id") String client_id,
                                             @Field("device_uuid") String uuid);
}
