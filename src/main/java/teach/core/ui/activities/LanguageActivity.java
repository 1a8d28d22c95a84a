/*
 * Lists three interface languages, marks the one saved in Prefs, and lets the user switch to
 * another after a confirmation dialog. Each row is inflated into llRoot and followed by a divider,
 * and only rows for languages other than the current one get a click listener. Confirming sets the
 * locale through Lingver, saves the language id and restarts MainActivity in a cleared task.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yariksoffice.lingver.Lingver;

import teach.core.R;
import teach.core.R2;
import teach.core.utils.Prefs;

public class LanguageActivity extends AppCompatActivity {

    @BindView(R2.id.iv_back)
    ImageView btnBack;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);

        btnBack.setOnClickListener(l -> finish());

        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);

        // The ids are compared to Prefs.getLanguageID with equals, so they must match the stored
        // codes exactly.
        addLanguage(R.string.rus, "ru", inflater);
        addLanguage(R.string.eng, "en", inflater);
        addLanguage(R.string.ukr, "uk", inflater);
    }

    private void addLanguage(int langRes, String langId, LayoutInflater inflater) {
        LinearLayout res = (LinearLayout) inflater.inflate(R.layout.item_language, llRoot, false);
        View divider = inflater.inflate(R.layout.item_lang_divider, llRoot, false);
        TextView tvName = res.findViewById(R.id.tv_name);
        tvName.setText(getResources().getString(langRes));

        // The current language is marked, the others open the switch dialog
        if (Prefs.getLanguageID(this).equals(langId)) {
            View iv = res.findViewById(R.id.iv_status);
            iv.setVisibility(View.VISIBLE);
        } else {
            res.setOnClickListener(view -> {
                callLanguageDialog(langRes, langId);
            });
        }
        llRoot.addView(res);
        llRoot.addView(divider);
    }

    private void callLanguageDialog(int langRes, String langId) {
        AlertDialog.Builder refreshAlert = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by back or outside taps; only No or Yes closes it.
        refreshAlert.setTitle(R.string.warning)
                .setMessage(R.string.settings_language_dialog)
                .setIcon(R.mipmap.icn_course_not_done)
                .setCancelable(false)
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.cancel())
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    // The locale is applied and saved before the restart. FLAG_ACTIVITY_CLEAR_TASK
                    // with NEW_TASK removes every activity in the task, including this one, so no
                    // screen keeps the old strings.
                    Lingver.getInstance().setLocale(getApplicationContext(), langId);
                    Prefs.setLanguageID(getApplicationContext(), langId);
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                });
        AlertDialog alert = refreshAlert.create();
        alert.show();
    }
}
