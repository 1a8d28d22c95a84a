/*
 * Runs one quiz attempt as a pager of questions with a countdown bar. onCreate reads the quiz
 * extras and requests a test start. onStartTestResponse stores the StartTest, and initView then
 * builds the pager, title and progress bar and starts a one-second tick. Each tick counts seconds
 * for the current question and reports them in blocks of 20. Once the server's finish time has
 * passed, each tick asks for a time check, and a check response ends the screen. Answers are
 * posted through the answer controller and marked in answeredQuestions; each answer response moves
 * to the next open question or finishes. Navigation, answering and ticking all read startTest, so
 * none of them may run before the start response arrives.
 */
package teach.core.ui.activities.tests;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import teach.core.App;
import teach.core.R;
import teach.core.api.tests.PostTestAnswerController;
import teach.core.api.tests.PostTestStartController;
import teach.core.api.tests.PostTimeCheckController;
import teach.core.api.tests.PostTimeTrackController;
import teach.core.models.AnswerModel;
import teach.core.models.AnswerSubmit;
import teach.core.models.StartTest;
import teach.core.ui.activities.BaseActivity;
import teach.core.ui.adapters.TestPagerAdapter;
import teach.core.ui.fragments.tests.TestFragment;
import teach.core.utils.NonSwipeableViewPager;
import teach.core.utils.Prefs;

