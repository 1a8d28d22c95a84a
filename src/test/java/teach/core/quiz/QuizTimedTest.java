/*
 * Sets a time limit on quiz 4001 and runs an attempt on the main looper's virtual clock. It checks
 * how time spent per question reaches the server: in tracked 20 s slices while a question is
 * shown, and as the whole time when the answer is submitted. It then lets the attempt's clock run
 * until the attempt ends. The info page must then report that time is over and show a 0% result.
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

public class QuizTimedTest extends QuizSteps {
    @Test
    public void timedQuizEndsWhenTimeIsOver() throws Exception {
        signIn(101);
        synchronized (server.data()) {
            JsonObject quiz = server.data().getAsJsonArray("courses").get(0).getAsJsonObject()
                    .getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonArray("quizzes").get(0).getAsJsonObject();
            assertEquals(4001, quiz.get("id").getAsInt());
            // 12 is written into the server's quiz before the info page loads, so both the info
            // page and the attempt see the limit.
            quiz.addProperty("time_limit", 12);
        }
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        shown(info);
        TestActivity test = startAttempt(info);
        View p = page(test, 5001);
        // 25 s on the question: a 20 s slice is tracked, then the submit carries the whole 25 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // After 25 s of virtual time only one full 20 s slice has been stored, so the wait expects
        // 20, not 25.
        waitFor("tracked slice", () -> questionTime(5001) == 20);
        option(p, "Сделка").setChecked(true); // a wrong choice keeps the result at 0%
        answer(test, p, 5001);
        // The submit replaces the slice with the whole 25 s spent on the question.
        assertEquals(25, questionTime(5001));
        // The next 20 s slice is tracked for the question now shown.
        int next;
        synchronized (server.data()) {
            // The id of the question now shown is read from question_ids at cuttentIndex - 1,
            // because the index has already moved past question 5001.
            next = server.data().getAsJsonArray("attempts").get(0).getAsJsonObject()
                    .getAsJsonArray("question_ids").get(test.cuttentIndex - 1).getAsInt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor("next slice", () -> questionTime(next) == 20);
        // Tracking the next question leaves the answered question's 25 s unchanged.
        assertEquals(25, questionTime(5001));
        // The attempt's clock ticks once a second; the time check goes out once its end has passed.
        long end = System.currentTimeMillis() + 15000;
        // Each pass adds 1 s of virtual time and sleeps 100 ms of real time so replies from other
        // threads can arrive. After 15 s of real time the loop gives up, and the assertion below
        // fails.
        while (!test.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertTrue(test.isFinishing());
        synchronized (server.data()) {
            assertTrue(server.data().getAsJsonArray("attempts").get(0).getAsJsonObject().get("complete").getAsBoolean());
        }
        returnResult(info, test);
        assertEquals(app.getString(R.string.time_is_over), text(info, R.id.tv_error));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("result", () -> info.findViewById(R.id.tv_result) != null);
        assertEquals("0%", text(info, R.id.tv_result));
    }

    /**
     * Returns 0 when the first attempt has no answer for the question yet, or when the answer has
     * no time_spent, so polling can start before anything is stored.
     */
    private long questionTime(int questionId) {
        synchronized (server.data()) {
            JsonObject answer = server.data().getAsJsonArray("attempts").get(0).getAsJsonObject().getAsJsonObject("answers").getAsJsonObject("" + questionId);
            return answer != null && answer.has("time_spent") ? answer.get("time_spent").getAsLong() : 0;
        }
    }
}
