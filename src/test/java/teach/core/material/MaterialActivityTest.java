/*
 * Opens MaterialActivity with the extras that the course, test and result screens put, using one
 * backend material per content type: HTML, Markdown and editor.js text, image, PDF, MP4, YouTube,
 * Vimeo, audio, SCORM and a question attachment. Before each test the user is signed in to account
 * 1 with course 101 as the current course, the same pair itemStatus looks up in the backend's
 * enrollments. The timing tests check that the next button stays dimmed until the minimum viewing
 * time has passed. After that the item is reported completed to the server, or a MaterailWatched
 * row is stored in Realm when there is no network.
 */
package teach.core.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.models.MaterailWatched;
import teach.core.ui.activities.MaterialActivity;
import teach.core.utils.Prefs;

/** MaterialActivity started as CourseContentFragment.openMaterial starts it, in course 101. */
public class MaterialActivityTest extends AppTestBase {

    @Before
    public void signIn() {
        signIn(app, 101);
    }

    /** Signs alice in to account 1 and opens her course as the course list does. */
    public static void signIn(Application app, int courseId) {
        signIn(app, "alice", "alice-pass-1", "1");
        Prefs.setCurrentCourse(app, courseId);
    }

    /** The extras CourseContentFragment.openMaterial puts. */
    private Intent material(int id) {
        // Only the material id changes between tests. The name, status "new", courseType 0 and
        // hasNext true are the same for every material.
        Intent intent = new Intent(app, MaterialActivity.class);
        intent.putExtra("materialId", id);
        intent.putExtra("hasNext", true);
        intent.putExtra("name", "Основы продаж");
        intent.putExtra("status", "new");
        intent.putExtra("courseType", 0);
        return intent;
    }

    @Test
    public void readsHtmlMarkdownAndEditorJsText() {
        MaterialActivity html = launch(MaterialActivity.class, material(1001));
        TextView text = html.findViewById(R.id.text);
        waitFor("html text", () -> text.getText().toString().contains("Добро пожаловать"));
        // The back label shows the material's title as loaded, not the name extra passed in.
        assertEquals("Введение", ((TextView) html.findViewById(R.id.tv_back)).getText().toString());

        MaterialActivity md = launch(MaterialActivity.class, material(1002));
        TextView mdText = md.findViewById(R.id.text);
        waitFor("markdown text", () -> mdText.getText().toString().contains("Уточняйте"));
        // With no ** left in the text, the Markdown was rendered rather than shown raw.
        assertFalse(mdText.getText().toString().contains("**"));

        MaterialActivity editor = launch(MaterialActivity.class, material(1003));
        // editor.js content is laid out as child views of ll_root_editor, and its title goes to
        // tv_name_editor rather than tv_back.
        waitFor("editor.js blocks", () -> ((ViewGroup) editor.findViewById(R.id.ll_root_editor)).getChildCount() > 0);
        assertEquals("Этапы продажи (editor.js)", ((TextView) editor.findViewById(R.id.tv_name_editor)).getText().toString());
    }

    @Test
    public void showsImageAndDownloadsPdfForPdfView() {
        MaterialActivity image = launch(MaterialActivity.class, material(1008));
        waitFor("photo view", () -> image.findViewById(R.id.photoView).getVisibility() == View.VISIBLE);

        MaterialActivity pdf = launch(MaterialActivity.class, material(1009));
        waitFor("pdf view", () -> {
            View v = pdf.findViewById(R.id.pdfview);
            return v != null && v.getVisibility() == View.VISIBLE;
        });
        // The PDF is saved in a subdirectory of cacheDir/files whose name the test does not know,
        // so the first listed directory is used. The file is named after the material's title. A
        // length equal to the served sample shows the whole file was written.
        File[] dirs = new File(app.getCacheDir(), "files").listFiles();
        File saved = new File(dirs[0], "Регламент продаж.pdf");
        assertEquals(new File("stubs/server/data/files/sample.pdf").length(), saved.length());
    }

    @Test
    public void countsTimeOnServerAndEnablesNext() {
        MaterialActivity activity = launch(MaterialActivity.class, material(1001));
        View next = activity.findViewById(R.id.btn_start_course);
        // Alpha 0.3 is the dimmed state. A click in this state does not finish the activity.
        assertEquals(0.3f, next.getAlpha(), 0.01f);
        next.performClick();
        assertFalse(activity.isFinishing());
        // Idling 21 seconds of main-looper time passes this material's minimum viewing time. The
        // activity then reports to the server, and waitFor polls until the enrollment item reads
        // completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        waitFor("track", () -> "completed".equals(itemStatus(1001)));
        assertEquals(1.0f, next.getAlpha(), 0.01f);
        assertEquals(app.getString(R.string.course_btn_to_list), ((TextView) activity.findViewById(R.id.tv_minimal_time)).getText().toString());
        next.performClick();
        // The second click, now on the enabled button, ends the screen with result code 21 for the
        // caller.
        assertEquals(21, shadowOf(activity).getResultCode());
    }

