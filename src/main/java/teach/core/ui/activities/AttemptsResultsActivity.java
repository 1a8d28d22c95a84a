/*
 * Lists one user's attempts at one quiz. onCreate reads the quiz, course, name and hasNext extras
 * and starts GetResultsController. The controller reports back through onResultResponse, which
 * adds one row and one divider per attempt to llList. Each attempt with the top score is shown as
 * best. Tapping a row opens TestResultsActivity with the same ids plus that attempt's id and
 * label. The controller is released in onDestroy.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import teach.core.R;
import teach.core.api.tests.GetResultsController;
import teach.core.models.Attempt;
import teach.core.models.ResultObject;

public class AttemptsResultsActivity extends AppCompatActivity implements GetResultsController.ApiCallback {

    /**
     * Shared by the row text and the label passed on tap. It gives day, short month name, year and
     * 24-hour time in the device locale.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
    private GetResultsController getResultsController;
    private int quizzeId;
    private int courseId;
    private String testName;
    private boolean hasNext;

    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;

    @BindView(R.id.ll_list) LinearLayout llList;

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate created the controller.
        if (getResultsController != null) getResultsController.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attempts);
        ButterKnife.bind(this);

        // The extras must be present; a missing quizzeId or courseId reads as 0, and hasNext
        // defaults to false.
        quizzeId = getIntent().getExtras().getInt("quizzeId");
        courseId = getIntent().getExtras().getInt("courseId");
        testName = getIntent().getExtras().getString("testName");
        hasNext = (getIntent().getExtras().getBoolean("hasNext", false));

        ivBack.setOnClickListener(view -> finish());
        tvTitle.setOnClickListener(view -> finish());

        getResultsController = new GetResultsController(this, this);
        // Results come back asynchronously through the ApiCallback methods below.
        getResultsController.start(courseId, quizzeId);
    }

    @Override
    public void onResultResponse(ResultObject resultObject) {
        // Logs each list size, or "null" when that list is absent.
        Log.v("TestResultActivity", "onResultResponse(ResultObject" + " "
                + (resultObject.getAttempts() != null ? resultObject.getAttempts().size() : null) + " "
                + (resultObject.getQuestions() != null ? resultObject.getQuestions().size() : null));
        // A null attempt list leaves the screen empty.
        if (resultObject.getAttempts() != null) {
            initBlocks(resultObject.getAttempts());
        }
    }

    /**
     * isTheBest is checked against the whole list for each attempt. Ties are all marked best: for
     * scores 3, 5 and 5, the second and third rows get the icon.
     */
    private void initBlocks(RealmList<Attempt> attempts) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        for (Attempt attempt : attempts) {
            addAttempt(attempt, isTheBest(attempts, attempt.getScore()), layoutInflater);
            addDivider(layoutInflater);
        }
    }

    /**
     * startedAt is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
     * expects.
     */
    private void addAttempt(final Attempt attempt, boolean bestAttempt, LayoutInflater layoutInflater) {
        View item = layoutInflater.inflate(R.layout.item_attempt, llList, false);

        item.setOnClickListener(view -> {
            Intent i = new Intent(AttemptsResultsActivity.this, TestResultsActivity.class);
            Bundle b = new Bundle();
            b.putInt("quizzeId", quizzeId);
            b.putInt("courseId", courseId);
            b.putLong("attemptId", attempt.getId());
            b.putString("testName", testName);
            b.putBoolean("hasNext", hasNext);
            // Builds the same label the row shows, so the next screen can show it unchanged.
            if (bestAttempt)
                b.putString("attemptName", "№" + attempt.getAttempt() + " ("
                        + formatter.format(new Date(attempt.getStartedAt() * 1000L))
                        + ") - " + getString(R.string.result_best));
            else
                b.putString("attemptName", "№" + attempt.getAttempt() + " ("
                        + formatter.format(new Date(attempt.getStartedAt() * 1000L)) + ")");
            i.putExtras(b);
            // Request code 0; this class does not handle the result.
            AttemptsResultsActivity.this.startActivityForResult(i, 0);
        });
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned across rows.
        if (bestAttempt) {
            ((ImageView) item.findViewById(R.id.status)).setVisibility(View.VISIBLE);
            ((TextView) item.findViewById(R.id.tv_name))
                    .setText("№" + attempt.getAttempt() + " ("
                            + formatter.format(new Date(attempt.getStartedAt() * 1000L))
                            + ") - " + getString(R.string.result_best));
        } else {
            ((TextView) item.findViewById(R.id.tv_name))
                    .setText("№" + attempt.getAttempt() + " ("
                            + formatter.format(new Date(attempt.getStartedAt() * 1000L)) + ")");
            ((ImageView) item.findViewById(R.id.status)).setVisibility(View.INVISIBLE);
        }

        llList.addView(item);
    }

    /**
     * A divider follows every row, including the last one.
     */
    private void addDivider(LayoutInflater layoutInflater) {
        View divider = layoutInflater.inflate(R.layout.item_filter_divider, llList, false);
        llList.addView(divider);
    }

    /**
     * True when no attempt scores strictly higher than score; an empty list also gives true.
     */
    private boolean isTheBest(RealmList<Attempt> attempts, int score) {
        for (Attempt attempt : attempts) {
            if (attempt.getScore() > score) return false;
        }
        return true;
    }

    /**
     * Errors are ignored, so the list stays empty.
     */
    @Override
    public void onResultError() {

    }
}
