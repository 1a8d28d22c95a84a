/*
 * Links FieldsFragment's six view fields to the views in its inflated layout by id, and sets them
 * back to null on unbind. Each lookup names the field it fills, so a missing id or a view of the
 * wrong type fails with an error that points to that field.
 */
package teach.core.ui.fragments.survey;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class FieldsFragment_ViewBinding implements Unbinder {
  private FieldsFragment target;

  public FieldsFragment_ViewBinding(FieldsFragment target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // The back control is a TextView in the layout, even though the field is named like a button.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'btnBack'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldsFragment target = this.target;
    // A second unbind call throws instead of passing silently, because target was nulled by the
    // first.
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
