/*
 * Opens quiz 4001's info page and checks the limits it shows: name, time, question count,
 * attempts, total points and pass mark. It then switches the current course to 102 and opens quiz
 * 4003 there. That quiz is locked, so its info page must close and leave a toast.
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

public class QuizInfoTest extends QuizSteps {
    @Test
    public void quizInfoShowsLimitsAndLockedQuizShowsMessage() throws Exception {
        signIn(101);
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        shown(info);
        assertEquals("Итоговый тест", text(info, R.id.tv_test_name));
        // The time appears with its unit as one string, so the format is part of the check.
        assertEquals("10 мин", text(info, R.id.tv_time));
        assertEquals("7", text(info, R.id.tv_question_amount));
        assertEquals("3", text(info, R.id.tv_try_amount));
        assertEquals("10", text(info, R.id.tv_points));
        assertEquals("6", text(info, R.id.tv_min_points));

        // The current course is kept in Prefs, and quizRow() alone does not change it, so it is
        // switched before the locked quiz is opened.
        Prefs.setCurrentCourse(app, 102);
        TestInfoActivity locked = launch(TestInfoActivity.class, quizRow(102, 4003));
        // Waiting on isFinishing() gives the activity time to hear from the server before it
        // closes itself.
        waitFor("locked quiz closes", locked::isFinishing);
        assertEquals("Раздел пока недоступен", ShadowToast.getTextOfLatestToast());
    }
}
