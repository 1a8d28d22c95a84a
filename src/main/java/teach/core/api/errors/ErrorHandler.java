/*
 * Turns server error bodies into a display message and reacts to authentication failures on an
 * Activity. Call getErrorText before handleError, because handleError passes on the text that
 * getErrorText last stored.
 */
package teach.core.api.errors;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import teach.core.ui.activities.MainActivity;

public class ErrorHandler {

    private Activity mActivity;
    private String errorText;

    public ErrorHandler(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 403 and 401 are consumed. MainActivity gets accountBlocked or relogin with the text; any
     * other Activity finishes with that code as its result and the text under "error". Other codes
     * return false.
     */
    public boolean handleError(int code) {
        if (code == 403) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).accountBlocked(errorText);
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("error", errorText);
                mActivity.setResult(403, returnIntent);
                mActivity.finish();
            }
            return true;
        } else if (code == 401) {
            if (mActivity instanceof MainActivity) {
                ((MainActivity) mActivity).relogin(errorText);
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("error", errorText);
                mActivity.setResult(401, returnIntent);
                mActivity.finish();
            }
            return true;
        } else return false;
    }

    /**
     * Uses the "title" field of a JSON error body. A body that is not JSON, or has no title,
     * yields the fixed connection-error text.
     */
    public String getErrorText(String errorBody) {
        String text;
        try {
            JSONObject jObjError = new JSONObject(errorBody);
            text = jObjError.getString("title");
        } catch (JSONException e) {
            text = "Ошибка соединения с сервером";
            e.printStackTrace();
        }
        errorText = text;
        return text;
    }

}
