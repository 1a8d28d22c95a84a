package teach.core.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import teach.core.App;
import teach.core.AppTestBase;
import teach.core.R;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.SurveyActivity;
import teach.core.ui.adapters.MainCoursesAdapter;
import teach.core.utils.Prefs;

/** The courses tab, the course page and the application survey. */
@Config(qualifiers = "w411dp-h2000dp")
public class CoursesTest extends AppTestBase {

    @Test
    public void myCoursesShowProgressAndDatesWithoutExpiredOnes() {
        synchronized (server.data()) {
            course(server.data(), 102).addProperty("end_date", System.currentTimeMillis() / 1000 - 3600);
        }
        MainActivity main = signIn(app);
        View my = tabs(main).myFrag.getView();
        await("my courses", () -> texts(my).contains("Основы продаж"));
        String shown = texts(my);
        assertFalse(shown, shown.contains("Охрана труда"));
        TextView dates = (TextView) find(my, "Основы продаж").getRootView().findViewById(R.id.tv_exp_date);
        assertTrue(dates.getText().toString(), dates.getText().toString().contains(" - "));
        assertTrue(shown, shown.matches(".*\\|\\d+%\\|.*"));
    }

    @Test
    public void catalogueAndFinishedTabsListTheirCourses() {
        MainActivity main = signIn(app);
        MainCoursesAdapter tabs = tabs(main);
        View all = tabs.courseFrag.getView();
        await("catalogue", () -> texts(all).contains("Тайм-менеджмент") && texts(all).contains("Деловая переписка"));
        assertFalse(texts(all).contains("Основы продаж"));
        // the finished tab is the third page
        ((androidx.viewpager.widget.ViewPager) main.mAdapter.coursesFrag.getView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        await("finished", () -> tabs(main).doneFrag != null && tabs(main).doneFrag.getView() != null
                && texts(tabs(main).doneFrag.getView()).contains("Знакомство с компанией"));
        assertFalse(texts(tabs(main).doneFrag.getView()).contains("Основы продаж"));
    }

    @Test
    public void searchFromTheHeaderNarrowsMyCourses() {
        MainActivity main = signIn(app);
        View my = tabs(main).myFrag.getView();
        await("my courses", () -> texts(my).contains("Основы продаж") && texts(my).contains("Охрана труда"));
        main.searchView.setIconified(false);
        main.searchBox.setText("продаж");
        await("search result", () -> !texts(my).contains("Охрана труда"));
        assertTrue(texts(my).contains("Основы продаж"));
    }

    @Test
    public void courseShowsDescriptionAndContent() {
        synchronized (server.data()) {
            course(server.data(), 101).addProperty("duration", 40 * 24 * 3600);
        }
        MainActivity main = signIn(app);
        View my = tabs(main).myFrag.getView();
        await("my courses", () -> texts(my).contains("Основы продаж"));
        clickItem(find(my, "Основы продаж"));
        Intent open = nextStarted(main);
        assertEquals(CourseActivity.class.getName(), open.getComponent().getClassName());
        CourseActivity page = launch(CourseActivity.class, open);
        View root = page.getWindow().getDecorView();
        await("course page", () -> texts(root).contains("Section 1: Материалы"));
        String shown = texts(root);
        for (String part : new String[]{"|Основы продаж|", " - ", "|Переговоры, Презентации|", "|Мария Смирнова|",
                "Курс учит вести переговоры", "|Введение|", "|Итоговый тест|", "|Section 3: Дополнительные материалы|",
                "The section opens on", "|01 month (09 days)|"})
            assertTrue(part + " in " + shown, shown.contains(part));
        assertFalse(shown, shown.contains("|Продвинутые техники|Section") );
    }

    @Test
    public void registeringInAnOpenCourseMakesItMine() {
        MainActivity main = signIn(app);
        View all = tabs(main).courseFrag.getView();
        await("catalogue", () -> texts(all).contains("Деловая переписка"));
        clickItem(find(all, "Деловая переписка"));
        CourseActivity page = launch(CourseActivity.class, nextStarted(main));
        View button = page.findViewById(R.id.btn_sign_in);
        await("apply button", () -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        await("course open screen", () -> {
            for (Intent next = nextStarted(page); next != null; next = nextStarted(page))
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("CourseOpenActivity")) return true;
            return false;
        });
        synchronized (server.data()) {
            boolean enrolled = false;
            for (JsonElement e : server.data().getAsJsonArray("enrollments")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() == 1 && o.get("course_id").getAsInt() == 104) enrolled = true;
            }
            assertTrue(enrolled);
        }
    }

