/*
 * Retrofit endpoint that checks an SMS code for a password reset. The argument named token fills
 * {user_id}, and the one named login is posted as user[code].
 */
package teach.core.api.login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import teach.core.models.SmsCheckObj;

public interface SmsVerif {
    @FormUrlEncoded
    @POST("mobile/v2/password_resets/{user_id}/sms_verification")
    Call<SmsCheckObj> verifSms(@Path("user_id") String token,
                               @Field("user[code]") String login);
}
