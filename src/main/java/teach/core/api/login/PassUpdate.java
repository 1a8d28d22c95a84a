package teach.core.api.login;

import retrofit2.Call;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

import teach.core.models.PassConfirmObj;

public interface PassUpdate {
    @PATCH("/mobile/v2/password_resets/{user_id}/update_password")
    Call<PassConfirmObj> updatePass(@Path("user_id") String token,
                                    @Query("reset_token") String login,
                                     @Query("password") String password,
                                     @Query("password_confirmation") String password_confirmation);
}
