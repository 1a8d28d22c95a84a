/*
 * Butter Knife-style binder that assigns MaterialActivity's thirteen view fields from its layout
 * and nulls them on unbind. With one argument it searches the window's decor view, so the layout
 * must be set first. Every lookup goes through findRequiredViewAsType, which throws
 * IllegalStateException when the id is missing or the view is of another type. The quoted field
 * name appears in that message. unbind clears the target first, so a second call throws.
 */
package teach.core.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;
import teach.core.utils.GestureLinearLayout;

@SuppressWarnings("ConstantConditions")
public class MaterialActivity_ViewBinding implements Unbinder {

    private MaterialActivity target;

    public MaterialActivity_ViewBinding(MaterialActivity target) {
        // Uses the decor view so every view in the window's hierarchy can be matched by id.
        this(target, target.getWindow().getDecorView());
    }

    public MaterialActivity_ViewBinding(MaterialActivity target, View source) {
        this.target = target;

        // Field tvTitle takes the view whose id is tv_back.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvNameEditor = Utils.findRequiredViewAsType(source, R.id.tv_name_editor, "field 'tvNameEditor'", TextView.class);
        target.tvMinimalTime = Utils.findRequiredViewAsType(source, R.id.tv_minimal_time, "field 'tvMinimalTime'", TextView.class);
        // llRoot must be a GestureLinearLayout, while mainRoot at main_root accepts any ViewGroup
        // subclass.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", GestureLinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mainRoot'", ViewGroup.class);
        target.llRootEditor = Utils.findRequiredViewAsType(source, R.id.ll_root_editor, "field 'llRootEditor'", LinearLayout.class);
        // The view at id scroll must be an androidx NestedScrollView; a plain ScrollView would
        // fail the type check.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_start_course, "field 'mBtnNext'", Button.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialActivity target = this.target;
        // A null target shows unbind already ran; throwing stops a second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference keeps the activity from holding views after unbind.
        target.tvTitle = null;
        target.imgBack = null;
        target.tvNameEditor = null;
        target.tvMinimalTime = null;
        target.llRoot = null;
        target.webView  = null;
        target.mainRoot = null;
        target.llRootEditor = null;
        target.scrollView = null;
        target.mProgress = null;
        target.mBtnNext = null;
        target.ivLeft = null;
        target.ivRight = null;
    }
}
