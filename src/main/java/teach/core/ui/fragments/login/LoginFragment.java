/*
 * Validates input, starts one of several sign-in controllers and reacts to their callbacks here.
 * Password sign-in runs OAuthController, then onResponse, then loadAccounts. VK goes from
 * vkCallback straight to OAuthSocialController. Yandex first reads the user through
 * YandexController (onYandexResponse), and Google and Facebook call OAuthSocialController
 * directly. Every successful route ends in loadAccounts, whose LoginController result opens
 * AccountsActivity and finishes the host. Controller errors hide the loading overlay and slide in
 * the red banner. Controllers are created on first use, reused, and destroyed with the view.
 */
package teach.core.ui.fragments.login;

import android.app.Fragment;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.util.Collections;

import teach.core.R;
import teach.core.api.login.LoginController;
import teach.core.api.oauth.OAuthController;
import teach.core.api.oauth.OAuthSocialController;
import teach.core.api.oauth.YandexController;
import teach.core.models.YandexModel;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.ui.activities.materials.WebViewActivity;
import teach.core.ui.widgets.RippleEffectFrameLayout;
import teach.core.utils.Prefs;

/**
 * Sign-in screen: login and password, or a social account (VK, Yandex, Google, Facebook), then the
 * user's accounts are fetched and AccountsActivity opens. Also changes the server, opens the
 * sign-up page and the password recovery.
 *
 * VK signs in through its SDK; its result reaches this fragment through LoginBaseActivity. For
 * Yandex, Google and Facebook the providers' sign-in SDKs are not part of the app here: a dialog
 * that takes the provider's access token stands in for their sign-in step (askToken).
 */
