/*
 * Lists the accounts stored in Realm for the logged-in user and lets the user pick one, then opens
 * MainActivity and finishes the host activity. On start it shows any error the host activity
 * carries, as a yellow banner that slides in and out while the status bar takes the same colour,
 * and resets the saved account ids. If exactly one account exists and there is no error, it is
 * chosen without showing the list. Otherwise a search box runs a case-insensitive Realm query on
 * each text change and hands the results to the adapter.
 */
package teach.core.ui.fragments;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import teach.core.App;
import teach.core.R;
import teach.core.models.AccountModel;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.adapters.AccountsAdapter;
import teach.core.utils.Prefs;

public class AccountsFragment extends Fragment implements AccountsAdapter.ClickListener {
    public static final String TAG = "AccountsFragment";
    @BindView(R.id.rv_accounts)
    RecyclerView accountsRv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.sv_accounts_search)
    SearchView searchView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.error_view)
    RelativeLayout errorView;
    @BindView(R.id.tv_error)
    TextView tvError;

    private Realm realm;
    private AccountsAdapter mAdapter;
    private AccountsActivity mActivity;
    private Animation errorSlide;

    public static AccountsFragment newInstance() {
        return new AccountsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accounts, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The Realm instance is closed here, which ends the lifetime of the query results held by
        // the adapter.
        mActivity = null;
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Kept open for the lifetime of the view because the search watcher queries it on
        // every keystroke.
        realm = Realm.getDefaultInstance();

        mActivity = (AccountsActivity) getActivity();

        errorSlide = AnimationUtils.loadAnimation(getContext(), R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);

        // An error from the host activity also resets both stored account ids, so no account stays
        // selected.
        if (!mActivity.error.isEmpty()) {
            showError(mActivity.error);
            Prefs.setXAccountIdOld(getContext(), "-1");
            Prefs.setXAccountId(getContext(), "-1");

        }

        // Only accounts whose userId equals the current login are listed.
        RealmResults<AccountModel> all = realm.where(AccountModel.class)
                .equalTo("userId", Prefs.getLogin(getContext()))
                .findAll();
        // With one account and no error, that account's id and name are saved and MainActivity
        // opens at once; the list, back button and search are never set up on this path.
        if (all.size() == 1 && mActivity.error.isEmpty()) {
            Prefs.setXAccountId(getContext(), all.get(0).getId() + "");
            Prefs.setXAccountIdOld(getContext(), all.get(0).getId() + "");
            Prefs.setCurrentCompany(getContext(), all.get(0).getName());
            Intent intent = new Intent(getActivity(), MainActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        } else {
            // Zero accounts, several accounts, or any error lead here and show the list.
            mAdapter = new AccountsAdapter(all, this, mActivity);
            accountsRv.setAdapter(mAdapter);
            accountsRv.setLayoutManager(new LinearLayoutManager(mActivity));

            backBtn.setOnClickListener(v -> mActivity.exit());

            initSearchView();
        }
    }

    private void initSearchView() {
        // The SearchView's inner views are reached by appcompat's own ids so their colours and
        // hint can be changed.
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_text));
        searchText.setHint(R.string.search_hint);
        ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_button);
        ImageView searchClose = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        plate.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.title_background));
        searchIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.title_text));
        searchClose.setColorFilter(ContextCompat.getColor(getActivity(), R.color.title_text));
        LinearLayout searchBar = searchView.findViewById(androidx.appcompat.R.id.search_bar);
        LayoutTransition layoutTransition = new LayoutTransition();
        searchBar.setLayoutTransition(layoutTransition);
        searchView.setOnSearchClickListener(view -> tvTitle.setVisibility(View.INVISIBLE));
        // Returning false keeps SearchView's default close handling after the title is shown
        // again.
        searchView.setOnCloseListener(() -> {
            tvTitle.setVisibility(View.VISIBLE);
            return false;
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The typed text is lowercased and matched case-insensitively as a substring of
                // searchName, within the current login's accounts.
                RealmResults<AccountModel> accounts = realm.where(AccountModel.class)
                        .equalTo("userId", Prefs.getLogin(getContext()))
                        .and()
                        .contains("searchName", editable.toString().toLowerCase(), Case.INSENSITIVE)
                        .findAll();
                mAdapter.updateList(accounts);
            }
        });
    }

    /**
     * Colours the banner and status bar yellow, then starts the slide animation, whose listener
     * shows and later hides the banner.
     */
    private void showError(String error) {
        errorView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.error_yellow));
        setNotifBarColor(ContextCompat.getColor(mActivity, R.color.error_yellow));
        tvError.setText(error);
        errorView.startAnimation(errorSlide);
    }

    private void accError() {
        showError("Аккаунт заблокирован");
    }

    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Restores the status bar to the main green once the banner has slid away.
            setNotifBarColor(getResources().getColor(R.color.main_green));
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private void setNotifBarColor(int color) {
        Window window = mActivity.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so the flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    @Override
    public void onAccountClick(int accountId) {
        App.sCtx.sendAction("select", "changeacc_cart");
        Prefs.setXAccountId(getContext(), accountId + "");
        Prefs.setXAccountIdOld(getContext(), accountId + "");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void onBlockedAccountClick(int accountId) {
        accError();
    }
}
