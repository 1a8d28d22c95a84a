/*
 * Binds the views of a course-description layout into a CourseDescriptionFragment's fields and
 * later releases them. The constructor finds each view under the source view by resource ID and
 * assigns it, cast to its declared class, to the matching target field. Then unbind sets every one
 * of those fields back to null. The binding is made once the layout exists and is unbound once,
 * after which the fragment holds none of these views.
 */
package teach.core.ui.fragments.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class CourseDescriptionFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is null after unbind, which is how a repeat
   * call is detected.
   */
  private CourseDescriptionFragment target;

  /**
   * findRequiredViewAsType throws an exception naming the quoted field if an ID is missing from
   * source or the view is not of the given class. So a layout lacking any of these sixteen views
   * cannot be bound.
   */
  public CourseDescriptionFragment_ViewBinding(CourseDescriptionFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvExpDate = Utils.findRequiredViewAsType(source, R.id.tv_exp_date, "field 'tvExpDate'", TextView.class);
    target.imgExpDate = Utils.findRequiredViewAsType(source, R.id.img_exp_date, "field 'imgExpDate'", ImageView.class);
    target.tvCompetence = Utils.findRequiredViewAsType(source, R.id.tv_competence, "field 'tvCompetence'", TextView.class);
    target.imgCompetence = Utils.findRequiredViewAsType(source, R.id.img_competence, "field 'imgCompetence'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The field and ID names differ here: tvDescriptionTitle receives the view whose ID is
    // tv_description_name.
    target.tvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_description_name, "field 'tvDescriptionTitle'", TextView.class);
    target.tvAuthors = Utils.findRequiredViewAsType(source, R.id.tv_authors, "field 'tvAuthors'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llRootEditor = Utils.findRequiredViewAsType(source, R.id.ll_root_editor, "field 'llRootEditor'", LinearLayout.class);
    target.llCompetence = Utils.findRequiredViewAsType(source, R.id.ll_competence, "field 'llCompetence'", LinearLayout.class);
    target.llProgram = Utils.findRequiredViewAsType(source, R.id.ll_program, "field 'llProgram'", LinearLayout.class);
    target.llCert = Utils.findRequiredViewAsType(source, R.id.ll_cert, "field 'llCert'", LinearLayout.class);
    target.llExpDate = Utils.findRequiredViewAsType(source, R.id.exp_date_ll, "field 'llExpDate'", LinearLayout.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'tvProgram'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDescriptionFragment target = this.target;
    // A second unbind throws instead of passing silently, because the reference was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvExpDate = null;
    target.imgExpDate = null;
    target.tvCompetence = null;
    target.imgCompetence = null;
    target.tvDescription = null;
    target.tvDescriptionTitle = null;
    target.tvAuthors = null;
    target.llRoot = null;
    target.llRootEditor = null;
    target.llCompetence = null;
    target.llProgram = null;
    target.llCert = null;
    target.llExpDate = null;
    target.tvCert = null;
    target.tvProgram = null;
  }
}
