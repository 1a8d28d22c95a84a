/*
 * Sets quiz 4001's allowed attempts to 0 in the server data, then tries to start an attempt. The
 * attempt's activity is expected to close by itself. Once its result is handed back, the info page
 * must show the "attempts over" error.
 */
package teach.core.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import teach.core.ui.activities.tests.TestActivity;
import teach.core.ui.fragments.tests.TestFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.api.oauth.OAuthController;
import teach.core.ui.activities.tests.TestInfoActivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class QuizNoAttemptsLeftTest extends QuizSteps {
    @Test
    public void noAttemptsLeftShowsThat() throws Exception {
        signIn(101);
        synchronized (server.data()) {
            // The first course's second section's first quiz is quiz 4001; the timed test asserts
            // this same path.
            server.data().getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("sections").get(1)
                    .getAsJsonObject().getAsJsonArray("quizzes").get(0).getAsJsonObject().addProperty("attempts", 0);
        }
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        shown(info);
        TestActivity test = startAttempt(info);
        waitFor("refused attempt", test::isFinishing);
        // Without handing the result back, the info page would never learn that the attempt was
        // refused.
        returnResult(info, test);
        assertEquals(app.getString(R.string.attempts_is_over), text(info, R.id.tv_error));
    }
}
