package teach.core.ui.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import teach.core.App;
import teach.core.R;
import teach.core.utils.BlurTransformation;
import teach.core.utils.UIUtilsKt;

/**
 * Base of the app's screens: a progress dialog, short messages, fragment switching in
 * R.id.container, hiding the keyboard on outside touches, and connectivity changes delivered to
 * onInternetChanged while the screen is resumed.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    /**
     * The connection state this screen last saw; a change against it is delivered once, also when
     * it happened while the screen was paused.
     */
    private boolean lastOnline;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isOnline = App.isOnlineFastCheck();
            App.isOnline = isOnline;
            if (isOnline != lastOnline) {
                lastOnline = isOnline;
                onInternetChanged(isOnline);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read App.isOnline in their onCreate, so it is brought up to date first.
        App.isOnline = App.isOnlineFastCheck();
        lastOnline = App.isOnline;
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // A system broadcast still reaches a receiver that is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Called on the main thread when the connection comes or goes; isOnline is the new state, also
     * stored in App.isOnline.
     */
    public void onInternetChanged(boolean isOnline) {
    }

    public void showProgressDialog() {
        if (isFinishing()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the image blurred into imageView and shows the blur overlay above it.
     */
    public void loadBlurImage(String url, View blur, ImageView imageView) {
        Glide.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(this))
                        .error(R.mipmap.img_course_stub_big))
                .into(imageView);
        blur.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the back stack and shows fragment as the first screen of R.id.container; back from
     * it leaves the container empty (ContainerActivity finishes instead).
     */
    public void replaceMainFragment(Fragment fragment) {
        clearFragmentStack();
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Puts fragment in place of the one in R.id.container; back returns to the previous one.
     */
    public void replaceFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Puts fragment over the one in R.id.container, which keeps its state; back removes it.
     */
    public void addFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Pops every back-stack entry, so R.id.container is left empty.
     */
    public void clearFragmentStack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Hides the keyboard when a view other than a text field under view is touched.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        if (view == null) return;
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                UIUtilsKt.hideSoftKeyboard(this);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupUI(group.getChildAt(i));
            }
        }
    }
}
