/*
 * Binds eleven OfflineActivity fields to their views by id and clears them on unbind. The four bar
 * segments are fetched as plain View through findRequiredView. The others are checked against
 * their concrete types, and a missing view or a wrong type fails at bind time with a message
 * naming the field. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class OfflineActivity_ViewBinding implements Unbinder {
    private OfflineActivity target;

    @UiThread
    public OfflineActivity_ViewBinding(OfflineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineActivity_ViewBinding(OfflineActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'btnBack'", ImageView.class);
        target.llLoaded = Utils.findRequiredViewAsType(source, R.id.ll_loaded, "field 'llLoaded'", LinearLayout.class);
        target.llDownloadType = Utils.findRequiredViewAsType(source, R.id.ll_download_type, "field 'llDownloadType'", LinearLayout.class);
        target.tvDownloadType = Utils.findRequiredViewAsType(source, R.id.tv_load_type_selected, "field 'tvDownloadType'", TextView.class);
        target.video = Utils.findRequiredView(source, R.id.video, "field 'video'");
        target.audio = Utils.findRequiredView(source, R.id.audio, "field 'audio'");
        // The image field is bound to the view whose id is photo, matching the @BindView on that
        // field.
        target.image = Utils.findRequiredView(source, R.id.photo, "field 'image'");
        target.document = Utils.findRequiredView(source, R.id.document, "field 'document'");
        target.tvDownloadedAmount = Utils.findRequiredViewAsType(source, R.id.tv_courses_amount, "field 'tvDownloadedAmount'", TextView.class);
        target.tvMemoryAmount = Utils.findRequiredViewAsType(source, R.id.tv_memory_loaded_amount, "field 'tvMemoryAmount'", TextView.class);
        target.rlDownloads = Utils.findRequiredViewAsType(source, R.id.rl_downloads, "field 'rlDownloads'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OfflineActivity target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound view reference on the activity is set to null here, one field per line.
        target.btnBack = null;
        target.llLoaded = null;
        target.llDownloadType = null;
        target.tvDownloadType = null;
        target.video = null;
        target.audio = null;
        target.image = null;
        target.document = null;
        target.tvDownloadedAmount = null;
        target.tvMemoryAmount = null;
        target.rlDownloads = null;
    }
}
