package teach.core.ui.fragments.survey;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import teach.core.R;

/**
 * Known only from FragmentOpenCourse_ViewBinding: a survey-package fragment holding one button.
 * No layout of its own exists and nothing opens it.
 */
public class FragmentOpenCourse extends Fragment {

    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;
}
