/*
 * Shows the current account's finished programs from the local Realm store in a RecyclerView and
 * refreshes them from the server through GetProgramsController. onActivityCreated runs the Realm
 * query, gives the adapter a detached copy of the rows and starts a fetch. The controller answers
 * through onResponse or onError. onResponse re-runs the query, or the active search if one is set,
 * and pushes a fresh copy into the adapter. searchName links search, refreshList and onResponse,
 * so a server refresh keeps the user's filter. The placeholder layout appears whenever a query
 * returns no rows.
 */
package teach.core.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import teach.core.App;
import teach.core.R;
import teach.core.api.programms.GetProgramsController;
import teach.core.models.CourseModel;
import teach.core.models.Program;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.ui.adapters.BaseAdapter;
import teach.core.ui.adapters.DoneProgramsAdapter;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

/**
 * Serves as the click listener for its adapter's items and as the callback target of the
 * controller it creates, so clicks and network results both end up in this class.
 */
public class DoneProgramsFragment extends Fragment implements BaseAdapter.BaseItemClicked<Program>,
        GetProgramsController.ApiCallback {

    public static final String TAG = "DoneProgramsFragment";
    @BindView(R.id.rvCourses)
    RecyclerView coursesRv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout srLayout;
    /**
     * Live Realm results that each query replaces. The adapter only ever receives copyFromRealm
     * snapshots, so a change here reaches the list only through setAll.
     */
    public RealmResults<Program> mProgram;
    private DoneProgramsAdapter mAdapter;
    private GetProgramsController coursesController;
    private int pageIndex = 1;

    @BindView(R.id.placeHolderLayout)
    RelativeLayout llStub;

    @BindView(R.id.placeHolderText)
    TextView tvStub;

    /**
     * An empty string means no filter. onResponse checks it to choose between the plain query and
     * refreshList.
     */
    private String searchName = "";
    private MainActivity activity;

    /**
     * The field name used in every sort below, always in descending order. Only onActivityResult
     * changes it.
     */
    private String sortType = "finished_at";

    public static DoneProgramsFragment newInstance() {
        return new DoneProgramsFragment();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that is destroyed before onActivityCreated has created the
        // controller.
        if (coursesController != null)
            coursesController.destroy();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_courses, container, false);
        // Fills the four @BindView fields through DoneProgramsFragment_ViewBinding. They must be
        // bound before onActivityCreated touches tvStub or coursesRv.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvStub.setText(getResources().getString(R.string.no_done_programs));
        // The host must be a MainActivity, or this cast throws.
        activity = (MainActivity) getActivity();

        //Инициализируем списки
        coursesController = new GetProgramsController(this, activity);

        Realm realm = Realm.getDefaultInstance();
        // Keeps only DONE_PROGRAM rows whose accountId matches the account stored in Prefs, so
        // other accounts' cached programs never show.
        mProgram = realm.where(Program.class)
                .equalTo("type", Consts.DONE_PROGRAM)
                .and()
                .equalTo("accountId", Prefs.getXAccountId(getContext()))
                .sort(sortType, Sort.DESCENDING)
                .findAll();
        // copyFromRealm makes unmanaged objects. The adapter's list therefore stays fixed until
        // setAll replaces it.
        mAdapter = new DoneProgramsAdapter(realm.copyFromRealm(mProgram), this);

        coursesRv.setItemAnimator(new DefaultItemAnimator());
        coursesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        coursesRv.setAdapter(mAdapter);
        // With an empty cache the placeholder and the spinner both show until the controller
        // answers.
        if (mProgram.size() < 1) {
            llStub.setVisibility(View.VISIBLE);
            srLayout.setRefreshing(true);
        }

        // Always asks for page 1 of the "archived" programs, whatever the cache holds.
        coursesController.start(Prefs.getOauthToken(getContext()), "archived", 1,  Consts.DONE_PROGRAM);

        // Pull-to-refresh repeats exactly the initial request.
        srLayout.setOnRefreshListener(() -> {
            coursesController.start(Prefs.getOauthToken(getContext()), "archived", 1,  Consts.DONE_PROGRAM);
        });
    }

    @Override
    public void onBaseItemClicked(Program item, int position) {
        // Items with id -1 are ignored.
        if (item.getId() != -1){
            activity.isSearch = false;
            // The chosen id travels through Prefs. The intent carries only the type tag and
            // isMy=false.
            Prefs.setCurrentProgram(getContext(), item.getId());
            Intent intent = new Intent(getContext(), ProgramActivity.class);
            Bundle args = new Bundle();

            args.putString("type", "DoneProgramsFragment");
            args.putBoolean("isMy", false);

            intent.putExtras(args);
            startActivityForResult(intent, 0);
            App.sCtx.sendAction("click", "finishcourse_cart");


        }
    }

    @Override
    public void onResponse() {
        try {
            srLayout.setRefreshing(false);
            // During a search, refreshList re-applies the filter to the newly stored data instead
            // of showing the full list.
            if (!searchName.isEmpty()) {
                refreshList(searchName);
                return;
            }
            Realm realm = Realm.getDefaultInstance();
            mProgram = realm.where(Program.class)
                    .equalTo("type", Consts.DONE_PROGRAM)
                    .and()
                    .equalTo("accountId", Prefs.getXAccountId(getContext()))
                    .sort(sortType, Sort.DESCENDING)
                    .findAll();

            // On an empty result the adapter keeps the list it had and only the placeholder
            // becomes visible.
            if (mProgram.size() < 1) {
                llStub.setVisibility(View.VISIBLE);
            } else {
                llStub.setVisibility(View.GONE);
                mAdapter.setAll(realm.copyFromRealm(mProgram));
            }
        } catch (Exception e){

        }
    }

    @Override
    public void onError(int code, String message) {
        srLayout.setRefreshing(false);
        // Only a 403 reaches the activity's accountBlocked. Every other code just stops the
        // spinner.
        if (code == 403) {
            try {
                ((MainActivity) getActivity()).accountBlocked(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the page-1 fetch and shows the spinner. MainProgramsFragment.updateFragments calls
     * this.
     */
    public void update(){
        try {
            coursesController.start(Prefs.getOauthToken(getContext()), "archived", 1, Consts.DONE_PROGRAM);
            srLayout.setRefreshing(true);
        } catch (Exception e){

        }
    }

    /**
     * An empty where lists every finished program and chooses the placeholder text from
     * activity.isSearch. Otherwise it matches searchName case-insensitively. For example, "Java"
     * is lowercased to "java" and matches any row whose searchName contains it. Unlike onResponse,
     * an empty result also hides the RecyclerView.
     */
    private void refreshList(String where){
        try{
            Realm realm = Realm.getDefaultInstance();


            if (where.isEmpty()) {
                mProgram = realm.where(Program.class)
                        .equalTo("type", Consts.DONE_PROGRAM)
                        .and()
                        .equalTo("accountId", Prefs.getXAccountId(getContext()))
                        .sort(sortType, Sort.DESCENDING)
                        .findAll();
                if (activity.isSearch){
                    tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.img_no_search_result, 0, 0);
                    tvStub.setText(getText(R.string.no_results));
                } else {
                    tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.courses, 0, 0);
                    tvStub.setText(getResources().getString(R.string.no_done_programs));
                }
            }
            else {
                mProgram = realm.where(Program.class)
                        .equalTo("type", Consts.DONE_PROGRAM)
                        .and()
                        .contains("searchName", where.toLowerCase(), Case.INSENSITIVE)
                        .and()
                        .equalTo("accountId", Prefs.getXAccountId(getContext()))
                        .sort(sortType, Sort.DESCENDING)
                        .findAll();
                tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.img_no_search_result, 0, 0);
                tvStub.setText(getText(R.string.no_results));
            }
            if (mProgram.size() < 1) {
                llStub.setVisibility(View.VISIBLE);
                coursesRv.setVisibility(View.GONE);
            } else {
                llStub.setVisibility(View.GONE);
                coursesRv.setVisibility(View.VISIBLE);
                mAdapter.setAll(realm.copyFromRealm(mProgram));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A non-empty name filters the cache at once and also starts a fetch. When that fetch answers,
     * onResponse sees the stored searchName and filters again. A null or empty name clears the
     * filter without any network call.
     */
    public void search(String name){
        if (name != null && !name.isEmpty()) {
            if (coursesController != null)
                coursesController.start(Prefs.getOauthToken(getContext()), "archived", 1, Consts.DONE_PROGRAM);
            srLayout.setRefreshing(true);
            searchName = name;
            refreshList(name);
        } else {
            searchName = "";
            refreshList("");
        }

        Log.d("search", "" + name);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //обновление сортировки, если пользователь выбрал тип сортировки
        if (requestCode == 20) {

            activity.isSearch = false;
            if (coursesController != null)
                coursesController.start(Prefs.getOauthToken(getContext()), "archived", 1, Consts.DONE_PROGRAM);

            Realm realm = Realm.getDefaultInstance();
            RealmResults<CourseModel> results =
                    realm.where(CourseModel.class)
                            .equalTo("type", Consts.MY_COURSE)
                            .and()
                            .equalTo("accountId", Prefs.getXAccountId(getContext()))
                            .findAll();
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();

            // Only sortIndex 0 sets sortType. Any other index leaves it unchanged.
            if (data != null && data.getExtras().getInt("sortIndex") == 0){
                sortType = "finished_at";
            }

            srLayout.setRefreshing(true);
        } else {
            // Any other request code, including the 0 used when opening a program, tells the
            // activity that no filter is active.
            activity.isFilterActive(false);
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
}
