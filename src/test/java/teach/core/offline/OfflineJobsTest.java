/*
 * Runs longer offline scenarios: cancelling a running course download, updating a course after the
 * server reports a newer copy, downloading a whole program and deleting it, and opening a
 * downloaded course's materials with the network off. The tests start downloads with
 * OfflineTest.startDownload102, find the course row with OfflineTest.row and answer the latest
 * confirmation with OfflineTest.confirm. They check results through the OfflineModel rows in Realm
 * and the files under the app's .TeachBase folder. One default Realm instance is held per test
 * instance, and offline() queries it.
 */
package teach.core.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teach.core.offline.OfflineTest.confirm;
import static teach.core.offline.OfflineTest.row;
import static teach.core.offline.OfflineTest.startDownload102;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import teach.core.App;
import teach.core.AppTestBase;
import teach.core.R;
import teach.core.models.CourseModel;
import teach.core.models.OfflineModel;
import teach.core.models.OfflineProgramModel;
import teach.core.models.Program;
import teach.core.ui.activities.DownloadedProgramActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.MaterialActivity;
import teach.core.ui.activities.OfflineActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.ui.activities.settings.LoadedActivity;
import teach.core.utils.Prefs;

/** Cancel, update, program download and offline reading of downloaded courses. */
@Config(qualifiers = "w411dp-h2000dp") // a screen tall enough for all of alice's courses
public class OfflineJobsTest extends AppTestBase {
    /**
     * The title of course 102's row in my courses; row() finds the row by this text.
     */
    private static final String COURSE = "Охрана труда";

    private final Realm realm = Realm.getDefaultInstance();

    /**
     * Returns the course's download record, or null when there is none, which the cancel test
     * reads as not downloaded.
     */
    private OfflineModel offline(int courseId) {
        return realm.where(OfflineModel.class).equalTo("courseId", courseId).findFirst();
    }

