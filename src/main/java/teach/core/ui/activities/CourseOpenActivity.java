/*
 * Shows the course name passed as "courseName" and closes when the sign-in button is tapped.
 */
package teach.core.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;

public class CourseOpenActivity extends AppCompatActivity {

  @BindView(R.id.tv_course_title) TextView tvTitle;
  @BindView(R.id.btn_sign_in) AppCompatButton signInBtn;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_course_open);
    ButterKnife.bind(this);

    // The extras must exist; a missing name only shows an empty title.
    String courseName = getIntent().getExtras().getString("courseName");

    tvTitle.setText(courseName);
    signInBtn.setOnClickListener(view -> {
      finish();
    });
  }
}
