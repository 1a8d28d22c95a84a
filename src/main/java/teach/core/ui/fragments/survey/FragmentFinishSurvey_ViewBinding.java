/*
 * Links FragmentFinishSurvey's six view fields by id, covering the two outcome buttons, the
 * progress bar, the two result panels and the course title. Its unbind sets them all back to null.
 * The outcome button field btnToCourse is bound to the btn_sign_in id, so the layout must define
 * that id as an AppCompatButton. A second unbind call throws because target is cleared on the
 * first one.
 */
package teach.core.ui.fragments.survey;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class FragmentFinishSurvey_ViewBinding implements Unbinder {
  private FragmentFinishSurvey target;

  public FragmentFinishSurvey_ViewBinding(FragmentFinishSurvey target, View source) {
    this.target = target;

    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", AppCompatButton.class);
    target.btnToCourse = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnToCourse'", AppCompatButton.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlSurveyModer = Utils.findRequiredViewAsType(source, R.id.survey_moderation, "field 'rlSurveyModer'", RelativeLayout.class);
    target.rlCourseSuccess = Utils.findRequiredViewAsType(source, R.id.course_success, "field 'rlCourseSuccess'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseName'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentFinishSurvey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.btnToCourse = null;
    target.progress = null;
    target.rlSurveyModer = null;
    target.rlCourseSuccess = null;
    target.tvCourseName = null;
  }
}
