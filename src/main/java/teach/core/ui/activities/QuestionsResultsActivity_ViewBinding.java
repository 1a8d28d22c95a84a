/*
 * Binds ten view fields of QuestionsResultsActivity by id from a root view and sets them back to
 * null on unbind. A missing or wrongly typed view makes the constructor throw, and unbind may run
 * only once.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

/**
 * Assigns the QuestionsResultsActivity view fields from activity_result_question; every view
 * listed here is required.
 */
public class QuestionsResultsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private QuestionsResultsActivity target;

  @UiThread
  public QuestionsResultsActivity_ViewBinding(QuestionsResultsActivity target) {
    // Uses the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works as source, such as an inflated layout, as long as it contains every id
   * below.
   */
  @UiThread
  public QuestionsResultsActivity_ViewBinding(QuestionsResultsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvResultScore = Utils.findRequiredViewAsType(source, R.id.tv_result_score, "field 'tvResultScore'", TextView.class);
    target.tvAnswerType = Utils.findRequiredViewAsType(source, R.id.tv_answer_type, "field 'tvAnswerType'", TextView.class);
    // llRoot, llStudentAnswer and llCorrectAnswer must be LinearLayouts in the layout, not just
    // any ViewGroup.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.llStudentAnswer = Utils.findRequiredViewAsType(source, R.id.ll_student_answer, "field 'llStudentAnswer'", LinearLayout.class);
    target.llCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.ll_correct_answer, "field 'llCorrectAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsResultsActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. A field added above but not here keeps
    // its view referenced after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvQuestionName = null;
    target.tvQuestionType = null;
    target.tvResultScore = null;
    target.tvAnswerType = null;
    target.llRoot = null;
    target.tvAnswerTime = null;
    target.llStudentAnswer = null;
    target.llCorrectAnswer = null;
  }
}
