/*
 * Binds and releases the view fields of CourseDescriptionFragmentDone for ButterKnife. The
 * constructor looks up each view in the inflated source by its id and assigns it straight to the
 * fragment's package-visible field. unbind sets the same fields back to null, so the fragment no
 * longer refers to those views. The binding keeps its target only between these two calls.
 */
package teach.core.ui.fragments.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class CourseDescriptionFragmentDone_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as cleared.
     */
    private CourseDescriptionFragmentDone target;

    public CourseDescriptionFragmentDone_ViewBinding(CourseDescriptionFragmentDone target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field if the id is missing or
        // the view has another type, so the layout must hold all sixteen views.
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
        target.llExpDate = Utils.findRequiredViewAsType(source, R.id.exp_date_ll, "field 'llExpDate'", LinearLayout.class);
        target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
        target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'tvProgram'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseDescriptionFragmentDone target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is set back to null here.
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
