package teach.core.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
}
