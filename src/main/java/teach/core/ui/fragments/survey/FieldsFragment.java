/*
 * Shows one survey question, taken from the hosting activity's survey by the page number stored in
 * the "position" argument, and builds its answer widgets at runtime inside the root linear layout.
 * Every answer is written straight back into the survey's field or variant objects as the user
 * types or checks, so later pages read the answers from that same shared survey. The Next button
 * is moved into place by showAnswerButton the first time an answer is given. The isShown flag
 * stops that move from repeating, and clearing a text answer moves the button back out with a
 * negative margin. Next, Back and Cancel each send a click event to the application before asking
 * the activity to change page or close.
 */
package teach.core.ui.fragments.survey;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmList;

import teach.core.App;
import teach.core.R;
import teach.core.models.Survey;
import teach.core.models.SurveyFields;
import teach.core.models.SurveyVariants;
import teach.core.ui.activities.SurveyActivity;

/**
 * One instance per question page; the activity picks the question by passing its page number to
 * newInstance.
 */
public class FieldsFragment extends Fragment {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and stay null until then, so
     * they are only touched from onActivityCreated onward.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_question_name)
    TextView tvQuestionName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_back)
    TextView btnBack;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private SurveyActivity activity;
    private Realm realm;
    /**
     * Size of one dp in pixels, set in onActivityCreated; hideAnswerButton multiplies it to get
     * its margin.
     */
    private float dp;
    /**
     * True while the Next button sits at its shown margin, so the answer listeners skip re-laying
     * out the button on every keystroke or tap.
     */
    private boolean isShown;

    /**
     * The page number is stored as given; onActivityCreated subtracts one to get the field index,
     * so newInstance(3) shows field index 2.
     */
    public static FieldsFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FieldsFragment fragment = new FieldsFragment();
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
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixels per dp. At density 3.0 this is 3, which makes the hidden Next margin
        // 3 * -68 = -204 px.
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);

        realm = Realm.getDefaultInstance();
        // Turns the page number into a zero-based field index; with no stored argument the default
        // of 1 gives index 0.
        int position = getArguments().getInt("position", 1) - 1;

        initView(((SurveyActivity) getActivity()).mSurvey, position);

        btnNext.setOnClickListener(v -> {
            ((App) getActivity().getApplication()).sendAction("click", "anketa_next");
            // position is page minus one, so position + 2 is the following page: from page 3
            // (index 2) this requests page 4.
            activity.nextPage(position + 2);
        });

        btnBack.setOnClickListener(v -> {
            ((App) getActivity().getApplication()).sendAction("click", "anketa_back");
            // Requests the preceding page: from page 3 (index 2) this asks for page 2.
            activity.nextPage(position);
        });

        tvCancel.setOnClickListener(v -> {
            ((App) getActivity().getApplication()).sendAction("click", "anketa_annulment");
            activity.finish();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onActivityCreated; nulling it keeps a second call from
        // closing it again.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Fills the counter, the question text and one widget set chosen by the field's type;
     * currentField must be a valid index into survey.getFields().
     */
    private void initView(Survey survey, int currentField) {

        SurveyFields fields = survey.getFields().get(currentField);
        LayoutInflater inf = LayoutInflater.from(getContext());

        // When labels exist they count toward the total, e.g. index 1 with 4 fields and 2 labels
        // shows "2/6".
        if (survey.getLabels() != null) {
            tvNumber.setText((currentField + 1) + "/" + (survey.getFields().size() + survey.getLabels().size()));
        } else {
            tvNumber.setText((currentField + 1) + "/" + survey.getFields().size());
        }

        // The first question gets no Back link.
        if (currentField == 0) {
            btnBack.setVisibility(View.GONE);
        }

        if (fields.getName() != null) {
            // The question name is treated as HTML, so markup in it is rendered rather than shown
            // as text.
            tvQuestionName.setText(Html.fromHtml(fields.getName()));
        } else {
            tvQuestionName.setText(("-"));
        }

        // A null type is handled like "multiple": each variant becomes a checkbox, with one
        // divider above the first and one after each checkbox.
        if (fields.getType() == null || fields.getType().equals("multiple")) {

            RealmList<SurveyVariants> variants = fields.getVariants();
            addDivider(inf);
            if (variants != null) {
                for (int i = 0; i < variants.size(); i++) {
                    addChecker(variants.get(i), inf);
                    addDivider(inf);
                }
            }

        } else if (fields.getType().equals("text")) {
            addInput(fields, inf);
        } else {
            // Any other type gets radio buttons inside one RadioGroup, so checking one unchecks
            // the rest; a null variant list adds nothing.
            RealmList<SurveyVariants> variants = fields.getVariants();
            if (variants != null) {
                RadioGroup radioGroup = new RadioGroup(getContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                radioGroup.setLayoutParams(params);
                llRoot.addView(radioGroup);
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                });
                // Each radio button's id is its index in the variant list, giving the group
                // distinct ids to track.
                for (int i = 0; i < variants.size(); i++) {
                    addRadio(variants.get(i), inf, radioGroup, i);
                }
            }
        }
    }

    /**
     * Adds one free-text box whose contents become the field's answer.
     */
    private void addInput(SurveyFields fields, LayoutInflater inf) {
        View view = inf.inflate(R.layout.item_survey_input_only, llRoot, false);
        EditText etAnswer = view.findViewById(R.id.et_own_answer);
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is stored on every change, so the field always holds the
                // latest text.
                fields.setAnswer(s.toString());
                // Any change first shows the button if hidden, then empty text hides it again;
                // deleting the last character leaves isShown false, so the next typed character
                // shows it again.
                if (!isShown) showAnswerButton();
                if (s.toString().isEmpty()) {
                    hideAnswerButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        llRoot.addView(view);
    }

    /**
     * Adds one checkbox that mirrors its checked state into the variant; unchecking updates the
     * variant but never hides the button.
     */
    private void addChecker(SurveyVariants variants, LayoutInflater inf) {
        CheckBox checkBox = (CheckBox) inf.inflate(R.layout.item_survey_checker, llRoot, false);
        checkBox.setText(variants.getName());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            variants.setChecked(isChecked);
            if (!isShown) showAnswerButton();
        });
        llRoot.addView(checkBox);
    }

    /**
     * When another radio in the group is checked, the group unchecks this one, and this listener
     * then clears the old variant's flag, so at most one variant ends up checked.
     */
    private void addRadio(SurveyVariants variants, LayoutInflater inf, RadioGroup radioGroup, int id) {
        RadioButton radioButton = (RadioButton) inf.inflate(R.layout.item_survey_radio, llRoot, false);
        radioButton.setText(variants.getName());
        radioButton.setId(id);
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            variants.setChecked(isChecked);
            if (!isShown) showAnswerButton();
        });
        radioGroup.addView(radioButton);
    }

    private void addDivider(LayoutInflater inf) {
        View divider = inf.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(divider);
    }

    /**
     * Sets the Next button's bottom margin to the margin_24dp dimension; the cast assumes
     * btnNext's parent is a RelativeLayout.
     */
    private void showAnswerButton() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnNext.getLayoutParams();
        params.bottomMargin = (int) getResources().getDimension(R.dimen.margin_24dp);
        btnNext.setLayoutParams(params);
        isShown = true;
    }

    private void hideAnswerButton() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnNext.getLayoutParams();
        // At density 2.0 this is (int) (2 * -68) = -136 px.
        params.bottomMargin = (int) (dp * -68);
        btnNext.setLayoutParams(params);
        isShown = false;
    }
}
