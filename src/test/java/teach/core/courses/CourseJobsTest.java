/*
 * Each test edits the stub's JSON seed under the lock of server.data() before signing in, then
 * drives real activities through Robolectric and checks what the screens show, the stub's data, or
 * the local Realm store. Robolectric does not hand a finishing activity's result back to the one
 * that started it, so the tests do this themselves with receiveResult, passing the intent the
 * starter recorded. For the filter screen that intent is kept in the filtersIntent field by
 * openFilters. Every check on loaded content goes through await, because the stub's replies arrive
 * after the screen is built.
 */
package teach.core.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teach.core.courses.CoursesTest.await;
import static teach.core.courses.CoursesTest.clickItem;
import static teach.core.courses.CoursesTest.find;
import static teach.core.courses.CoursesTest.tabs;
import static teach.core.courses.CoursesTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.annotation.Config;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.models.CourseModel;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.CourseLinksActivity;
import teach.core.ui.activities.FiltersActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.MaterialActivity;
import teach.core.utils.Consts;

/** Filters and sort, completing a course, a section's links, next / previous material. */
@Config(qualifiers = "w411dp-h2000dp")
public class CourseJobsTest extends AppTestBase {

    @Test
    public void filterNarrowsMyCoursesAndResetBringsThemBack() {
        synchronized (server.data()) {
            // 101 started after 102, so "by start date" puts it first; "by deadline" puts 102 first
            CoursesTest.course(server.data(), 101).addProperty("started_at", System.currentTimeMillis() / 1000 - 3600);
        }
        MainActivity main = CoursesTest.signIn(app);
        View my = tabs(main).myFrag.getView();
        // Both courses must be listed before filtering, or the later absence of one would prove
        // nothing.
        await("my courses", () -> texts(my).contains("Основы продаж") && texts(my).contains("Охрана труда"));
        ImageView icon = main.findViewById(R.id.img_filters);

        FiltersActivity filters = openFilters(main, icon);
        View root = filters.getWindow().getDecorView();
        await("filters", () -> find(root, "Переговоры") != null);
        String shown = texts(root);
        // The bars around each name match whole entries of the texts dump, not parts of longer
        // ones.
        for (String part : new String[]{"|Адаптация новичка|", "|Обязательный|", "|Продажи|", "|Безопасность|"})
            assertTrue(part + " in " + shown, shown.contains(part));
        find(root, "Адаптация новичка").performClick();
        find(root, "Переговоры").performClick();
        ((Spinner) filters.findViewById(R.id.sp_sort)).setSelection(1);
        filters.findViewById(R.id.btn_apply).performClick();
        assertTrue(filters.isFinishing());
        // The filter screen's result is handed to the main activity by hand, with the intent
        // recorded in openFilters.
        shadowOf(main).receiveResult(filtersIntent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        await("filtered list", () -> texts(my).contains("Основы продаж") && !texts(my).contains("Охрана труда"));
        // The header icon shows its active drawable while a filter is applied.
        assertEquals(R.mipmap.icn_filter_active, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The stored choice is shown again; reset clears it and the whole list returns.
        filters = openFilters(main, icon);
        View again = filters.getWindow().getDecorView();
        await("filters again", () -> find(again, "Адаптация новичка") != null);
        assertTrue(((CheckBox) find(again, "Адаптация новичка")).isChecked());
        filters.findViewById(R.id.tv_reset).performClick();
        // After reset the test delivers a cancelled result with no data, yet the list and icon
        // must still return to their unfiltered state.
        shadowOf(main).receiveResult(filtersIntent, Activity.RESULT_CANCELED, null);
        await("whole list", () -> texts(my).contains("Охрана труда"));
        String list = texts(my);
        // Основы продаж must also come first in the unfiltered list, which follows the started_at
        // edit made at the start.
        assertTrue(list, list.indexOf("Основы продаж") < list.indexOf("Охрана труда"));
        assertEquals(R.mipmap.icn_filter, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFinishedCourseIsCompletedFromItsPage() {
        // Every item and the quiz are marked done before sign-in, so the page offers Finish on its
        // first load.
        synchronized (server.data()) {
            // alice has done every item of 102: both materials and the quiz
            for (JsonElement e : server.data().getAsJsonArray("enrollments")) {
                JsonObject en = e.getAsJsonObject();
                // Only the enrollment of user 1 in course 102 is changed; all other enrollments
                // keep their items.
                if (en.get("user_id").getAsInt() != 1 || en.get("course_id").getAsInt() != 102) continue;
                for (String id : new String[]{"1011", "1012"}) {
                    JsonObject item = new JsonObject();
                    item.addProperty("status", "completed");
                    en.getAsJsonObject("items").add(id, item);
                }
            }
            // A complete, checked and successful attempt of quiz 4003 stands for the quiz item; it
            // is appended straight to the stub's attempts list.
            JsonObject attempt = new JsonObject();
            attempt.addProperty("id", 9901);
            attempt.addProperty("user_id", 1);
            attempt.addProperty("course_id", 102);
            attempt.addProperty("quiz_id", 4003);
            attempt.addProperty("complete", true);
            attempt.addProperty("checked", true);
            attempt.addProperty("success", true);
            attempt.add("answers", new JsonObject());
            server.data().getAsJsonArray("attempts").add(attempt);
        }
        CourseActivity page = openMyCourse("Охрана труда");
        // The finish action uses the btn_sign_in view, whose text is checked next.
        View button = page.findViewById(R.id.btn_sign_in);
        await("finish button", () -> button.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.finish), ((TextView) button).getText().toString());
        button.performClick();
        // The button goes once the completion reply is in, and the stub's enrollment must then be
        // in state archived.
        await("completed", () -> button.getVisibility() == View.GONE);
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("enrollments")) {
                JsonObject en = e.getAsJsonObject();
                if (en.get("user_id").getAsInt() == 1 && en.get("course_id").getAsInt() == 102)
                    assertEquals("archived", en.get("state").getAsString());
            }
        }
        assertEquals(10, shadowOf(page).getResultCode());
        // Completion must show in the activity result and in the local Realm copy, not only on the
        // server.
        assertEquals(Consts.DONE_COURSE, Realm.getDefaultInstance().where(CourseModel.class).equalTo("id", 102).findFirst().getType());
    }

    @Test
    public void aSectionsLinkOpensInTheBrowser() {
        CourseActivity page = openMyCourse("Основы продаж");
        View root = page.getWindow().getDecorView();
        String title = page.getString(R.string.external_links);
        await("links row", () -> find(root, title) != null);
        // The links row starts CourseLinksActivity for a result, and that screen is then built by
        // hand from the recorded intent.
        clickItem(find(root, title));
        Intent toLinks = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CourseLinksActivity.class.getName(), toLinks.getComponent().getClassName());
        CourseLinksActivity links = launch(CourseLinksActivity.class, toLinks);
        View list = links.getWindow().getDecorView();
        await("link row", () -> find(list, "Сайт компании") != null);
        clickItem(find(list, "Сайт компании"));
        // A link tap starts a plain ACTION_VIEW intent carrying the link's address.
        Intent browser = nextStarted(links);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org", browser.getDataString());
    }

