/*
 * Shows a screen with a back button and a sign-in button, each of which asks the hosting
 * LoginBaseActivity to switch fragments through setFragment. Views are bound in onCreateView. The
 * click listeners are attached later, in onActivityCreated, once the host activity is available to
 * cast.
 */
package teach.core.ui.fragments.login;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;
import teach.core.ui.activities.LoginBaseActivity;

public class ForgotPassFragment extends Fragment {

  public static final String TAG = "ForgotPassFragment";
  @BindView(R.id.btn_sign_in) AppCompatButton signInBtn;
  @BindView(R.id.btn_back) ImageView backBtn;
  LoginBaseActivity activity;

  /**
   * Left empty so the framework can recreate the fragment through a no-argument constructor.
   */
  public ForgotPassFragment() {
  }

  public static ForgotPassFragment newInstance() {
    return new ForgotPassFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_new_pass, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Throws ClassCastException if the fragment is hosted by any other type of activity.
    activity = (LoginBaseActivity) getActivity();

    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        activity.setFragment(0, 0L);
      }
    });

    signInBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        activity.setFragment(3, 0L);
      }
    });
  }
}
