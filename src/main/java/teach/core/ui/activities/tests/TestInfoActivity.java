/*
 * Shows the state of one quiz and lets the user start it, retry it, see earlier results, or move
 * on. onCreate reads the ids from the intent extras and asks GetTestController for the test. The
 * controller answers through onTestResponse, which builds the screen, or onTestError, which closes
 * it. initView picks one of four layouts from the test's flags and puts it into the scroll view.
 * When a started test returns, onActivityResult clears the screen, may show a yellow banner, and
 * reloads the test after four seconds through reloadHandler. onDestroy cancels that pending reload
 * and destroys the controller.
 */
package teach.core.ui.activities.tests;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;
import teach.core.R2;
import teach.core.api.tests.GetTestController;
import teach.core.models.Test;
import teach.core.ui.activities.AttemptsResultsActivity;
import teach.core.ui.activities.BaseActivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

/**
 * Implementing GetTestController.ApiCallback lets the controller built in onCreate deliver its
 * results back to this activity.
 */
public class TestInfoActivity extends BaseActivity implements GetTestController.ApiCallback {

    @BindView(R2.id.iv_back) ImageView imgBack;
    @BindView(R2.id.progress) ProgressBar mProgress;
    @BindView(R2.id.scroll) ScrollView mScroll;

    @BindView(R2.id.error_view) RelativeLayout errorView;
    @BindView(R2.id.tv_error) TextView tvError;
    private Animation errorSlide;
    /**
     * Comes from the "hasNext" extra. When true, the screens offer an action that calls
     * nextMaterial instead of only closing.
     */
    private boolean hasNext;

