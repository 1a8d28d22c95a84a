/*
 * Shows a quiz's details before a retry and launches the quiz from them. onCreate reads quizzeId
 * and asks GetTestController for the test. The response fills the title, time limit, question
 * count, attempts and scores, then wires the start button. The button opens TestActivity for a
 * result, passing the quiz id and navigation mode.
 */
package teach.core.ui.activities.tests;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;
import teach.core.api.tests.GetTestController;
import teach.core.models.Test;
import teach.core.ui.activities.BaseActivity;
import teach.core.utils.Prefs;

public class TestFailedInfoActivity extends BaseActivity implements GetTestController.ApiCallback {

    private GetTestController testApiController;
    private int quizzeId;

    @Override
    protected void onDestroy() {
        // Destroys the controller so its request can't call back into a destroyed activity.
        if (testApiController != null) {
            testApiController.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_info);
        ButterKnife.bind(this);
        // Requires a bundle with quizzeId; a missing value reads as 0 and is still requested.
        quizzeId = getIntent().getExtras().getInt("quizzeId");
        testApiController = new GetTestController(this, this);
        testApiController.start(Prefs.getCurrentCourse(TestFailedInfoActivity.this), quizzeId);

        // Back only closes this screen; the loading request is cancelled in onDestroy.
        imgBack.setOnClickListener(v -> finish());
    }


    /**
     * On error the spinner is hidden and the message is shown; initView never runs.
     */
    @Override
    public void onTestError(int code, String message) {
        mProgress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @BindView(403)
    Button mBtnStart;
    @BindView(633)
    ScrollView mScroll;
    @BindView(605)
    ProgressBar mProgress;
    @BindView(523)
    ImageView imgBack;
    @BindView(811)
    TextView tvName;
    @BindView(812)
    TextView tvTime;
    @BindView(780)
    TextView tvQuestions;
    @BindView(814)
    TextView tvTries;
    @BindView(776)
    TextView tvPoints;
    @BindView(755)
    TextView tvMinPoints;

    /**
     * The scroll content stays hidden until this runs, so only a successful response reveals the
     * details.
     */
    private void initView(Test test) {
        mScroll.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        tvName.setText(test.getTitle());
        // The time limit gets a fixed suffix and is underlined across its whole length.
        SpannableString content = new SpannableString(test.getTimeLimit() + " мин");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvTime.setText(content);
        tvQuestions.setText(String.valueOf(test.getQuestionCount()) );
        tvTries.setText(String.valueOf(test.getAttempts()));
        tvPoints.setText(String.valueOf(test.getTotalScore()));
        tvMinPoints.setText(String.valueOf(test.getPassingGrade()));
        // Only quizzeId and navigation are sent, so TestActivity reads quizzeTime and
        // origQuestionsCount as 0 and hides its countdown bar.
        mBtnStart.setOnClickListener(v -> {

            Intent intent = new Intent(TestFailedInfoActivity.this, TestActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("quizzeId", quizzeId);
            bundle.putString("navigation", test.getNavigation());
            intent.putExtras(bundle);
            // Launched with request code 0; this activity doesn't override onActivityResult, so
            // the result code TestActivity sets isn't handled here.
            startActivityForResult(intent, 0);
        });
    }

    @Override
    public void onTestResponse(Test test) {
        initView(test);
    }
}
