/*
 * Seeds a closed attempt of quiz 4002 whose only answer is still unchecked, then opens the course
 * outline the way the course list does. It waits for the essay quiz's row to show a status icon
 * and clicks it. The test expects the checking screen, not the quiz info page, to be started.
 */
package teach.core.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

import teach.core.R;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.TestCheckingActivity;

public class QuizCheckingTest extends QuizSteps {
    @Test
    public void quizUnderReviewOpensCheckingScreenFromCourseOutline() throws Exception {
        signIn(101);
        // A closed attempt of the essay quiz whose open answer waits for a reviewer.
        synchronized (server.data()) {
            server.data().getAsJsonArray("attempts").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":9200,\"user_id\":1,\"course_id\":101,\"quiz_id\":4002,\"attempt\":1,"
                    + "\"started_at\":1700000000,\"deadline\":0,\"finished_at\":1700000100,\"complete\":true,"
                    + "\"checked\":false,\"success\":false,\"score\":0,\"score_percent\":0,\"question_ids\":[5008],"
                    + "\"answers\":{\"5008\":{\"question_id\":5008,\"complete\":true,\"checked\":false,\"success\":false,"
                    + "\"score\":0,\"time_spent\":60,\"data\":\"Владелец малого бизнеса\"}}}"));
        }
        // The intent MyCoursesFragment.onCourseClick sends.
        Intent open = new Intent(app, CourseActivity.class);
        Bundle b = new Bundle();
        b.putString("type", "MyCoursesFragment");
        b.putBoolean("isMy", true);
        open.putExtras(b);
        CourseActivity page = launch(CourseActivity.class, open);
        View root = page.getWindow().getDecorView();
        // A one-element array lets the waiting lambda hand the found row back out.
        View[] row = {null};
        // the outline is built from a delayed post
        waitFor("essay row with its clock", Duration.ofMillis(50), () -> {
            row[0] = row(root, "Эссе о клиенте");
            // The row alone is not enough, since the status icon may be set later than the row's
            // text; a non-null drawable shows the status has been applied.
            return row[0] != null && ((ImageView) row[0].findViewById(R.id.status)).getDrawable() != null;
        });
        row[0].performClick();
        assertEquals(TestCheckingActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /** The clickable outline row holding the given name. */
    private static View row(View v, String name) {
        // The search is depth-first and matches the whole text exactly. The first matching
        // TextView that has a clickable ancestor wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) {
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }
}