public class TestActivity extends BaseActivity implements PostTestStartController.ApiCallback,
        PostTimeTrackController.ApiCallback, PostTestAnswerController.ApiCallback,
        PostTimeCheckController.ApiCallback, ViewPager.OnPageChangeListener {

    private FragmentManager mFragmentManager;
    private TestPagerAdapter mAdapter;
    private PostTestStartController testApiController;
    private PostTimeTrackController timeApiController;
    private PostTimeCheckController checkApiController;
    private PostTestAnswerController answerApiController;

    /**
     * One-based position in the pager; question_ids and answeredQuestions are indexed with
     * cuttentIndex - 1.
     */
    public int cuttentIndex = 1;
    private StartTest startTest;
    public int quizzeId;
    public int quizzeTime;
    public String navigation;
    public long currentQuestionId;
    /**
     * Seconds spent on the current question since the last time report or answer; countTime raises
     * it and resets it every 20 ticks.
     */
    public int time;
    private int totalQuestions;
    public int origQuestionsCount;
    private boolean isActive = false;
    /**
     * Parallel to startTest's question_ids; filled with false in initView and set to true by
     * giveAnswer and giveJsonAnswer.
     */
    public List<Boolean> answeredQuestions = new ArrayList<>();
    /**
     * Runs the tick runnable on the thread that creates the activity, so UI updates from countTime
     * need no thread switch.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests);
        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();

        // Each extra is read without a null check, so the launching intent must carry a bundle and
        // a navigation string; a missing int reads as 0.
        quizzeId = getIntent().getExtras().getInt("quizzeId");
        quizzeTime = getIntent().getExtras().getInt("quizzeTime");
        navigation = getIntent().getExtras().getString("navigation");
        origQuestionsCount = getIntent().getExtras().getInt("origQuestionsCount");

        // Random and sequential tests hide the arrows, so those tests advance only through
        // onAnswerResponse.
        if(navigation.equals("random") || navigation.equals("sequential")){
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }

        testApiController = new PostTestStartController(this, this);
        testApiController.start(Prefs.getCurrentCourse(TestActivity.this), quizzeId);

        timeApiController = new PostTimeTrackController(this , this);
        checkApiController = new PostTimeCheckController(this, this);
        answerApiController = new PostTestAnswerController(this, this);

        ivBack.setOnClickListener(v -> callExitDialog());

        errorSlide = AnimationUtils.loadAnimation(this, R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);

        internetSlide = AnimationUtils.loadAnimation(this, R.anim.internet_slide_down_and_up);
        internetSlide.setAnimationListener(internetAnimListener);

        // Returning true consumes every touch, so the seek bar only shows time and can't be
        // dragged.
        mTestProgress.setOnTouchListener((v, event) -> true);
    }

    /**
     * Shows the question at position, which the 20 s time slices are then counted for. Any
     * exception from the pager is ignored.
     */
    public void setQuestion(int position) {
        try {
            mViewpager.setCurrentItem(position, true);
            currentQuestionId = startTest.getQuestion_ids().get(position);
        }catch (Exception e){
        }
    }
    /**
     * In free mode it scans forward from the current index for an unanswered question other than
     * the current one. From the last question it scans from the start instead. Example: 5
     * questions, cuttentIndex 2, answered [T,F,F,T,F] gives startIndex 1; index 1 is skipped as
     * current and index 2 is open, so cuttentIndex becomes 3. If nothing is found, nothing
     * changes. Other modes step by one with no bounds check.
     */
    public void nextQuestion() {
        if(navigation.equals("free")){
            int startIndex = 0;
            if (cuttentIndex < totalQuestions) {
                startIndex = cuttentIndex - 1;
            }
            for (int i = startIndex; i < answeredQuestions.size(); i++) {
                if (!answeredQuestions.get(i) && cuttentIndex-1 != i) {
                    cuttentIndex = i + 1;
                    setTitle();
                    setQuestion(cuttentIndex - 1);
                    return;
                }
            }
        }
        else {
            cuttentIndex++;
            setTitle();
            setQuestion(cuttentIndex - 1);
        }
    }

    /**
     * Free mode only: from the first or the last question, it scans the whole list backward. From
     * a middle question it checks only the index before the current one. Example: 5 questions,
     * cuttentIndex 5 scans indexes 4 down to 0 and skips 4 as current. cuttentIndex 3 checks only
     * index 1 and moves to 2 if that question is open.
     */
    public void prevQuestion() {
        if(navigation.equals("free")){
            int endIndex = totalQuestions - 1;
            int startIndex = 0;
            if (cuttentIndex > 1 && cuttentIndex != answeredQuestions.size()) {
                startIndex = cuttentIndex - 2;
            }
            if (cuttentIndex > 1 && cuttentIndex < answeredQuestions.size()) {
                endIndex = cuttentIndex - 1;
            }
            for (int i = endIndex; i >= startIndex; i--) {
                if (!answeredQuestions.get(i) && cuttentIndex-1 != i) {
                    cuttentIndex = i + 1;
                    setTitle();
                    setQuestion(cuttentIndex - 1);
                    return;
                }
            }
        }
        else {
            cuttentIndex--;
            setTitle();
            setQuestion(cuttentIndex - 1);
        }
    }

    /**
     * The pager may hold fewer questions than origQuestionsCount, and the gap is added as an
     * offset. Example: orig 10, total 4, cuttentIndex 1 shows "7 / 10".
     */
    private void setTitle() {
        tvTitle.setText(getString(R.string.survey_question) + " "
                +(origQuestionsCount - totalQuestions + cuttentIndex) + " / " + origQuestionsCount);
    }

    /**
     * Adds seconds to the bar; untimed quizzes (quizzeTime 0) hide the bar in initView and skip it
     * here.
     */
    public void setTestProgress(int duration) {
        if (quizzeTime == 0) {
            return;
        }
        mTestProgress.setProgress(mTestProgress.getProgress() + duration);
    }

    public void giveAnswer(String type, List<AnswerModel> answers, int duration) {

        currentQuestionId = startTest.getQuestion_ids().get(cuttentIndex-1);

        // These types post only the first answer's key; an empty list posts nothing but is still
        // marked answered below.
        if (type.equals("single_choice") || type.equals("short_answer") || type.equals("true_false_question")) {
            if (!answers.isEmpty()) {
                answerApiController.postSingleAnswer(currentQuestionId, answers.get(0).getKey(), duration);
            }
        } else if (type.equals("multiple_choice")) {
            List<String> ids = new ArrayList<>();
            for (AnswerModel m : answers) {
                ids.add(m.getKey());
            }
            answerApiController.postMultipleAnswer(currentQuestionId, ids , duration);
            // Only the multiple-choice branch advances the bar by the answer's duration.
            setTestProgress(duration);
        }
        // Any type not matched above still resets the counter and is marked answered without a
        // post.
        time = 0;
        answeredQuestions.set(cuttentIndex-1, true);
    }

    public void giveJsonAnswer(String type, JsonObject jsonArray, int duration) {
        currentQuestionId = startTest.getQuestion_ids().get(cuttentIndex-1);

        switch (type) {
            case "match_question":
            case "open_answer":
            case "position_question":
            case "numeric_question":
                answerApiController.postJsonAnswer(currentQuestionId, jsonArray, duration);
                break;
        }
        answeredQuestions.set(cuttentIndex-1, true);
        time = 0;
    }

    private void countTime() {
        time ++;
        // The deadline is compared in seconds, and the server clock offset is applied. A
        // finished_at of 0 turns the check off. Past the deadline, every tick calls the check
        // again until a response finishes the activity.
        if (startTest.getFinished_at() > 0 &&
                (System.currentTimeMillis() / 1000) >= (startTest.getFinished_at() - startTest.getTime_difference())) {
            checkApiController.start(Prefs.getCurrentCourse(TestActivity.this), startTest.getId());
        } else {
            setTestProgress(1);
            // Example: after 20 ticks on one question, 20 seconds are reported for
            // currentQuestionId and the counter restarts at 0.
            if (time != 0 && time % 20 == 0) {
                timeApiController.start(Prefs.getCurrentCourse(TestActivity.this), currentQuestionId, 20);
                time = 0;
            }
        }
    }

    /**
     * Reschedules itself every second even while paused; isActive only gates counting. onDestroy
     * removes it.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isActive) {
                countTime();
            }
            handler.postDelayed(runnable, 1000);
        }
    };

    private void initView() {

        // A start with no questions closes the screen before any view or timer is set up.
        if(startTest.getQuestion_ids().size() == 0){
            finish();
            return;
        }

        if (quizzeTime == 0) {
            mTestProgress.setVisibility(View.GONE);
        } else {
            // Max is the attempt length in seconds, and progress is the time already used.
            // Example: started 1000, finished 1600, now plus offset 1150 gives max 600, remaining
            // 450 and progress 150.
            mTestProgress.setMax((int) (startTest.getFinished_at() - startTest.getStarted_at()));
            mTestProgress.setProgress((int) (startTest.getFinished_at() - startTest.getStarted_at()) -
                            (int)(startTest.getFinished_at() - ((System.currentTimeMillis() / 1000) + startTest.getTime_difference())));
        }
        for(int i = 0; i < startTest.getQuestion_ids().size(); i++){
            answeredQuestions.add(false);
        }
        currentQuestionId = startTest.getQuestion_ids().get(cuttentIndex-1);
        totalQuestions = startTest.getQuestion_ids().size();
        mViewpager.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mAdapter = new TestPagerAdapter(startTest, mFragmentManager);
        mViewpager.setAdapter(mAdapter);
        // Setting the limit to the page count keeps every question page alive while the learner
        // moves between pages.
        mViewpager.setOffscreenPageLimit(mAdapter.getCount());

        ivLeft.setOnClickListener(v -> {
            prevQuestion();
            ((App) getApplication()).sendAction("click", "test_back");
        });
        ivRight.setOnClickListener(v -> {
            nextQuestion();
            ((App) getApplication()).sendAction("click", "test_next");
        });

        setTitle();

        // The tick starts only after startTest and the lists are ready, because countTime reads
        // them.
        handler.postDelayed(runnable, 1000);
    }


    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageSelected(int position) { }

    /**
     * Only the page being scrolled to keeps isActive true; every fragment the adapter lists is
     * switched off first.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (TestFragment fragment : mAdapter.fragments) {
            fragment.isActive = false;
        }
        TestFragment fragment = (TestFragment) mAdapter.getItem(position);
        fragment.isActive = true;
    }

    @Override
    protected void onDestroy() {
        if (testApiController != null) {
            testApiController.destroy();
        }
        if (timeApiController != null) {
            timeApiController.destroy();
        }
        if (checkApiController != null) {
            checkApiController.destroy();
        }
        if (answerApiController != null) {
            answerApiController.destroy();
        }
        // Stops the self-posting tick so it can't outlive the activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onTrackError() {

    }

    @Override
    public void onTrackResponse(AnswerSubmit answerSubmit) {

    }

    @Override
    public void onStartTestResponse(StartTest startTest) {
        this.startTest = startTest;
        initView();
    }

    @Override
    public void onStartTestError(String code) {
        // Only this exact server message closes the screen with result 21; any other error leaves
        // the loading spinner showing.
        if(code.equals("Закончились попытки прохождения теста")){

            setResult(21);
            finish();
        }
    }

    @Override
    public void onAnswerResponse(String message) {
        // Free mode jumps to the first unanswered question from the start; once all are answered
        // it finishes with result 16.
        if(navigation.equals("free")){
            for(int i = 0; i < answeredQuestions.size(); i++){
                if(!answeredQuestions.get(i)){
                    cuttentIndex = i + 1;
                    setTitle();
                    setQuestion(cuttentIndex - 1);
                    return;
                }
            }
            setResult(16);
            finish();

        }
        else {
            // Other modes step forward until the last question, then finish with result 16.
            if (cuttentIndex < totalQuestions) {
                nextQuestion();
            } else {
                setResult(16);
                finish();
            }

        }
    }

    @Override
    public void onAnswerError(String message) {
        errorView.setBackgroundColor(ContextCompat.getColor(this, R.color.error_red));
        setNotifBarColor(ContextCompat.getColor(this, R.color.error_red));
        tvError.setText(message);
        errorView.startAnimation(errorSlide);
        try {
            // The current fragment is looked up by pager index in the fragment manager's list; any
            // lookup or cast failure is only logged.
            TestFragment fragment = (TestFragment) getSupportFragmentManager().getFragments().get(mViewpager.getCurrentItem());
            fragment.showAnswerButtonAfterError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counting and page tracking happen only while the screen is resumed; onPause turns both
        // off.
        isActive = true;
        mViewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        mViewpager.removeOnPageChangeListener(this);
    }

    private Animation errorSlide;

    private final Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Restores the status bar colour that onAnswerError turned red.
            setNotifBarColor(ContextCompat.getColor(TestActivity.this, R.color.main_green));
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @BindView(523)
    ImageView ivBack;
    @BindView(813)
    TextView tvTitle;
    @BindView(525)
    ImageView ivLeft;
    @BindView(528)
    ImageView ivRight;
    @BindView(605)
    ProgressBar mProgress;
    @BindView(665)
    SeekBar mTestProgress;
    @BindView(829)
    NonSwipeableViewPager mViewpager;
    @BindView(449)
    RelativeLayout errorView;
    @BindView(738)
    TextView tvError;
    @BindView(761)
    TextView tvNoInternet;
    @BindView(464)
    FrameLayout flNoInternet;


    /**
     * Status bar colour needs the system-bar-background flag, or the colour isn't drawn.
     */
    private void setNotifBarColor(int color) {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 66){
            // A result for request 66 overwrites the seconds counted for the current question with
            // the returned "time" extra, or with 0.
            time = data.getExtras().getInt("time", 0);
        }
    }

    /**
     * The dialog can't be dismissed by touching outside it; only "yes" logs the click and closes
     * the test.
     */
    private void callExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.warning)
                .setMessage(R.string.exit_dialog)
                .setIcon(R.mipmap.icn_course_not_done)
                .setCancelable(false)
                .setNegativeButton(R.string.no,
                        (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.yes,
                        (dialog, id) -> {
                            ((App) getApplication()).sendAction("click", "test_close");
                    finish();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so leaving always goes through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckResponse(AnswerSubmit answerSubmit) {
        setResult(20);
        finish();
    }

    @Override
    public void onCheckError() {
        // Only logs; the next tick past the deadline calls the check again.
        Log.d("TestActivity", "onCheckError");
    }

    @Override
    public void onInternetChanged(boolean hasInternet) {
        // Shows a green or red banner that the animation listener hides again when it ends.
        tvNoInternet.setText(hasInternet ? R.string.yes_internet : R.string.no_internet);
        flNoInternet.setBackgroundColor(ContextCompat.getColor(this,
                hasInternet ? R.color.main_green : R.color.error_red));
        flNoInternet.startAnimation(internetSlide);
    }

    private Animation internetSlide;

    private final Animation.AnimationListener internetAnimListener =
            new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            flNoInternet.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            flNoInternet.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

}