    @Test
    public void nextAndPreviousFromAMaterialOpenItsNeighbours() {
        // The middle section is locked (not published), the one after it open.
        synchronized (server.data()) {
            com.google.gson.JsonArray sections = CoursesTest.course(server.data(), 101).getAsJsonArray("sections");
            sections.get(1).getAsJsonObject().addProperty("is_publish", false);
            sections.get(2).getAsJsonObject().addProperty("opened_at", 0);
        }
        CourseActivity page = openMyCourse("Основы продаж");
        View root = page.getWindow().getDecorView();
        await("content", () -> find(root, "Памятка (Markdown)") != null);
        clickItem(find(root, "Памятка (Markdown)"));
        Intent first = shadowOf(page).getNextStartedActivityForResult().intent;
        // The material is passed by id in the materialId extra, and hasNext must be set for this
        // item.
        assertEquals(1002, first.getIntExtra("materialId", 0));
        assertTrue(first.getBooleanExtra("hasNext", false));

        MaterialActivity material = launch(MaterialActivity.class, first);
        // The arrow only finishes the material screen with a result; the course page opens the
        // neighbour once that result reaches it.
        material.findViewById(R.id.iv_right).performClick();
        assertTrue(material.isFinishing());
        shadowOf(page).receiveResult(first, shadowOf(material).getResultCode(), shadowOf(material).getResultIntent());
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MaterialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1003, next.getIntExtra("materialId", 0));

        material = launch(MaterialActivity.class, next);
        // Going back from 1003 must open 1002 again, through the same round of finishing and
        // relaying the result.
        material.findViewById(R.id.iv_left).performClick();
        assertTrue(material.isFinishing());
        shadowOf(page).receiveResult(next, shadowOf(material).getResultCode(), shadowOf(material).getResultIntent());
        Intent previous = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(1002, previous.getIntExtra("materialId", 0));

        // Next from the first section's last item skips the locked section.
        clickItem(find(root, "Интерактивный модуль"));
        Intent last = shadowOf(page).getNextStartedActivityForResult().intent;
        // A SCORM item is passed in a scormId extra instead of materialId, yet opens the same
        // MaterialActivity.
        assertEquals(2001, last.getIntExtra("scormId", 0));
        material = launch(MaterialActivity.class, last);
        material.findViewById(R.id.iv_right).performClick();
        shadowOf(page).receiveResult(last, shadowOf(material).getResultCode(), shadowOf(material).getResultIntent());
        // Material 1010 comes after the unpublished section, so that section was passed over.
        assertEquals(1010, shadowOf(page).getNextStartedActivityForResult().intent.getIntExtra("materialId", 0));
    }

    // -- helpers

    private Intent filtersIntent;

    /** Taps the header's filter icon and starts the screen it asks for. */
    private FiltersActivity openFilters(MainActivity main, ImageView icon) {
        icon.performClick();
        // This is kept in a field because the filter result must later be delivered with this same
        // intent.
        filtersIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FiltersActivity.class.getName(), filtersIntent.getComponent().getClassName());
        // Robolectric only records the started intent, so the screen is built here as the system
        // would build it.
        return launch(FiltersActivity.class, filtersIntent);
    }

    /** Signs in and opens one of my courses from the list, as a tap on its card does. */
    private CourseActivity openMyCourse(String name) {
        MainActivity main = CoursesTest.signIn(app);
        View my = tabs(main).myFrag.getView();
        // The course card appears only after the list reply has arrived.
        await("my courses", () -> texts(my).contains(name));
        clickItem(find(my, name));
        Intent open = nextStarted(main);
        assertNotNull(open);
        CourseActivity page = launch(CourseActivity.class, open);
        // The "Section 1:" text marks that the course content has loaded, so callers can look up
        // items straight away.
        await("course page", () -> texts(page.getWindow().getDecorView()).contains("Section 1:"));
        return page;
    }
}
