/*
 * Lists the courses of the host ProgramActivity's program as rows in a LinearLayout inside a
 * scroll view, sorted by start date and marked closed, done or in progress. For the user's own
 * programs whose navigation is not "free", a notice block goes after the first unfinished course
 * that is not the last, and every later course shows as closed; a course that has not started yet
 * is closed in any case. Tapping an open row stores the course id in Prefs and starts
 * CourseActivity; on return the program is reloaded through GetProgramContentController, and this
 * fragment, as its callback, rebuilds the list and scrolls to the activity's saved position.
 */
package teach.core.ui.fragments.program;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import teach.core.App;
import teach.core.R;
import teach.core.api.programms.GetProgramContentController;
import teach.core.models.CourseModel;
import teach.core.models.Program;
import teach.core.ui.activities.CourseActivity;
import teach.core.ui.activities.ProgramActivity;
import teach.core.utils.Consts;
import teach.core.utils.InnerScroll;
import teach.core.utils.Prefs;
import teach.core.utils.RoundedCornersTransformation;

public class ProgramContentFragment extends Fragment implements GetProgramContentController.ApiCallback {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.nested_scroll_root)
    InnerScroll nsRoot;

    private GetProgramContentController coursesController;

    private ProgramActivity activity;

    private Program mProgram;
    /**
     * Made in the constructor with the device locale and used by checkDate for the dates shown on
     * closed and in-progress rows.
     */
    private SimpleDateFormat formatter;

    /**
     * Defaults to true and is overwritten from the arguments; it decides whether the notice block
     * can appear and how unfinished open rows are labeled.
     */
    public boolean isMy = true;

    public static ProgramContentFragment newInstance(boolean isMy) {
        Bundle args = new Bundle();
        args.putBoolean("isMy", isMy);
        ProgramContentFragment fragment = new ProgramContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ProgramContentFragment() {
        formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_content, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This fragment is the controller's callback, so responses arrive in
        // onProgramContentResponse and onProgramContentError.
        coursesController = new GetProgramContentController(this, getActivity());

        Realm.getDefaultInstance().close();

        activity = (ProgramActivity) getActivity();
        // The activity's program must be set before this point, since initView reads its courses
        // right away.
        mProgram = activity.program;

        isMy = getArguments().getBoolean("isMy", true);

        initView(mProgram);
    }

    public void initView(Program program) {
        // Courses are sorted by start date here, but goToLastCourse walks the unsorted list.
        RealmResults<CourseModel> results = program.getCourses().sort("startDate", Sort.ASCENDING);
        // Clearing first makes a rebuild after a reload replace the rows instead of adding to
        // them.
        llRoot.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // once the block is shown, every later course is shown as closed
        int isClosed = 0;

        for (int i = 0; i < results.size(); i++){
            // Start dates are in seconds, so the clock is divided by 1000; a course that has
            // started is closed only once the notice block has been added.
            if(results.get(i).getStartDate() <= (System.currentTimeMillis() / 1000L)){
                addMaterial(results.get(i), inflater, isClosed == 1);
            }else{
                addMaterial(results.get(i), inflater, true);
            }

            // Trace with progress 100, 40, 0, 0: the first two rows are open, the block goes after
            // the second, and the last two are closed. If only the last course is unfinished, no
            // block is added.
            if(isMy && !program.getNavigation().equals("free") && results.get(i).getProgress() < 100 && i < (results.size() - 1) && isClosed == 0) {
                addBlock("Курсы будут открыты после прохождения\n предыдущих курсов", inflater);
                isClosed = 1;
            }
        }

        // Restores the scroll offset kept on the activity 400 ms later, after the new rows have
        // been added.
        nsRoot.postDelayed(() -> nsRoot.scrollTo(0, activity.scroll), 400);
    }

    private void addBlock(String title, LayoutInflater inflater){
        View view = inflater.inflate(R.layout.item_program_content_block, llRoot, false);
        TextView tv = view.findViewById(R.id.tv_title);
        tv.setText(title);
        llRoot.addView(view);
    }

    /**
     * When classed is true the row gets the lock icon and text, 0.7 alpha and a date range, and
     * its click is ignored.
     */
    private void addMaterial(CourseModel courseModel, LayoutInflater inflater, boolean classed){
        View view = inflater.inflate(R.layout.item_program_content, llRoot, false);
        TextView tvCourseName = view.findViewById(R.id.tv_course_name);
        tvCourseName.setText(courseModel.getName());

        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);

        if(classed){
            view.findViewById(R.id.iv_closed).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_closed).setVisibility(View.VISIBLE);
            view.setAlpha(0.7f);
            ImageView iv = view.findViewById(R.id.img_status);
            iv.setImageResource(R.mipmap.icn_calendar_grey);
            TextView tvDCourse = view.findViewById(R.id.tv_course_done);
            tvDCourse.setText(checkDate(courseModel));
        }else{
            // A row counts as done only with progress 100 and success; progress 100 without
            // success falls to the progress-bar branch.
            if(courseModel.getProgress() == 100 && courseModel.isSuccess()){
                ImageView iv = view.findViewById(R.id.img_status);
                iv.setImageResource(R.mipmap.icn_course_done);
                TextView tvDCourse = view.findViewById(R.id.tv_course_done);
                tvDCourse.setVisibility(View.VISIBLE);
            }else{
                if(isMy){
                    ImageView iv = view.findViewById(R.id.img_status);
                    iv.setImageResource(R.mipmap.icn_calendar_grey);
                    TextView tvDCourse = view.findViewById(R.id.tv_course_done);
                    tvDCourse.setText(checkDate(courseModel));
                }else{
                    ImageView iv = view.findViewById(R.id.img_status);
                    iv.setImageResource(R.mipmap.icn_course_not_done);
                    TextView tvDCourse = view.findViewById(R.id.tv_course_done);
                    tvDCourse.setText(R.string.not_done);
                }

                ProgressBar pbProgress = view.findViewById(R.id.progressBar);
                TextView tvPercent = view.findViewById(R.id.tv_percent);

                pbProgress.setVisibility(View.VISIBLE);
                tvPercent.setVisibility(View.VISIBLE);

                pbProgress.setProgress(courseModel.getProgress());
                tvPercent.setText(courseModel.getProgress() + "%");
            }
        }

        // Center-crops, then rounds all corners with radius 20 and no margin; the stub image shows
        // on load failure and the grey shape while loading.
        MultiTransformation transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(activity).load(courseModel.getPreviewUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(transformation)
                .error(R.mipmap.img_course_stub)
                .placeholder(R.drawable.grey_dark_rounded_shape))
                .into(((ImageView) view.findViewById(R.id.img_course)));

        rlRoot.setOnClickListener(v -> {
            if(classed) return;
            // The done flag is just progress equal to 100, whatever the success flag says.
            openCourse(courseModel.getId(), (courseModel.getProgress() == 100));
        });

        llRoot.addView(view);
    }

    public void openCourse(int id, boolean done) {
        // An id of -1 is treated as no course and nothing happens.
        if (id != -1) {
            ((App) getActivity().getApplication()).sendAction("click", "mycourse_cart");
            Prefs.setCurrentCourse(getContext(), id);

            Intent intent = new Intent(getContext(), CourseActivity.class);
            Bundle bundle = new Bundle();

            // "MyCoursesFragment" is sent only for a MY_PROGRAM activity and an unfinished course;
            // any other case sends "DoneCoursesFragment".
            if(activity.type == Consts.MY_PROGRAM && !done)
                bundle.putString("type", "MyCoursesFragment");
            else bundle.putString("type", "DoneCoursesFragment");

            bundle.putBoolean("isMy", true);
            bundle.putBoolean("isProgram", true);
            intent.putExtras(bundle);

            startActivityForResult(intent, 0);
        }
    }

    /**
     * Opens the first non-null course below 100 percent in stored list order; does nothing when
     * the list is null or every course is complete.
     */
    public void goToLastCourse(){
        RealmList<CourseModel> models = mProgram.getCourses();
        if(models == null) return;
        for(int i=0; i<models.size(); i++){
            if(models.get(i) == null) continue;
            if(models.get(i).getProgress() < 100) {
                openCourse(models.get(i).getId(), (models.get(i).getProgress() == 100));
                break;
            }
        }
    }

    private void saveScroll(){
        activity.scroll = nsRoot.getScrollY();
    }

    private String getDate(long cs){
        // Converts a seconds timestamp to milliseconds; hh is the 12-hour field.
        return DateFormat.format("dd/MM/yyyy hh:mm", new Date(cs * 1000L)).toString();
    }

    /**
     * Builds "start - end", where end is the expire date if set, else the deadline; a value of 0
     * or less is unset, so only one date gives that date alone and none gives an empty string.
     */
    private String checkDate(CourseModel courseModel) {
        String d = "";
        if (courseModel.getStartDate() > 0) {
            d = formatter.format(new Date(courseModel.getStartDate() * 1000L));

        }
        if (courseModel.getExpireDate() > 0) {
            if (d.equals("")) {
                d = formatter.format(new Date(courseModel.getExpireDate() * 1000L));
            } else {
                d += " - " + formatter.format(new Date(courseModel.getExpireDate() * 1000L));
            }
        } else if (courseModel.getDeadline() > 0) {
            if (d.equals("")) {
                d = formatter.format(new Date(courseModel.getDeadline() * 1000L));
            } else {
                d += " - " + formatter.format(new Date(courseModel.getDeadline() * 1000L));
            }
        }
        return d;
    }

    @Override
    public void onDestroyView() {

        if (coursesController != null)
            coursesController.destroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads whatever the result code is, using the program id from Prefs and the MY_PROGRAM
        // type, and shows progress until a callback hides it.
        if (coursesController != null)
            coursesController.start(Prefs.getOauthToken(getContext()), Prefs.getCurrentProgram(getContext()), Consts.MY_PROGRAM);

        activity.enableProgress(true);
    }

    @Override
    public void onProgramContentResponse(Program program) {
        // Progress is hidden before the rebuild, so an exception in initView is logged and does
        // not leave the spinner on.
        try{
            activity.enableProgress(false);
            mProgram = program;

            initView(program);
        }catch (Exception e){
            Log.e("ProgramContentFragment", "Failed to rebuild program content", e);
        }
    }

    @Override
    public void onProgramContentError() {
        // On error only the spinner is hidden; the rows already shown stay.
        activity.enableProgress(false);
    }
}
