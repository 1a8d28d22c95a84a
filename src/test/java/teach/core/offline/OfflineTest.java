/*
 * Checks that one course downloads into the app's .TeachBase folder, is listed and deleted from
 * the storage screens, and that the storage screen shows totals and saves the download network
 * choice. startDownload102, confirm and row are static and package-visible so that OfflineJobsTest
 * can reuse them. downloadCourse102 builds on startDownload102 and waits until course 102's
 * OfflineModel reports downloaded. row searches main's courses fragment for its child
 * MyCoursesFragment lists and returns null while any part is missing, so it can sit inside a wait.
 */
package teach.core.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import teach.core.ui.activities.DownloadedActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.settings.LoadedActivity;
import teach.core.ui.fragments.MyCoursesFragment;

import io.realm.Realm;
import teach.core.App;
import teach.core.AppTestBase;
import teach.core.R;
import teach.core.models.OfflineModel;
import teach.core.ui.activities.OfflineActivity;
import teach.core.ui.activities.settings.DownloadTypeActivity;
import teach.core.utils.Prefs;

/** The storage screen and the download network policy. */
public class OfflineTest extends AppTestBase {

    /** Signs alice in, opens my courses and presses course 102's download button, then yes. */
    static MainActivity startDownload102(App app) {
        // Signs in to account 1 so MainActivity can be launched directly, without the login
        // screens.
        signIn(app, "alice", "alice-pass-1", "1");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // row returns null until the adapter and the course list exist, so this waits for the row
        // itself.
        waitFor("my courses", Duration.ofMillis(500), () -> row(main, "Охрана труда") != null);
        row(main, "Охрана труда").findViewById(R.id.img_download).performClick();
        // The positive button of the latest AlertDialog accepts the download confirmation.
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return main;
    }

    /** The last confirm shown. */
    static AlertDialog confirm() {
        AlertDialog confirm = null;
        // Keeps overwriting the result, so the last AlertDialog among all shown dialogs wins and
        // non-alert dialogs are skipped. The result is null when no AlertDialog was shown.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) confirm = (AlertDialog) d;
        return confirm;
    }

    /** Downloads course 102 as the user does; the app's timers run (2 s between files, 4 s before the end is reported). */
    private OfflineModel downloadCourse102() {
        startDownload102(app);
        Realm realm = Realm.getDefaultInstance();
        waitFor("the course downloaded", Duration.ofMillis(500), () -> {
            OfflineModel m = realm.where(OfflineModel.class).equalTo("courseId", 102).findFirst();
            return m != null && m.isDownloaded();
        });
        // Queries again after the wait and returns the stored record of the finished download.
        return realm.where(OfflineModel.class).equalTo("courseId", 102).findFirst();
    }

