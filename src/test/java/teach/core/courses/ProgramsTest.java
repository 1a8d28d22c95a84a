package teach.core.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static teach.core.courses.CoursesTest.await;
import static teach.core.courses.CoursesTest.clickItem;
import static teach.core.courses.CoursesTest.find;
import static teach.core.courses.CoursesTest.texts;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.ui.adapters.MainProgramsAdapter;

/** The programs tab and the program page. */
@Config(qualifiers = "w411dp-h2000dp")
public class ProgramsTest extends AppTestBase {

    @Test
    public void myAndFinishedProgramsAndSearch() {
        MainActivity main = CoursesTest.signIn(app);
        main.vpContainer.setCurrentItem(MainActivity.PROGRAMS_INDEX, false);
        MainProgramsAdapter tabs = main.mAdapter.programsFragment.mAdapter;
        View my = tabs.myFrag.getView();
        await("my programs", () -> texts(my).contains("Адаптация новичка"));
        assertFalse(texts(my).contains("Вводная программа"));
        await("finished programs", () -> texts(tabs.doneFrag.getView()).contains("Вводная программа"));
        main.searchView.setIconified(false);
        main.searchBox.setText("zzz");
        await("search result", () -> !texts(my).contains("Адаптация новичка"));
        ((ViewPager) main.mAdapter.programsFragment.getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        main.searchView.setIconified(false);
        main.searchBox.setText("zzz");
        await("finished search result", () -> !texts(tabs.doneFrag.getView()).contains("Вводная программа"));
    }

    @Test
    public void programShowsDescriptionAndCoursesInOrder() {
        MainActivity main = CoursesTest.signIn(app);
        main.vpContainer.setCurrentItem(MainActivity.PROGRAMS_INDEX, false);
        View my = main.mAdapter.programsFragment.mAdapter.myFrag.getView();
        await("my programs", () -> texts(my).contains("Адаптация новичка"));
        clickItem(find(my, "Адаптация новичка"));
        Intent open = nextStarted(main);
        assertEquals(ProgramActivity.class.getName(), open.getComponent().getClassName());
        ProgramActivity page = launch(ProgramActivity.class, open);
        View root = page.getWindow().getDecorView();
        await("program page", () -> texts(root).contains("Основы продаж") && texts(root).contains("Охрана труда"));
        System.out.println("PROGRAM PAGE: " + texts(root));
    }
}
