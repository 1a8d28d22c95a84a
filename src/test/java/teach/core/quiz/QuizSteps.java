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
import teach.core.ui.activities.tests.TestInfoActivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

/** Quizzes, from the course outline's quiz row on. Each test class runs in a JVM of its own. */
public abstract class QuizSteps extends AppTestBase {

    /** Signs alice in as LoginFragment and AccountsFragment do, and opens her course as the course list does. */
    protected void signIn(int courseId) throws Exception {
        signIn(app, "alice", "alice-pass-1", "1");
        Prefs.setXAccountIdOld(app, "1");
        Prefs.setCurrentCourse(app, courseId);
    }

    /** The intent CourseContentFragment.openQuizze sends for a quiz row. */
    protected static Intent quizRow(int courseId, int quizId) {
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

    /**
     * Waits until the quiz's reply has built the info page. The layout's own copy of the start
     * page (item_start_test, unwired, in a hidden scroll) is there from the start, so its buttons
     * cannot tell.
     */
    protected static void shown(TestInfoActivity info) {
        waitFor("quiz info", () -> info.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
    }

    protected static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The loaded page of a question in the attempt's pager. */
    protected static View page(TestActivity test, int questionId) {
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

    private Intent start;

    /** Taps the info page's start button and launches the attempt it asks for. */
    protected TestActivity startAttempt(TestInfoActivity info) {
        info.findViewById(R.id.btn_start_test).performClick();
        start = nextStarted(info);
        return launch(TestActivity.class, start);
    }

    /** Hands the closed attempt's result back to the info page, as Android does. */
    protected void returnResult(TestInfoActivity info, TestActivity test) {
        shadowOf(info).receiveResult(start, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
    }

    /** Clicks the page's answer button and waits until the app has the server's reply. */
    protected void answer(TestActivity test, View page, int questionId) {
        int index = test.cuttentIndex;
        page.findViewById(R.id.btnAnswer).performClick();
        waitFor("answer to " + questionId, () -> test.isFinishing() || test.cuttentIndex != index);
    }

    /** The radio button or check box of an option, by its text. */
    protected static android.widget.CompoundButton option(View view, String name) {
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
    protected static void place(View page, String name) {
        ViewGroup pool = page.findViewById(R.id.flow_root);
        for (int i = 0; i < pool.getChildCount(); i++) {
            if (((TextView) pool.getChildAt(i)).getText().toString().equals(name)) {
                pool.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }
}
