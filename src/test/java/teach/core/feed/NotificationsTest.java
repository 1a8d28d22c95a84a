package teach.core.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.api.push.FcmListenerService;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.NotifActivity;
import teach.core.ui.activities.TaskActivity;
import teach.core.utils.Prefs;

/** Notifications and push. A tall screen shows every row of alice's list at once. */
@Config(qualifiers = "w400dp-h3000dp")
public class NotificationsTest extends AppTestBase {

    private RecyclerView openList(Intent intent) {
        NotifActivity notif = launch(NotifActivity.class, intent);
        RecyclerView rv = notif.findViewById(R.id.rv_notifications);
        waitFor("the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 9 && rv.getChildCount() == 9);
        return rv;
    }

    @Test
    public void listMarksShownReadAndBellFollows() {
        signIn(app, "alice", "alice-pass-1", "1");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        TextView bell = main.findViewById(R.id.tv_notif_count);
        waitFor("the bell", () -> bell.getVisibility() == View.VISIBLE);
        assertEquals("4", bell.getText().toString());
        main.findViewById(R.id.img_notif).performClick();
        Intent toList = nextStarted(main);
        RecyclerView rv = openList(toList);
        assertEquals(title(401), text(rv, 0));
        waitFor("every shown row read on the server", () -> unread() == 0);

        shadowOf(main).receiveResult(toList, Activity.RESULT_CANCELED, null);
        waitFor("the bell cleared", () -> bell.getVisibility() == View.GONE);
    }

    @Test
    public void deleteOneBySwipeAndSeveralSelected() {
        signIn(app, "alice", "alice-pass-1", "1");
        RecyclerView rv = openList(new Intent(app, NotifActivity.class));
        String first = text(rv, 0);
        rv.getChildAt(0).findViewById(R.id.rl_back).performClick();
        waitFor("401 deleted on the server", () -> !has(401));
        assertEquals(8, rv.getAdapter().getItemCount());

        View screen = (View) rv.getParent();
        while (screen.findViewById(R.id.tv_edit) == null) screen = (View) screen.getParent();
        screen.findViewById(R.id.tv_edit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String a = text(rv, 0), b = text(rv, 1);
        ((CheckBox) rv.getChildAt(0).findViewById(R.id.check)).performClick();
        ((CheckBox) rv.getChildAt(1).findViewById(R.id.check)).performClick();
        screen.findViewById(R.id.tv_delete).performClick();
        waitFor("two more deleted on the server", () -> count() == 6);
        assertEquals(6, rv.getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertFalse(text(rv, i).equals(first) || text(rv, i).equals(a) || text(rv, i).equals(b));
        }
    }

    @Test
    public void notificationOpensItsTarget() {
        signIn(app, "alice", "alice-pass-1", "1");
        RecyclerView rv = openList(new Intent(app, NotifActivity.class));
        Activity notif = (Activity) rv.getContext();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv, i).equals(title(405))) {
                rv.getChildAt(i).findViewById(R.id.cl_root).performClick();
                break;
            }
        }
        Intent task = nextStarted(notif);
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(6001, task.getIntExtra("materialId", -1));
        assertEquals(101, Prefs.getCurrentCourse(app));
    }

    @Test
    public void pushShowsNotificationOpeningItsTargetAndNewTokenIsSent() {
        signIn(app, "alice", "alice-pass-1", "1");
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("action", "open_task").addData("course_session_id", "101").addData("task_id", "6001").build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1);
        assertNotNull(shown);
        Intent[] tap = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), tap[0].getComponent().getClassName());
        assertEquals(TaskActivity.class.getName(), tap[1].getComponent().getClassName());
        assertEquals(6001, tap[1].getIntExtra("materialId", -1));
        assertEquals(101, Prefs.getCurrentCourse(app));

        service.onNewToken("push-token-new");
        waitFor("the token on the server", () -> {
            synchronized (server.data()) {
                return server.data().getAsJsonArray("push_tokens").toString().contains("push-token-new");
            }
        });
    }

    private static String text(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_notif_name)).getText().toString();
    }

    private String title(int id) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("notifications"))
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("title").getAsString();
        }
        return null;
    }

    private boolean has(int id) {
        return title(id) != null;
    }

    private int count() {
        int n = 0;
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("notifications"))
                if (e.getAsJsonObject().get("user_id").getAsInt() == 1) n++;
        }
        return n;
    }

    private int unread() {
        int n = 0;
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("notifications")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() == 1 && "unread".equals(o.get("status").getAsString())) n++;
            }
        }
        return n;
    }
}
