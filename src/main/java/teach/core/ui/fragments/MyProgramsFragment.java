/*
 * Shows the current account's programs of type MY_PROGRAM from Realm in a pull-to-refresh list,
 * fetches them again from the server, and re-queries the local store when the server answers.
 * onActivityCreated opens a Realm instance that stays open until onDestroyView, binds a live query
 * to MyProgramsAdapter and starts a GetProgramsController fetch. onResponse and onError stop the
 * spinners, and refreshList rebuilds the query from the current searchName and sortType. A
 * download click passes a network-preference check and a confirmation dialog, then starts an
 * OfflineProgramController that is kept by program id so a later stop click can cancel it.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

import java.util.HashMap;
import java.util.Map;

import teach.core.App;
import teach.core.R;
import teach.core.api.programms.GetProgramsController;
import teach.core.api.programms.OfflineProgramController;
import teach.core.models.CourseModel;
import teach.core.models.OfflineProgramModel;
import teach.core.models.Program;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.ui.adapters.MyProgramsAdapter;
import teach.core.utils.Connectivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class MyProgramsFragment extends Fragment implements MyProgramsAdapter.ClickListener, GetProgramsController.ApiCallback, OfflineProgramController.ApiCallback {

    public static final String TAG = "MyProgramsFragment";

    @BindView(R.id.rvCourses)
    RecyclerView accountsRv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.placeHolderLayout)
    RelativeLayout llStub;
    @BindView(R.id.placeHolderText)
    TextView tvStub;

    /**
     * Page number sent with every fetch. It is private and nothing in this class changes it, so
     * each request asks for page 1.
     */
    private int pageIndex = 1;
    /**
     * Last non-empty search query, or empty when no filter applies. onResponse passes it back to
     * refreshList, so a server reply keeps the list filtered.
     */
    private String searchName = "";
    /**
     * Passed to the adapter; onActivityResult switches it to "deadline" or "started_at".
     */
    private String sortType = "started_at";
    /**
     * Live Realm result that is currently handed to the adapter. refreshList replaces it each time
     * it rebuilds the filter.
     */
    public RealmResults<Program> programs;

    private MyProgramsAdapter mAdapter;
    private MainActivity activity;
    /**
     * Opened in onActivityCreated and closed in onDestroyView. Both programs and every refreshList
     * query read through this instance, so it must stay open while the view exists.
     */
    private Realm mRealm;

    /**
     * Running download controllers keyed by program id, so onStopClick can find the one for a
     * program. Starting a second download for the same id replaces the earlier entry.
     */
    Map<Integer, OfflineProgramController> offlinecontrollers = new HashMap<>();

    public MyProgramsFragment() {
    }

    public static MyProgramsFragment newInstance() {
        return new MyProgramsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_courses, container, false);
        // Fills the @BindView fields through MyProgramsFragment_ViewBinding. onActivityCreated
        // relies on them being set here first.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainActivity) getActivity();
        tvStub.setText(getResources().getString(R.string.no_programs));
        mRealm = Realm.getDefaultInstance();
        // Initial list: every program of type MY_PROGRAM whose accountId matches the account
        // stored in Prefs, with no search filter.
        programs = mRealm.where(Program.class)
                .equalTo("type", Consts.MY_PROGRAM).and().equalTo("accountId", Prefs.getXAccountId(getContext())).findAll();
        mAdapter = new MyProgramsAdapter(programs, this, getActivity(),sortType );
        accountsRv.setItemAnimator(new DefaultItemAnimator());
        accountsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountsRv.setAdapter(mAdapter);

        // When nothing is cached, the placeholder and the spinner stay visible until the first
        // response or error arrives.
        if (programs.size() < 1) {
            llStub.setVisibility(View.VISIBLE);
            srLayout.setRefreshing(true);
        }
        // The same controller is reused for every pull-to-refresh. Each start asks for "active"
        // programs of page pageIndex using the saved OAuth token.
        GetProgramsController controller = new GetProgramsController(this, activity);
        controller.start(Prefs.getOauthToken(getContext()), "active", pageIndex, Consts.MY_PROGRAM);
        mAdapter.setRefresing(true);
        srLayout.setOnRefreshListener(() -> {
            controller.start(Prefs.getOauthToken(getContext()), "active", pageIndex, Consts.MY_PROGRAM);
            mAdapter.setRefresing(true);
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after close lets a repeated onDestroyView skip the second close.
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    public void search(String query) {
        // A non-empty query starts a server fetch and filters the local list at once, and the
        // reply re-applies the same filter through onResponse. A null or empty query only clears
        // the filter locally and fetches nothing.
        if (query != null && !query.isEmpty()) {
            new GetProgramsController(this, activity).start(Prefs.getOauthToken(getContext()), "active", pageIndex, Consts.MY_PROGRAM);
            srLayout.setRefreshing(true);
            mAdapter.setRefresing(true);
            searchName = query;
            refreshList(query);
        } else {
            searchName = "";
            refreshList("");
        }
        Log.d("search", "" + query);
    }

    @Override
    public void onCoursClick(int cardId) {
        // -1 means no card. Any other id is saved as the current program, and ProgramActivity
        // opens with request code 0, whose result lands in the else branch of onActivityResult.
        if (cardId != -1) {
            ((App) getActivity().getApplication()).sendAction("click",
                    "mycourse_cart");
            activity.isSearch = false;
            Prefs.setCurrentProgram(getContext(), cardId);
            Intent i = new Intent(getContext(), ProgramActivity.class);
            Bundle bndl = new Bundle();
            bndl.putString("type", "MyProgramsFragment");
            bndl.putBoolean("isMy", true);
            i.putExtras(bndl);
            startActivityForResult(i, 0);
        }
    }

    @Override
    public void onDownloadClick(Program program,boolean isUpdate) {
        // The download preference is stored as a string resource id. "Any network" always asks;
        // "wifi" asks only while on Wi-Fi and otherwise shows an error; any other value shows the
        // forbidden message.
        if (Prefs.getDownloadType(getActivity()) == R.string.settings_intenet_any) {
            callDownloadDialog(program, getResources().getString(isUpdate? R.string.update_program: R.string.download_program));
            ((App) getActivity().getApplication()).sendAction("click", isUpdate? "update_program":"download_program");
        } else if (Prefs.getDownloadType(getActivity()) == R.string.settings_intenet_wifi) {
            if (Connectivity.isConnectedWifi(getActivity())) {
                callDownloadDialog(program, getResources().getString(isUpdate? R.string.update_program: R.string.download_program));
                ((App) getActivity().getApplication()).sendAction("click", isUpdate? "update_program":"download_program");
            } else {
                ((MainActivity)getActivity()).showDownloadError(getResources().getString(R.string.settings_wifi_pls));
            }
        } else ((MainActivity)getActivity()).showDownloadError(getResources().getString(R.string.settings_is_forbiden));
    }

    /**
     * The dialog is not cancelable, so the user has to pick. "Yes" calls downloadCourse, and "no"
     * just closes the dialog.
     */
    private void callDownloadDialog(Program program, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.warning))
                .setMessage(message)
                .setIcon(R.mipmap.icn_course_not_done)
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> dialog.cancel())
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> downloadCourse(program));
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void downloadCourse(Program program) {
        // This fragment is the callback, so progress and completion come back through onDataUpdate
        // and onResponse(OfflineProgramModel).
        OfflineProgramController controller = new OfflineProgramController(this, getActivity());
        controller.start(Prefs.getOauthToken(getContext()), program);
        offlinecontrollers.put(program.getId(), controller);
    }

    @Override
    public void onResponse() {
        srLayout.setRefreshing(false);
        refreshList(searchName);
        mAdapter.setRefresing(false);
    }

    @Override
    public void onResponse(OfflineProgramModel model) {
        // Download finished. Redrawing lets each item show its new offline state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataUpdate(int progress, int modulesCount, int activitiesCount) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStopClick(Program program) {
        ((App) getActivity().getApplication()).sendAction("click",
                "cancel_download_course");
        // Clears the program's offline model and writes it back through a short-lived Realm
        // instance closed right after, then stops the running controller if one was recorded for
        // this id.
        Realm r = Realm.getDefaultInstance();
        r.executeTransaction(realm -> {
            program.setOfflineModel(null);
            realm.copyToRealmOrUpdate(program);

        });
        r.close();
        OfflineProgramController controller = offlinecontrollers.get(program.getId());
        if (controller != null)
            controller.stop();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String message) {
        srLayout.setRefreshing(false);
        mAdapter.setRefresing(false);
        // Only 403 gets extra handling, by reporting the account as blocked. A failed cast or call
        // is caught and printed, and other codes only stop the spinners.
        if (code == 403) {
            try {
                ((MainActivity) getActivity()).accountBlocked(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOfflineError() {
        srLayout.setRefreshing(false);
        mAdapter.setRefresing(false);
    }

    /**
     * Rebuilds programs from mRealm and sets the placeholder text and icon. For example, the query
     * "Java" is lowercased to "java" and matched case-insensitively as a substring of searchName,
     * so "Intro to JAVA" is found. Any exception is swallowed and the list stays as it was.
     */
    private void refreshList(String searchName) {
        try {
            Realm realm = mRealm;
            if (searchName.isEmpty()) {
                programs = realm.where(Program.class)
                        .equalTo("type", Consts.MY_PROGRAM).and().equalTo("accountId", Prefs.getXAccountId(getContext())).findAll();
                // With no query, the placeholder text depends on activity.isSearch: the no-results
                // message when it is set, otherwise the no-programs message.
                if (activity.isSearch) {
                    tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.img_no_search_result, 0, 0);
                    tvStub.setText(getResources().getString(R.string.no_results));
                } else {
                    tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.courses, 0, 0);
                    tvStub.setText(getResources().getString(R.string.no_programs));
                }
            } else {
                programs = realm.where(Program.class)
                        .equalTo("type", Consts.MY_PROGRAM)
                        .and()
                        .contains("searchName", searchName.toLowerCase(), Case.INSENSITIVE).and().equalTo("accountId", Prefs.getXAccountId(getContext())).findAll();
                tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.img_no_search_result, 0, 0);
                tvStub.setText(getResources().getString(R.string.no_results));
            }
            // The adapter is updated only for a non-empty result. On an empty one the RecyclerView
            // is just hidden and keeps its previous list.
            if (programs.size() < 1) {
                llStub.setVisibility(View.VISIBLE);
                accountsRv.setVisibility(View.GONE);
            } else {
                llStub.setVisibility(View.GONE);
                accountsRv.setVisibility(View.VISIBLE);
                mAdapter.updateList(programs,sortType);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Last sortIndex read from a request-code-20 result.
     */
    public int sortIndex;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20: reload from the server, delete this account's cached MY_COURSE courses and take
        // the sort from the result. sortIndex 0 picks "deadline" and any other value "started_at";
        // without data the sort stays.
        if (requestCode == 20) {
            // Setting isSearch makes a later unfiltered empty result show the no-results
            // placeholder instead of no-programs.
            activity.isSearch = true;
            new GetProgramsController(this, (MainActivity) getActivity()).start(Prefs.getOauthToken(getContext()), "active", pageIndex, Consts.MY_PROGRAM);
            Realm r = Realm.getDefaultInstance();
            RealmResults<CourseModel> courses = r.where(CourseModel.class)
                    .equalTo("type", Consts.MY_COURSE).and().equalTo("accountId", Prefs.getXAccountId(getContext())).findAll();
            // deleteAllFromRealm must run inside a transaction. r is a separate instance from
            // mRealm and is closed right after the commit.
            r.beginTransaction();
            courses.deleteAllFromRealm();
            r.commitTransaction();
            r.close();

            if (data != null) {
                sortIndex = data.getExtras().getInt("sortIndex");
                if (sortIndex == 0) {
                    sortType = "deadline";
                } else {
                    sortType = "started_at";
                }
            }
            srLayout.setRefreshing(true);
            mAdapter.setRefresing(true);

        } else {
            // Any other request code, such as 0 from ProgramActivity, resets the activity's filter
            // flag and stops the adapter's refreshing state.
            activity.isFilterActive(false);
            mAdapter.setRefresing(false);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Public entry point for a fresh fetch. Any exception, such as a null view before binding, is
     * swallowed.
     */
    public void update() {
        try {
            new GetProgramsController(this, activity).start(Prefs.getOauthToken(getContext()), "active", pageIndex, Consts.MY_PROGRAM);
            srLayout.setRefreshing(true);
            mAdapter.setRefresing(true);
        } catch (Exception e) {

        }
    }
}
