/*
 * Binds the back button, the recycler and the empty-state stub of the downloaded-content screen to
 * the activity's fields, and releases them on unbind. When no root is given, the lookups use the
 * decor view, and each required lookup fails on a missing or wrongly typed view.
 */
package teach.core.ui.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class LoadedActivity_ViewBinding implements Unbinder {
  private LoadedActivity target;

  public LoadedActivity_ViewBinding(LoadedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadedActivity_ViewBinding(LoadedActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'btnBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.stubView = Utils.findRequiredViewAsType(source, R.id.stub_view, "field 'stubView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadedActivity target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyclerView = null;
    target.stubView = null;
  }
}
