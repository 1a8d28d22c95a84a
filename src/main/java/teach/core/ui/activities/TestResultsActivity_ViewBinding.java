/*
 * Connects TestResultsActivity's @BindView fields to the views in its layout and disconnects them
 * again. ButterKnife.bind in the activity's onCreate creates it, and the one-argument constructor
 * searches the window's decor view, so setContentView must already have run. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws an exception naming the field when an id is
 * missing or has the wrong view type.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class TestResultsActivity_ViewBinding implements Unbinder {


    private TestResultsActivity target;


    public TestResultsActivity_ViewBinding(TestResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public TestResultsActivity_ViewBinding(TestResultsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        // The tv_question_name id found here fills tvTestName in the header; each inflated
        // question row has its own view with that id, looked up separately in addQuestion.
        target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvTestName'", TextView.class);
        target.tvResultAttemptsTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_attempt, "field 'tvResultAttemptsTitle'", TextView.class);
        target.tvAttemptName = Utils.findRequiredViewAsType(source, R.id.tv_attempt_name, "field 'tvAttemptName'", TextView.class);
        target.tvResultScore = Utils.findRequiredViewAsType(source, R.id.tv_result_score, "field 'tvResultScore'", TextView.class);
        target.tvSpentTime = Utils.findRequiredViewAsType(source, R.id.tv_spent_time, "field 'tvSpentTime'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_data, "field 'tvEndDate'", TextView.class);
    }

    @Override
    public void unbind() {
        TestResultsActivity target = this.target;
        // unbind may run only once: it clears target first so a second call throws, then nulls
        // every bound field so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.llList = null;
        target.tvTestName = null;
        target.tvResultAttemptsTitle = null;
        target.tvAttemptName = null;
        target.tvResultScore = null;
        target.tvSpentTime = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
    }
}
