package teach.core.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static teach.core.courses.CoursesTest.await;
import static teach.core.courses.CoursesTest.clickItem;
import static teach.core.courses.CoursesTest.find;
import static teach.core.courses.CoursesTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.ui.fragments.MyProgramsFragment;
import teach.core.ui.fragments.program.ProgramContentFragment;
import teach.core.utils.Prefs;

/** Issue 14: sorting my programs, a sequential program's locked courses, and Continue. */
@Config(qualifiers = "w411dp-h2000dp")
public class ProgramJobsTest extends AppTestBase {

    @Test
    public void sortShowsMyProgramsInStartOrder() {
        MainActivity main = CoursesTest.signIn(app);
        main.vpContainer.setCurrentItem(MainActivity.PROGRAMS_INDEX, false);
        MyProgramsFragment my = main.mAdapter.programsFragment.mAdapter.myFrag;
        // The server lists 201 before 203; 203 started earlier.
        await("my programs", () -> texts(my.getView()).contains("|Наставничество|") && texts(my.getView()).contains("|Адаптация новичка|"));
        assertTrue(shownBefore(my.getView(), "Наставничество", "Адаптация новичка"));
        // 203 is moved to start after 201 on the server; the sort's result reloads the list.
        synchronized (server.data()) {
            JsonObject p201 = null, p203 = null;
            for (JsonElement e : server.data().getAsJsonArray("programs")) {
                if (e.getAsJsonObject().get("id").getAsInt() == 201) p201 = e.getAsJsonObject();
                if (e.getAsJsonObject().get("id").getAsInt() == 203) p203 = e.getAsJsonObject();
            }
            p203.addProperty("started_at", p201.get("started_at").getAsLong() + 86400);
        }
        // The programs tab shows no filter icon, so nothing in the app opens the sort screen from
        // it; its result (sort index 1) is handed to the list as Android would hand it.
        my.onActivityResult(20, 11, new Intent().putExtra("sortIndex", 1));
        SwipeRefreshLayout refresh = my.getView().findViewById(R.id.swipeRefresh);
        await("reloaded", () -> !refresh.isRefreshing());
        assertTrue(shownBefore(my.getView(), "Адаптация новичка", "Наставничество"));
    }

    private static boolean shownBefore(View list, String first, String second) {
        String shown = texts(list);
        return shown.contains("|" + second + "|") && shown.indexOf("|" + first + "|") < shown.indexOf("|" + second + "|");
    }

    @Test
    public void sequentialProgramLocksCoursesAfterTheFirstUnfinished() {
        ProgramActivity page = openProgram("Адаптация новичка");
        View content = contentOf(page);
        await("program courses", () -> texts(content).contains("|Основы продаж|") && texts(content).contains("|Охрана труда|"));
        assertTrue(texts(content).contains("Курсы будут открыты после прохождения"));
        View locked = (View) find(content, "Охрана труда").getParent().getParent();
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_closed).getVisibility());
        clickItem(find(content, "Охрана труда"));
        assertNull(nextScreen(page));
        clickItem(find(content, "Основы продаж"));
        Intent open = nextScreen(page);
        assertEquals(CourseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, Prefs.getCurrentCourse(app));
    }

    @Test
    public void continueOpensTheFirstUnfinishedCourse() {
        ProgramActivity page = openProgram("Наставничество");
        View content = contentOf(page);
        await("program courses", () -> texts(content).contains("|Охрана труда|"));
        page.findViewById(R.id.btn_continue).performClick();
        Intent open = nextScreen(page);
        assertEquals(CourseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("MyCoursesFragment", open.getStringExtra("type"));
        CourseActivity course = launch(CourseActivity.class, open);
        View root = course.getWindow().getDecorView();
        await("course page", () -> texts(root).contains("|Охрана труда|"));
    }

    private ProgramActivity openProgram(String name) {
        MainActivity main = CoursesTest.signIn(app);
        main.vpContainer.setCurrentItem(MainActivity.PROGRAMS_INDEX, false);
        View my = main.mAdapter.programsFragment.mAdapter.myFrag.getView();
        await("my programs", () -> texts(my).contains("|" + name + "|"));
        clickItem(find(my, name));
        return launch(ProgramActivity.class, nextStarted(main));
    }

    /** The next screen of the app the activity started, past the system's permission requests. */
    private static Intent nextScreen(Activity from) {
        for (Intent next = nextStarted(from); next != null; next = nextStarted(from))
            if (next.getComponent() != null) return next;
        return null;
    }

    private static View contentOf(ProgramActivity page) {
        ProgramContentFragment[] content = {null};
        await("program content tab", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments())
                if (f instanceof ProgramContentFragment && f.getView() != null) content[0] = (ProgramContentFragment) f;
            return content[0] != null;
        });
        return content[0].getView();
    }
}
