/*
 * Form-encoded Retrofit PATCH that sets a new password after a reset. The argument named token
 * fills {user_id}, and the one named login is sent as reset_token.
 */
package teach.core.api.login;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import teach.core.models.PassConfirmObj;

public interface PassUpdate {
    @FormUrlEncoded
    @PATCH("/mobile/v2/password_resets/{user_id}/update_password")
    Call<PassConfirmObj> updatePass(@Path("user_id") String token,
                                    @Field("reset_token") String login,
                                     @Field("password") String password,
                                     @Field("password_confirmation") String password_confirmation);
}
