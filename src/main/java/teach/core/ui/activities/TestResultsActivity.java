/*
 * Shows the result of one attempt at a test: a header with score, time spent and start and end
 * dates, followed by one row per answered question. onCreate reads the test, course and attempt
 * ids from the intent extras and first looks for a stored ResultObject in the default Realm by
 * testId. Only when none is stored does it ask GetResultsController to load it, and
 * onResultResponse then takes the same path. Both paths find the attempt by id and call initView
 * before initBlocks. addQuestion reads the shared resultObject and attempt fields to look up each
 * question and to build the drill-down intent.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import teach.core.R;
import teach.core.api.tests.GetResultsController;
import teach.core.models.Attempt;
import teach.core.models.CourseModel;
import teach.core.models.ResultAnswer;
import teach.core.models.ResultObject;
import teach.core.models.ResultQuestion;

public class TestResultsActivity extends AppCompatActivity implements GetResultsController.ApiCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_question_name)
    TextView tvTestName;
    @BindView(R.id.tv_result_attempt)
    TextView tvResultAttemptsTitle;
    /**
     * Ids and labels copied from the intent extras in onCreate; they are passed on to
     * QuestionsResultsActivity when a question row is tapped.
     */
    private int quizzeId;
    private String attemptName, testName;
    private long attemptId;
    private int courseId;
    @BindView(R.id.tv_attempt_name)
    TextView tvAttemptName;
    private GetResultsController getResultsController;
    @BindView(R.id.tv_result_score)
    TextView tvResultScore;
    @BindView(R.id.tv_spent_time)
    TextView tvSpentTime;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_data)
    TextView tvEndDate;
    /**
     * Formats dates as day, short month name and four-digit year in the device locale; initView
     * and checkDate both use it.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    /**
     * Result set for this test, read from Realm or delivered by onResultResponse; initView and
     * addQuestion read its total score and questions, so it must be set before they run.
     */
    private ResultObject resultObject;
    /**
     * Attempt whose id matches attemptId; stays null when no attempt matches, in which case
     * nothing below the test name is filled.
     */
    private Attempt attempt;

    boolean hasNext;

    /**
     * Opened in onCreate and closed only in onDestroy, because objects read from a Realm instance
     * can no longer be used once it is closed, and the views and click handlers keep reading them.
     */
    private Realm realm;

    @Override
    protected void onDestroy() {
        // The controller exists only when onCreate found no stored results; both it and the Realm
        // are released here before the superclass teardown.
        if(getResultsController != null)
            getResultsController.destroy();
        if(realm != null)
            realm.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_results);
        ButterKnife.bind(this);
        // getExtras is used without a null check, so the starting intent must carry a bundle;
        // missing int, long or boolean keys fall back to 0 or false, and missing strings fall back
        // to null.
        quizzeId = getIntent().getExtras().getInt("quizzeId");
        courseId = getIntent().getExtras().getInt("courseId");
        attemptId = getIntent().getExtras().getLong("attemptId");
        attemptName = getIntent().getExtras().getString("attemptName");
        testName = getIntent().getExtras().getString("testName");
        hasNext = getIntent().getExtras().getBoolean("hasNext", false);

        ivBack.setOnClickListener(view -> {
            finish();
        });

        tvTitle.setOnClickListener(view -> {
            finish();
        });

        tvTestName.setText(testName);

        realm = Realm.getDefaultInstance();
        // Looks for a stored result set keyed by the test id; findFirst returns null when none is
        // stored, which starts a load through GetResultsController instead.
        resultObject = realm.where(ResultObject.class).equalTo("testId",quizzeId).findFirst();
        if(resultObject == null){
            getResultsController = new GetResultsController(this,this);
            getResultsController.start(courseId,quizzeId);
        }else{
            // Stored results can still lack the requested attempt; then the screen keeps only the
            // test name set above.
            attempt = findAttemptById(resultObject.getAttempts(),attemptId);
            if(attempt != null){
                initView(attempt);
                initBlocks(attempt.getAnswers());
            }
        }
    }

    /**
     * Callback from GetResultsController with the loaded result set; it replaces the field and
     * repeats the attempt lookup and view setup of the stored-data branch in onCreate.
     */
    @Override
    public void onResultResponse(ResultObject resultObject) {
        this.resultObject = resultObject;
        attempt = findAttemptById(resultObject.getAttempts(),attemptId);
        if(attempt != null){
            initView(attempt);
            initBlocks(attempt.getAnswers());
        }
        Log.v("TestResultActivity","onResultResponse(ResultObject " + resultObject.getAttempts().size() + " " + resultObject.getQuestions().size());
    }



    /**
     * Inflates one row per answer in list order and appends each to llList through addQuestion; an
     * empty list leaves the list blank.
     */
    private void initBlocks(RealmList<ResultAnswer> answers) {
        LayoutInflater inflater = LayoutInflater.from(TestResultsActivity.this);

        for(ResultAnswer answer : answers){
            addQuestion(answer,inflater);
        }
    }


    private void initView(Attempt attempt) {
        tvAttemptName.setText(attemptName);
        // The score line is the attempt score, the out_of string, the total and an integer
        // percentage rounded down; for example, a score of 2 out of 3 gives 2*100/3 = 66%.
        tvResultScore.setText(attempt.getScore() + " " + getString(R.string.out_of) + " " + (resultObject.getTotalScore()) + " (" + attempt.getScore() * 100 / resultObject.getTotalScore() + "%)");
        tvSpentTime.setText(checkSpentTime(attempt.getTimeSpent()));
        // The end date first shows the raw finishedAt number, and the formatted date below
        // replaces it only when finishedAt is positive; the start date is left untouched when
        // startedAt is not positive.
        tvEndDate.setText(""+attempt.getFinishedAt());

        if(attempt.getStartedAt()>0){
            // Timestamps are in seconds and Date counts milliseconds, hence the factor of 1000;
            // for example, 1500 becomes 1,500,000 ms.
            tvStartDate.setText(formatter.format(new Date(attempt.getStartedAt()*1000)));
        }

        if(attempt.getFinishedAt()>0){
            tvEndDate.setText(formatter.format(new Date(attempt.getFinishedAt()*1000)));
        }
    }

    private void addQuestion(ResultAnswer answer, LayoutInflater inflater) {
        LinearLayout questionItem = (LinearLayout) inflater.inflate(R.layout.item_result_question,llList,false);
        // Matches the answer to its question by question_id within the same result set to get the
        // HTML title, which Html.fromHtml renders.
        ResultQuestion question = findQuestionById(resultObject.getQuestions(),answer.getQuestion_id());
        ((TextView)questionItem.findViewById(R.id.tv_question_name)).setText(Html.fromHtml(question.getTitle()));
        ((TextView)questionItem.findViewById(R.id.tv_answer_time)).setText(checkSpentTime(answer.getTimeSpent()));
        ((TextView)questionItem.findViewById(R.id.tv_answer_score)).setText(""+answer.getScore());

        // Unchecked answers show the pending label with a clock icon; checked ones show right or
        // wrong according to isSuccess, each with its own left-side icon.
        if(!answer.isChecked()){
            ((TextView)questionItem.findViewById(R.id.tv_answer_type)).setText(getString(R.string.result_checking_answera));
            ((TextView)questionItem.findViewById(R.id.tv_answer_type)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_clock_grey,0,0,0);
        }else{
            if(answer.isSuccess()){
                ((TextView)questionItem.findViewById(R.id.tv_answer_type)).setText(getString(R.string.result_right_answera));
                ((TextView)questionItem.findViewById(R.id.tv_answer_type)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_circle,0,0,0);
            }else{
                ((TextView)questionItem.findViewById(R.id.tv_answer_type)).setText(getString(R.string.result_wrong_answera));
                ((TextView)questionItem.findViewById(R.id.tv_answer_type)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_answr_error,0,0,0);
            }
        }

        questionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row opens QuestionsResultsActivity for this question; the question id
                // goes under the key Question_id, so the receiving screen reads it under that
                // exact key.
                Intent intent = new Intent(TestResultsActivity.this,QuestionsResultsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("quizzeId",quizzeId);
                bundle.putLong("Question_id",answer.getQuestion_id());
                bundle.putLong("attemptId",attempt.getId());
                bundle.putString("attemptName",attemptName);
                bundle.putString("testName",testName);
                intent.putExtras(bundle);
                startActivityForResult(intent,0);
            }
        });

        llList.addView(questionItem);
    }

    /**
     * Returns the first question with the given id, or null when none matches.
     */
    private ResultQuestion findQuestionById(RealmList<ResultQuestion> resultQuestions,long id) {
        for(ResultQuestion resultQuestion : resultQuestions){
            if(resultQuestion.getId() == id)
                return resultQuestion;
        }

        return null;
    }

    /**
     * Returns the first attempt with the given id, or null when none matches.
     */
    private Attempt findAttemptById(RealmList<Attempt> attempts,long id){
        for(Attempt resultAttempt : attempts){
            if(resultAttempt.getId() == id)
                return resultAttempt;
        }

        return null;
    }

    @Override
    public void onResultError() {

    }

    /**
     * Builds a course date range: the start date, then the expiry date if positive or else the
     * deadline if positive, joined by " - " when both parts exist. With only one positive value it
     * returns that date alone, and with none it returns an empty string.
     */
    private String checkDate(CourseModel selectedItem) {
        String time = "";
        if(selectedItem.getStartDate()>0)
        {
            time = formatter.format(new Date(selectedItem.getStartDate()*1000));
        }

        if(selectedItem.getExpireDate()>0)
        {
            if(time.equals(""))
            {
                time = formatter.format(new Date(selectedItem.getExpireDate()*1000));
            }else{
                time += " - " + formatter.format(new Date(selectedItem.getExpireDate()*1000));
            }
        }else if(selectedItem.getDeadline() >0){
            if(time.equals(""))
            {
                time = formatter.format(new Date(selectedItem.getDeadline()*1000));
            }else{
                time += " - " + formatter.format(new Date(selectedItem.getDeadline()*1000));
            }
        }

        return time;
    }

    /**
     * Turns seconds into a two-part duration: hours and minutes when at least an hour, otherwise
     * minutes and seconds. For 3725 seconds, minutes = 62 and hours = 1, giving 1 hour and 62%60 =
     * 2 minutes with the 5 seconds dropped; 125 seconds gives 2 minutes and 5 seconds.
     */
    private String checkSpentTime(int seconds) {
        int minutesTime = 0, hoursTime = 0;
        String timeText1 = "", timeText2 = "", timeText3 = "";
        // Zero seconds is shown as a dash rather than an empty duration.
        if(seconds == 0)
            return "-";

        minutesTime = seconds/60;
        hoursTime = minutesTime/60;
        if(seconds>0)
        {
            if(seconds<60)
            {
                timeText3 = seconds + " " + getString(R.string.second);
            }else{
                timeText3 = (seconds%60) + " " + getString(R.string.second);
            }
        }

        if(minutesTime > 0)
        {
            if(minutesTime<60)
            {
                timeText2 = minutesTime + " " + getString(R.string.minute);
            }else{
                timeText2 = (minutesTime%60) + " " + getString(R.string.minute);
            }
        }

        if(hoursTime > 0)
        {
            if(hoursTime<60)
            {
                timeText1 = hoursTime + " " + getString(R.string.hours);
            }else{
                timeText1 = hoursTime + " " + getString(R.string.hours);
            }
        }


        // Under a minute timeText2 is empty, so the result starts with a space; for example, 45
        // seconds gives a space followed by the seconds part.
        if(hoursTime>0)
            return timeText1 + " " + timeText2;
        else
            return timeText2 + " " + timeText3;
    }
}
