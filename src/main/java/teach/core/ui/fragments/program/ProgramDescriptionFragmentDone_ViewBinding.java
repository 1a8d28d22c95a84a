/*
 * Connects ProgramDescriptionFragmentDone's view fields to the views of its inflated layout and
 * disconnects them again. ButterKnife.bind in the fragment's onCreateView constructs it, and the
 * returned object is the Unbinder the fragment calls in onDestroyView.
 */
package teach.core.ui.fragments.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class ProgramDescriptionFragmentDone_ViewBinding implements Unbinder {
  private ProgramDescriptionFragmentDone target;

  /**
   * Each lookup is required, so a missing id throws and the message names the field from the
   * quoted description. The layout must therefore hold all sixteen ids.
   */
  public ProgramDescriptionFragmentDone_ViewBinding(ProgramDescriptionFragmentDone target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvExpDate = Utils.findRequiredViewAsType(source, R.id.tv_exp_date, "field 'tvExpDate'", TextView.class);
    target.imgExpDate = Utils.findRequiredViewAsType(source, R.id.img_exp_date, "field 'imgExpDate'", ImageView.class);
    target.tvCompetence = Utils.findRequiredViewAsType(source, R.id.tv_competence, "field 'tvCompetence'", TextView.class);
    target.imgCompetence = Utils.findRequiredViewAsType(source, R.id.img_competence, "field 'imgCompetence'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_description_name, "field 'tvDescriptionTitle'", TextView.class);
    target.tvAuthors = Utils.findRequiredViewAsType(source, R.id.tv_authors, "field 'tvAuthors'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llRootEditor = Utils.findRequiredViewAsType(source, R.id.ll_root_editor, "field 'llRootEditor'", LinearLayout.class);
    target.llCompetence = Utils.findRequiredViewAsType(source, R.id.ll_competence, "field 'llCompetence'", LinearLayout.class);
    target.llProgram = Utils.findRequiredViewAsType(source, R.id.ll_program, "field 'llProgram'", LinearLayout.class);
    target.llCert = Utils.findRequiredViewAsType(source, R.id.ll_cert, "field 'llCert'", LinearLayout.class);
    // The field llExpDate maps to the id exp_date_ll, whose word order differs from the other ids.
    target.llExpDate = Utils.findRequiredViewAsType(source, R.id.exp_date_ll, "field 'llExpDate'", LinearLayout.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'tvProgram'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramDescriptionFragmentDone target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed views, and the fields
    // stay null until the next bind.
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
