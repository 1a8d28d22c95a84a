/*
 * Shows the user's notifications in a list, lets them delete single rows or pick rows in an edit
 * mode, and opens the screen each notification points to when tapped. Once the activity exists,
 * the fragment builds a fetch controller and a delete controller, starts the fetch with the stored
 * OAuth token, and attaches an empty adapter to the RecyclerView. The fetch callbacks refill the
 * adapter and switch between the list and the empty stub. Deleting a row removes it locally while
 * the delete request runs, and a failed delete starts a new fetch. The edit button swaps between
 * two listeners that show or hide the select-all and delete bar.
 */
package teach.core.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import teach.core.R;
import teach.core.api.push.DeleteNotifController;
import teach.core.api.push.GetNotifController;
import teach.core.models.NotifMeta;
import teach.core.models.NotifModel;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.ui.activities.TaskActivity;
import teach.core.ui.activities.tests.TestInfoActivity;
import teach.core.ui.adapters.NotificationAdapter;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

/**
 * Acts as the adapter's click listener and as the callback for both controllers, which is why it
 * passes itself to each of them.
 */
public class NotificationsFragment extends Fragment implements NotificationAdapter.ClickListener,
        GetNotifController.ApiCallback, DeleteNotifController.ApiCallback {

    public static final String TAG = "NotificationsFragment";

    /**
     * These fields are assigned when onCreateView binds the inflated layout, so they are usable
     * only after that call.
     */
    @BindView(R.id.rv_notifications) RecyclerView notifRv;

    @BindView(R.id.stub_view) LinearLayout llStub;
    @BindView(R.id.back_btn) ImageView imgBack;
    @BindView(R.id.tv_edit) TextView tvEdit;
    @BindView(R.id.v_divider) View vDivider;
    @BindView(R.id.ll_edit) LinearLayout llEdit;

    @BindView(R.id.tv_select_all) TextView tvSelectAll;
    @BindView(R.id.tv_delete) TextView tvDelete;

    /**
     * Created in onActivityCreated; the click listeners and controller callbacks all use it, so
     * they depend on that setup having run.
     */
    private NotificationAdapter mAdapter;

    /**
     * Both controllers are created in onActivityCreated and destroyed in onDestroyView.
     */
    private GetNotifController mNotifController;
    private DeleteNotifController mDeleteNotifController;

    public NotificationsFragment() {
    }

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Binding has to happen here, before onActivityCreated touches notifRv and the buttons.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view torn down before onActivityCreated created the controllers.
        if (mDeleteNotifController != null) mDeleteNotifController.destroy();
        if (mNotifController != null) mNotifController.destroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDeleteNotifController = new DeleteNotifController(this, getActivity());
        mNotifController = new GetNotifController(this, getActivity());
        // Starts the first fetch with the stored OAuth token; the result comes back through
        // onResponse or onError.
        mNotifController.start(Prefs.getOauthToken(getContext()));
        mAdapter = new NotificationAdapter(new ArrayList<>(), this, getActivity());
        notifRv.setItemAnimator(new DefaultItemAnimator());
        notifRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        notifRv.setAdapter(mAdapter);

        imgBack.setOnClickListener(view -> getActivity().finish());

        // The edit button starts with toEdit, and each listener hands the click over to the other,
        // so taps alternate between entering and leaving edit mode.
        tvEdit.setOnClickListener(toEdit);
        tvSelectAll.setOnClickListener(view -> mAdapter.selectAll());
        tvDelete.setOnClickListener(view -> mAdapter.deleteSelected());
    }

    /**
     * Enters edit mode: relabels the button as cancel, routes its next click to toNormal, and
     * shows the divider and the select-all/delete bar.
     */
    private final View.OnClickListener toEdit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tvEdit.setText(R.string.cancel);
            tvEdit.setOnClickListener(toNormal);
            mAdapter.setEditMode(true);
            vDivider.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Undoes toEdit: restores the edit label, routes the next click back to toEdit, and hides the
     * divider and the bar.
     */
    private final View.OnClickListener toNormal = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tvEdit.setText(R.string.edit);
            tvEdit.setOnClickListener(toEdit);
            mAdapter.setEditMode(false);
            vDivider.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
        }
    };

    /**
     * An empty adapter shows the stub and hides the list; otherwise the reverse. INVISIBLE keeps
     * the hidden view's space in the layout.
     */
    private void checkStub() {
        llStub.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        notifRv.setVisibility(mAdapter.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDeleteError() {
        // Refetch so rows the server did not delete are shown again.
        mNotifController.start(Prefs.getOauthToken(getContext()));
    }

    /**
     * Success needs no work because onNotifDelete has already removed the row.
     */
    @Override
    public void onDeleteResponse() {
        // DO NOTHING
    }

    @Override
    public void onNotifClick(NotifModel notif) {
        notifClickHandler(notif);
    }

    @Override
    public void onNotifDelete(int notifId, int position) {
        // The delete controller takes a list of ids, so a single id is wrapped in a one-element
        // list.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(notifId);
        mDeleteNotifController.start(ids, Prefs.getOauthToken(getContext()));
        // The row is removed at once; if the server fails the delete, onDeleteError refetches the
        // list.
        mAdapter.removeAt(position);
    }

    @Override
    public void onResponse(List<NotifModel> notifs) {
        // Clearing first means the list is fully replaced, which is what lets a refetch after a
        // failed delete bring back rows removed locally.
        mAdapter.clear();
        mAdapter.addAll(notifs);
        checkStub();
    }

    @Override
    public void onError() {
        // On a failed fetch the adapter keeps its current rows; only the stub visibility is
        // refreshed.
        checkStub();
    }

    private void notifClickHandler(NotifModel notif) {
        NotifMeta notifMeta = notif.getMeta();
        // Dispatches on the action string; an action that matches no case does nothing.
        switch (notifMeta.getAction()) {
            case "open_external_link":
                String url = notifMeta.getUrl();
                String preparedURL;
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    preparedURL = "https://" + url;
                else
                    preparedURL = url;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preparedURL)));
                break;
            case "open_program_session":
                // The program id goes through Prefs rather than the intent; the extras carry only
                // the screen type and the isMy flag.
                Prefs.setCurrentProgram(getContext(), notifMeta.getProgram_id());
                Intent programIntent = new Intent(getContext(), ProgramActivity.class);
                Bundle programBundle = new Bundle();
                programBundle.putString("type", "MyProgramsFragment");
                programBundle.putBoolean("isMy", true);
                programIntent.putExtras(programBundle);
                startActivityForResult(programIntent, 0);
                break;
            case "open_course_session":
                String type;
                // The course opens as one of the user's courses only when the status is exactly
                // "accepted"; a null or any other status falls back to CoursesFragment, and isMy
                // is true either way.
                if (notifMeta.getApplication_status() != null && notifMeta.getApplication_status().equals("accepted")) {
                    type = "MyCoursesFragment";
                } else {
                    type = "CoursesFragment";
                }
                Prefs.setCurrentCourse(getContext(), notifMeta.getCourse_session_id());
                Intent intent = new Intent(getContext(), CourseActivity.class);
                Bundle passBundle = new Bundle();
                passBundle.putString("type", type);
                passBundle.putBoolean("isMy", true);
                intent.putExtras(passBundle);
                startActivityForResult(intent, 0);
                break;
            // Quiz and task launches both store the course session id in Prefs and set hasNext
            // false and MY_COURSE; only the quiz also puts the course id into its extras.
            case "open_quiz":
                Intent quizIntent = new Intent(getActivity(), TestInfoActivity.class);
                Bundle quizBundle = new Bundle();
                Prefs.setCurrentCourse(getContext(), notifMeta.getCourse_session_id());
                quizBundle.putInt("quizzeId", notifMeta.getQuiz_id());
                quizBundle.putInt("courseId", notifMeta.getCourse_session_id());
                quizBundle.putBoolean("hasNext", false);
                quizBundle.putInt("courseType", Consts.MY_COURSE);
                quizIntent.putExtras(quizBundle);
                // Request codes differ by destination: 0 for program and course, 1 for quiz, 2 for
                // task.
                startActivityForResult(quizIntent, 1);
                break;
            case "open_task":
                Intent taskIntent = new Intent(getActivity(), TaskActivity.class);
                Bundle taskBundle = new Bundle();
                Prefs.setCurrentCourse(getContext(), notifMeta.getCourse_session_id());
                taskBundle.putInt("materialId", notifMeta.getTask_id());
                taskBundle.putBoolean("hasNext", false);
                taskBundle.putInt("courseType", Consts.MY_COURSE);
                taskIntent.putExtras(taskBundle);
                startActivityForResult(taskIntent, 2);
                break;
        }
    }

}