    @Test
    public void applicationSurveyIsSentAndWaitsForModeration() {
        MainActivity main = signIn(app);
        View all = tabs(main).courseFrag.getView();
        await("catalogue", () -> texts(all).contains("Тайм-менеджмент"));
        clickItem(find(all, "Тайм-менеджмент"));
        CourseActivity page = launch(CourseActivity.class, nextStarted(main));
        View button = page.findViewById(R.id.btn_sign_in);
        await("apply button", () -> button.getVisibility() == View.VISIBLE);
        synchronized (server.data()) { // the label group that takes an own answer comes first
            com.google.gson.JsonArray labels = server.data().getAsJsonArray("surveys").get(0).getAsJsonObject().getAsJsonArray("labels");
            labels.add(labels.remove(0));
        }
        button.performClick();
        Intent toSurvey = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SurveyActivity.class.getName(), toSurvey.getComponent().getClassName());
        SurveyActivity survey = launch(SurveyActivity.class, toSurvey);
        ViewPager pager = survey.findViewById(R.id.viewpager);
        await("survey", () -> pager.getAdapter() != null && currentPage(pager) != null);
        currentPage(pager).findViewById(R.id.btn_sign_in).performClick();
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < 8 && pager.getCurrentItem() < pager.getAdapter().getCount() - 1; i++) {
            int at = pager.getCurrentItem();
            View current = currentPage(pager);
            numbers.append(((TextView) current.findViewById(R.id.tv_number)).getText()).append(' ');
            fill(current);
            await("answers taken", () -> true);
            View next = current.findViewById(R.id.btn_next);
            if (next == null) break;
            EditText own = current.findViewById(R.id.et_own_answer);
            if (own != null && own.isShown() && current.findViewById(R.id.sp_sort) != null) {
                // on with the own answer, back, and the list's choice alone is taken instead
                next.performClick();
                await("next page", () -> pager.getCurrentItem() != at && currentPage(pager) != null);
                currentPage(pager).findViewById(R.id.tv_back).performClick();
                await("back", () -> pager.getCurrentItem() == at);
                own.setText("");
            }
            next.performClick();
            await("next page", () -> pager.getCurrentItem() != at && currentPage(pager) != null);
        }
        await("on moderation", () -> survey.findViewById(R.id.survey_moderation) != null
                && survey.findViewById(R.id.survey_moderation).getVisibility() == View.VISIBLE);
        // three fields, then the labels, numbered on
        assertTrue(numbers.toString(), numbers.toString().startsWith("1/5 2/5 3/5 4/5 "));
        survey.findViewById(R.id.btn_finish).performClick();
        assertEquals(11, shadowOf(survey).getResultCode());
        synchronized (server.data()) {
            assertEquals(1, server.data().getAsJsonArray("applications").size());
            JsonObject city = server.data().getAsJsonArray("applications").get(0).getAsJsonObject().getAsJsonArray("labels").get(0).getAsJsonObject();
            assertEquals(3, city.get("id").getAsInt());
            assertFalse(city.has("name"));
        }
        shadowOf(page).receiveResult(toSurvey, 11, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_app_status).getVisibility());
    }

    // -- helpers

    /** The page the pager shows now. */
    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (pager.getWidth() > 0 && child.getLeft() == pager.getCurrentItem() * pager.getWidth()) return child;
        }
        return null;
    }

    /** Answers a survey page as a user would: types into empty fields and picks the first choice. */
    private static void fill(View v) {
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE && ((EditText) v).getText().length() == 0)
            ((EditText) v).setText("Менеджер");
        if (v instanceof RadioGroup && ((RadioGroup) v).getCheckedRadioButtonId() == -1 && ((RadioGroup) v).getChildCount() > 0)
            ((RadioGroup) v).getChildAt(0).performClick();
        if (v instanceof Spinner && ((Spinner) v).getSelectedItemPosition() == 0 && ((Spinner) v).getCount() > 1)
            ((Spinner) v).setSelection(1);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fill(((ViewGroup) v).getChildAt(i));
    }

    /** waitFor, with the main looper's clock moving on too: the app posts some replies delayed. */
    static void await(String what, BooleanSupplier condition) {
        waitFor(what, Duration.ofMillis(50), condition);
    }

    static MainActivity signIn(App app) {
        // A device build carries the Firebase project's values (from its google-services file);
        // this one has none, so the default FirebaseApp is made here with placeholder values.
        if (FirebaseApp.getApps(app).isEmpty())
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:0000000000000000")
                    .setApiKey("AIza00000000000000000000000000000000000").setProjectId("test").build());
        signIn(app, "alice", "alice-pass-1", "1");
        Prefs.setXAccountIdOld(app, "1");
        MainActivity main = launch(MainActivity.class, null);
        // The tabs are built once the launcher's token refresh is answered.
        await("main screen", () -> main.mAdapter != null && main.mAdapter.coursesFrag != null
                && main.mAdapter.coursesFrag.mAdapter != null && main.mAdapter.coursesFrag.mAdapter.myFrag != null
                && main.mAdapter.coursesFrag.mAdapter.myFrag.getView() != null);
        return main;
    }

    static MainCoursesAdapter tabs(MainActivity main) {
        return main.mAdapter.coursesFrag.mAdapter;
    }

    static JsonObject course(JsonObject data, int id) {
        for (JsonElement e : data.getAsJsonArray("courses"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError("no course " + id);
    }

    /** The visible texts under a view, each followed by "|". */
    static String texts(View v) {
        StringBuilder out = new StringBuilder("|");
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the nearest clickable view holding the given one, as a finger on a list row would. */
    static void clickItem(View v) {
        assertNotNull(v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
