/*
 * Screen shown after a recovery email has been sent, and it offers only a way back. Views are
 * bound in onCreateView, and both buttons are wired in onActivityCreated, each calling
 * setFragment(0,0) on the hosting LoginBaseActivity.
 */
package teach.core.ui.fragments.login;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;
import teach.core.ui.activities.LoginBaseActivity;

public class RecovPassEmailSent extends Fragment {

    public static final String TAG = "RecovPassEmailSent";
    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;
    @BindView(R.id.btn_back)
    ImageView backBtn;

    LoginBaseActivity activity;

    long startTime = 0;

    public static RecovPassEmailSent newInstance(){
        RecovPassEmailSent instance = new RecovPassEmailSent();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass_recovery_email_sent, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a LoginBaseActivity; the cast throws otherwise.
        activity = (LoginBaseActivity)getActivity();
        backBtn.setOnClickListener(view -> {
            activity.setFragment(0,0);
        });

        signInBtn.setOnClickListener(view -> {
            activity.setFragment(0,0);
        });
    }

    Handler timerHandler = new Handler();
    /**
     * Splits the time elapsed since startTime into minutes and seconds, so 125000 ms gives 2
     * minutes 5 seconds. Once posted, it schedules itself again every 500 ms.
     */
    Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            long millis = System.currentTimeMillis() - startTime;
            int seconds = (int) (millis / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            timerHandler.postDelayed(this, 500);
        }
    };



}
