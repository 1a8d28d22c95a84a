package teach.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a password reset request. type "email" means a link was mailed; any other type (such as
 * "sms") leads to the code check for phone and userId.
 */
public class ResetPassObj {

    private String type;

    private String phone;

    @SerializedName("user_id")
    private String userId;

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }
}
