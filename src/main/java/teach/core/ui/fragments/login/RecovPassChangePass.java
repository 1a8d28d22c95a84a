/*
 * Fragment where a user sets a new password during recovery, using a token and a user id passed in
 * through its arguments. onCreateView inflates the layout and binds the views. onActivityCreated
 * then takes the hosting LoginBaseActivity, prepares the banner animation, builds a
 * PassUpdateController and wires the buttons, so it relies on the views already being bound. A
 * submit checks the two fields locally before passing the user id, token and both passwords to the
 * controller, whose callback shows a green or red banner and tints the status bar to match.
 */
package teach.core.ui.fragments.login;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import teach.core.R;
import teach.core.api.login.PassUpdateController;
import teach.core.models.PassConfirmObj;
import teach.core.ui.activities.LoginBaseActivity;

public class RecovPassChangePass extends Fragment {

    public static final String TAG = "RecovPassChangePass";

    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.error_view)
    RelativeLayout errorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ti_new_pass)
    TextInputLayout tilNewPass;
    @BindView(R.id.ti_confirm_pass)
    TextInputLayout tilConfirmPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.et_confirm_pass)
    EditText etConfirmPass;
    /**
     * Created in onActivityCreated and destroyed in onDestroyView, so it is null before the first
     * of these.
     */
    private PassUpdateController mController;

    private Animation errorSlide;
    LoginBaseActivity activity;

    /**
     * Shared by the success and error banners: the banner is visible only while errorSlide runs,
     * and the status bar tint set by the caller is reset when the animation ends.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // -1 is the ARGB color int with every bit set, which is opaque white; it resets the
            // status bar after the banner.
            setNotifBarColor(-1);
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * onActivityCreated reads these two keys back, so instances are meant to come from this
     * factory.
     */
    public static RecovPassChangePass newInstance(String token, String userId){
        RecovPassChangePass instance = new RecovPassChangePass();
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("user_id", userId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_pass, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mController != null) mController.destroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (LoginBaseActivity)getActivity();

        errorSlide = AnimationUtils.loadAnimation(getContext(), R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);

        // Read once and captured by the submit listener; they are sent unchanged with every
        // attempt.
        final String token = getArguments().getString("token");
        final String userId = getArguments().getString("user_id");

        mController = new PassUpdateController(new PassUpdateController.ApiCallback() {
            @Override
            public void onResponse(PassConfirmObj auth) {
                // A green background and status bar mark success, reusing the same banner view and
                // animation as the error path.
                errorView.setBackgroundColor(getResources().getColor(R.color.main_green));
                setNotifBarColor(getResources().getColor(R.color.main_green));
                tvError.setText(auth.getMessage());
                errorView.startAnimation(errorSlide);

                // Waits 700 ms after the success banner starts before the activity switches
                // screens with setFragment(0,0).
                new Handler().postDelayed(() -> {
                    activity.setFragment(0,0);
                },700);
            }

            @Override
            public void onError(String error) {
                errorView.setBackgroundColor(getResources().getColor(R.color.error_red));
                setNotifBarColor(getResources().getColor(R.color.error_red));
                tvError.setText(error);
                errorView.startAnimation(errorSlide);
            }
        }, getContext());

        backBtn.setOnClickListener(view -> {
            activity.setFragment(0,0);
        });

        // Validation order: an empty new password is reported first, and only a non-empty one is
        // compared with the confirmation. For example, "" with "" fails as empty, while "abc" with
        // "abd" fails as a mismatch.
        signInBtn.setOnClickListener(view -> {
            if (etNewPass.getText().toString().isEmpty()){
                tilNewPass.setError("Пароль не может быть пустым");
                tilNewPass.setErrorEnabled(true);
            } else if(!etNewPass.getText().toString().equals(etConfirmPass.getText().toString())){
                tilConfirmPass.setError("Пароль не совпадает");
                tilConfirmPass.setErrorEnabled(true);
            } else {
                // Error states are cleared only when a request is sent; with no text watcher here,
                // a field's error stays visible until the next valid submit.
                tilNewPass.setErrorEnabled(false);
                tilConfirmPass.setErrorEnabled(false);
                mController.start(userId, token, etNewPass.getText().toString(), etConfirmPass.getText().toString());
            }
        });
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. The
     * method uses the activity stored in onActivityCreated.
     */
    private void setNotifBarColor(int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
