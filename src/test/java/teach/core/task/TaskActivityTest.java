/*
 * Tests TaskActivity, PollsActivity and PollDetailActivity in course 101, each started with the
 * extras the course screen's own intents carry. Each test first signs in through
 * MaterialActivityTest.signIn, then waits for the asynchronous loads by polling the views.
 * Assertions also read server.data() to check what was sent. A file answer goes through the real
 * ACTION_GET_CONTENT flow: PickedFiles, registered under the authority "picker", answers the
 * picked content uri with a path the test set. The test then hands the picker's result back to the
 * activity itself.
 */
package teach.core.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.material.MaterialActivityTest;
import teach.core.ui.activities.TaskActivity;
import teach.core.ui.activities.polls.PollDetailActivity;
import teach.core.ui.activities.polls.PollsActivity;

/** TaskActivity and PollsActivity started as CourseContentFragment starts them, in course 101. */
public class TaskActivityTest extends AppTestBase {

    @Before
    public void signIn() {
        // Runs before every test, so each one starts signed in to course 101.
        MaterialActivityTest.signIn(app, 101);
    }

    /** The extras CourseContentFragment.openTask puts. */
    private Intent task(int id) {
        // hasNext true and status in_progress match what the course screen passes for an open
        // task.
        Intent intent = new Intent(app, TaskActivity.class);
        intent.putExtra("materialId", id);
        intent.putExtra("hasNext", true);
        intent.putExtra("status", "in_progress");
        intent.putExtra("courseType", 0);
        return intent;
    }

