/*
 * Shows one survey label question as a spinner of answer variants, plus an optional free-text
 * field, and writes the chosen answer into the SurveyLables object before moving on.
 * onActivityCreated reads the page position from the arguments, takes the survey from the hosting
 * SurveyActivity and builds the page in initView. The spinner listener and the text watcher then
 * update answerKey and ownAnswer, and checkAnswerButton shows Next only once one of them is set.
 * Back, Next and Cancel hand navigation to the activity and report a click action through App.
 */
package teach.core.ui.fragments.survey;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import teach.core.App;
import teach.core.R;
import teach.core.models.Survey;
import teach.core.models.SurveyLables;
import teach.core.models.SurveyVariants;
import teach.core.ui.activities.SurveyActivity;
import teach.core.ui.adapters.FilterSpinnerAdapter;

public class LablesFragment extends Fragment {

    private Survey mSurvey;
    private SurveyActivity activity;
    private SurveyLables lables;

    /**
     * Id of the chosen variant; 0 means the prompt row is selected, and together with an empty
     * ownAnswer it keeps Next hidden.
     */
    private int answerKey;
    private String[] variants;
    /**
     * Maps each variant's display name to its id so a spinner position can be turned back into an
     * id; if two variants share a name, the later one's id wins.
     */
    private final Map<String, Integer> answers = new HashMap<>();
    /**
     * Starts empty, so if nothing is typed, Next stores the spinner choice instead of free text.
     */
    private String ownAnswer = "";

    @BindView(R.id.ll_root) LinearLayout llRoot;

    @BindView(R.id.tv_question_name) TextView tvQuestionName;
    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.tv_back) TextView btnBack;
    @BindView(R.id.tv_cancel) TextView tvCancel;

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke replaces the whole free-text answer; clearing the field makes it
            // empty again and falls back to the spinner.
            ownAnswer = s.toString();
            checkAnswerButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final AdapterView.OnItemSelectedListener sortListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the prompt row added in initView, so it maps to 0; any other position
            // looks up the id by the variant name stored at that index in variants.
            answerKey = position > 0 ? answers.get(variants[position]) : 0;
            checkAnswerButton();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            checkAnswerButton();
        }
    };

    /**
     * The index is stored under "position" and read back in onActivityCreated, where it is reduced
     * by one and by the number of field pages.
     */
    public static LablesFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("position", index);
        LablesFragment fragment = new LablesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_fielsd, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (SurveyActivity) getActivity();
        Realm.getDefaultInstance().close();

        // Example: position 5 gives index 4; with 3 fields this page shows label 1, Next passes 6
        // and Back passes 4 to nextPage.
        final int index = getArguments().getInt("position", 1) - 1;
        mSurvey = ((SurveyActivity) getActivity()).mSurvey;
        // label pages come after all field pages
        initView(index - mSurvey.getFields().size());

        btnNext.setOnClickListener(v -> {

            // Free text takes priority: when it is empty the spinner id is saved and any earlier
            // text answer is cleared; otherwise only the text is saved and the stored answer id is
            // left as it was.
            if (ownAnswer.isEmpty()) {
                lables.setAnswerId(answerKey);
                lables.setAnswer(null);
            } else {
                lables.setAnswer(ownAnswer);
            }
            activity.nextPage(index + 2);
            ((App) getActivity().getApplication()).sendAction("click", "anketa_next");
        });

        btnBack.setOnClickListener(v -> {
            ((App) getActivity().getApplication()).sendAction("click", "anketa_back");
            activity.nextPage(index);
        });

        tvCancel.setOnClickListener(v -> {
            ((App) getActivity().getApplication()).sendAction("click", "anketa_annulment");
            activity.finish();
        });
    }

    private void initView(int index) {

        // Takes the label by its offset past the field pages, so the index must fall within
        // getLabels().
        lables = mSurvey.getLabels().get(index);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (mSurvey.getLabels() != null) {
            // Example: label index 0 with 3 fields and 2 labels shows "4/5".
            tvNumber.setText((mSurvey.getFields().size() + index + 1) + "/" + (mSurvey.getFields().size() + mSurvey.getLabels().size()));
        } else {
            // Without labels the counter counts only the field pages.
            tvNumber.setText((index + 1) + "/" + mSurvey.getFields().size());
        }
        if (lables.getName() != null) {
            // The label name is rendered as HTML; a null name shows a dash.
            tvQuestionName.setText(Html.fromHtml(lables.getName()));
        } else {
            tvQuestionName.setText("-");
        }

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_survey_label, llRoot, false);
        Spinner variantSpinner = layout.findViewById(R.id.sp_sort);

        // One extra slot holds the prompt at position 0, so variant i sits at position i + 1.
        variants = new String[1 + lables.getVariants().size()];
        variants[0] = activity.getString(R.string.select_answer);
        for (int i = 0; i < lables.getVariants().size(); i++) {
            SurveyVariants variant = lables.getVariants().get(i);
            variants[i + 1] = variant.getName();
            answers.put(variant.getName(), variant.getId());
        }

        FilterSpinnerAdapter variantsAdapter = new FilterSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, variants);
        variantsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        variantSpinner.setAdapter(variantsAdapter);
        variantSpinner.setOnItemSelectedListener(sortListener);

        // Only editable labels wire up the text field; otherwise the own-answer input and its
        // divider are hidden, ownAnswer stays empty and only the spinner can enable Next.
        if (lables.isEditable()) {
            EditText editText = layout.findViewById(R.id.et_own_answer);
            editText.addTextChangedListener(mTextWatcher);
        } else {
            layout.findViewById(R.id.tl_own).setVisibility(View.GONE);
            layout.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        llRoot.addView(layout);
        // Runs once after setup so Next starts hidden, since answerKey is 0 and ownAnswer is
        // empty.
        checkAnswerButton();
    }

    private void checkAnswerButton() {
        // Next is shown when either a variant is picked or some text has been typed; INVISIBLE
        // keeps its space in the layout.
        final boolean total = !(answerKey == 0 && ownAnswer.isEmpty());
        btnNext.setVisibility(total ? View.VISIBLE : View.INVISIBLE);
    }
}
