/*
 * Binds the AccountsFragment view fields to views found in the inflated layout and clears them
 * again on unbind. The constructor looks up each field's view by id and checks its type, and
 * unbind nulls the same six fields.
 */
package teach.core.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teach.core.R;

public class AccountsFragment_ViewBinding implements Unbinder {
  private AccountsFragment target;

  public AccountsFragment_ViewBinding(AccountsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, using the field text in its message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.accountsRv = Utils.findRequiredViewAsType(source, R.id.rv_accounts, "field 'accountsRv'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_accounts_search, "field 'searchView'", SearchView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.accountsRv = null;
    target.searchView = null;
    target.tvTitle = null;
    target.errorView = null;
    target.tvError = null;
  }
}