    @Test
    public void offlineStoresWatchedRow() {
        MaterialActivity activity = launch(MaterialActivity.class, material(1002));
        TextView mdText = activity.findViewById(R.id.text);
        waitFor("markdown text", () -> mdText.getText().length() > 0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, passing the minimum time must still enable the next button and
        // leave a MaterailWatched row keyed by the material id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        MaterailWatched row = Realm.getDefaultInstance().where(MaterailWatched.class).equalTo("id", 1002).findFirst();
        assertEquals(20, row.getTime());
        assertEquals(1.0f, activity.findViewById(R.id.btn_start_course).getAlpha(), 0.01f);
    }

    /**
     * Finds user 1's enrollment in course 101 that has an entry for the given item id key. Returns
     * that entry's status, or null when no such enrollment or item exists or the item has no
     * status.
     */
    private String itemStatus(int id) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("enrollments")) {
                JsonObject en = e.getAsJsonObject();
                if (en.get("user_id").getAsInt() == 1 && en.get("course_id").getAsInt() == 101 && en.has("items")
                        && en.getAsJsonObject("items").has(String.valueOf(id))) {
                    JsonObject item = en.getAsJsonObject("items").getAsJsonObject(String.valueOf(id));
                    return item.has("status") ? item.get("status").getAsString() : null;
                }
            }
        }
        return null;
    }

    @Test
    public void playsMp4YouTubeAndVimeo() {
        MaterialActivity mp4 = launch(MaterialActivity.class, material(1004));
        waitFor("player view", () -> mp4.findViewById(R.id.player_view) != null);
        Player player = ((PlayerView) mp4.findViewById(R.id.player_view)).getPlayer();
        // Playback is requested as the player opens: playWhenReady is already true.
        assertTrue(player.getPlayWhenReady());

        MaterialActivity youtube = launch(MaterialActivity.class, material(1005));
        waitFor("youtube view", () -> youtube.findViewById(R.id.youtube) != null);
        // The progress view is hidden once the YouTube view has been set up.
        assertEquals(View.GONE, youtube.findViewById(R.id.progress).getVisibility());

        MaterialActivity vimeo = launch(MaterialActivity.class, material(1006));
        WebView web = vimeo.findViewById(R.id.webView);
        waitFor("vimeo page", () -> web.getVisibility() == View.VISIBLE);
        // Vimeo is shown through its embed page in a WebView rather than a native player.
        assertEquals("https://player.vimeo.com/video/76979871", shadowOf(web).getLastLoadedUrl());
    }

    /** The extras CourseContentFragment.openScorm puts. */
    @Test
    public void opensScormInWebView() {
        // A scormId extra instead of materialId selects the SCORM path. It loads the package's
        // index page from the backend's files area into the WebView.
        Intent intent = new Intent(app, MaterialActivity.class);
        intent.putExtra("scormId", 2001);
        intent.putExtra("hasNext", true);
        intent.putExtra("status", "new");
        intent.putExtra("name", "Основы продаж");
        intent.putExtra("courseType", 0);
        MaterialActivity activity = launch(MaterialActivity.class, intent);
        WebView web = activity.findViewById(R.id.webView);
        waitFor("scorm page", () -> web.getVisibility() == View.VISIBLE);
        assertEquals("https://127.0.0.1:" + server.port() + "/files/scorm/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Интерактивный модуль", ((TextView) activity.findViewById(R.id.tv_back)).getText().toString());
    }

    /** The extras TestFragment.openMaterial and ResultTestFragment.openMaterial put for a question's attachment. */
    @Test
    public void opensQuestionAttachmentFromTestScreens() {
        String url = "https://127.0.0.1:" + server.port() + "/files/sample.png";
        // With only type and source, and no material or course extras, the activity loads the
        // given address directly into the WebView and stays open.
        Intent intent = new Intent(app, MaterialActivity.class);
        intent.putExtra("type", "image");
        intent.putExtra("source", url);
        MaterialActivity activity = launch(MaterialActivity.class, intent);
        WebView web = activity.findViewById(R.id.webView);
        waitFor("attachment page", () -> web.getVisibility() == View.VISIBLE);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void playsPausesAndSeeksAudio() {
        String url = "https://127.0.0.1:" + server.port() + "/files/sample.mp3";
        // The device's decoder: a one-minute track at that address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener captures the MediaPlayer the activity builds, so the test can fire
        // its events and read its state.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        MaterialActivity activity = launch(MaterialActivity.class, material(1007));
        waitFor("audio player", () -> activity.findViewById(R.id.img_play) != null);
        // On a device the prepared event follows prepare().
        shadowOf(player[0]).invokePreparedListener();
        // The audio controls share the grandparent of img_play. Looking up the times and buttons
        // from there keeps to that one control group.
        View audio = (View) activity.findViewById(R.id.img_play).getParent().getParent();
        assertEquals("1:00", ((TextView) audio.findViewById(R.id.total_time)).getText().toString());

        audio.findViewById(R.id.img_play).performClick();
        assertTrue(player[0].isPlaying());
        audio.findViewById(R.id.img_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Forward moves playback to about 15 000 ms, and back returns it to about 0. The 500 ms
        // tolerance absorbs playback progress.
        assertEquals(15000, player[0].getCurrentPosition(), 500);
        audio.findViewById(R.id.img_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player[0].getCurrentPosition(), 500);
        audio.findViewById(R.id.img_play).performClick();
        assertFalse(player[0].isPlaying());
        assertFalse(activity.isFinishing());
    }
}
