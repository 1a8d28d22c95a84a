/*
 * Binds a Realm list of accounts to RecyclerView rows. Each row shows the account name and a
 * rounded logo loaded with Glide. A tick appears on the account whose id matches the one stored in
 * Prefs, and a blocked label appears on disabled accounts. Taps go back through ClickListener: a
 * disabled account reports onBlockedAccountClick, and any other first stores its name as the
 * current company and then reports onAccountClick. updateList swaps the whole result set and
 * redraws every row.
 */
package teach.core.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.RealmResults;

import teach.core.R;
import teach.core.models.AccountModel;
import teach.core.utils.Prefs;
import teach.core.utils.RoundedCornersTransformation;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {
    /**
     * Live Realm query results that getItemCount and onBindViewHolder read directly, so this must
     * be non-null from the constructor on; the constructor's log call already reads its size.
     */
    private RealmResults<AccountModel> mAccounts;
    private ClickListener mClickListener;
    private Context mContext;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView accName;
        TextView accStatus;
        ConstraintLayout root;
        ImageView accImg;
        ImageView selectedAccIcn;


        ViewHolder(@NonNull View itemView) {
            super(itemView);

            accName = itemView.findViewById(R.id.tv_account_name);
            root = itemView.findViewById(R.id.cl_root);
            accStatus = itemView.findViewById(R.id.tv_account_blocked);
            accImg = itemView.findViewById(R.id.img_account);
            selectedAccIcn = itemView.findViewById(R.id.icn_selected_acc);
        }
    }

    public AccountsAdapter(RealmResults<AccountModel> mAccounts, ClickListener clickListener, Context context) {
        this.mClickListener = clickListener;
        this.mContext = context;
        this.mAccounts = mAccounts;

        Log.d("AccountsAdapter", this.mAccounts.size() + "");
    }

    public void updateList(RealmResults<AccountModel> newList) {
        this.mAccounts = newList;

        // Every row is rebound because no per-item difference between the old and new results is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AccountModel model = mAccounts.get(position);

        holder.accName.setText(model.getName() + "");


        // The error drawable is shown when the image load fails, so a row still gets a logo.
        Glide.with(mContext)
                .load(model.getImgUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCornersTransformation(200, 0, RoundedCornersTransformation.CornerType.ALL))
                        .error(R.drawable.img_acc_logo)
                        .fitCenter())
                .into(holder.accImg);

        // The id is turned into a string before it is compared with the value from Prefs, so id 12
        // matches only a stored "12".
        if (String.valueOf(model.getId()).equals(Prefs.getXAccountIdOld(mContext))) {
            holder.selectedAccIcn.setVisibility(View.VISIBLE);
        } else holder.selectedAccIcn.setVisibility(View.GONE);

        // Both branches set the label visibility and the click listener because holders are
        // reused; without this, a row that once showed a disabled account would keep its label and
        // its blocked-click handler.
        if (model.getStatus().equals("disabled")) {
            holder.accStatus.setVisibility(View.VISIBLE);

            holder.root.setOnClickListener(v -> {
                mClickListener.onBlockedAccountClick(model.getId());
            });

        } else {
            holder.accStatus.setVisibility(View.GONE);

            holder.root.setOnClickListener(v -> {
                // The name is saved first, so it is already stored when onAccountClick runs.
                Prefs.setCurrentCompany(mContext, model.getName());
                mClickListener.onAccountClick(model.getId());
            });

        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }

    public interface ClickListener {
        /**
         * Called with the account id, just like onBlockedAccountClick.
         */
        void onAccountClick(int position);
        void onBlockedAccountClick(int id);
    }
}
