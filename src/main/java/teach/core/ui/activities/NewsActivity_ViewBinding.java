/*
 * Butter Knife-style binder that assigns NewsActivity's nine view fields from its layout and nulls
 * them on unbind. With one argument it searches the window's decor view, so setContentView must
 * run before binding, as NewsActivity.onCreate does. findRequiredViewAsType throws
 * IllegalStateException, naming the quoted field, when an id is missing or has the wrong type.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

@SuppressWarnings("ConstantConditions")
public class NewsActivity_ViewBinding implements Unbinder {

    private NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity target) {
        // The decor view covers the whole window, so every id in activity_news can be matched.
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.llLikes = Utils.findRequiredViewAsType(source, R.id.ll_likes, "field 'llLikes'", LinearLayout.class);
        target.ivLikes = Utils.findRequiredViewAsType(source, R.id.iv_likes, "field 'ivLikes'", ImageView.class);
        target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // tvDescr is bound to the view with id tv_short_descr.
        target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tv_short_descr, "field 'tvDescr'", TextView.class);
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // A null target means unbind already ran; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each reference keeps the activity from holding its views after unbind.
        target.llRoot = null;
        target.llLikes = null;
        target.ivLikes = null;
        target.tvLikes = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvDescr = null;
        target.ivPreview = null;
        target.ivClose = null;
    }
}
