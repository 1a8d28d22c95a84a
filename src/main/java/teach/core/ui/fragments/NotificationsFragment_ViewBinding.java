/*
 * Connects NotificationsFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each field by resource id in the source view and stores it on the
 * target. unbind nulls the same fields and drops the target reference, so it can succeed only
 * once.
 */
package teach.core.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these ids fails at bind time.
    target.notifRv = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'notifRv'", RecyclerView.class);
    target.llStub = Utils.findRequiredViewAsType(source, R.id.stub_view, "field 'llStub'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'imgBack'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // vDivider is declared as a plain View, so it is looked up without a type check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifRv = null;
    target.llStub = null;
    target.imgBack = null;
    target.tvEdit = null;
    target.vDivider = null;
    target.llEdit = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
  }
}
