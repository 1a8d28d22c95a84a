/*
 * Intro page of the survey with two choices: the start button sends the "anketa_start" click event
 * and asks the activity for page 1, and the cancel link sends "anketa_annulment" and closes the
 * activity. The listeners are set in onActivityCreated, after onCreateView has bound the views,
 * because they rely on the hosting activity being a SurveyActivity.
 */
package teach.core.ui.fragments.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.App;
import teach.core.R;
import teach.core.ui.activities.SurveyActivity;

public class FragmentStartSurvey extends Fragment {

    @BindView(R.id.btn_sign_in)
    AppCompatButton signInBtn;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private SurveyActivity activity;

    public static FragmentStartSurvey newInstance() {
        return new FragmentStartSurvey();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_start, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = ((SurveyActivity) getActivity());
        signInBtn.setOnClickListener(v -> {
            ((App) getActivity().getApplication()).sendAction("click", "anketa_start");
            activity.nextPage(1);
        });

        tvCancel.setOnClickListener(v -> {
            ((App) getActivity().getApplication()).sendAction("click", "anketa_annulment");
            activity.finish();
        });
    }
}
