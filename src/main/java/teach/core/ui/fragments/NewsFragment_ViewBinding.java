/*
 * Fills and clears the eleven view fields of NewsFragment when ButterKnife.bind is called from
 * onCreateView. Each field is found by its id in the inflated news layout and cast to the field's
 * declared type, so a missing view or a wrong type fails at bind time rather than on later use.
 * After unbind every field is null, so fragment code touching views afterwards gets a
 * NullPointerException.
 */
package teach.core.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    /**
     * source is the root view inflated from the news layout. target's fields are written directly,
     * which is why they are package-visible rather than private.
     */
    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_accounts, "field 'rvNews'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'srLayout'", SwipeRefreshLayout.class);
        target.llStub = Utils.findRequiredViewAsType(source, R.id.stub_view, "field 'llStub'", LinearLayout.class);
        target.imgStub = Utils.findRequiredViewAsType(source, R.id.img_empty_list, "field 'imgStub'", ImageView.class);
        target.tvStub = Utils.findRequiredViewAsType(source, R.id.stub_text, "field 'tvStub'", TextView.class);
        target.rlAttached = Utils.findRequiredViewAsType(source, R.id.rl_attached, "field 'rlAttached'", RelativeLayout.class);
        target.ivAttachedImg = Utils.findRequiredViewAsType(source, R.id.iv_ava, "field 'ivAttachedImg'", ImageView.class);
        target.tvAttachedName = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tvAttachedName'", TextView.class);
        target.llLikes = Utils.findRequiredViewAsType(source, R.id.ll_likes, "field 'llLikes'", LinearLayout.class);
        target.ivLikes = Utils.findRequiredViewAsType(source, R.id.iv_likes, "field 'ivLikes'", ImageView.class);
        target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each binding is released so the fragment no longer holds references to views of a
        // destroyed layout.
        target.rvNews = null;
        target.srLayout = null;
        target.llStub = null;
        target.imgStub = null;
        target.tvStub = null;
        target.rlAttached = null;
        target.ivAttachedImg = null;
        target.tvAttachedName = null;
        target.llLikes = null;
        target.ivLikes = null;
        target.tvLikes = null;
    }
}
