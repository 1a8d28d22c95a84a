/*
 * Lets the user pick a sort order and tick filter options for one of three course lists, chosen by
 * the "index" extra, and returns the chosen sort index to the caller. When the filters type stored
 * in Prefs differs from this list, the stored Filter rows are deleted and fresh filters are
 * requested from the server; otherwise the saved Filters object for the current account is shown.
 * initView fills the sort spinner, then builds titles, checkboxes and dividers into llRoot, and
 * each checkbox writes its state straight back to Realm.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import teach.core.App;
import teach.core.R;
import teach.core.R2;
import teach.core.api.courses.GetCoursesFiltersController;
import teach.core.models.Competence;
import teach.core.models.CourseModel;
import teach.core.models.Filter;
import teach.core.models.Filters;
import teach.core.ui.adapters.FilterSpinnerAdapter;
import teach.core.utils.Prefs;

public class FiltersActivity extends AppCompatActivity {
    @BindView(R2.id.sp_sort)
    Spinner spSort;
    @BindView(R2.id.progress)
    ProgressBar progressBar;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.btn_apply)
    Button btnApply;
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;
    @BindView(R2.id.tv_reset)
    TextView tvRest;

    /**
     * Result code passed to setResult on Apply; the caller reads "sortIndex" from the returned
     * intent.
     */
    static final int FILTER_CODE = 11;

    /**
     * Sort labels for the current type; a position in this array is the value returned as
     * sortIndex.
     */
    private String[] sorts;
    private int sortIndex;
    private Filters filters;
    private boolean hasFilters;
    /**
     * Value of the "index" extra. Only 0, 1 and 2 get sort labels, and it also selects which
     * filters the server request fetches.
     */
    private int mType;
    private boolean isFirstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);

        mType = getIntent().getExtras().getInt("index");
        // Defaults to 0 when the caller omits "sortIndex"; initView also uses it to set the
        // spinner's starting position.
        sortIndex = getIntent().getExtras().getInt("sortIndex", 0);

        // The option order differs per type, so one sortIndex means different sorts. For example,
        // index 1 is by update date for type 0 but by deadline for type 1.
        switch (mType) {
            case 0:
                sorts = new String[]{
                        getResources().getString(R.string.by_deadline),
                        getResources().getString(R.string.by_update_date)
                };
                break;
            case 1:
                sorts = new String[]{
                        getResources().getString(R.string.by_update_date),
                        getResources().getString(R.string.by_deadline),
                        getResources().getString(R.string.by_popularity)
                };
                break;
            case 2:
                sorts = new String[]{
                        getResources().getString(R.string.by_study_date),
                        getResources().getString(R.string.by_popularity)
                };
                break;
        }

        // The Prefs filters type records which list the stored filters were last confirmed for. A
        // mismatch means the Realm filters belong to another list, so they are cleared and fetched
        // again.
        if (mType != Prefs.getFiltersType(this)) {
            reset();
            refreshFilters();
        } else {
            Realm filtersRealm = Realm.getDefaultInstance();
            filters = filtersRealm.where(Filters.class)
                    .equalTo("id", Prefs.getXAccountId(this))
                    .findFirst();
            initView();
            // initView finishes reading filters before this Realm is closed; later checkbox
            // changes open their own instances.
            filtersRealm.close();
        }
    }

    private void refreshFilters() {
        // onResponse rereads the Filters for the current account from Realm and builds the view.
        // onError closes the screen without setting a result.
        GetCoursesFiltersController controller = new GetCoursesFiltersController(new GetCoursesFiltersController.ApiCallback() {
            @Override
            public void onResponse() {
                filters = Realm.getDefaultInstance().where(Filters.class).equalTo("id", Prefs.getXAccountId(FiltersActivity.this)).findFirst();
                initView();
                hasFilters = true;
            }

            @Override
            public void onError() {
                hasFilters = false;
                finish();
            }
        }, this);
        // Starts the request for mType with the saved OAuth token; the callbacks above run when it
        // completes.
        controller.start(Prefs.getOauthToken(this), mType);
    }

    private void deleteOld(int type) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<CourseModel> results = realm.where(CourseModel.class)
                .equalTo("type", type)
                .and()
                .equalTo("accountId", Prefs.getXAccountId(this))
                .findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    private void initView() {
        // Hides the loading indicator shown while the filters are missing or being fetched.
        progressBar.setVisibility(View.GONE);

        // Back sets no result, so the caller receives no sortIndex. It still saves the type, so
        // the stored filters and their ticks are reused next time.
        ivBack.setOnClickListener(l -> {
            ((App)getApplication()).sendAction("click", "filters_annulment");
            Prefs.setFiltersType(this, mType);
            finish();
        });

        // Apply saves the type the same way and returns the spinner's current position under
        // "sortIndex".
        btnApply.setOnClickListener(v -> {
            ((App)getApplication()).sendAction("click", "filters_ok");
            Prefs.setFiltersType(this, mType);
            Intent intent = new Intent();
            intent.putExtra("sortIndex", sortIndex);
            setResult(FILTER_CODE, intent);
            finish();
        });

        FilterSpinnerAdapter adapter = new FilterSpinnerAdapter(this, android.R.layout.simple_spinner_item, sorts);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSort.setAdapter(adapter);
        spSort.setOnItemSelectedListener(sortListener);
        // Setting the selection can fire sortListener, which writes the same position back into
        // sortIndex.
        spSort.setSelection(sortIndex);

        // Reset deletes every stored Filter and closes with no result and without saving the type.
        tvRest.setOnClickListener(l -> {
            ((App)getApplication()).sendAction("click", "filters_reset");
            reset();
            finish();
        });

        addCheckers();
    }

    /**
     * Builds the filter rows from filters. When none is stored, it clears the Filter rows and
     * fetches new ones, and onResponse then calls initView again.
     */
    private void addCheckers() {
        LayoutInflater inflater = LayoutInflater.from(this);

        if (filters == null) {
            reset();
            refreshFilters();
            return;
        }

        RealmList<Filter> programs = filters.getPrograms();
        RealmList<Filter> course_types = filters.getCourse_types();
        RealmList<Filter> competences = filters.getCompetences();

        // Programs and course types each get a section title, one checkbox per entry and dividers
        // only between entries, so n entries give n checkboxes and n-1 dividers.
        if (programs != null && programs.size() > 0) {
            addTitle(getResources().getString(R.string.program_title), inflater);
            for (int i = 0; i < programs.size(); i++) {
                addChecker(programs.get(i).getName(), programs.get(i).isChecked(), inflater);
                if (i < programs.size() - 1) {
                    addDivider(inflater);
                }
            }
        }

        if (course_types != null && course_types.size() > 0) {
            addTitle(getResources().getString(R.string.course_types), inflater);
            for (int i = 0; i < course_types.size(); i++) {
                addChecker(course_types.get(i).getName(), course_types.get(i).isChecked(), inflater);
                if (i < course_types.size() - 1) {
                    addDivider(inflater);
                }
            }
        }

        if (competences != null && competences.size() > 0) {
            addTitle(getResources().getString(R.string.filter_compet), inflater);
            for (int i = 0; i < competences.size(); i++) {
                // Each competence adds a header and a checkbox for each sub-competence. A
                // competence with no sub-competences is left out entirely, and no divider
                // separates two competence groups.
                if (competences.get(i).getSubCompetences() != null && competences.get(i).getSubCompetences().size() > 0) {
                    addHeader(competences.get(i).getName(), inflater);
                    for (int j = 0; j < competences.get(i).getSubCompetences().size(); j++) {
                        addCompChecker(competences.get(i).getSubCompetences().get(j).getName(),
                                competences.get(i).getSubCompetences().get(j).isChecked(), inflater);
                        if (j != competences.get(i).getSubCompetences().size() - 1) {
                            addDivider(inflater);
                        }
                    }
                }

            }
        }
    }

    private void reset() {
        // Deletes every Filter row, with no account or type condition; try-with-resources closes
        // the Realm after the transaction.
        try (Realm resetRealm = Realm.getDefaultInstance()) {
            resetRealm.executeTransaction(realm -> {
                realm.where(Filter.class).findAll().deleteAllFromRealm();
            });
        }
    }

    private void addHeader(String name, LayoutInflater inflater) {
        TextView header = (TextView) inflater.inflate(R.layout.item_filter_header, llRoot, false);
        header.setText(name);
        llRoot.addView(header);
    }

    private void addTitle(String name, LayoutInflater inflater) {
        TextView title = (TextView) inflater.inflate(R.layout.item_filter_title, llRoot, false);
        title.setText(name);
        llRoot.addView(title);
    }

    private void addChecker(String name, boolean checked, LayoutInflater inflater) {
        CheckBox checker = (CheckBox) inflater.inflate(R.layout.item_filter_checker, llRoot, false);
        // The listener is attached before setChecked, so when checked is true the initial
        // setChecked fires it and writes true back to Realm.
        checker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try (Realm checkRealm = Realm.getDefaultInstance()) {
                checkRealm.executeTransaction(realm -> {
                    // The Filter is matched by the checkbox's visible text, so the first Filter
                    // with that name is updated. Options with the same name in different sections
                    // therefore share one row.
                    Filter filter = realm.where(Filter.class).equalTo("name", checker.getText().toString()).findFirst();
                    filter.setChecked(isChecked);
                    realm.copyToRealmOrUpdate(filter);
                });
            }
        });
        checker.setText(name);
        checker.setChecked(checked);
        llRoot.addView(checker);
    }

    private void addCompChecker(String name, boolean checked, LayoutInflater inflater) {
        CheckBox checker = (CheckBox) inflater.inflate(R.layout.item_filter_checker, llRoot, false);
        checker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try (Realm checkRealm = Realm.getDefaultInstance()) {
                checkRealm.executeTransaction(realm -> {
                    // Same approach for sub-competences, matched by name against Competence rows.
                    Competence comp = realm.where(Competence.class).equalTo("name", checker.getText().toString()).findFirst();
                    comp.setChecked(isChecked);
                    realm.copyToRealmOrUpdate(comp);
                });
            }
        });
        checker.setText(name);
        checker.setChecked(checked);
        llRoot.addView(checker);
    }

    private void addDivider(LayoutInflater inflater) {
        View divider = inflater.inflate(R.layout.item_filter_divider, llRoot, false);
        llRoot.addView(divider);
    }

    /**
     * Keeps sortIndex equal to the spinner position for Apply; onNothingSelected leaves the
     * previous index.
     */
    private final AdapterView.OnItemSelectedListener sortListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            sortIndex = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
}
