/*
 * Drives one full attempt of quiz 4001 through its info page. It answers seven questions of
 * different kinds, including single choice, true/false, typed text, a signed number and two
 * place-the-items questions, checking some of each page's controls along the way. It then checks
 * the attempt the server stored and the result the info page shows once the attempt's result is
 * handed back. Each answer() waits for the server's reply before the next page() lookup, so the
 * steps must run in this order.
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

public class QuizAttemptTest extends QuizSteps {
    @Test
    public void attemptAnswersEveryTypeAndShowsServerResult() throws Exception {
        signIn(101);
        TestInfoActivity info = launch(TestInfoActivity.class, quizRow(101, 4001));
        shown(info);
        TestActivity test = startAttempt(info);

        View p = page(test, 5001);
        View bar = p.findViewById(R.id.bottomLayout);
        // A negative bottom margin keeps the answer bar pushed below the page until an option is
        // chosen; checking one sets the margin back to 0.
        assertTrue("answer bar hidden before a choice", ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin < 0);
        assertEquals(View.GONE, p.findViewById(R.id.btnNext).getVisibility());
        // Only one option is checked, and no button is clicked; the bar's margin is expected to
        // react to the checked state alone.
        option(p, "Контакт").setChecked(true);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin);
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
        // The number field must accept signed whole numbers, so a negative answer could be typed.
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED,
                ((EditText) p.findViewById(R.id.et_number)).getInputType());
        ((EditText) p.findViewById(R.id.et_number)).setText("5");
        answer(test, p, 5005);
        p = page(test, 5006);
        place(p, "Поздороваться");
        // After the refused drop the item is still in the pool, so the next place() finds it;
        // place() throws AssertionError for a missing item.
        dropOnFirstSlot(p, "Рассказать о выгодах"); // refused: the slot is taken, the item stays
        place(p, "Рассказать о выгодах");
        answer(test, p, 5006);
        p = page(test, 5007);
        place(p, "Контакт");
        place(p, "Презентация");
        place(p, "Сделка");
        answer(test, p, 5007);
        // Answering the last question closes the attempt's activity without another click.
        assertTrue(test.isFinishing());

        // Reads of the server's data lock on it, as every other read in these tests does.
        synchronized (server.data()) {
            JsonObject attempt = server.data().getAsJsonArray("attempts").get(0).getAsJsonObject();
            assertTrue(attempt.get("complete").getAsBoolean());
            // 8 points in total, although the second question's wrong choice earned none.
            assertEquals(8, attempt.get("score").getAsInt());
        }
        returnResult(info, test);
        // Idling the main looper for 4 s lets the delayed work after the result runs before the
        // result view is polled for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("result", () -> info.findViewById(R.id.tv_result) != null);
        // 85% agrees with 6 of 7 right answers cut to a whole number (85.7), not with 8 of the
        // quiz's 10 points, which would be 80%.
        assertEquals("85%", text(info, R.id.tv_result));
        assertEquals("6 / 7", text(info, R.id.tv_right_answers));
        assertEquals("8", text(info, R.id.tv_points_received));
        // The counter reads 2/3 after one of the three allowed attempts has been used.
        assertEquals("2/3", text(info, R.id.tv_attempts));
        Button retake = info.findViewById(R.id.btn_start_test);
        assertEquals(app.getString(R.string.improve_result), retake.getText().toString());
        retake.performClick();
        assertEquals(TestActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    /** Long-presses a pool item and ends its drag with a drop on the first slot, as the system would. */
    private static void dropOnFirstSlot(View page, String name) {
        // Every pool item with that text is long-pressed, since the loop does not stop at the
        // first match.
        ViewGroup pool = page.findViewById(R.id.flow_root);
        for (int i = 0; i < pool.getChildCount(); i++) {
            if (((TextView) pool.getChildAt(i)).getText().toString().equals(name)) pool.getChildAt(i).performLongClick();
        }
        // The first slot is looked up by view id 0.
        View slot = page.findViewById(0);
        // The event is built and filled through reflection because DragEvent has no public
        // constructor or setters for its action and clip data.
        android.view.DragEvent drop = org.robolectric.util.ReflectionHelpers.callConstructor(android.view.DragEvent.class);
        org.robolectric.util.ReflectionHelpers.setField(drop, "mAction", android.view.DragEvent.ACTION_DROP);
        org.robolectric.util.ReflectionHelpers.setField(drop, "mClipData", android.content.ClipData.newPlainText("value", name));
        // View has no public getter for its drag listener, so the listener is read from View's
        // internal listener holder and called directly with the built drop.
        View.OnDragListener zone = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(slot, "mListenerInfo"), "mOnDragListener");
        zone.onDrag(slot, drop);
    }
}
