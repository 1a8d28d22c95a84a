/*
 * First step of password recovery: the user enters a login, which is sent to ResetController, and
 * the reply decides which screen comes next. The fragment is itself the controller's callback, so
 * onResponse and onError work against its bound views and the activity saved in onActivityCreated.
 * While a request is pending, a progress bar takes the place of the submit button. An error brings
 * the button back and slides down a red banner while tinting the status bar. onDestroyView
 * destroys the controller and drops the activity reference.
 */
package teach.core.ui.fragments.login;

import android.app.Fragment;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import teach.core.R;
import teach.core.api.login.ResetController;
import teach.core.models.ResetPassObj;
import teach.core.ui.activities.LoginBaseActivity;

public class RecovPassFragment extends Fragment implements ResetController.ApiCallback {

    public static final String TAG = "RecovPassFragment";

    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;
    @BindView(R.id.btn_back)
    ImageView backBtn;
    @BindView(R.id.error_view)
    RelativeLayout errorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.textInputLayout2)
    TextInputLayout ilLogin;
    @BindView(R.id.et_login)
    EditText etLogin;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar;

    private Animation errorSlide;
    private LoginBaseActivity activity;
    /**
     * A new controller is built on each submit, and only the latest one is destroyed with the
     * view.
     */
    private ResetController controller;

    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // -1 resets the status bar to opaque white once the banner has slid away.
            setNotifBarColor(-1);
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public static RecovPassFragment newInstance(){
        RecovPassFragment instance = new RecovPassFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass_recovery, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (controller != null) controller.destroy();
        // Cleared so that no callback or listener can reach the activity through this fragment
        // after its view is gone.
        activity = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (LoginBaseActivity)getActivity();

        backBtn.setOnClickListener(view -> {
            activity.setFragment(0,0);
        });

        signInBtn.setOnClickListener(view -> {
            // An empty login only turns on the layout's error state; the text watcher below turns
            // it off at the next edit.
            if (etLogin.getText().toString().isEmpty()){
                ilLogin.setErrorEnabled(true);
            } else {
                controller = new ResetController(this, activity);
                controller.start(etLogin.getText().toString());
                progressBar.setVisibility(View.VISIBLE);
                // Hiding the button stops a second tap from starting another request until onError
                // shows it again.
                signInBtn.setVisibility(View.INVISIBLE);
            }
        });
        etLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                ilLogin.setErrorEnabled(false);
            }
        });

        errorSlide = AnimationUtils.loadAnimation(getContext(), R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);
    }

    @Override
    public void onResponse(ResetPassObj resetPassObj) {
        // Only the exact type string "email" leads to setFragment(5,0); any other value, including
        // one in different case, goes to the SMS check screen along with the whole response.
        if (resetPassObj.getType().equals("email")) {
            activity.setFragment(5,0);
        } else {
            activity.setFragmentSmsCheck(resetPassObj);
        }

    }

    @Override
    public void onError(String message) {
        // Brings the button back so the user can retry after the banner.
        loginError(message);
        progressBar.setVisibility(View.INVISIBLE);
        signInBtn.setVisibility(View.VISIBLE);
    }

    private void loginError(String error){
        errorView.setBackgroundColor(getResources().getColor(R.color.error_red));
        setNotifBarColor(getResources().getColor(R.color.error_red));
        tvError.setText(error);
        errorView.startAnimation(errorSlide);
    }

    /**
     * Uses the activity stored in onActivityCreated; the flag is needed for setStatusBarColor to
     * take effect.
     */
    private void setNotifBarColor(int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

}
