/*
 * Declares the revoke POST, whose Gson JsonObject body the converter serializes as JSON.
 */
package teach.core.api.oauth;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import teach.core.models.OAuthModel;

/*
 * Entity for the service response
 */
public interface OAuthLogout {

    @POST("mobile/v2/tokens/revoke")
    Call<OAuthModel> logoutToken(@Body JsonObject body);
}
