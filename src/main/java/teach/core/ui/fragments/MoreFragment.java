/*
 * Inflates the tab, keeps three header views and gives each of ten rows a click handler. Five rows
 * start an activity, three swap a fragment into the host, one starts the account switch for a
 * result, and one asks before signing out. The header is refreshed on every resume from the first
 * stored User in Realm and the language preference. Sign-out deletes the cached courses, starts
 * token revocation, unregisters push and clears the stored password, then hands over to the login
 * screen.
 */
package teach.core.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.realm.Realm;

import teach.core.R;
import teach.core.api.oauth.OAuthLogoutController;
import teach.core.api.push.FcmRegistration;
import teach.core.models.CourseModel;
import teach.core.models.User;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.BaseActivity;
import teach.core.ui.activities.LanguageActivity;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.ui.activities.NotifSettingsActivity;
import teach.core.ui.activities.OfflineActivity;
import teach.core.ui.activities.ProfileActivity;
import teach.core.ui.activities.SendEmailActivity;
import teach.core.ui.fragments.documents.DocumentsFragment;
import teach.core.ui.fragments.events.EventsFragment;
import teach.core.ui.fragments.webinar.WebinarsFragment;
import teach.core.utils.Prefs;
import teach.core.utils.UIUtilsKt;

/**
 * The "More" tab of MainActivity: the user's profile, settings, downloads, support,
 * documents, events, webinars, the company switch and sign-out. Documents, events and webinars
 * open over the tabs in MainActivity's container.
 */
public class MoreFragment extends Fragment {

    /**
     * MainActivity.onActivityResult re-reads the account after the company switch returns with
     * this request code.
     */
    public static final int CODE_CHANGE_ACCOUNT = 55;

    /**
     * Set in onCreateView and read by update. They are not cleared when the view is destroyed, so
     * update checks getView() first.
     */
    private ImageView userAva;
    private TextView tvName;
    private TextView tvLanguage;

    /**
     * Takes no arguments, so there is no Bundle to restore.
     */
    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        userAva = view.findViewById(R.id.user_ava);
        tvName = view.findViewById(R.id.tv_name);
        tvLanguage = view.findViewById(R.id.tv_selected_language);

        view.findViewById(R.id.ll_profile).setOnClickListener(v -> open(ProfileActivity.class));
        view.findViewById(R.id.ll_language).setOnClickListener(v -> open(LanguageActivity.class));
        view.findViewById(R.id.ll_notif_settings).setOnClickListener(v -> open(NotifSettingsActivity.class));
        view.findViewById(R.id.ll_offline).setOnClickListener(v -> open(OfflineActivity.class));
        view.findViewById(R.id.ll_support).setOnClickListener(v -> open(SendEmailActivity.class));
        view.findViewById(R.id.ll_documents).setOnClickListener(v ->
                showOverTabs(DocumentsFragment.Companion.newInstance(null, null)));
        view.findViewById(R.id.ll_events).setOnClickListener(v ->
                showOverTabs(EventsFragment.Companion.newInstance()));
        view.findViewById(R.id.ll_webinars).setOnClickListener(v ->
                showOverTabs(WebinarsFragment.Companion.newInstance()));
        view.findViewById(R.id.ll_change_acc).setOnClickListener(v -> changeAccount());
        view.findViewById(R.id.ll_sign_out).setOnClickListener(v -> callSignOutDialog());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on each resume shows a name, avatar or language that was stored while another
        // screen was on top.
        update();
    }

    /**
     * Shows the stored profile and the interface language; called
     * again by MainActivity after the account changed.
     */
    public void update() {
        // Before onCreateView or after the view is gone there is nothing to draw into, so the
        // method returns without reading anything.
        if (getView() == null) return;

        // try-with-resources closes this Realm instance even if reading throws. The user object is
        // used only inside the block because a Realm object cannot be read after its instance is
        // closed.
        try (Realm db = Realm.getDefaultInstance()) {
            // The first User found is taken as the signed-in one. With no stored user, the name
            // and avatar keep whatever they showed before.
            User user = db.where(User.class).findFirst();
            if (user != null) {
                tvName.setText(user.getFullName());
                UIUtilsKt.loadImageRoundCorners(userAva, user.getAvatar(), 200);
            }
        }

        // Only "ru", "en" and "uk" map to a label. Any other id, including null, leaves the label
        // blank.
        String lang = Prefs.getLanguageID(getContext());
        if ("ru".equals(lang)) tvLanguage.setText(R.string.rus);
        else if ("en".equals(lang)) tvLanguage.setText(R.string.eng);
        else if ("uk".equals(lang)) tvLanguage.setText(R.string.ukr);
        else tvLanguage.setText("");
    }

    /**
     * Starts the screen with a plain explicit Intent and no extras, and no result is expected
     * back.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    /**
     * The cast requires the host to be a BaseActivity; any other host throws ClassCastException on
     * click.
     */
    private void showOverTabs(Fragment fragment) {
        ((BaseActivity) getActivity()).replaceFragment(fragment);
    }

    /**
     * AccountsActivity with nav 1 returns to the previous account when left without a choice.
     */
    private void changeAccount() {
        Intent intent = new Intent(getActivity(), AccountsActivity.class);
        intent.putExtra("nav", 1);
        // Read before the switch happens, so it still holds the id of the account in use now.
        intent.putExtra("prev_acc", Prefs.getXAccountId(getContext()));
        // Started by the activity, so MainActivity.onActivityResult sees request code 55.
        getActivity().startActivityForResult(intent, CODE_CHANGE_ACCOUNT);
    }

    /**
     * Only the Yes button signs out; No or dismissing the dialog changes nothing.
     */
    private void callSignOutDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.warning)
                .setMessage(R.string.sign_out_question)
                .setIcon(R.mipmap.icn_course_not_done)
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.yes, (dialog, id) -> signOut())
                .show();
    }

    /**
     * As MainActivity.relogin: the cached courses go, the token is revoked, push is turned off and
     * the login screen opens.
     */
    private void signOut() {
        // The transaction deletes every stored CourseModel in one step. Other stored objects, such
        // as User, are left in place.
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(realm ->
                    realm.where(CourseModel.class).findAll().deleteAllFromRealm());
        }
        // Logout errors are only logged. The steps below run at once, without waiting for the
        // controller's outcome.
        new OAuthLogoutController(code -> Log.d("MoreFragment", "logout error " + code), getActivity())
                .start();
        FcmRegistration.INSTANCE.unregister();
        // Per MainActivity's rule that a non-empty account and password mean signed in, the empty
        // password ends the signed-in state locally.
        Prefs.setPass(getContext(), "");
        startActivity(new Intent(getActivity(), LoginBaseActivity.class));
        // Finishing the host keeps Back on the login screen from returning here.
        getActivity().finish();
    }
}
