/*
 * Binds the picture screen's two image views, photo_view and exit, onto the activity by looking
 * them up in a given view tree, which defaults to the window's decor view; unbind clears them.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class PictureImageActivity_ViewBinding implements Unbinder {
  private PictureImageActivity target;

  public PictureImageActivity_ViewBinding(PictureImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureImageActivity_ViewBinding(PictureImageActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'image'", ImageView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureImageActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.exit = null;
  }
}
