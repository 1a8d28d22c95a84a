/*
 * Retrofit endpoint that starts a password reset by posting the login as the form field
 * user[login]; it returns a ResetPassObj.
 */
package teach.core.api.login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import teach.core.models.ResetPassObj;

public interface PassReset {
    @FormUrlEncoded
    @POST("mobile/v2/password_resets")
    Call<ResetPassObj> resetPass(@Field("user[login]") String login);

}
