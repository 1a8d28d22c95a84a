/*
 * Exercises the rows of MainActivity's More tab after one user signs in to the first listed
 * account: profile, notification settings, support mail with an attachment, language change,
 * events, webinars, documents and sign-out. openMoreTab goes through login, the accounts list and
 * MainActivity, waits for User and Setting rows in Realm, selects the More tab and keeps the
 * activity in main, which the other helpers read; every test calls it first. openFromMore clicks a
 * row and launches the activity that row started. shown, rowWith and hasText find fragments and
 * rows inside main. serverSetting and the server checks read the server's JSON while holding a
 * lock on its data. PickedFiles answers the attachment URI's query with the file's path.
 */
package teach.core.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import io.realm.Realm;
import teach.core.AppTestBase;
import teach.core.R;
import teach.core.models.Setting;
import teach.core.models.User;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LanguageActivity;
import teach.core.ui.activities.ContainerActivity;
import teach.core.ui.fragments.documents.DocumentsFragment;
import teach.core.ui.fragments.events.EventDetailFragment;
import teach.core.ui.fragments.events.EventsFragment;
import teach.core.ui.fragments.events.EventsSectionFragment;
import teach.core.ui.fragments.webinar.WebinarsFragment;
import teach.core.ui.fragments.webinar.WebinarsSectionFragment;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.NotifSettingsActivity;
import teach.core.ui.activities.ProfileActivity;
import teach.core.ui.activities.SendEmailActivity;
import teach.core.utils.Prefs;

/** The More tab of MainActivity, for alice signed in to account 1 on the login screen. */
public class MoreTabTest extends AppTestBase {

    /**
     * Set by openMoreTab and null until then, so every helper that reads it needs openMoreTab to
     * have run.
     */
    private MainActivity main;

