/*
 * Connects TestFragment's view fields to views in its layout by id and nulls them on unbind; it
 * binds the same views as ResultTestFragment's binding, plus a bottom layout.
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

public class TestFragment_ViewBinding implements Unbinder {
    private TestFragment target;

    public TestFragment_ViewBinding(TestFragment target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // The drag zones and btnAnswerLayout are looked up as plain View, so any view type with
        // these ids is accepted.
        target.upperDragZone = Utils.findRequiredView(source, R.id.upper_drag_zone, "field 'upperDragZone'");
        target.lowerDragZone = Utils.findRequiredView(source, R.id.lower_drag_zone, "field 'lowerDragZone'");
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'rlRoot'", RelativeLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
        // Here the answer button comes from the id btnAnswer, not btn_answer as on the result
        // screen, so each layout must define its own id.
        target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btnAnswer, "field 'btnAnswer'", Button.class);
        target.btnAnswerLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'btnAnswerLayout'");
    }

    @Override
    public void unbind() {
        TestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the binding is spent; a second unbind throws IllegalStateException.
        this.target = null;

        target.llRoot = null;
        target.upperDragZone = null;
        target.lowerDragZone = null;
        target.rlRoot = null;
        target.scroll = null;
        target.tvScore = null;
        target.tvQuestionType = null;
        target.tvQuestionName = null;
        target.btnAnswer = null;
        // btnAnswerLayout is released along with the others so the fragment drops every bound
        // view.
        target.btnAnswerLayout = null;
    }
}
