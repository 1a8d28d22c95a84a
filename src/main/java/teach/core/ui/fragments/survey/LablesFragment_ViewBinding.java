/*
 * Wires the LablesFragment view fields to views in the inflated layout by id and clears them again
 * on unbind.
 */
package teach.core.ui.fragments.survey;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class LablesFragment_ViewBinding implements Unbinder {
    private LablesFragment target;

    /**
     * Each lookup goes through ButterKnife's required-view helper, which fails with the quoted
     * field name in its message if the id is absent from source or the view has another type.
     */
    public LablesFragment_ViewBinding(LablesFragment target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'btnBack'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        LablesFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call; afterwards the
        // fragment no longer holds references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.tvQuestionName = null;
        target.tvNumber = null;
        target.btnNext = null;
        target.btnBack = null;
        target.tvCancel = null;
    }
}
