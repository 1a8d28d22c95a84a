/*
 * Shows a screen whose sign-in button changes role with the hasNext extra. With hasNext set, the
 * button reports quizzeId back to the caller and a back link appears. Without it, the button only
 * closes the screen and gets replacement text.
 */
package teach.core.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;
import teach.core.R2;

public class NoAccountsActivity extends AppCompatActivity {
    @BindView(R2.id.btn_sign_in)
    AppCompatButton signInBtn;

    @BindView(R2.id.tv_back)
    TextView tvBack;

    boolean hasNext;
    private int quizzeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_accounts);


        ButterKnife.bind(this);

        // The launching intent must carry extras. A missing key reads as 0 here and as false for
        // hasNext below.
        quizzeId = getIntent().getExtras().getInt("quizzeId");

        hasNext = getIntent().getExtras().getBoolean("hasNext");
        if (hasNext) {
            signInBtn.setOnClickListener(view -> nextMaterial());

            tvBack.setVisibility(View.VISIBLE);
            tvBack.setOnClickListener(view -> finish());
        } else {
            signInBtn.setOnClickListener(view -> finish());
            signInBtn.setText("К списку материалов");
        }

    }

    private void nextMaterial() {
        // Returns result code 21 with the launching intent, now carrying id set to quizzeId. The
        // plain finish paths leave the result unset.
        setResult(21, getIntent().putExtra("id", quizzeId));
        finish();
    }
}