    @Test
    public void courseDownloadsAfterConfirmIntoAppFolderWithSizes() {
        OfflineModel m = downloadCourse102();
        File[] pdfs = new File(app.getApplicationInfo().dataDir + "/.TeachBase/102/pdf").listFiles();
        // Course 102 must leave exactly one non-empty PDF. The record's document size equals that
        // file's length in bytes, and its video size is 0.
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].length() > 0);
        assertEquals(pdfs[0].length(), m.getDocSize());
        assertEquals(0, m.getVideoSize());
    }

    @Test
    public void downloadedCourseIsListedAndDeleteRemovesFilesAndRows() {
        downloadCourse102();
        OfflineActivity offline = launch(OfflineActivity.class, new Intent(app, OfflineActivity.class));
        offline.findViewById(R.id.ll_loaded).performClick();
        LoadedActivity loaded = launch(LoadedActivity.class, nextStarted(offline));
        RecyclerView list = loaded.findViewById(R.id.recycler);
        View course = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if ("Охрана труда".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_description)).getText().toString())) course = list.getChildAt(i);
        // Opens the downloaded course from the loaded list, which must pass id 102.
        course.findViewById(R.id.ll_root).performClick();
        Intent toCourse = nextStarted(loaded);
        assertEquals(102, toCourse.getIntExtra("id", -1));
        DownloadedActivity downloaded = launch(DownloadedActivity.class, toCourse);
        downloaded.findViewById(R.id.btn_delete).performClick();
        assertFalse(new File(app.getApplicationInfo().dataDir + "/.TeachBase/102").exists());
        assertNull(Realm.getDefaultInstance().where(OfflineModel.class).equalTo("courseId", 102).findFirst());
        assertTrue(downloaded.isFinishing());
        // Hands result code 0 (RESULT_CANCELED) to the loaded list as if the course screen had
        // returned. With the only course deleted, the list must then show its empty stub.
        shadowOf(loaded).receiveResult(toCourse, 0, null);
        assertEquals(View.VISIBLE, loaded.findViewById(R.id.stub_view).getVisibility());
    }

    static View row(MainActivity main, String course) {
        // Returns null while the adapter or the courses fragment is missing, so callers can keep
        // checking.
        if (main.mAdapter == null || main.mAdapter.coursesFrag == null) return null;
        for (Fragment f : main.mAdapter.coursesFrag.getChildFragmentManager().getFragments()) {
            // Skips other child fragments and lists that have no view yet.
            if (!(f instanceof MyCoursesFragment) || f.getView() == null) continue;
            RecyclerView rv = f.getView().findViewById(R.id.rvCourses);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView name = rv.getChildAt(i).findViewById(R.id.tv_course_name);
                if (name != null && course.equals(name.getText().toString())) return rv.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void storageScreenShowsSizesAndCountAndPolicyIsChosen() {
        // A finished download leaves an OfflineModel with its sizes per type (OfflineController.finishRecurLoad).
        Realm.getDefaultInstance().executeTransaction(realm -> {
            OfflineModel m = new OfflineModel();
            m.setCourseId(101);
            m.setDownloaded(true);
            // The sizes add to 3000 + 1000 + 1000 + 0 = 5000, the total the screen is expected to
            // show.
            m.setVideoSize(3000);
            m.setAudioSize(1000);
            m.setImageSize(1000);
            m.setDocSize(0);
            realm.copyToRealmOrUpdate(m);
        });
        OfflineActivity offline = launch(OfflineActivity.class, new Intent(app, OfflineActivity.class));
        // One stored course gives "1 " followed by the courses string.
        assertEquals("1 " + app.getString(R.string.courses1), ((TextView) offline.findViewById(R.id.tv_courses_amount)).getText().toString());
        // Removes the Unicode direction marks and isolates (U+2066–2069, U+200E, U+200F,
        // U+202A–202E) that the shown text may contain, so only the number and unit are compared
        // with formatShortFileSize(5000).
        assertEquals(Formatter.formatShortFileSize(app, 5000), ((TextView) offline.findViewById(R.id.tv_memory_loaded_amount)).getText().toString().replaceAll("[\\u2066-\\u2069\\u200e\\u200f\\u202a-\\u202e]", ""));
        // With a video size of 3000, the video entry must be visible.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.video).getVisibility());

        offline.findViewById(R.id.ll_download_type).performClick();
        Intent toType = nextStarted(offline);
        DownloadTypeActivity type = launch(DownloadTypeActivity.class, toType);
        type.findViewById(R.id.ll_wifi).performClick();
        // Prefs stores the string resource id of the chosen option, here the Wi-Fi one.
        assertEquals(R.string.settings_intenet_wifi, Prefs.getDownloadType(app));
        assertEquals(View.VISIBLE, type.findViewById(R.id.check_wifi).getVisibility());
        // Only the Wi-Fi check mark is shown; the "any network" mark is hidden but keeps its
        // space.
        assertEquals(View.INVISIBLE, type.findViewById(R.id.check_any).getVisibility());
    }
}
