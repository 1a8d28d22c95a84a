/*
 * Runs the SMS-code step of password recovery: it shows the phone the code went to, sends the
 * typed code with the user id to SmsVerifController, and passes a non-empty reset token on to the
 * activity's change-password screen. A Runnable on a Handler counts down from 50 once a second,
 * then swaps the timer text for a resend link that calls ResetController with the same phone and
 * restarts the countdown on success. Errors from either controller tint the status bar red and
 * slide in a red banner, which is hidden and the bar reset to white when the animation ends.
 * Controllers are built in onActivityCreated and destroyed in onDestroyView, and timer ticks are
 * dropped in onStop and re-posted in onStart.
 */
package teach.core.ui.fragments.login;

import android.app.Fragment;
import android.graphics.Color;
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
import teach.core.api.login.ResetController;
import teach.core.api.login.SmsVerifController;
import teach.core.models.ResetPassObj;
import teach.core.models.SmsCheckObj;
import teach.core.ui.activities.LoginBaseActivity;

public class RecovPassSmsFragment extends Fragment {

    public static final String TAG = "RecovPassSmsFragment";

    private LoginBaseActivity activity;

    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;
    @BindView(R.id.btn_back)
    ImageView backBtn;

    @BindView(R.id.textView3)
    TextView text;

    @BindView(R.id.textView2)
    TextView tvResendTimer;

    @BindView(R.id.textView4)
    TextView tvResendBtn;

    @BindView(R.id.et_login)
    EditText etCode;

    @BindView(R.id.textInputLayout2)
    TextInputLayout tilCode;

    @BindView(R.id.error_view)
    RelativeLayout errorView;

    @BindView(R.id.tv_error)
    TextView tvError;

    private Animation errorSlide;

    /**
     * Seconds left before resend is offered; each tick decrements before displaying, so a fresh
     * count first shows 49 and reaches 0 on the fiftieth tick.
     */
    private int seconds = 50;
    /**
     * A Handler with no Looper argument uses the Looper of the thread that builds the fragment, so
     * ticks run on that thread and can touch the views.
     */
    private Handler timerHandler = new Handler();

    private String userId;

    private SmsVerifController verifController;
    private ResetController resetController;

    /**
     * Copies phone and user id from the ResetPassObj into arguments under the keys that
     * onActivityCreated reads back; the keys must match on both sides.
     */
    public static RecovPassSmsFragment newInstance(ResetPassObj obj) {
        RecovPassSmsFragment fragment = new RecovPassSmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", obj.getPhone());
        bundle.putString("user_id", obj.getUserId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Null checks cover a view torn down before onActivityCreated built the controllers.
        if (verifController != null) {
            verifController.destroy();
        }

        if (resetController != null) {
            resetController.destroy();
        }

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass_recovery_sms, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a LoginBaseActivity or this cast throws; setNotifBarColor and the click
        // handlers rely on this field being set here.
        activity = (LoginBaseActivity) getActivity();

        String phone = getArguments().getString("phone");
        userId = getArguments().getString("user_id");

        // The message is the first string, a run of spaces, the phone, a period, then the second
        // string, with no other separator.
        text.setText(getActivity().getResources().getString(R.string.sms_was_sent) + "        " + phone + "." + getActivity().getResources().getString(R.string.sms_was_sent_2));

        errorSlide = AnimationUtils.loadAnimation(getContext(), R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);

        verifController = new SmsVerifController(new SmsVerifController.ApiCallback() {
            @Override
            public void onResponse(SmsCheckObj obj) {
                // Only a non-null object with a non-empty reset token counts as success; a null
                // object, null token or empty token shows the wrong-code banner.
                if (obj != null && obj.getReset_token() != null && !obj.getReset_token().isEmpty()) {
                    activity.setFragmentChangePass(obj.getReset_token(), userId);
                } else {
                    errorView.setBackgroundColor(getResources().getColor(R.color.error_red));
                    setNotifBarColor(getResources().getColor(R.color.error_red));
                    tvError.setText(R.string.wrong_code);
                    errorView.startAnimation(errorSlide);
                }
            }

            @Override
            public void onError(String err) {
                errorView.setBackgroundColor(getResources().getColor(R.color.error_red));
                setNotifBarColor(getResources().getColor(R.color.error_red));
                tvError.setText(err);
                errorView.startAnimation(errorSlide);
            }
        }, getContext());

        resetController = new ResetController(new ResetController.ApiCallback() {
            @Override
            public void onResponse(ResetPassObj obj) {
                // A successful resend resets the count to 50, starts the ticks again and hides the
                // resend link until the count runs out.
                seconds = 50;
                timerHandler.post(timerRunnable);
                tvResendTimer.setVisibility(View.VISIBLE);
                tvResendBtn.setVisibility(View.GONE);
            }

            @Override
            public void onError(String err) {
                errorView.setBackgroundColor(getResources().getColor(R.color.error_red));
                setNotifBarColor(getResources().getColor(R.color.error_red));
                tvError.setText(err);
                errorView.startAnimation(errorSlide);
            }
        }, getContext());

        // Resend uses the phone captured from the arguments, not anything the user typed.
        tvResendBtn.setOnClickListener(view -> resetController.start(phone));

        backBtn.setOnClickListener(view -> activity.setFragment(0, 0L));

        signInBtn.setOnClickListener(view -> {
            String code = etCode.getText().toString();
            // An empty field only marks the input layout with an error and sends nothing; any
            // non-empty text goes to the server unchanged.
            if (code.isEmpty()) {
                tilCode.setError(getString(R.string.wrong_code));
                tilCode.setErrorEnabled(true);
            } else {
                tilCode.setErrorEnabled(false);
                verifController.start(userId, code);
            }
        });

        // Starts the first countdown; onStart runs after this and clears the pending tick before
        // posting again, so one chain is left.
        timerHandler.post(timerRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing before posting keeps a single tick chain; two chains would make the count drop
        // by two each second.
        timerHandler.removeCallbacks(timerRunnable);
        if (seconds > 0) {
            timerHandler.post(timerRunnable);
        }
    }

    @Override
    public void onStop() {
        // Pending ticks are dropped on stop. onStart re-posts them while the count is above zero.
        timerHandler.removeCallbacks(timerRunnable);
        super.onStop();
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 1: it drops to 0, shows 0, posts a tick, then the check below cancels
            // that tick, which ends the chain and shows the resend link.
            seconds--;
            // The string resource carries a "#0#" placeholder that is replaced by the remaining
            // seconds.
            tvResendTimer.setText(getString(R.string.send_sms_in).replace("#0#", String.valueOf(seconds)));
            timerHandler.postDelayed(timerRunnable, 1000);
            if (seconds <= 0) {
                timerHandler.removeCallbacks(timerRunnable);
                tvResendTimer.setVisibility(View.GONE);
                tvResendBtn.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The banner is visible only while the slide animation runs; at the end it turns invisible and
     * the status bar goes back to white.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            setNotifBarColor(Color.WHITE);
            errorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) { }
    };

    /**
     * Needs the activity field set in onActivityCreated; adding the flag lets the window draw the
     * status bar background, so the given color shows.
     */
    private void setNotifBarColor(int color) {
        Window window = activity.getWindow();

        // let the window draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // set notifbar color:
        window.setStatusBarColor(color);
    }
}