public class LoginFragment extends Fragment implements OAuthController.ApiCallback,
        OAuthSocialController.ApiSocialCallback, YandexController.ApiSocialCallback {

    public static final String TAG = "LoginFragment";

    /**
     * The sign-up page; WebViewActivity closes itself on the registration's final page.
     */
    private static final String SIGN_UP_URL = "https://portal.example/iframe-registration.html";

    /**
     * Assigned by ButterKnife.bind in onCreateView; the click listeners are attached only later,
     * in onActivityCreated.
     */
    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;
    @BindView(R.id.btn_forgot_password)
    AppCompatButton frogotPassBtn;
    @BindView(R.id.btn_sign_up)
    AppCompatButton signUp;
    @BindView(R.id.btn_fb)
    ImageView fbLoginBtn;
    @BindView(R.id.btn_vk)
    ImageView vkLoginBtn;
    @BindView(R.id.btn_ya)
    ImageView yaLoginBtn;
    @BindView(R.id.btn_google)
    ImageView googleLoginBtn;
    /**
     * etLogin with ilLogin and etPass with ilPass are pairs: each field's ErrorClearer clears the
     * error on its own layout.
     */
    @BindView(R.id.et_login)
    EditText etLogin;
    @BindView(R.id.textInputLayout2)
    TextInputLayout ilLogin;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.textInputLayout3)
    TextInputLayout ilPass;
    @BindView(R.id.error_view)
    RelativeLayout errorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.fl_loading)
    FrameLayout flLoading;
    @BindView(R.id.fl_server)
    RippleEffectFrameLayout flServer;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.puzzleLayout)
    LinearLayout puzzleLayout;
    @BindView(R.id.tv_select_course)
    TextView tvSelectCourse;

    /**
     * The host, set in onActivityCreated and nulled in onDestroyView. Callbacks check it for null
     * so that results arriving after the view is gone are ignored.
     */
    private LoginBaseActivity activity;
    /**
     * Loaded once per view, and one instance serves every error, so a new error restarts the same
     * slide.
     */
    private Animation errorSlide;

    /**
     * Each controller is created on its first use and kept for later attempts; onDestroyView
     * destroys whichever ones exist.
     */
    private OAuthController oAuthController;
    private LoginController loginController;
    private OAuthSocialController socialController;
    private YandexController yandexController;

    /**
     * The Yandex token waits here while YandexController reads the user it belongs to.
     */
    private String yandexToken;

    /**
     * The banner is visible only while the slide runs. At the end it is hidden and the status bar
     * gets -1, the colour int of opaque white (0xFFFFFFFF).
     */
    private final Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Also undoes the red status bar that loginError set.
            setNotifBarColor(-1);
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Receives VK's result through onActivityResult. A successful login sends the token, email and
     * numeric user id (as a string) to the social controller as provider "vk".
     */
    private final VKAuthCallback vkCallback = new VKAuthCallback() {
        @Override
        public void onLogin(VKAccessToken token) {
            showLoading(true);
            getSocialController().startWithId("vk", token.getAccessToken(), token.getEmail(),
                    String.valueOf(token.getUserId()));
        }

        @Override
        public void onLoginFailed(int errorCode) {
            // A cancelled VK screen stays silent; any other failure shows the generic server
            // error.
            if (errorCode != VKAuthCallback.AUTH_CANCELED) {
                loginError(getString(R.string.server_error));
            }
        }
    };

    /**
     * error, when not empty, is shown in the banner when the screen opens (e.g. why the user was
     * signed out).
     */
    public static LoginFragment newInstance(String error) {
        // error may be null. onActivityCreated reads it with a default of "" and shows the banner
        // only when it is non-empty.
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("error", error);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Assigns every @BindView field from view before onActivityCreated attaches listeners to
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Controllers created so far are destroyed together with the view. activity is nulled
        // after that, which makes the callbacks that check it return early.
        if (oAuthController != null) oAuthController.destroy();
        if (loginController != null) loginController.destroy();
        if (socialController != null) socialController.destroy();
        if (yandexController != null) yandexController.destroy();
        activity = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires a LoginBaseActivity host; setFragment, VK.login and every controller
        // use it.
        activity = (LoginBaseActivity) getActivity();

        errorSlide = AnimationUtils.loadAnimation(getActivity(), R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);

        signInBtn.setOnClickListener(v -> signIn());
        frogotPassBtn.setOnClickListener(v -> activity.setFragment(6, 0));
        signUp.setOnClickListener(v -> {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("source", SIGN_UP_URL);
            intent.putExtra("sign_up", true);
            startActivity(intent);
        });
        flServer.setOnClickListener(v -> askServer());

        // Only the email scope is requested. The result returns to the host and reaches vkCallback
        // through onActivityResult below.
        vkLoginBtn.setOnClickListener(v ->
                VK.login(activity, Collections.singletonList(VKScope.EMAIL)));
        yaLoginBtn.setOnClickListener(v -> askToken(R.string.sign_in_yandex, token -> {
            // Kept for onYandexResponse, which needs both this token and the Yandex user id before
            // the social sign-in can start.
            yandexToken = token;
            showLoading(true);
            if (yandexController == null) yandexController = new YandexController(this, activity);
            yandexController.start(token);
        }));
        googleLoginBtn.setOnClickListener(v -> askToken(R.string.sign_in_google, token -> {
            showLoading(true);
            // Google sends only the token, and Facebook sends the token with a null third
            // argument. VK and Yandex also send an email and a user id.
            getSocialController().startWithIdOnly("google", token);
        }));
        fbLoginBtn.setOnClickListener(v -> askToken(R.string.sign_in_facebook, token -> {
            showLoading(true);
            getSocialController().start("facebook", token, null);
        }));

        // Editing a field clears its empty-field error.
        etLogin.addTextChangedListener(new ErrorClearer(ilLogin));
        etPass.addTextChangedListener(new ErrorClearer(ilPass));

        // Arguments are absent if the fragment was made without newInstance. A missing key and a
        // stored null both come back as "".
        String error = getArguments() != null ? getArguments().getString("error", "") : "";
        if (error != null && !error.isEmpty()) loginError(error);
    }

    /**
     * The VK sign-in screen answers LoginBaseActivity, which passes the result on here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VK.onActivityResult returns false for results that are not VK's; those go to the default
        // handling.
        if (!VK.onActivityResult(requestCode, resultCode, data, vkCallback)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void signIn() {
        // The login is trimmed but the password is not, so spaces in a password are sent as typed.
        String login = etLogin.getText().toString().trim();
        String pass = etPass.getText().toString();
        // Both fields are checked before returning so both errors can show at once. For example,
        // an empty login with the password "abc" marks only the login.
        boolean empty = false;
        if (login.isEmpty()) {
            ilLogin.setErrorEnabled(true);
            ilLogin.setError(getString(R.string.empty_login));
            empty = true;
        }
        if (pass.isEmpty()) {
            ilPass.setErrorEnabled(true);
            ilPass.setError(getString(R.string.empty_pass));
            empty = true;
        }
        if (empty) return;

        // The overlay stays up until an error callback hides it or the host finishes.
        showLoading(true);
        // LoginController files the accounts under this login, and AccountsFragment reads them so.
        Prefs.setLogin(activity, login);
        if (oAuthController == null) oAuthController = new OAuthController(this, activity);
        // oAuthController.start receives the trimmed login, the same value just stored by
        // Prefs.setLogin.
        oAuthController.start(login, pass);
    }

    /**
     * Asks for the server's domain (e.g. "company.example.com"); Prefs keeps it as https://domain.
     */
    private void askServer() {
        EditText input = new EditText(activity);
        input.setHint(R.string.server_address);
        input.setSingleLine(true);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sign_in_change_server)
                .setView(input)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .setPositiveButton(R.string.ready, (dialog, which) -> {
                    String domain = input.getText().toString().trim()
                            .replaceFirst("^https?://", "");
                    // A blank entry leaves the stored server unchanged.
                    if (!domain.isEmpty()) Prefs.setBaseUrl(activity, domain);
                })
                .show();
    }

    /**
     * Receives the trimmed, non-empty token from askToken's dialog.
     */
    private interface TokenListener {
        void onToken(String token);
    }

    /**
     * Stands in for a provider's sign-in SDK: takes the access token the provider issued.
     */
    private void askToken(int titleRes, TokenListener listener) {
        EditText input = new EditText(activity);
        input.setHint(R.string.social_token);
        input.setSingleLine(true);
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setView(input)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .setPositiveButton(R.string.enter, (dialog, which) -> {
                    String token = input.getText().toString().trim();
                    // A blank entry closes the dialog without starting any sign-in, so the loading
                    // overlay never appears.
                    if (!token.isEmpty()) listener.onToken(token);
                })
                .show();
    }

    /**
     * One controller, created on first use, is shared by the VK, Yandex, Google and Facebook
     * routes.
     */
    private OAuthSocialController getSocialController() {
        if (socialController == null) socialController = new OAuthSocialController(this, activity);
        return socialController;
    }

    private void showLoading(boolean show) {
        if (flLoading != null) flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the message in the red banner and tints the status bar; the animation listener resets
     * both when the slide ends.
     */
    private void loginError(String error) {
        // After onDestroyView activity is null and nothing is shown; the resource lookups below
        // need an attached fragment.
        if (activity == null) return;
        errorView.setBackgroundColor(getResources().getColor(R.color.error_red));
        setNotifBarColor(getResources().getColor(R.color.error_red));
        tvError.setText(error);
        // Starting the shared animation again resets it, so an error arriving mid-slide restarts
        // the slide from the top.
        errorView.startAnimation(errorSlide);
    }

    private void setNotifBarColor(int color) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // The status bar colour only takes effect while the window draws the system bar
        // backgrounds, which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Tokens are stored: the user's accounts are fetched next.
     */
    private void loadAccounts() {
        // Uses the token stored by whichever OAuth controller succeeded; later attempts reuse the
        // same LoginController.
        if (loginController == null) loginController = new LoginController(accountsCallback, activity);
        loginController.start(Prefs.getOauthToken(activity));
    }

    // -- OAuthController (login and password)

    @Override
    public void onResponse() {
        if (activity == null) return;
        // MainActivity treats a non-empty account and password as signed in; the password itself
        // is not kept.
        Prefs.setAcc(activity, Prefs.getLogin(activity));
        Prefs.setPass(activity, "password");
        loadAccounts();
    }

    @Override
    public void onError(int responseCode, String errorMessage) {
        showLoading(false);
        // The controller's message is preferred; a null or empty message falls back to
        // server_error.
        loginError(errorMessage == null || errorMessage.isEmpty()
                ? getString(R.string.server_error) : errorMessage);
    }

    // -- LoginController (the user's accounts); OAuthController's callback has the same onResponse()

    /**
     * Accounts are stored; the account is chosen in AccountsActivity (it picks a single one
     * itself), which then opens MainActivity.
     */
    private final LoginController.ApiCallback accountsCallback = new LoginController.ApiCallback() {
        @Override
        public void onResponse() {
            if (activity == null) return;
            Prefs.setXAccountId(activity, "-1");
            startActivity(new Intent(activity, AccountsActivity.class));
            // Finishing the host removes the login flow from the back stack.
            activity.finish();
        }

        @Override
        public void onError() {
            showLoading(false);
            loginError(getString(R.string.server_error));
        }
    };

    // -- OAuthSocialController and YandexController

    @Override
    public void onSocialResponse() {
        if (activity == null) return;
        loadAccounts();
    }

    @Override
    public void onSocialError(int responseCode) {
        // responseCode is not shown to the user; every social failure gives the same generic
        // message.
        showLoading(false);
        loginError(getString(R.string.server_error));
    }

    @Override
    public void onYandexResponse(YandexModel userResponse) {
        // Continues the Yandex route with the stored token plus the user's default email and id.
        // The overlay stays until onSocialResponse or onSocialError.
        getSocialController().startWithId("yandex", yandexToken, userResponse.getDefault_email(),
                userResponse.getId());
    }

    /**
     * Any edit, even deleting one character, removes the layout's error.
     */
    private static class ErrorClearer implements TextWatcher {
        private final TextInputLayout layout;

        ErrorClearer(TextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            layout.setError(null);
            // Turning the error off as well as clearing it also removes the space the error text
            // took in the layout.
            layout.setErrorEnabled(false);
        }
    }
}
