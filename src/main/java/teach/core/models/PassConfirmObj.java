package teach.core.models;

/**
 * Reply of the password update: {"message": "..."}.
 */
public class PassConfirmObj {

    private String message;

    public String getMessage() {
        return message;
    }
}
