/*
 * Runs an attempt of quiz 4002, whose single question takes an open text answer. It checks that
 * the server keeps the text and leaves the attempt unchecked. The info page must then show no
 * result and offer a way back instead of a retake.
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

public class QuizUnderReviewTest extends QuizSteps {
    @Test
    public void openAnswerLeavesQuizUnderReview() throws Exception {
        signIn(101);
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4002));
        shown(info);
        TestActivity test = startAttempt(info);
        View p = page(test, 5008);
        ((EditText) p.findViewById(R.id.et_own_answer)).setText("Владелец малого бизнеса");
        answer(test, p, 5008);
        // Answering the only question closes the attempt at once.
        assertTrue(test.isFinishing());
        synchronized (server.data()) {
            JsonObject attempt = server.data().getAsJsonArray("attempts").get(0).getAsJsonObject();
            assertEquals("Владелец малого бизнеса", attempt.getAsJsonObject("answers").getAsJsonObject("5008").get("data").getAsString());
            // The attempt stays unchecked because an open answer needs a reviewer.
            assertTrue(!attempt.get("checked").getAsBoolean());
        }
        returnResult(info, test);
        // Idling 4 s lets the delayed work after the result runs before the page is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The state counts as under review only when both hold: there is no result view and the
        // back view is present.
        waitFor("under review", () -> info.findViewById(R.id.tv_result) == null && info.findViewById(R.id.tv_back) != null);
        // The start button is reused, and for a quiz under review it is labelled to go back to the
        // course list rather than to retake.
        assertEquals(app.getString(R.string.course_btn_to_list), ((Button) info.findViewById(R.id.btn_start_test)).getText().toString());
    }
}
