/*
 * Runs the onboarding carousel: a ViewPager fed by OnboardAdapter, with dot indicators linked
 * through a TabLayout. Skip and enter buttons both open LoginBaseActivity and finish this screen.
 * A page-change listener swaps which of the two buttons is visible. The status and navigation bars
 * are tinted to the panel colour with dark status icons before the layout is set.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import teach.core.R;
import teach.core.R2;
import teach.core.ui.adapters.OnboardAdapter;

public class OnBoardActivity extends AppCompatActivity {
    @BindView(R2.id.viewpager)
    ViewPager vpContainer;
    @BindView(R2.id.tab_dots)
    TabLayout tabDots;
    @BindView(R2.id.btn_pass)
    AppCompatButton btnPass;
    @BindView(R2.id.btn_enter)
    AppCompatButton btnEnter;

    /**
     * Shared by both buttons. finish removes this screen, so back from the login screen does not
     * return to onboarding.
     */
    private View.OnClickListener leave = view -> {
        startActivity(new Intent(OnBoardActivity.this, LoginBaseActivity.class));
        finish();
    };

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window;
        window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colours set next. The
        // light status bar flag switches status icons to dark.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.grey_panel_bg));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.grey_panel_bg));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_onboard);

        ButterKnife.bind(this);

        // Converts 50 dp to pixels for the screen's density, e.g. 150 px at density 3.0.
        int pagerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        btnPass.setOnClickListener(leave);
        btnEnter.setOnClickListener(leave);

        OnboardAdapter adapter = new OnboardAdapter(getSupportFragmentManager());
        vpContainer.setAdapter(adapter);
        // Side padding with clipToPadding false lets neighbouring pages show at each edge, and
        // half that padding separates the pages.
        vpContainer.setPadding(pagerPadding, 0, pagerPadding, 0);
        vpContainer.setClipToPadding(false);
        vpContainer.setPageMargin(pagerPadding / 2);

        // The second argument true makes the dots refresh when the adapter's data changes.
        tabDots.setupWithViewPager(vpContainer, true);

        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // the enter button is shown only on the last page
                switch (i) {
                    // Index 2 is matched literally. INVISIBLE rather than GONE keeps each hidden
                    // button's space, so the layout does not shift.
                    case 2:
                        btnEnter.setVisibility(View.VISIBLE);
                        btnPass.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        btnEnter.setVisibility(View.INVISIBLE);
                        btnPass.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
