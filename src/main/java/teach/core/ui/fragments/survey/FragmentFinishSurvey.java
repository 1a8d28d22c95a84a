/*
 * Final survey page: turns the answers held in the activity's shared survey into one JSON object,
 * posts it through PostSurveyAnswersController and shows the outcome when the controller calls
 * back. No code in this class calls sendAnswers, and it depends on onActivityCreated having set
 * survey and apiController first. Each outcome finishes the activity with a distinct result code,
 * 10, 11 or 12, so the caller can tell what happened.
 */
package teach.core.ui.fragments.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import teach.core.R;
import teach.core.api.courses.PostSurveyAnswersController;
import teach.core.models.Survey;
import teach.core.models.SurveyFields;
import teach.core.models.SurveyLables;
import teach.core.models.SurveyVariants;
import teach.core.ui.activities.SurveyActivity;
import teach.core.utils.Prefs;

public class FragmentFinishSurvey extends Fragment implements PostSurveyAnswersController.ApiCallback {

    @BindView(R.id.btn_finish)
    AppCompatButton btnFinish;
    @BindView(R.id.btn_sign_in)
    AppCompatButton btnToCourse;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.survey_moderation)
    RelativeLayout rlSurveyModer;
    @BindView(R.id.course_success)
    RelativeLayout rlCourseSuccess;
    @BindView(R.id.tv_course_title)
    TextView tvCourseName;

    private SurveyActivity activity;
    private PostSurveyAnswersController apiController;
    private Survey survey;

    public static FragmentFinishSurvey newInstance() {
        return new FragmentFinishSurvey();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_finish, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = ((SurveyActivity) getActivity());
        survey = activity.mSurvey;
        // This fragment is passed as the callback, so the controller reports back through
        // onResponse or onAnswersError.
        apiController = new PostSurveyAnswersController(this, getActivity());
    }

    public void sendAnswers() {
        // Sends the stored current survey value together with the converted answers.
        apiController.start(Prefs.getCurrentSurvey(getActivity()), convertSurveyAnswers());

    }

    /**
     * Builds {"answers": [...], "labels": [...]}. A text field with id 5 and answer "hi" becomes
     * {"input":"hi","field_id":5}. A "single" field adds one such object for each checked variant,
     * with the variant name as input. A "multiple" field adds one object whose input is an array
     * of the checked names, which may be empty. Other types add nothing.
     */
    private JsonObject convertSurveyAnswers() {
        JsonObject answersParent = new JsonObject();
        JsonArray answersArray = new JsonArray();
        int fiedlsSize = survey.getFields().size();
        for (int i = 0; i < fiedlsSize; i++) {
            SurveyFields field = survey.getFields().get(i);
            if (field.getType().equals("text")) {
                JsonObject fieldsObj = new JsonObject();
                fieldsObj.addProperty("input", field.getAnswer());
                fieldsObj.addProperty("field_id", field.getId());
                answersArray.add(fieldsObj);
            } else if(field.getType().equals("single")) {
                for (SurveyVariants variants : field.getVariants()) {
                    if (variants.isChecked()) {
                        JsonObject fieldsObj = new JsonObject();
                        fieldsObj.addProperty("input", variants.getName());
                        fieldsObj.addProperty("field_id", field.getId());
                        answersArray.add(fieldsObj);
                    }
                }
            } else if(field.getType().equals("multiple")) {
                JsonObject fieldsObj = new JsonObject();
                JsonArray array = new JsonArray();
                for (SurveyVariants variants : field.getVariants()) {
                    if (variants.isChecked()) {
                        array.add(variants.getName());
                    }
                }
                fieldsObj.add("input", array);

                fieldsObj.addProperty("field_id", field.getId());
                answersArray.add(fieldsObj);
            }
        }
        // Each key is left out entirely when its array is empty, rather than sent as [].
        if (answersArray.size()>0) answersParent.add("answers", answersArray);
        int labelsSize = survey.getLabels().size();
        JsonArray labelsArray = new JsonArray();
        for (int j = 0; j < labelsSize; j++) {
            SurveyLables labels = survey.getLabels().get(j);
            JsonObject obj = new JsonObject();
            obj.addProperty("group_id", labels.getId());
            // A label sends its typed answer as "name" when it is non-empty, otherwise the chosen
            // answer's id as "id", always alongside group_id.
            if (labels.getAnswer() != null && !labels.getAnswer().isEmpty()) {
                obj.addProperty("name", labels.getAnswer());
            } else {
                obj.addProperty("id", labels.getAnswerId());
            }
            labelsArray.add(obj);
        }
        if (labelsArray.size()>0) answersParent.add("labels", labelsArray);
        return answersParent;
    }


    @Override
    public void onResponse(boolean moderate) {
        try {
            progress.setVisibility(View.GONE);
            if (moderate) {
                rlCourseSuccess.setVisibility(View.VISIBLE);
                tvCourseName.setText(((SurveyActivity) getActivity()).courseName);
                btnToCourse.setOnClickListener(v -> {
                    activity.setResult(10, null);
                    activity.finish();
                });
            } else {
                rlSurveyModer.setVisibility(View.VISIBLE);
                btnFinish.setOnClickListener(v -> {
                    activity.setResult(11, null);
                    activity.finish();
                });
            }
        } catch (Exception e) {
            // Any exception while updating the views closes the activity without setting a result
            // code.
            activity.finish();
        }
    }

    @Override
    public void onAnswersError() {
        // Result 12 marks a failed submission for the caller.
        activity.setResult(12, null);
        activity.finish();
    }
}
