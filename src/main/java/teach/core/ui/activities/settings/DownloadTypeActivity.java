/*
 * Lets the user pick one of three download modes and marks the current choice with a check image.
 * Each row click first stores the choice through Prefs as a string resource id and then redraws
 * the checks. When the screen opens, the stored value is read back to draw the first state. The
 * string resource ids themselves serve as the mode values, so Prefs and applyType must use the
 * same ids.
 */
package teach.core.ui.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;
import teach.core.utils.Prefs;

public class DownloadTypeActivity extends AppCompatActivity {

    @BindView(R.id.back_btn)
    ImageView btnBack;
    @BindView(R.id.ll_any)
    LinearLayout llAny;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_forbid)
    LinearLayout llForbid;

    @BindView(R.id.check_any)
    ImageView checkAny;
    @BindView(R.id.check_wifi)
    ImageView checkWifi;
    @BindView(R.id.check_forbid)
    ImageView checkForbid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_type);
        ButterKnife.bind(this);

        // initView must come after ButterKnife.bind, since it attaches listeners to the bound
        // fields.
        initView();
    }

    private void initView() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llAny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving before redrawing keeps the checks in line with what Prefs returns the
                // next time the screen opens.
                Prefs.setDownloadType(DownloadTypeActivity.this, R.string.settings_intenet_any);
                applyType(R.string.settings_intenet_any);
            }
        });

        llWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prefs.setDownloadType(DownloadTypeActivity.this, R.string.settings_intenet_wifi);
                applyType(R.string.settings_intenet_wifi);
            }
        });

        llForbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prefs.setDownloadType(DownloadTypeActivity.this, R.string.settings_intenet_forbid);
                applyType(R.string.settings_intenet_forbid);
            }
        });

        // Restores the saved selection when the screen opens.
        applyType(Prefs.getDownloadType(this));
    }

    /**
     * Shows only the check whose resource id equals stringType and hides the other two, with
     * INVISIBLE keeping their layout space. For example, R.string.settings_intenet_wifi shows
     * checkWifi alone, and a value that matches none of the three hides every check.
     */
    private void applyType(int stringType) {
        if (stringType == R.string.settings_intenet_any) {
            checkAny.setVisibility(View.VISIBLE);
        } else {
            checkAny.setVisibility(View.INVISIBLE);
        }

        if (stringType == R.string.settings_intenet_wifi) {
            checkWifi.setVisibility(View.VISIBLE);
        } else {
            checkWifi.setVisibility(View.INVISIBLE);
        }

        if (stringType == R.string.settings_intenet_forbid) {
            checkForbid.setVisibility(View.VISIBLE);
        } else {
            checkForbid.setVisibility(View.INVISIBLE);
        }
    }
}
