/*
 * Connects the ResultTestFragment view fields to the views in its layout by id and later nulls
 * them all, following the same bind-and-clear pattern as the other binding classes.
 */
package teach.core.ui.fragments.tests;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class ResultTestFragment_ViewBinding implements Unbinder {
  private ResultTestFragment target;

  public ResultTestFragment_ViewBinding(ResultTestFragment target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The two drag zones are fetched as plain View with no type check, unlike the typed lookups
    // around them.
    target.upperDragZone = Utils.findRequiredView(source, R.id.upper_drag_zone, "field 'upperDragZone'");
    target.lowerDragZone = Utils.findRequiredView(source, R.id.lower_drag_zone, "field 'lowerDragZone'");
    // The field rlRoot reads the id named root, not rl_root.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlRoot'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
    target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btn_answer, "field 'btnAnswer'", Button.class);
  }

  @Override
  public void unbind() {
    ResultTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    target.llRoot = null;
    target.upperDragZone = null;
    target.lowerDragZone = null;
    target.rlRoot = null;
    target.scroll = null;
    target.tvScore = null;
    target.tvQuestionType = null;
    target.tvQuestionName = null;
    target.btnAnswer = null;
  }
}
