/*
 * Looks up btn_sign_in and tv_back in the given view tree and stores them in NoAccountsActivity's
 * signInBtn and tvBack fields, then clears both on unbind. Each lookup requires the view to exist
 * with the expected type, and the quoted field name labels the failure message.
 */
package teach.core.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class NoAccountsActivity_ViewBinding implements Unbinder {
    private NoAccountsActivity target;

    @UiThread
    public NoAccountsActivity_ViewBinding(NoAccountsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoAccountsActivity_ViewBinding(NoAccountsActivity target, View source) {
        this.target = target;

        target.signInBtn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'signInBtn'", AppCompatButton.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    }

    @Override
    public void unbind() {
        NoAccountsActivity target = this.target;
        // unbind works once; after target is nulled, any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signInBtn = null;
        target.tvBack = null;
    }
}