    /**
     * Waits until the activity has started something and returns that intent, using a one-slot
     * array because the lambda can only capture effectively final locals.
     */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    private void openMoreTab() {
        LoginBaseActivity login = launch(LoginBaseActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_login)).setText("alice");
        ((EditText) login.findViewById(R.id.et_pass)).setText("alice-pass-1");
        login.findViewById(R.id.btn_sign_in).performClick();
        AccountsActivity accounts = launch(AccountsActivity.class, started(login));
        RecyclerView rv = accounts.findViewById(R.id.rv_accounts);
        // Lays out the list so its rows exist, then taps the first row, which picks whichever
        // account the list shows first.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).findViewById(R.id.cl_root).performClick();
        main = launch(MainActivity.class, started(accounts));
        // Waits for both the profile and at least one Setting, because the notification test looks
        // a Setting up by name as soon as its screen opens.
        waitFor("the profile and settings", () -> Realm.getDefaultInstance().where(User.class).findFirst() != null
                && Realm.getDefaultInstance().where(Setting.class).findAll().size() > 0);
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav_menu)).setSelectedItemId(R.id.action_more);
        // The profile row being shown is the sign that the More tab's content is on screen.
        waitFor("the More tab", () -> main.findViewById(R.id.ll_profile) != null && main.findViewById(R.id.ll_profile).isShown());
    }

    /**
     * Clicks a More row, checks that the intent it started targets the expected class, and
     * launches that class from the same intent so the new screen receives its extras.
     */
    private <T extends Activity> T openFromMore(int row, Class<T> type) {
        main.findViewById(row).performClick();
        Intent next = started(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsContactsSocialCountsTimeAndCompetences() {
        openMoreTab();
        ProfileActivity profile = openFromMore(R.id.ll_profile, ProfileActivity.class);
        assertEquals("alice@example.org", text(profile, R.id.email));
        assertEquals("+7 900 000-00-01", text(profile, R.id.phone));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btnVk).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btnGoogle).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.btnFb).getVisibility());
        assertEquals("Алиса Иванова", text(profile, R.id.name));
        assertEquals("2", text(profile, R.id.inProgressNumber));
        assertEquals("1", text(profile, R.id.doneNumber));
        assertEquals("00:05", text(profile, R.id.spent));
        RecyclerView competences = profile.findViewById(R.id.competence);
        assertEquals(View.VISIBLE, competences.getVisibility());
        assertTrue(competences.getAdapter().getItemCount() > 0);
    }

    @Test
    public void notificationTypeSwitchedOffAndOnIsKeptByServer() {
        openMoreTab();
        NotifSettingsActivity settings = openFromMore(R.id.ll_notif_settings, NotifSettingsActivity.class);
        // findViewById returns the first matching view in the hierarchy, so the test works on the
        // first listed notification type, and tv_name below comes from that same first row.
        SwitchCompat first = settings.findViewById(R.id.sw_setting);
        String name = text(settings, R.id.tv_name);
        // Maps the shown name to the setting's key through Realm, because the server's values are
        // keyed by key, not by name.
        String key = Realm.getDefaultInstance().where(Setting.class).equalTo("name", name).findFirst().getKey();
        assertTrue(first.isChecked());
        // Each click flips the switch, and each wait lasts until the server's stored value follows
        // it: first false, then true.
        first.performClick();
        waitFor("the server to keep it off", () -> Boolean.FALSE.equals(serverSetting(key)));
        first.performClick();
        waitFor("the server to keep it on", () -> Boolean.TRUE.equals(serverSetting(key)));
    }

    /**
     * Scans each notification_settings entry's values object for the key and returns its boolean.
     * It returns null when no entry has the key, which neither Boolean.TRUE.equals nor
     * Boolean.FALSE.equals accepts, so the waiting continues.
     */
    private Boolean serverSetting(String key) {
        // Locks the server's data object so this read does not interleave with other code that
        // synchronizes on the same object.
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("notification_settings")) {
                JsonObject values = e.getAsJsonObject().getAsJsonObject("values");
                if (values.has(key)) return values.get(key).getAsBoolean();
            }
            return null;
        }
    }

    @Test
    public void supportRequestWithAttachmentIsSent() throws Exception {
        openMoreTab();
        SendEmailActivity form = openFromMore(R.id.ll_support, SendEmailActivity.class);
        assertEquals("alice@example.org", text(form, R.id.yourEmail));
        ((EditText) form.findViewById(R.id.comment)).setText("Не открывается курс");

        // Writes a small, non-empty file in the cache directory to attach; its name, screen.txt,
        // is checked in the sent mail below.
        File file = new File(form.getCacheDir(), "screen.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("screen".getBytes());
        }
        // Registers PickedFiles under the authority picked.files, which the result URI below uses.
        Robolectric.buildContentProvider(PickedFiles.class).create("picked.files");
        form.findViewById(R.id.addAttachment).performClick();
        // Answers the picker launch with a content URI whose path carries the file's absolute
        // path, which PickedFiles.query returns in the _data column.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked.files/" + file.getAbsolutePath())));

        ((EditText) form.findViewById(R.id.yourEmail)).setText("not-an-email");
        // An invalid address must give the validation toast. The later count of exactly one sent
        // mail shows this attempt sent nothing.
        form.findViewById(R.id.send).performClick();
        assertEquals(form.getString(R.string.your_email_not_valid), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.yourEmail)).setText("alice@example.org");
        form.findViewById(R.id.send).performClick();
        // The success toast is the signal that the send finished, so the server's data is read
        // only after it appears.
        waitFor("the sent message", () -> form.getString(R.string.result_success).equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.data()) {
            JsonArray sent = server.data().getAsJsonArray("support_emails");
            assertEquals(1, sent.size());
            JsonObject mail = sent.get(0).getAsJsonObject();
            assertEquals("alice@example.org", mail.get("email").getAsString());
            assertEquals("Не открывается курс", mail.get("reason").getAsString());
            assertEquals("screen.txt", mail.getAsJsonArray("attachments").get(0).getAsJsonObject().get("name").getAsString());
        }
    }

    @Test
    public void languageChangeRestartsTheAppInIt() {
        openMoreTab();
        LanguageActivity languages = openFromMore(R.id.ll_language, LanguageActivity.class);
        ViewGroup rows = languages.findViewById(R.id.ll_root);
        // Taps the fifth row, whose language the assertions below expect to be stored as "uk".
        rows.getChildAt(4).performClick();
        // button1 is the dialog's positive button, which confirms the change.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Runs the main looper's pending tasks so the stored language and the restart intent exist
        // before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("uk", Prefs.getLanguageID(app));
        // The restart is started from the application, so it is read from the application's shadow
        // rather than an activity's.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the task, so the old screens do not remain behind the new
        // MainActivity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity again = launch(MainActivity.class, restart);
        // The relaunched activity's resources must use the chosen locale.
        assertEquals("uk", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Returns the first fragment in main's fragment manager that has the given type and a view and
     * whose "filter" argument is not "archived", so the active section is chosen over an archived
     * one. Returns null when no fragment matches, which the waits treat as not ready.
     */
    private androidx.fragment.app.Fragment shown(Class<?> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null
                    && (f.getArguments() == null || !"archived".equals(f.getArguments().getString("filter")))) return f;
        }
        return null;
    }

    @Test
    public void offlineEventsListSearchAndDetail() {
        openMoreTab();
        main.findViewById(R.id.ll_events).performClick();
        // The active section must first list two events.
        waitFor("the active events", () -> shown(EventsSectionFragment.class) != null
                && ((RecyclerView) shown(EventsSectionFragment.class).requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        ((EditText) shown(EventsFragment.class).requireView().findViewById(androidx.appcompat.R.id.search_src_text)).setText("переговор");
        // Keeps the list view, so the wait below watches that same adapter's count fall to 1.
        RecyclerView list = shown(EventsSectionFragment.class).requireView().findViewById(R.id.recyclerView);
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 1);
        // Lays out the list so the single result has a row view that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Waits until the detail fragment shows the title of the event that was searched for.
        waitFor("the event", () -> shown(EventDetailFragment.class) != null
                && "Тренинг по переговорам".contentEquals(((TextView) shown(EventDetailFragment.class).requireView().findViewById(R.id.name)).getText()));
    }

    @Test
    public void webinarsListAndSearch() {
        openMoreTab();
        main.findViewById(R.id.ll_webinars).performClick();
        // The active webinars section must list two items before the search narrows it to one.
        waitFor("the active webinars", () -> shown(WebinarsSectionFragment.class) != null
                && ((RecyclerView) shown(WebinarsSectionFragment.class).requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        ((EditText) shown(WebinarsFragment.class).requireView().findViewById(androidx.appcompat.R.id.search_src_text)).setText("продукты");
        RecyclerView list = shown(WebinarsSectionFragment.class).requireView().findViewById(R.id.recyclerView);
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 1);
    }

    /** The list row showing the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        list.measure(0, 0);
        // A 4000-pixel-high box lets more rows be laid out than the 2000-pixel box used elsewhere.
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches depth-first, so a match in any nested TextView of the row counts.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void documentsFolderThenOpenDocument() {
        openMoreTab();
        main.findViewById(R.id.ll_documents).performClick();
        // Waits until the list shows a folder row with this title.
        waitFor("the folder", () -> shown(DocumentsFragment.class) != null
                && rowWith(shown(DocumentsFragment.class).requireView().findViewById(R.id.recyclerView), "Регламенты") != null);
        rowWith(shown(DocumentsFragment.class).requireView().findViewById(R.id.recyclerView), "Регламенты").performClick();
        // The lambda both finds and clicks the document row and returns true only after clicking,
        // so the wait ends once the tap has been made. f.isVisible skips the folder list that
        // stays in the manager but is hidden.
        waitFor("the folder's documents", () -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DocumentsFragment && f.getView() != null && f.isVisible()
                        && rowWith(f.requireView().findViewById(R.id.recyclerView), "Регламент продаж") != null) {
                    rowWith(f.requireView().findViewById(R.id.recyclerView), "Регламент продаж").performClick();
                    return true;
                }
            }
            return false;
        });
        // Opening a document must start ContainerActivity.
        assertEquals(ContainerActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void signOutRevokesTokenAndOpensLogin() {
        openMoreTab();
        // Reads the token before signing out, because the check below must find this token in the
        // server's list.
        String token = Prefs.getOauthToken(app);
        main.findViewById(R.id.ll_sign_out).performClick();
        // The latest dialog is the sign-out confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginBaseActivity.class.getName(), started(main).getComponent().getClassName());
        // Looks the captured token up in the server's tokens and returns its revoked flag. An
        // absent token gives false, so the wait continues.
        waitFor("the token revoked", () -> {
            synchronized (server.data()) {
                for (JsonElement t : server.data().getAsJsonArray("tokens")) {
                    if (t.getAsJsonObject().get("access_token").getAsString().equals(token)) {
                        return t.getAsJsonObject().get("revoked").getAsBoolean();
                    }
                }
                return false;
            }
        });
        // MainActivity must finish, leaving only the login screen.
        assertTrue(main.isFinishing());
    }

    /** The file picker's provider, as a device's: a picked file's uri gives its path in _data. */
    public static class PickedFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Builds a one-column cursor with the _data column and one row holding the URI's path,
            // regardless of the projection, selection or sort asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        /**
         * The remaining overrides only fill in ContentProvider's abstract methods, returning null
         * or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
