/*
 * Finds the back button, the three option rows and their three check images in the activity's view
 * tree and stores them in its fields. unbind clears the same seven fields. The one-argument
 * constructor uses the window's decor view as the search root and hands off to the two-argument
 * one.
 */
package teach.core.ui.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class DownloadTypeActivity_ViewBinding implements Unbinder {
  private DownloadTypeActivity target;

  public DownloadTypeActivity_ViewBinding(DownloadTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadTypeActivity_ViewBinding(DownloadTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is what appears in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'btnBack'", ImageView.class);
    target.llAny = Utils.findRequiredViewAsType(source, R.id.ll_any, "field 'llAny'", LinearLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llForbid = Utils.findRequiredViewAsType(source, R.id.ll_forbid, "field 'llForbid'", LinearLayout.class);
    target.checkAny = Utils.findRequiredViewAsType(source, R.id.check_any, "field 'checkAny'", ImageView.class);
    target.checkWifi = Utils.findRequiredViewAsType(source, R.id.check_wifi, "field 'checkWifi'", ImageView.class);
    target.checkForbid = Utils.findRequiredViewAsType(source, R.id.check_forbid, "field 'checkForbid'", ImageView.class);
  }

  @Override
  public void unbind() {
    DownloadTypeActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.llAny = null;
    target.llWifi = null;
    target.llForbid = null;
    target.checkAny = null;
    target.checkWifi = null;
    target.checkForbid = null;
  }
}
