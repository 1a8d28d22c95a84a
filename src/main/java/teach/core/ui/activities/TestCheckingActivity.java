/*
 * Shows the screen that follows a quiz. When the extras say another material follows, the main
 * button returns result 21 with the quiz id and a back link simply closes. Otherwise the main
 * button is relabelled and only closes.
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

public class TestCheckingActivity extends AppCompatActivity {

    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;

    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Read from the "quizzeId" extra and returned as "id" by nextMaterial.
     */
    private int quizzeId;
    private boolean hasNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_checking);
        ButterKnife.bind(this);

        quizzeId = getIntent().getExtras().getInt("quizzeId");
        hasNext = getIntent().getExtras().getBoolean("hasNext");

        // hasNext decides both the main button's action and whether the back link is shown.
        if (hasNext) {
            signInBtn.setOnClickListener(view -> {
                nextMaterial();
            });
            tvBack.setVisibility(View.VISIBLE);
            tvBack.setOnClickListener(view -> {
                finish();
            });
        } else {
            signInBtn.setOnClickListener(view -> {
                finish();
            });
            signInBtn.setText(R.string.course_btn_to_list);
        }
    }

    private void nextMaterial() {
        // Result code 21 plus the "id" extra tell the caller to open the next material.
        setResult(21, getIntent().putExtra("id", quizzeId));
        finish();
    }

}
