/*
 * Retrofit endpoint that lists the accounts available for the given access token, sent as an
 * access_token query parameter.
 */
package teach.core.api.login;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import teach.core.models.AccountModel;

public interface Login {

    @GET("mobile/v2/user_accounts")
    Call<List<AccountModel>> getLoginAccounts(@Query("access_token") String accessToken);


}
