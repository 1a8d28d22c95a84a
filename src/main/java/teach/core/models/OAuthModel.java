package teach.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token calls. A password login fills token; a social login may fill only
 * social_token.
 */
public class OAuthModel {

    @SerializedName("access_token")
    private String token;

    private String social_token;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getSocial_token() {
        return social_token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