    private GetTestController testApiController;
    /**
     * These come from intent extras and default to 0 without them. quizzeId drives the request and
     * is passed on. courseId is only forwarded to AttemptsResultsActivity. courseType is only
     * compared with Consts.DONE_COURSE.
     */
    private int quizzeId, courseId, courseType;
    /**
     * A no-argument Handler binds to the creating thread's looper, so the delayed reload posted in
     * testDone runs on the UI thread.
     */
    private final Handler reloadHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_info);

        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);


        // Without extras, every id stays 0 and hasNext stays false, and the request below is still
        // made with quiz id 0.
        if(getIntent().getExtras() != null){
            quizzeId = getIntent().getExtras().getInt("quizzeId");
            courseId = getIntent().getExtras().getInt("courseId");
            courseType = getIntent().getExtras().getInt("courseType");
            hasNext = getIntent().getExtras().getBoolean("hasNext");
        }

        testApiController = new GetTestController(this, this);
        // The course passed here comes from Prefs, not from the courseId extra. The answer arrives
        // later in onTestResponse or onTestError.
        testApiController.start(Prefs.getCurrentCourse(this), quizzeId);

        imgBack.setOnClickListener(v -> finish());


        // The animation is loaded once and reused for every banner. animListener shows the banner
        // when it starts and hides it when it ends.
        errorSlide = AnimationUtils.loadAnimation(this, R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);
    }

    @Override
    protected void onDestroy() {
        // Removes any reload still pending from testDone, so it cannot fire after the controller
        // below has been destroyed.
        reloadHandler.removeCallbacksAndMessages(null);
        if(testApiController != null) testApiController.destroy();
        super.onDestroy();
    }

    private void nextMaterial(){
        // Returns result code 21 with the quiz id added to the launching intent as "id", then
        // closes.
        setResult(21, this.getIntent().putExtra("id", quizzeId));
        finish();
    }

    /**
     * The checks run in order. A test that is not completed gets the start layout. Completed but
     * not checked gets the waiting layout. Checked and successful gets the success layout.
     * Anything else gets the failed layout. Each layout is inflated against mScroll for layout
     * params but is not attached until the end.
     */
    private void initView(Test test){
        LinearLayout view;
        LayoutInflater inflater = LayoutInflater.from(this);

        if(!test.isCompleted()){
            view = (LinearLayout) inflater.inflate(R.layout.item_start_test, mScroll, false);
            ((TextView) view.findViewById(R.id.tv_test_name)).setText(test.getTitle());
            // The results button is wired only when results are available and the two attempt
            // counts differ. Otherwise it is hidden.
            if (test.isResultsAvailable() && test.getAttempts() != test.getAvailableAttempts()) {
                view.findViewById(R.id.btn_results).setOnClickListener(v -> {
                    Intent i = new Intent(this, AttemptsResultsActivity.class);
                    Bundle data = new Bundle();
                    data.putInt("quizzeId", quizzeId);
                    data.putInt("courseId", courseId);
                    data.putString("testName", test.getTitle());
                    data.putBoolean("hasNext", hasNext);
                    i.putExtras(data);
                    // Request code 0 never matches the request-16 branch of onActivityResult.
                    // Result codes 20 and 21 are still handled whatever the request code.
                    startActivityForResult(i, 0);
                });
            } else view.findViewById(R.id.btn_results).setVisibility(View.GONE);

            // The limit is split into hours and minutes, and leftover seconds are dropped. For
            // example, 5400 gives 1 and (5400 - 3600) / 60 = 30, shown as "1ч 30 мин". 1800 gives
            // "30 мин", and 90 gives "1 мин".
            long time = test.getTimeLimit();
            if(time > 0){
                int day = (int) time / 3600;
                int minute = ((int) time - day * 3600) / 60;

                SpannableString content;
                if(day > 0) content = new SpannableString(day + "ч " + minute + " мин");
                else content = new SpannableString(minute + " мин");

                // The underline spans the whole text, from index 0 to its length.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                ((TextView) view.findViewById(R.id.tv_time)).setText(content);
            } else view.findViewById(R.id.tv_time).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.tv_question_amount))
                    .setText(String.valueOf(test.getQuestionCount()));

            ((TextView) view.findViewById(R.id.tv_try_amount))
                    .setText(String.valueOf(test.getAttempts()));

            ((TextView) view.findViewById(R.id.tv_points))
                    .setText(String.valueOf(test.getTotalScore()));

            ((TextView) view.findViewById(R.id.tv_min_points))
                    .setText(String.valueOf(test.getPassingGrade()));

            // tv_back keeps the layout's own visibility unless hasNext is true, in which case it
            // becomes the "next" action.
            TextView tvBack = view.findViewById(R.id.tv_back);
            if(hasNext){
                tvBack.setVisibility(View.VISIBLE);
                tvBack.setText(getResources().getString(R.string.course_btn_next));
                tvBack.setOnClickListener(v -> nextMaterial());
            }

            Button start_btn = view.findViewById(R.id.btn_start_test);
            // The quiz id, time limit, question count and navigation mode are passed to
            // TestActivity. Request code 16 lets onActivityResult recognise a finished attempt.
            start_btn.setOnClickListener(v -> {
                Intent i = new Intent(this, TestActivity.class);
                Bundle data = new Bundle();
                data.putInt("quizzeId", quizzeId);
                data.putInt("quizzeTime", test.getTimeLimit());
                data.putInt("origQuestionsCount", test.getQuestionCount());
                data.putString("navigation", test.getNavigation());
                i.putExtras(data);
                startActivityForResult(i, 16);
            });

            // For a done course, this replaces the start listener set above, so the button only
            // closes the screen.
            if(courseType == Consts.DONE_COURSE){
                start_btn.setText(R.string.course_btn_to_list);
                start_btn.setOnClickListener(v -> finish());
            }
        } else if(!test.isChecked()){
            // The test is completed but not yet checked, so the only choices are to move on or
            // leave.
            view = (LinearLayout) inflater.inflate(R.layout.item_test_done_wait, mScroll, false);

            Button next = view.findViewById(R.id.btn_start_test);
            TextView tvBack = view.findViewById(R.id.tv_back);

            if(hasNext){
                next.setText(R.string.course_btn_next);
                next.setOnClickListener(v -> nextMaterial());

                tvBack.setVisibility(View.VISIBLE);
                tvBack.setOnClickListener(v -> finish());
            } else {
                next.setText(R.string.course_btn_to_list);
                next.setOnClickListener(v -> finish());
            }

        } else if(test.isSuccess()){
            view = (LinearLayout) inflater.inflate(R.layout.item_test_succes, mScroll, false);
            // Float division keeps the fraction. For example, 7 of 10 gives 0.7 * 100 = 70. With
            // zero questions, 0 / 0f is NaN and casts to 0, while a positive count over 0f is
            // Infinity and casts to Integer.MAX_VALUE.
            int pecent = (int) ((test.getSuccessAnswers() / (float) test.getQuestionCount()) * 100);

            if (test.isResultsAvailable() && test.getAttempts() != test.getAvailableAttempts()) {
                view.findViewById(R.id.btn_results).setOnClickListener(v -> {
                    Intent i = new Intent(this, AttemptsResultsActivity.class);
                    Bundle data = new Bundle();
                    data.putInt("quizzeId", quizzeId);
                    data.putInt("courseId", courseId);
                    data.putString("testName", test.getTitle());
                    data.putBoolean("hasNext", hasNext);
                    i.putExtras(data);
                    startActivityForResult(i, 0);
                });
            } else view.findViewById(R.id.btn_results).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.tv_test_name)).setText(test.getTitle());
            ((TextView) view.findViewById(R.id.tv_result)).setText(pecent + "%");
            ((TextView) view.findViewById(R.id.tv_right_answers))
                    .setText(test.getSuccessAnswers() + " / " + test.getQuestionCount());
            ((TextView) view.findViewById(R.id.tv_pass_points))
                    .setText(String.valueOf(test.getPassingGrade()));
            ((TextView) view.findViewById(R.id.tv_points_received))
                    .setText(String.valueOf(test.getAttemptScore()));
            ((TextView) view.findViewById(R.id.tv_attempts))
                    .setText(test.getAvailableAttempts() + "/" + test.getAttempts());

            Button btn_improve = view.findViewById(R.id.btn_start_test);
            TextView tvBack = view.findViewById(R.id.tv_back);

            // A done course hides the attempts row and turns the main button into a plain close.
            if(courseType == Consts.DONE_COURSE){
                btn_improve.setText(R.string.course_btn_to_list);
                view.findViewById(R.id.ll_attempts).setVisibility(View.GONE);
                btn_improve.setOnClickListener(v -> finish());
            } else {
                // While attempts remain, the main button restarts the test with request 16.
                // tv_back becomes either "next" or a plain close.
                if (test.getAvailableAttempts() > 0) {
                    if(hasNext) {
                        tvBack.setText(R.string.course_btn_next);
                        tvBack.setVisibility(View.VISIBLE);
                        tvBack.setOnClickListener(v -> nextMaterial());
                    } else {
                        tvBack.setVisibility(View.VISIBLE);
                        tvBack.setOnClickListener(v -> finish());
                    }
                    btn_improve.setText(R.string.improve_result);
                    btn_improve.setOnClickListener(v -> {
                        Intent i = new Intent(this, TestActivity.class);
                        Bundle data = new Bundle();
                        data.putInt("quizzeId", quizzeId);
                        data.putInt("quizzeTime", test.getTimeLimit());
                        data.putInt("origQuestionsCount", test.getQuestionCount());
                        data.putString("navigation", test.getNavigation());
                        i.putExtras(data);
                        startActivityForResult(i, 16);
                    });
                } else {
                    // With no attempts left and a next material, the roles swap: the main button
                    // moves on and tv_back returns to the list.
                    if(hasNext) {
                        tvBack.setText(R.string.course_btn_to_list);
                        tvBack.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.ll_attempts).setVisibility(View.GONE);
                        tvBack.setOnClickListener(v -> finish());

                        btn_improve.setText(R.string.course_btn_next);
                        btn_improve.setOnClickListener(v -> nextMaterial());
                    } else {
                        btn_improve.setText(getResources().getString(R.string.course_btn_to_list));
                        btn_improve.setOnClickListener(v -> finish());
                    }
                }
            }


        } else {
            // This branch is reached when the test is checked but not successful. Unlike the
            // success branch, it does not look at courseType.
            view = (LinearLayout) inflater.inflate(R.layout.item_test_failed, mScroll, false);

            if (test.isResultsAvailable() && test.getAttempts() != test.getAvailableAttempts()) {
                view.findViewById(R.id.btn_results).setOnClickListener(v -> {
                    Intent i = new Intent(this, AttemptsResultsActivity.class);
                    Bundle data = new Bundle();
                    data.putInt("quizzeId", quizzeId);
                    data.putInt("courseId", courseId);
                    data.putString("testName", test.getTitle());
                    data.putBoolean("hasNext", hasNext);
                    i.putExtras(data);
                    startActivityForResult(i, 0);
                });
            } else view.findViewById(R.id.btn_results).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.tv_test_name)).setText(test.getTitle());
            ((TextView) view.findViewById(R.id.tv_result))
                    .setText((int) ((test.getSuccessAnswers() / (float) test.getQuestionCount()) * 100) +"%");
            ((TextView) view.findViewById(R.id.tv_right_answers))
                    .setText(test.getSuccessAnswers() + " / " + test.getQuestionCount());
            ((TextView) view.findViewById(R.id.tv_pass_points))
                    .setText(String.valueOf(test.getPassingGrade()));
            ((TextView) view.findViewById(R.id.tv_points_received))
                    .setText(String.valueOf(test.getAttemptScore()));
            ((TextView) view.findViewById(R.id.tv_attempts))
                    .setText(test.getAvailableAttempts() + "/" + test.getAttempts());

            Button btnImprove = view.findViewById(R.id.btn_start_test);
            TextView tvBack = view.findViewById(R.id.tv_back);

            // This mirrors the success branch. While attempts remain, the main button restarts the
            // test and tv_back moves on or closes.
            if (test.getAvailableAttempts() > 0) {
                if(hasNext) {
                    tvBack.setText(R.string.course_btn_next);
                    tvBack.setVisibility(View.VISIBLE);
                    tvBack.setOnClickListener(v -> nextMaterial());
                } else {
                    tvBack.setVisibility(View.VISIBLE);
                    tvBack.setOnClickListener(v -> finish());
                }
                btnImprove.setText(R.string.improve_result);
                btnImprove.setOnClickListener(v -> {
                    Intent i = new Intent(this, TestActivity.class);
                    Bundle data = new Bundle();
                    data.putInt("quizzeId", quizzeId);
                    data.putInt("quizzeTime", test.getTimeLimit());
                    data.putInt("origQuestionsCount", test.getQuestionCount());
                    data.putString("navigation", test.getNavigation());
                    i.putExtras(data);
                    startActivityForResult(i, 16);
                });
            } else {
                // The attempts row is hidden once attempts run out. Without hasNext, the main
                // button keeps its layout text and only closes.
                view.findViewById(R.id.ll_attempts).setVisibility(View.GONE);
                if(hasNext){
                    btnImprove.setText(R.string.course_btn_next);
                    btnImprove.setOnClickListener(v -> nextMaterial());

                    tvBack.setText(R.string.course_btn_to_list);
                    tvBack.setVisibility(View.VISIBLE);
                    tvBack.setOnClickListener(v -> finish());
                } else {
                    btnImprove.setOnClickListener(v -> finish());
                }
            }

        }

        // The result is set to 16 each time a screen is built. nextMaterial (21) or onTestError
        // (33) overwrite it if they run later.
        setResult(16);

        // A ScrollView holds only one direct child, so the old content must be removed before a
        // reloaded screen is added.
        mScroll.removeAllViews();
        mScroll.addView(view);

        mScroll.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Clears the screen, shows the progress bar and asks the controller for the test again after
     * 4000 ms. The reply then rebuilds the screen through onTestResponse.
     */
    private void testDone(){
        mScroll.removeAllViews();

        // reload the test state after a short delay
        reloadHandler.postDelayed(() -> testApiController.start(Prefs.getCurrentCourse(this), quizzeId), 4000);
        mProgress.setVisibility(View.VISIBLE);
    }






    @Override
    public void onTestResponse(Test test) {
        initView(test);
    }

    @Override
    public void onTestError(int code, String message) {
        // Only code 423 shows the server's message. Every error closes the screen with result 33
        // and an "error" extra.
        if(code == 423){
            showMessage(message);
        }
        this.setResult(33, this.getIntent().putExtra("error", "Access denied"));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 16, which is the request made by the start and improve buttons, for
        // the test to count as finished.
        if(requestCode == 16 && resultCode == 16){
            setResult(16);
            testDone();
        } else if(resultCode == 20) {
            errorView.setBackgroundColor(ContextCompat.getColor(this, R.color.error_yellow));
            setNotifBarColor(ContextCompat.getColor(this, R.color.error_yellow));
            tvError.setText(R.string.time_is_over);

            errorView.startAnimation(errorSlide);
            testDone();
        } else if(resultCode == 21) {
            errorView.setBackgroundColor(ContextCompat.getColor(this, R.color.error_yellow));
            setNotifBarColor(ContextCompat.getColor(this, R.color.error_yellow));
            tvError.setText(R.string.attempts_is_over);

            errorView.startAnimation(errorSlide);
            testDone();
        }
    }


    /**
     * This listener makes the banner visible while its animation plays and hides it afterwards. At
     * the end it resets the status bar from yellow back to main_green.
     */
    private final Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            setNotifBarColor(ContextCompat.getColor(TestInfoActivity.this, R.color.main_green));
            errorView.setVisibility(View.INVISIBLE);
        }
        @Override
        public void onAnimationRepeat(Animation animation) { }
    };
    private void setNotifBarColor(int color) {
        final Window window = getWindow();
        // The window only applies setStatusBarColor when it draws the system bar backgrounds
        // itself, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