    /**
     * Returns the resource id that the download button's drawable was created from, so tests can
     * compare it with R.mipmap ids.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_download)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cancellingARunningDownloadLeavesTheCourseNotDownloaded() {
        MainActivity main = startDownload102(app);
        // Running means both that the record says it is downloading and that the row shows its
        // progress ring.
        waitFor("the download running", Duration.ofMillis(100), () -> {
            return offline(102) != null && offline(102).isDownloading()
                && row(main, COURSE).findViewById(R.id.donut_progress).getVisibility() == View.VISIBLE;
        });
        // A tap while the list reloads (each progress step reloads it) is ignored: tap until taken.
        waitFor("the stop taken", Duration.ofMillis(100), () -> {
            row(main, COURSE).findViewById(R.id.img_download).performClick();
            return offline(102) == null;
        });
        // Runs main-looper tasks that fall due within the next 10 seconds, so any delayed download
        // steps already posted run before the record is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor("the list", () -> row(main, COURSE) != null);
        assertNull(offline(102));
        // The course must also have lost its link to a download record.
        assertNull(realm.where(CourseModel.class).equalTo("id", 102).findFirst().getOfflineModel());
        // The row's button must be back to the plain download icon.
        assertEquals(R.mipmap.icn_download, icon(row(main, COURSE)));
    }

    @Test
    public void newerServerCopyOffersUpdateThatDownloadsAgain() {
        startDownload102(app);
        waitFor("the course downloaded", Duration.ofMillis(500), () -> offline(102) != null && offline(102).isDownloaded());
        // Sets course 102's updated_at on the server to the current time in seconds, which is
        // later than when the download was stored, so the app should offer an update.
        synchronized (server.data()) {
            for (JsonElement c : server.data().getAsJsonArray("courses"))
                if (c.getAsJsonObject().get("id").getAsInt() == 102)
                    c.getAsJsonObject().addProperty("updated_at", System.currentTimeMillis() / 1000);
        }
        // Deletes the only downloaded PDF. The non-empty file found after the update then shows
        // that the update downloaded it again.
        File pdf = new File(app.getApplicationInfo().dataDir + "/.TeachBase/102/pdf").listFiles()[0];
        assertTrue(pdf.delete());

        // A new MainActivity loads the course list again and sees the newer updated_at.
        MainActivity again = launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor("the update control", () -> row(again, COURSE) != null && icon(row(again, COURSE)) == R.mipmap.icn_refresh_download);
        // Counts the dialogs already shown, so the wait below detects a new dialog rather than the
        // earlier download confirmation.
        int shown = ShadowDialog.getShownDialogs().size();
        // Like the cancel, a tap can be ignored while the list reloads, so it is repeated until a
        // dialog appears.
        waitFor("the update confirm", Duration.ofMillis(100), () -> {
            row(again, COURSE).findViewById(R.id.img_download).performClick();
            return ShadowDialog.getShownDialogs().size() > shown;
        });
        AlertDialog confirm = confirm();
        assertEquals(app.getString(R.string.update_course), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After updating, the record is downloaded again and no longer offers an update.
        waitFor("downloaded again", Duration.ofMillis(500), () -> offline(102) != null && offline(102).isDownloaded() && !offline(102).isCanUpdate());
        assertTrue(pdf.length() > 0);
    }

    @Test
    public void programDownloadsAllItsCoursesAndItsDeleteRemovesFilesAndRows() {
        // Signs in to account 1 directly instead of going through the login screens.
        signIn(app, "alice", "alice-pass-1", "1");
        // What MyProgramsFragment.onCoursClick stores and sends for program 201.
        Prefs.setCurrentProgram(app, 201);
        Intent open = new Intent(app, ProgramActivity.class).putExtra("type", "MyProgramsFragment").putExtra("isMy", true);
        ProgramActivity page = launch(ProgramActivity.class, open);
        View download = page.findViewById(R.id.img_download);
        // The button gets its click listener only after the program loads, so the test waits for
        // it before tapping.
        waitFor("the download control", Duration.ofMillis(500), download::hasOnClickListeners);
        download.performClick();
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the program downloaded", Duration.ofMillis(500), () -> {
            OfflineProgramModel m = realm.where(OfflineProgramModel.class).equalTo("programId", 201).findFirst();
            return m != null && m.isDownloaded();
        });
        // Downloading program 201 must also leave courses 101 and 102 downloaded.
        assertTrue(offline(101).isDownloaded() && offline(102).isDownloaded());
        assertTrue(new File(app.getApplicationInfo().dataDir + "/.TeachBase/101/image").list().length > 0);

        OfflineActivity offline = launch(OfflineActivity.class, new Intent(app, OfflineActivity.class));
        offline.findViewById(R.id.ll_loaded).performClick();
        LoadedActivity loaded = launch(LoadedActivity.class, nextStarted(offline));
        RecyclerView list = loaded.findViewById(R.id.recycler);
        // Taps the loaded item whose description is the program's title. The loop does not stop,
        // so every matching row is tapped.
        for (int i = 0; i < list.getChildCount(); i++)
            if ("Адаптация новичка".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_description)).getText().toString()))
                list.getChildAt(i).findViewById(R.id.ll_root).performClick();
        Intent toProgram = nextStarted(loaded);
        // The loaded list must open the program by its id, 201.
        assertEquals(201, toProgram.getIntExtra("id", -1));
        DownloadedProgramActivity downloaded = launch(DownloadedProgramActivity.class, toProgram);
        assertEquals("Адаптация новичка", ((TextView) downloaded.findViewById(R.id.course_title)).getText().toString());
        downloaded.findViewById(R.id.btn_delete).performClick();
        // Deleting the program removes the folders of both of its courses.
        assertFalse(new File(app.getApplicationInfo().dataDir + "/.TeachBase/101").exists());
        assertFalse(new File(app.getApplicationInfo().dataDir + "/.TeachBase/102").exists());
        assertNull(realm.where(OfflineProgramModel.class).equalTo("programId", 201).findFirst());
        // The Program row must also have lost its link to the download record.
        assertNull(realm.where(Program.class).equalTo("id", 201).findFirst().getOfflineModel());
    }

    @Test
    public void downloadedMaterialOpensFromStoredCopyOffline() {
        startDownload102(app);
        waitFor("the course downloaded", Duration.ofMillis(500), () -> offline(102) != null && offline(102).isDownloaded());
        // Stops the server, sets the app's online flag to false and removes the active network, so
        // the material can come only from the stored copy.
        server.stop();
        App.isOnline = false;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // The extras CourseContentFragment.openMaterial puts.
        Intent text = new Intent(app, MaterialActivity.class).putExtra("materialId", 1012).putExtra("hasNext", false)
                .putExtra("name", COURSE).putExtra("status", "new").putExtra("courseType", 0);
        // Material 1012 is a text material whose stored text must still show.
        MaterialActivity shown = launch(MaterialActivity.class, text);
        assertTrue(((TextView) shown.findViewById(R.id.text)).getText().toString().contains("Соблюдайте инструкции."));

        // Copies every extra of the text intent and replaces only the material id with 1011, a PDF
        // material.
        Intent pdf = new Intent(text).putExtra("materialId", 1011);
        MaterialActivity doc = launch(MaterialActivity.class, pdf);
        assertEquals("Правила безопасности", ((TextView) doc.findViewById(R.id.tv_back)).getText().toString());
        assertEquals(View.VISIBLE, doc.findViewById(R.id.pdfview).getVisibility());
        // The PDF view must be visible and the activity must stay open without the network.
        assertFalse(doc.isFinishing());
    }
}
