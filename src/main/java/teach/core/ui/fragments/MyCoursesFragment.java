/*
 * Shows the current account's own courses (type MY_COURSE, not in a program) from the local Realm
 * database in a swipe-to-refresh list, and lets the user open a course, download it for offline
 * use or stop a download. GetCoursesController fetches courses from the server, and its onResponse
 * callback re-queries Realm through refreshList, which applies the current search text and hands
 * the results and sortType to the adapter. Realm is opened in onActivityCreated and closed in
 * onDestroyView, so every query here runs between those two calls. Download controllers are kept
 * per course id so they can be stopped, and their callbacks start another fetch while the view
 * exists.
 */
package teach.core.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teach.core.App;
import teach.core.R;
import teach.core.api.courses.GetCoursesController;
import teach.core.api.offline.OfflineController;
import teach.core.models.CourseModel;
import teach.core.models.OfflineModel;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.adapters.MyCoursesAdapter;
import teach.core.utils.Connectivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class MyCoursesFragment extends Fragment implements MyCoursesAdapter.ClickListener, GetCoursesController.ApiCallback, OfflineController.ApiCallback {

    public static final String TAG = "MyCoursesFragment";

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.rvCourses)
    RecyclerView accountsRv;
    private MyCoursesAdapter mAdapter;
    private GetCoursesController coursesController;
    /**
     * Live result set for the list; refreshList replaces it with a new query on each call and
     * passes it to the adapter through updateList.
     */
    public RealmResults<CourseModel> courses;
    @BindView(R.id.placeHolderLayout)
    RelativeLayout llStub;
    @BindView(R.id.placeHolderText)
    TextView tvStub;

    /**
     * Keyed by course id; downloading the same course twice replaces the entry, so onStopClick
     * reaches only the latest controller for that id.
     */
    private Map<Integer, OfflineController> offlinecontrollers = new HashMap<>();
    private MainActivity activity;
    private Realm realm;

    /**
     * Read only by onRefresh and never reassigned, so pull-to-refresh always asks for page 1.
     */
    private int pageIndex = 1;
    /**
     * Empty means no filter; onResponse reapplies it so the filter survives each server refresh.
     */
    private String searchName = "";
    /**
     * Passed to the adapter on each updateList; onActivityResult sets it from sortIndex.
     */
    private String sortType = "deadline";

    public int sortIndex = 0;


    public static MyCoursesFragment newInstance() {
        MyCoursesFragment fragment = new MyCoursesFragment();
        return fragment;
    }

    /**
     * Stops the controller before the views go away, since its callbacks touch srLayout and
     * mAdapter, and closes the Realm opened for the list. Downloads keep running; their callbacks
     * skip the views while there are none.
     */
    @Override
    public void onDestroyView() {
        if (coursesController != null)
            coursesController.destroy();
        if (realm != null)
            realm.close();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_courses, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainActivity) getActivity();

        // Kept open in the field until onDestroyView because the RealmResults in courses read
        // through this instance.
        realm = Realm.getDefaultInstance();
        courses = realm.where(CourseModel.class)
                .equalTo("type", Consts.MY_COURSE).and()
                .equalTo("accountId", Prefs.getXAccountId(getContext())).and()
                .equalTo("isInProgram", false)
                .findAll();

        mAdapter = new MyCoursesAdapter(courses, this, sortType);
        accountsRv.setItemAnimator(new DefaultItemAnimator());
        accountsRv.setAdapter(mAdapter);

        // With no cached courses the placeholder shows only when offline, but the spinner runs
        // either way until onResponse or onError clears it.
        if (courses.size() < 1) {
            if (!App.isOnline)
                llStub.setVisibility(View.VISIBLE);
            srLayout.setRefreshing(true);
        }

        // The first fetch always asks for page 1 of "active" courses of type MY_COURSE.
        coursesController = new GetCoursesController(this, activity);
        coursesController.start(Prefs.getOauthToken(getContext()), "active", 1, Consts.MY_COURSE);
        mAdapter.setRefreshing(true);
        srLayout.setOnRefreshListener(() -> onRefresh());
    }

    private void onRefresh() {
        if (coursesController != null)
            coursesController.start(Prefs.getOauthToken(getContext()), "active", pageIndex, Consts.MY_COURSE);
        mAdapter.setRefreshing(true);

    }

    /**
     * Null or empty text clears the filter and shows the full cached list at once. Other text
     * starts a page-1 fetch and filters the cached data right away; onResponse filters again with
     * the stored searchName once the server answers.
     */
    public void search(String str) {
        if (str == null || str.isEmpty()) {
            this.searchName = "";
            refreshList("");
        } else {
            if (coursesController != null)
                coursesController.start(Prefs.getOauthToken(getContext()), "active", 1, Consts.MY_COURSE);
            srLayout.setRefreshing(true);
            mAdapter.setRefreshing(true);
            this.searchName = str;
            refreshList(str);
        }
    }

    @Override
    public void onCourseClick(int id) {
        // An id of -1 is ignored; any other id opens the course.
        if (id != -1) {
            ((App) getActivity().getApplication()).sendAction("click", "mycourse_cart");
            activity.isSearch = false;

            // The course id travels through Prefs, not the intent; CourseActivity only receives
            // the caller tag and isMy=true.
            Prefs.setCurrentCourse(getContext(), id);
            Intent i = new Intent(getContext(), CourseActivity.class);
            Bundle b = new Bundle();
            b.putString("type", TAG);
            b.putBoolean("isMy", true);
            i.putExtras(b);
            // Request code 0 lands in the else branch of onActivityResult, which only code 20
            // bypasses.
            startActivityForResult(i, 0);
        }
    }

    @Override
    public void onDownloadClick(CourseModel course, boolean isUpdate) {
        // The download setting from Prefs is compared with string resource ids: "any network"
        // shows the confirm dialog, "Wi-Fi only" shows it only while on Wi-Fi and otherwise
        // reports an error, and any other value reports that downloads are forbidden.
        if (Prefs.getDownloadType(getActivity()) == R.string.settings_intenet_any) {
            callDownloadDialog(course, isUpdate ? getResources().getString(R.string.update_course) : getResources().getString(R.string.download_course));
            ((App) getActivity().getApplication()).sendAction("click", isUpdate ? "update_course" : "download_course");
        } else if (Prefs.getDownloadType(getActivity()) == R.string.settings_intenet_wifi) {
            if (Connectivity.isConnectedWifi(getActivity())) {
                callDownloadDialog(course, isUpdate ? getResources().getString(R.string.update_course) : getResources().getString(R.string.download_course));
                ((App) getActivity().getApplication()).sendAction("click", isUpdate ? "update_course" : "download_course");
            } else {
                ((MainActivity) getActivity()).showDownloadError(getResources().getString(R.string.settings_wifi_pls));
            }

        } else {
            ((MainActivity) getActivity()).showDownloadError(getResources().getString(R.string.settings_is_forbiden));
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; only the Yes button starts the
     * download.
     */
    private void callDownloadDialog(final CourseModel course, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.warning)
                .setMessage(message)
                .setIcon(R.mipmap.icn_course_not_done)
                .setCancelable(false)
                .setNegativeButton(R.string.no,
                        (dialog, id) -> dialog.cancel())

                .setPositiveButton(R.string.yes,
                        (dialog, id) -> downloadCourse(course));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void downloadCourse(CourseModel course) {
        // Each download gets its own controller, stored under the course id after it starts.
        OfflineController controller = new OfflineController(this, getActivity());
        controller.start(course, true);
        offlinecontrollers.put(course.getId(), controller);
    }

    /**
     * The list argument is not used; the fragment reloads from Realm through refreshList. Any
     * exception, for example from views that are no longer bound, is swallowed.
     */
    @Override
    public void onResponse(List<CourseModel> courses) {
        try {
            srLayout.setRefreshing(false);
            refreshList(searchName);
            mAdapter.setRefreshing(false);
            if (Prefs.isFirstStart(getContext())) {
                // this.courses is the field just re-queried by refreshList, not the parameter. On
                // the first start with no courses the activity is told once, and the flag is
                // cleared whether or not the list was empty.
                if (this.courses.size() <= 0) {
                    activity.myCoursesIsEmpty();
                }
                Prefs.setFirstStart(getContext(), false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResponse(OfflineModel offlineData) {
        // Downloads can outlive the view, so a finished download refetches the list only while the
        // view exists.
        if (getView() != null) onRefresh();
    }

    @Override
    public void onDataUpdate(int id, int progress, int status) {
        // Each progress or status update triggers a full page refetch so the adapter shows the
        // current download state.
        if (getView() != null) onRefresh();
    }

    @Override
    public void onStopClick(CourseModel course) {
        ((App) getActivity().getApplication()).sendAction("click", "cancel_download_course");
        OfflineController oc = offlinecontrollers.get(course.getId());
        // Stopping only happens for a controller started in this fragment; the list is refreshed
        // either way.
        if (oc != null) {
            oc.stop();
        }

        refreshList(searchName);
    }

    @Override
    public void onError(int code, String message) {
        srLayout.setRefreshing(false);
        mAdapter.setRefreshing(false);
        // Only 403 is handled beyond clearing spinners: the activity is told the account is
        // blocked, and a failing cast or call is logged instead of thrown.
        if (code == 403) {
            try {
                ((MainActivity) getActivity()).accountBlocked(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOfflineError(String message) {
        // Download errors can arrive after the view is gone; then they are dropped without
        // touching views.
        if (getView() == null) return;
        srLayout.setRefreshing(false);
        mAdapter.setRefreshing(false);
        ((MainActivity) getActivity()).showDownloadError(message);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Picks the placeholder text first: unfiltered uses the no-results icon while the activity is
     * in search mode and the no-courses text otherwise; filtered always uses no-results. Then zero
     * results hide the list and show the placeholder without updating the adapter, while one or
     * more show the list and update the adapter; for example 1 course and 5 courses end the same
     * way. Exceptions are swallowed.
     */
    private void refreshList(String str) {
        try {
            if (str.isEmpty()) {
                courses = realm.where(CourseModel.class)
                        .equalTo("type", Consts.MY_COURSE).and()
                        .equalTo("accountId", Prefs.getXAccountId(getContext())).and()
                        .equalTo("isInProgram", false)
                        .findAll();

                if (activity.isSearch) {
                    tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.img_no_search_result, 0, 0);
                    this.tvStub.setText(R.string.no_results);
                } else {
                    tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.courses, 0, 0);
                    this.tvStub.setText(R.string.course_no_courses);
                }
            } else {
                courses = realm.where(CourseModel.class)
                        .equalTo("type", Consts.MY_COURSE).and()
                        .contains("searchName", str.toLowerCase(), Case.INSENSITIVE).and()
                        .equalTo("accountId", Prefs.getXAccountId(getContext())).and()
                        .equalTo("isInProgram", false)
                        .findAll();
                tvStub.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.img_no_search_result, 0, 0);
                this.tvStub.setText(R.string.no_results);
            }

            if (courses.size() < 2) {
                if (courses.size() == 0) {
                    accountsRv.setVisibility(View.GONE);
                    llStub.setVisibility(View.VISIBLE);
                } else {
                    accountsRv.setVisibility(View.VISIBLE);
                    llStub.setVisibility(View.GONE);
                    mAdapter.updateList(courses, sortType);
                }
            } else {
                llStub.setVisibility(View.GONE);
                accountsRv.setVisibility(View.VISIBLE);
                mAdapter.updateList(courses, sortType);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 carries a new sort choice: a page-1 fetch is started and the cached my-courses
        // rows for this account are deleted, using a separate Realm instance closed right after
        // the transaction.
        if (requestCode == 20) {
            activity.isSearch = true;
            if (coursesController != null)
                coursesController.start(Prefs.getOauthToken(getContext()), "active", 1, Consts.MY_COURSE);
            Realm realm = Realm.getDefaultInstance();
            RealmResults<CourseModel> realmResults = realm.where(CourseModel.class)
                    .equalTo("type", Consts.MY_COURSE).and()
                    .equalTo("accountId", Prefs.getXAccountId(getContext())).and()
                    .equalTo("isInProgram", false)
                    .findAll();
            realm.beginTransaction();
            realmResults.deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
            if (data != null) {
                Bundle b = data.getExtras();
                // Bundle.getInt returns 0 when the key is missing, so a missing value means
                // "deadline"; any non-zero index means "startDate".
                sortIndex = b.getInt("sortIndex");
                if (sortIndex == 0) {
                    sortType = "deadline";
                } else {
                    sortType = "startDate";
                }
            }
            srLayout.setRefreshing(true);
            mAdapter.setRefreshing(true);
        } else {
            // Any other request code, such as 0 from onCourseClick, turns the activity's filter
            // indicator off.
            activity.isFilterActive(false);
            mAdapter.setRefreshing(false);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Public entry for the activity to force a page-1 fetch; exceptions, for example when called
     * before views are bound, are swallowed.
     */
    public void update() {
        try {
            if (coursesController != null)
                coursesController.start(Prefs.getOauthToken(getContext()), "active", 1, Consts.MY_COURSE);
            srLayout.setRefreshing(true);
            mAdapter.setRefreshing(true);
        } catch (Exception e) {

        }
    }
}
