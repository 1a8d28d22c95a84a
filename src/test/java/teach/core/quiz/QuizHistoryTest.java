/*
 * Seeds two finished attempts of quiz 4001 and walks the results screens from the info page's
 * results button. It goes from the list of attempts, to one attempt's list of questions, to a
 * single question's page. On the question page it checks the student's answer against the correct
 * one. A second attempt answers question 5004 differently, so the test also shows that each
 * attempt keeps its own answers.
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

public class QuizHistoryTest extends QuizSteps {
    @Test
    public void historyShowsAttemptQuestionsAndAnswerBesideCorrectOne() throws Exception {
        signIn(101);
        // A finished attempt: single choice right (1 point), short answer wrong, the rest unanswered.
        synchronized (server.data()) {
            // Attempt 9100 holds two questions: 5001, answered right for 1 point, and 5004,
            // answered wrong. Its score of 1 and score_percent of 10 feed the score lines checked
            // below.
            server.data().getAsJsonArray("attempts").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":9100,\"user_id\":1,\"course_id\":101,\"quiz_id\":4001,\"attempt\":1,"
                    + "\"started_at\":1700000000,\"deadline\":0,\"finished_at\":1700000100,\"complete\":true,"
                    + "\"checked\":true,\"success\":false,\"score\":1,\"score_percent\":10,"
                    + "\"question_ids\":[5001,5004],\"answers\":{"
                    + "\"5001\":{\"question_id\":5001,\"complete\":true,\"checked\":true,\"success\":true,\"score\":1,\"time_spent\":30,\"data\":\"Контакт\"},"
                    + "\"5004\":{\"question_id\":5004,\"complete\":true,\"checked\":true,\"success\":false,\"score\":0,\"time_spent\":40,\"data\":\"цена\"}}}"));
            // a second attempt answers the same question otherwise; the first keeps its own answer
            server.data().getAsJsonArray("attempts").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":9101,\"user_id\":1,\"course_id\":101,\"quiz_id\":4001,\"attempt\":2,"
                    + "\"started_at\":1700001000,\"deadline\":0,\"finished_at\":1700001100,\"complete\":true,"
                    + "\"checked\":true,\"success\":false,\"score\":0,\"score_percent\":0,\"question_ids\":[5004],\"answers\":{"
                    + "\"5004\":{\"question_id\":5004,\"complete\":true,\"checked\":true,\"success\":false,\"score\":0,\"time_spent\":20,\"data\":\"скидка\"}}}"));
        }
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        shown(info);
        // The results button starts the attempts list, which nextStarted() hands to launch(); the
        // same pattern repeats for each screen down the chain.
        info.findViewById(R.id.btn_results).performClick();
        teach.core.ui.activities.AttemptsResultsActivity attempts =
                launch(teach.core.ui.activities.AttemptsResultsActivity.class, nextStarted(info));
        ViewGroup list = attempts.findViewById(R.id.ll_list);
        waitFor("attempts", () -> list.getChildCount() > 0);
        // The first row is expected to be attempt 9100; the two question rows counted below match
        // its two question_ids, not the single one of attempt 9101.
        list.getChildAt(0).performClick();

        teach.core.ui.activities.TestResultsActivity result =
                launch(teach.core.ui.activities.TestResultsActivity.class, nextStarted(attempts));
        ViewGroup questions = result.findViewById(R.id.ll_list);
        // Waiting for exactly 2 rows, one per question id, also makes sure the list is complete
        // before a row is clicked.
        waitFor("questions", () -> questions.getChildCount() == 2);
        // The text is built from the score 1, the quiz's 10 points and score_percent 10, joined by
        // the localized "out of" string.
        assertEquals("1 " + app.getString(R.string.out_of) + " 10 (10%)", text(result, R.id.tv_result_score));
        // The second row belongs to question 5004, the wrong answer.
        questions.getChildAt(1).performClick();

        teach.core.ui.activities.QuestionsResultsActivity question =
                launch(teach.core.ui.activities.QuestionsResultsActivity.class, nextStarted(result));
        assertEquals("1 " + app.getString(R.string.out_of) + " 10 (10%)", text(question, R.id.tv_result_score));
        assertEquals(app.getString(R.string.result_wrong_answera), text(question, R.id.tv_answer_type));
        // The answer shown is the one from attempt 9100, not the one from attempt 9101.
        assertEquals("цена", ((TextView) ((ViewGroup) question.findViewById(R.id.ll_student_answer)).getChildAt(0)).getText().toString());
        assertEquals("потребности",
                ((TextView) ((ViewGroup) question.findViewById(R.id.ll_correct_answer)).getChildAt(0)).getText().toString());
        // the first question shows its own attachment, the image
        questions.getChildAt(0).performClick();
        teach.core.ui.activities.QuestionsResultsActivity first =
                launch(teach.core.ui.activities.QuestionsResultsActivity.class, nextStarted(result));
        // The attachment's view is looked up by the video_view id, but for an image it must be an
        // ImageView.
        assertTrue(first.findViewById(R.id.video_view) instanceof android.widget.ImageView);
    }
}