    /**
     * Searches v and, depth first, every view under it for a TextView whose text contains text; a
     * layout holding a TextView "Plan.pdf" matches "pdf".
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void readsTaskAndAttachments() {
        TaskActivity activity = launch(TaskActivity.class, task(6001));
        View root = activity.findViewById(R.id.ll_root);
        // The task loads asynchronously, so the title showing the expected text marks the point
        // where the other views are filled.
        waitFor("task", () -> "Скрипт звонка".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString()));
        assertTrue(((TextView) activity.findViewById(R.id.tv_task)).getText().toString().contains("скрипт первого звонка"));
        assertTrue(hasText(root, "Шаблон скрипта.pdf"));
        // The declined status string appears somewhere in the page for this task's existing
        // answers.
        assertTrue(hasText(root, activity.getString(R.string.declined)));
    }

    @Test
    public void sendsAnswerWithTextAndFile() throws Exception {
        TaskActivity activity = launch(TaskActivity.class, task(6001));
        // The answer form exists only once the task's answers are loaded.
        waitFor("answer form", () -> activity.findViewById(R.id.btn_answer) != null);
        // A real file in the cache directory, so the path the provider reports exists and can be
        // read and sent.
        File file = new File(app.getCacheDir(), "script.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("Здравствуйте!".getBytes("UTF-8"));
        }
        activity.findViewById(R.id.tv_attach_file).performClick();
        Intent pick = nextStarted(activity);
        // Tapping attach must start a content picker; its intent is reused below to deliver the
        // result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker hands back a content uri whose provider knows the file's path.
        PickedFiles.path = file.getPath();
        Robolectric.setupContentProvider(PickedFiles.class, "picker");
        Uri picked = Uri.parse("content://picker/7");
        // Robolectric delivers no activity result on its own, so the picker's answer is handed to
        // the activity here.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) activity.findViewById(R.id.et_answer_text)).setText("Мой скрипт");
        activity.findViewById(R.id.btn_answer).performClick();

        // The new answer appears with the on_check status string once the send has finished.
        waitFor("answer shown", () -> hasText(activity.findViewById(R.id.ll_answers_root), activity.getString(R.string.on_check)));
        assertTrue(hasText(activity.findViewById(R.id.ll_answers_root), "script.txt"));
        synchronized (server.data()) {
            JsonObject last = null;
            // The loop leaves last as the final element of task_answers, the one checked as just
            // sent.
            for (JsonElement e : server.data().getAsJsonArray("task_answers")) last = e.getAsJsonObject();
            assertEquals("Мой скрипт", last.get("text").getAsString());
            assertEquals("checking", last.get("status").getAsString());
            assertEquals("script.txt", last.getAsJsonArray("attachments").get(0).getAsJsonObject().get("name").getAsString());
        }
        // A fresh launch reads the answers from the server again, so the missing form reflects
        // stored state.
        TaskActivity again = launch(TaskActivity.class, task(6001));
        waitFor("answers", () -> again.findViewById(R.id.ll_answers_root) != null);
        assertNull("no form while attempt 2 is checked", again.findViewById(R.id.btn_answer));
    }

    @Test
    public void commentRefreshesList() {
        TaskActivity activity = launch(TaskActivity.class, task(6001));
        // The comment field appears only after the answers have loaded.
        waitFor("answers", () -> activity.findViewById(R.id.et_comment) != null);
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Исправлю к пятнице");
        activity.findViewById(R.id.img_send).performClick();
        // Waiting for the text under comments_root shows that the list was loaded again after
        // sending.
        waitFor("comment shown", () -> hasText(activity.findViewById(R.id.comments_root), "Исправлю к пятнице"));
    }

    /** The intent CourseContentFragment.openPolls makes. */
    @Test
    public void opensPollWithIntroductionAndCount() {
        // Arguments are the course id 101, the poll id 7001 and the poll's title.
        PollsActivity activity = launch(PollsActivity.class, PollsActivity.Companion.newIntent(app, 101, 7001, "Опрос о курсе"));
        TextView count = activity.findViewById(R.id.pollCount);
        // The progress view becomes GONE when the poll has loaded, so the count and subtitle are
        // read only after that.
        waitFor("poll", () -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        // The count shown is 9, the number of questions the next test pages through.
        assertEquals("9", count.getText().toString());
        assertEquals("Ответьте на несколько вопросов о курсе.", ((TextView) activity.findViewById(R.id.pollSubtitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.takePoll).getVisibility());
    }

    @Test
    public void takesPollAndShowsCompleted() {
        PollsActivity polls = launch(PollsActivity.class, PollsActivity.Companion.newIntent(app, 101, 7001, "Опрос о курсе"));
        waitFor("poll", () -> polls.findViewById(R.id.takePoll).getVisibility() == View.VISIBLE);
        polls.findViewById(R.id.takePoll).performClick();
        Intent detailIntent = nextStarted(polls);
        PollDetailActivity detail = launch(PollDetailActivity.class, detailIntent);
        // Question pages are looked up by the tags "f0", "f1" and so on, one per page index.
        waitFor("questions", () -> detail.getSupportFragmentManager().findFragmentByTag("f0") != null);
        // Nine pages, one per question, as the poll's count shows.
        for (int i = 0; i < 9; i++) {
            // A per-iteration copy, since the lambda cannot capture the changing loop variable.
            int page = i;
            waitFor("page " + page, () -> {
                Fragment f = detail.getSupportFragmentManager().findFragmentByTag("f" + page);
                return f != null && f.getView() != null;
            });
            View view = detail.getSupportFragmentManager().findFragmentByTag("f" + page).getView();
            // A yes/no question has rb_true and is answered yes; any other page gets its first
            // radio button under ll_root.
            View yes = view.findViewById(R.id.rb_true);
            if (yes != null) yes.performClick();
            RadioButton first = firstRadio(view.findViewById(R.id.ll_root));
            if (first != null && yes == null) first.performClick();
            View answer = view.findViewById(R.id.btnAnswer);
            (answer.getVisibility() == View.VISIBLE ? answer : view.findViewById(R.id.btnNext)).performClick();
        }
        waitFor("poll closed", detail::isFinishing);
        // The finished detail activity's result is delivered to PollsActivity by hand, as
        // Robolectric does not pass it back.
        shadowOf(polls).receiveResult(detailIntent, Activity.RESULT_OK, null);
        waitFor("completed", () -> polls.getString(R.string.completed_poll).equals(((TextView) polls.findViewById(R.id.pollTitle)).getText().toString()));
        assertEquals(View.GONE, polls.findViewById(R.id.takePoll).getVisibility());
        synchronized (server.data()) {
            // Exactly one poll answer record is stored on the server for the whole poll.
            assertEquals(1, server.data().getAsJsonArray("poll_answers").size());
        }
    }

    /**
     * Returns the first RadioButton found depth first in child order under v, or null when there
     * is none.
     */
    private static RadioButton firstRadio(View v) {
        if (v instanceof RadioButton) return (RadioButton) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RadioButton r = firstRadio(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The document provider behind the file picker: it answers a picked file's path. */
    public static class PickedFiles extends ContentProvider {
        /**
         * Static because setupContentProvider creates the instance; the test sets it beforehand,
         * and every instance shares it.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri and all arguments and returns one row whose _data column holds path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        /**
         * Only query is used by the picker flow; the other operations do nothing and return null
         * or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
