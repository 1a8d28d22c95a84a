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


import org.junit.Test;
import org.robolectric.annotation.Config;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.ui.fragments.program.ProgramContentFragment;
import teach.core.utils.Prefs;

/** A sequential program's locked courses, and Continue. */
@Config(qualifiers = "w411dp-h2000dp")
public class ProgramJobsTest extends AppTestBase {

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
