package teach.core.models;

/**
 * Reply of the SMS code check: the token that allows setting a new password.
 */
public class SmsCheckObj {

    private String reset_token;

    public String getReset_token() {
        return reset_token;
    }
}
