package teach.core.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import teach.core.R;
import teach.core.api.courses.GetSurveyController;
import teach.core.models.CourseModel;
import teach.core.models.Survey;
import teach.core.ui.adapters.SurveyPagerAdapter;
import teach.core.utils.NonSwipeableViewPager;
import teach.core.utils.Prefs;

/**
 * The application form of a course (survey Prefs.getCurrentSurvey): a start page, one page per
 * field and per label group, and the finish page, which posts the answers. Extra "courseName"
 * names the course on the finish page. Results: 10 accepted, 11 on moderation, 12 error (also
 * when the survey cannot be loaded); none when cancelled.
 */
public class SurveyActivity extends AppCompatActivity implements GetSurveyController.ApiCallback {

    public Survey mSurvey;

    public String courseName;

    private NonSwipeableViewPager viewPager;
    private SurveyPagerAdapter mAdapter;
    private GetSurveyController apiController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        viewPager = findViewById(R.id.viewpager);

        courseName = getIntent().getStringExtra("courseName");
        if (courseName == null) {
            Realm realm = Realm.getDefaultInstance();
            CourseModel course = realm.where(CourseModel.class)
                    .equalTo("id", Prefs.getCurrentCourse(this)).findFirst();
            courseName = course != null ? course.getName() : "";
            realm.close();
        }

        apiController = new GetSurveyController(this, this);
        apiController.start(Prefs.getOauthToken(this), Prefs.getCurrentSurvey(this));
    }

    @Override
    protected void onDestroy() {
        if (apiController != null) apiController.destroy();
        super.onDestroy();
    }

    /**
     * Shows page number page (0 is the start page). Reaching the last page sends the answers.
     */
    public void nextPage(int page) {
        if (mAdapter == null) return;
        viewPager.setCurrentItem(page, true);
        if (page == mAdapter.totalSize - 1 && mAdapter.finishFragment != null) {
            mAdapter.finishFragment.sendAnswers();
        }
    }

    @Override
    public void onResponse(Survey responseBody) {
        mSurvey = responseBody;
        mAdapter = new SurveyPagerAdapter(mSurvey, getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public void onError() {
        setResult(12, null);
        finish();
    }
}
