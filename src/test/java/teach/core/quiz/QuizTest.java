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

/** Issue 12: quizzes, from the course outline's quiz row on. */
public class QuizTest extends AppTestBase {

    /** Signs alice in as LoginFragment and AccountsFragment do, and opens her course as the course list does. */
    private void signIn(int courseId) throws Exception {
        // On a device Retrofit hands replies to the main thread (its Android platform, chosen by
        // the VM name); the JVM's platform would call back on OkHttp's threads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform");
        System.setProperty("java.vm.name", vm);
        // A device has an ANDROID_ID; Robolectric's has none.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        boolean[] done = {false};
        Prefs.setLogin(app, "alice");
        new OAuthController(new OAuthController.ApiCallback() {
            @Override public void onResponse() { done[0] = true; }
            @Override public void onError(int code, String message) { throw new AssertionError(code + " " + message); }
        }, app).start("alice", "alice-pass-1");
        waitFor("tokens", () -> done[0]);
        Prefs.setAcc(app, "alice");
        Prefs.setPass(app, "password");
        Prefs.setXAccountId(app, "1");
        Prefs.setXAccountIdOld(app, "1");
        Prefs.setCurrentCourse(app, courseId);
    }

    /** The intent CourseContentFragment.openQuizze sends for a quiz row. */
    private static Intent quizRow(int courseId, int quizId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TestInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("quizzeId", quizId);
        bundle.putBoolean("hasNext", false);
        bundle.putInt("courseId", courseId);
        bundle.putString("status", "");
        bundle.putInt("courseType", Consts.MY_COURSE);
        intent.putExtras(bundle);
        return intent;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void quizInfoShowsLimitsAndLockedQuizShowsMessage() throws Exception {
        signIn(101);
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        waitFor("quiz info", () -> info.findViewById(R.id.btn_start_test) != null);
        assertEquals("Итоговый тест", text(info, R.id.tv_test_name));
        assertEquals("10 мин", text(info, R.id.tv_time));
        assertEquals("7", text(info, R.id.tv_question_amount));
        assertEquals("3", text(info, R.id.tv_try_amount));
        assertEquals("10", text(info, R.id.tv_points));
        assertEquals("6", text(info, R.id.tv_min_points));

        Prefs.setCurrentCourse(app, 102);
        TestInfoActivity locked = launch(TestInfoActivity.class, quizRow(102, 4003));
        waitFor("locked quiz closes", locked::isFinishing);
        assertEquals("Раздел пока недоступен", ShadowToast.getTextOfLatestToast());
    }

    /** The loaded page of a question in the attempt's pager. */
    private static View page(TestActivity test, int questionId) {
        View[] found = {null};
        waitFor("question " + questionId, () -> {
            for (Fragment f : test.getSupportFragmentManager().getFragments()) {
                if (f instanceof TestFragment && f.getArguments().getInt("question_id") == questionId
                        && f.getView() != null && f.getView().findViewById(R.id.ll_root) != null
                        && ((ViewGroup) f.getView().findViewById(R.id.ll_root)).getChildCount() > 0) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the page's answer button and waits until the app has the server's reply. */
    private void answer(TestActivity test, View page, int questionId) {
        int index = test.cuttentIndex;
        page.findViewById(R.id.btnAnswer).performClick();
        waitFor("answer to " + questionId, () -> test.isFinishing() || test.cuttentIndex != index);
    }

    /** The radio button or check box of an option, by its text. */
    private static android.widget.CompoundButton option(View view, String name) {
        if (view instanceof android.widget.CompoundButton && ((TextView) view).getText().toString().equals(name)) {
            return (android.widget.CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.CompoundButton b = option(((ViewGroup) view).getChildAt(i), name);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** A pool item of a match or position question, by its text, clicked into the first empty slot. */
    private static void place(View page, String name) {
        ViewGroup pool = page.findViewById(R.id.flow_root);
        for (int i = 0; i < pool.getChildCount(); i++) {
            if (((TextView) pool.getChildAt(i)).getText().toString().equals(name)) {
                pool.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    @Test
    public void attemptAnswersEveryTypeAndShowsServerResult() throws Exception {
        signIn(101);
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        waitFor("quiz info", () -> info.findViewById(R.id.btn_start_test) != null);
        info.findViewById(R.id.btn_start_test).performClick();
        Intent start = nextStarted(info);
        TestActivity test = launch(TestActivity.class, start);

        View p = page(test, 5001);
        option(p, "Контакт").setChecked(true);
        answer(test, p, 5001);
        p = page(test, 5002);
        option(p, "Вам удобно?").setChecked(true); // a wrong choice: 0 of 2 points
        answer(test, p, 5002);
        p = page(test, 5003);
        ((RadioButton) p.findViewById(R.id.rb_true)).setChecked(true);
        answer(test, p, 5003);
        p = page(test, 5004);
        ((EditText) p.findViewById(R.id.et_own_answer)).setText("Потребности");
        answer(test, p, 5004);
        p = page(test, 5005);
        ((EditText) p.findViewById(R.id.et_number)).setText("5");
        answer(test, p, 5005);
        p = page(test, 5006);
        place(p, "Поздороваться");
        place(p, "Рассказать о выгодах");
        answer(test, p, 5006);
        p = page(test, 5007);
        place(p, "Контакт");
        place(p, "Презентация");
        place(p, "Сделка");
        answer(test, p, 5007);
        assertTrue(test.isFinishing());

        synchronized (server.data()) {
            JsonObject attempt = server.data().getAsJsonArray("attempts").get(0).getAsJsonObject();
            assertTrue(attempt.get("complete").getAsBoolean());
            assertEquals(8, attempt.get("score").getAsInt());
        }
        shadowOf(info).receiveResult(start, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("result", () -> info.findViewById(R.id.tv_result) != null);
        assertEquals("85%", text(info, R.id.tv_result));
        assertEquals("6 / 7", text(info, R.id.tv_right_answers));
        assertEquals("8", text(info, R.id.tv_points_received));
        assertEquals("2/3", text(info, R.id.tv_attempts));
        Button retake = info.findViewById(R.id.btn_start_test);
        assertEquals(app.getString(R.string.improve_result), retake.getText().toString());
        retake.performClick();
        assertEquals(TestActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void historyShowsAttemptQuestionsAndAnswerBesideCorrectOne() throws Exception {
        signIn(101);
        // A finished attempt: single choice right (1 point), short answer wrong, the rest unanswered.
        synchronized (server.data()) {
            server.data().getAsJsonArray("attempts").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":9100,\"user_id\":1,\"course_id\":101,\"quiz_id\":4001,\"attempt\":1,"
                    + "\"started_at\":1700000000,\"deadline\":0,\"finished_at\":1700000100,\"complete\":true,"
                    + "\"checked\":true,\"success\":false,\"score\":1,\"score_percent\":10,"
                    + "\"question_ids\":[5001,5004],\"answers\":{"
                    + "\"5001\":{\"question_id\":5001,\"complete\":true,\"checked\":true,\"success\":true,\"score\":1,\"time_spent\":30,\"data\":\"Контакт\"},"
                    + "\"5004\":{\"question_id\":5004,\"complete\":true,\"checked\":true,\"success\":false,\"score\":0,\"time_spent\":40,\"data\":\"цена\"}}}"));
        }
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        waitFor("quiz info", () -> info.findViewById(R.id.btn_results) != null);
        info.findViewById(R.id.btn_results).performClick();
        teach.core.ui.activities.AttemptsResultsActivity attempts =
                launch(teach.core.ui.activities.AttemptsResultsActivity.class, nextStarted(info));
        ViewGroup list = attempts.findViewById(R.id.ll_list);
        waitFor("attempts", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();

        teach.core.ui.activities.TestResultsActivity result =
                launch(teach.core.ui.activities.TestResultsActivity.class, nextStarted(attempts));
        ViewGroup questions = result.findViewById(R.id.ll_list);
        waitFor("questions", () -> questions.getChildCount() == 2);
        assertEquals("1 " + app.getString(R.string.out_of) + " 10 (10%)", text(result, R.id.tv_result_score));
        questions.getChildAt(1).performClick();

        teach.core.ui.activities.QuestionsResultsActivity question =
                launch(teach.core.ui.activities.QuestionsResultsActivity.class, nextStarted(result));
        assertEquals(app.getString(R.string.result_wrong_answera), text(question, R.id.tv_answer_type));
        assertEquals("цена", ((TextView) ((ViewGroup) question.findViewById(R.id.ll_student_answer)).getChildAt(0)).getText().toString());
        assertEquals("потребности",
                ((TextView) ((ViewGroup) question.findViewById(R.id.ll_correct_answer)).getChildAt(0)).getText().toString());
    }

    @Test
    public void openAnswerLeavesQuizUnderReview() throws Exception {
        signIn(101);
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4002));
        waitFor("quiz info", () -> info.findViewById(R.id.btn_start_test) != null);
        info.findViewById(R.id.btn_start_test).performClick();
        Intent start = nextStarted(info);
        TestActivity test = launch(TestActivity.class, start);
        View p = page(test, 5008);
        ((EditText) p.findViewById(R.id.et_own_answer)).setText("Владелец малого бизнеса");
        answer(test, p, 5008);
        assertTrue(test.isFinishing());
        synchronized (server.data()) {
            JsonObject attempt = server.data().getAsJsonArray("attempts").get(0).getAsJsonObject();
            assertEquals("Владелец малого бизнеса", attempt.getAsJsonObject("answers").getAsJsonObject("5008").get("data").getAsString());
            assertTrue(!attempt.get("checked").getAsBoolean());
        }
        shadowOf(info).receiveResult(start, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("under review", () -> info.findViewById(R.id.tv_result) == null && info.findViewById(R.id.tv_back) != null);
        assertEquals(app.getString(R.string.course_btn_to_list), ((Button) info.findViewById(R.id.btn_start_test)).getText().toString());
    }

    @Test
    public void timedQuizEndsWhenTimeIsOver() throws Exception {
        signIn(101);
        synchronized (server.data()) {
            JsonObject quiz = server.data().getAsJsonArray("courses").get(0).getAsJsonObject()
                    .getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonArray("quizzes").get(0).getAsJsonObject();
            assertEquals(4001, quiz.get("id").getAsInt());
            quiz.addProperty("time_limit", 2);
        }
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        waitFor("quiz info", () -> info.findViewById(R.id.btn_start_test) != null);
        info.findViewById(R.id.btn_start_test).performClick();
        Intent start = nextStarted(info);
        TestActivity test = launch(TestActivity.class, start);
        page(test, 5001);
        // The attempt's clock ticks once a second; the time check goes out once its end has passed.
        long end = System.currentTimeMillis() + 15000;
        while (!test.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertTrue(test.isFinishing());
        synchronized (server.data()) {
            assertTrue(server.data().getAsJsonArray("attempts").get(0).getAsJsonObject().get("complete").getAsBoolean());
        }
        shadowOf(info).receiveResult(start, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        assertEquals(app.getString(R.string.time_is_over), text(info, R.id.tv_error));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("result", () -> info.findViewById(R.id.tv_result) != null);
        assertEquals("0%", text(info, R.id.tv_result));
    }

    @Test
    public void noAttemptsLeftShowsThat() throws Exception {
        signIn(101);
        synchronized (server.data()) {
            server.data().getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("sections").get(1)
                    .getAsJsonObject().getAsJsonArray("quizzes").get(0).getAsJsonObject().addProperty("attempts", 0);
        }
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        waitFor("quiz info", () -> info.findViewById(R.id.btn_start_test) != null);
        info.findViewById(R.id.btn_start_test).performClick();
        Intent start = nextStarted(info);
        TestActivity test = launch(TestActivity.class, start);
        waitFor("refused attempt", test::isFinishing);
        shadowOf(info).receiveResult(start, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        assertEquals(app.getString(R.string.attempts_is_over), text(info, R.id.tv_error));
    }
}
