/*
 * Loads one course from the server, or uses the stored copy while offline, and draws the header,
 * the apply or finish button and the two-tab pager. It also handles what the screens it opens send
 * back. onCreate reads the course id and list type and shows any stored course at once. loadCourse
 * then asks for the session and, outside the catalogue, the progress; each session reply replaces
 * `course`, draws or refreshes the header and installs the pager again. Registration, survey and
 * completion replies change `type` and the stored CourseModel, then reload. materialsOrder, which
 * the content fragment fills, drives next and previous navigation in onActivityResult, and every
 * OfflineController callback redraws the download icon through updateOffline.
 */
package teach.core.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.systembar.SystemBarHelper;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teach.core.App;
import teach.core.R;
import teach.core.api.courses.GetCourseProgressController;
import teach.core.api.courses.GetCoursesSessionController;
import teach.core.api.courses.PostCmpleteController;
import teach.core.api.courses.PostRegistrationController;
import teach.core.api.offline.OfflineController;
import teach.core.models.CourseModel;
import teach.core.models.CourseProgress;
import teach.core.models.Material;
import teach.core.models.MaterialProgress;
import teach.core.models.OfflineModel;
import teach.core.models.Section;
import teach.core.ui.activities.polls.PollsActivity;
import teach.core.ui.activities.tests.TestInfoActivity;
import teach.core.ui.adapters.InCoursesPagerAdapter;
import teach.core.ui.fragments.course.CourseContentFragment;
import teach.core.utils.Connectivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;
import teach.core.ui.activities.polls.PollsActivityKt;

/**
 * Course page: header with progress and offline download, the application (survey or
 * registration) or completion button, and the Description / Content tabs. The course id is
 * Prefs.getCurrentCourse; the extras are "type" (the simple name of the list it was opened from:
 * MyCoursesFragment, CoursesFragment or DoneCoursesFragment), "isMy" and "isProgram".
 *
 * Results: 10 when the course became the user's own or was completed. Screens opened from the
 * content tab return here: 21 / 20 open the next / previous item, 16 refreshes the progress, 9 and
 * 33 show "access denied"; the survey returns 10 accepted, 11 on moderation, 12 error.
 */
public class CourseActivity extends BaseActivity implements
        GetCoursesSessionController.ApiCallback,
        GetCourseProgressController.ApiCallback,
        PostRegistrationController.ApiCallback,
        PostCmpleteController.ApiCallback,
        OfflineController.ApiCallback {

    /**
     * Request code for SurveyActivity. onActivityResult tests it last, after the result codes 21,
     * 20, 16, 9, 33, 401 and 403 and after the poll and links request codes, so only other result
     * codes reach the survey branch.
     */
    public static final int CODE_SURVEY = 11;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.course_title)
    TextView mCourseTitle;

    @BindView(R.id.course_descr)
    TextView mCourseDescr;

    /**
     * Percentage label next to progressBar; both are hidden for catalogue courses and shown by
     * showProgress.
     */
    @BindView(R.id.tv_percent)
    TextView tvProgress;

    @BindView(R.id.img_toolbar_bg)
    ImageView imgToolbarBg;

    @BindView(R.id.img_download)
    ImageView imgDownload;

    @BindView(R.id.donut_progress)
    DonutProgress downloadProgress;

    /**
     * Course progress bar, tinted white in initView; its start margin moves with the download
     * icon's visibility.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    /**
     * One button with two roles, apply in the catalogue and finish for own courses; updateStatus
     * swaps its text and click listener.
     */
    @BindView(R.id.btn_sign_in)
    Button mSurveyBtn;

    /**
     * Loading spinner, hidden by initPager once the pager is shown and shown again while a
     * registration is sent.
     */
    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.tv_app_status)
    TextView tvAppStatus;

    @BindView(R.id.error_view)
    RelativeLayout errorView;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.v_blur)
    View blur;

    @BindView(R.id.tv_no_internet)
    TextView tvNoInternet;

    /**
     * Banner shared by connectivity changes and download errors; internetListener keeps it visible
     * only while internetSlide runs.
     */
    @BindView(R.id.fl_no_internet)
    FrameLayout flNoInternet;

    /**
     * Both are loaded once in onCreate; their listeners show the view at the start and hide it at
     * the end.
     */
    private Animation internetSlide, errorSlide;

    /**
     * Made in onCreate and used by every load.
     */
    private GetCoursesSessionController sessionController;
    private GetCourseProgressController progressController;
    /**
     * Created on first use, so onDestroy null-checks it.
     */
    private PostRegistrationController registrationController;
    private PostCmpleteController completeController;
    /**
     * Replaced by each new download; stopDownload stops the current one.
     */
    private OfflineController offlineController;

    /**
     * Read once in onCreate; queries, requests and onResume use this value, not the one Prefs may
     * hold later.
     */
    private int courseId;
    /**
     * False until initView runs, so the first session reply builds the header and later replies
     * only refresh it.
     */
    private boolean isViewInited;
    /**
     * Set while the course is reloaded after a registration, so the reply decides between "you
     * are in" and "on moderation".
     */
    private boolean isRegistered;
    /**
     * The last progress reply allowed completing the course.
     */
    private boolean canComplete;

    /**
     * Null when nothing was stored and no reply has come yet; updateView and updateStatus
     * dereference it, so callers check it or run after a reply.
     */
    public CourseModel course;

    /**
     * isMy is handed to the pager adapter when it is built; setCourseAsMine changes it, and the
     * new value reaches the adapter only on the next initPager.
     */
    public boolean isMy, isProgram;

    /**
     * One of Consts.ALL_COURSE, MY_COURSE or DONE_COURSE. It decides whether progress is fetched,
     * which button shows, whether download is offered and which tab opens first.
     */
    public int type = Consts.ALL_COURSE, scroll;

    /**
     * Replaced by the course's navigation in initPager when the course has one.
     */
    public String navigation = "free";

    /**
     * Ids of the items the content tab leaves open, in its order, mapped to their main type.
     * CourseContentFragment fills it as it adds the rows.
     */
    public final Map<Integer, Integer> materialsOrder = new LinkedHashMap<>();

    /**
     * Null until the first initPager; that null marks the run that attaches the page listener.
     */
    private InCoursesPagerAdapter mAdapter;

    /**
     * Tab last reported to analytics: 0 description, 1 content.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);

        mTitle.setText(getResources().getString(R.string.course_title));

        // Captured here and written back in onResume, so the current course is restored when
        // another screen has changed it.
        courseId = Prefs.getCurrentCourse(this);

        // Without extras the list name is null and both flags stay false.
        Bundle extras = getIntent().getExtras();
        String fragmentName = extras != null ? extras.getString("type") : null;
        isMy = extras != null && extras.getBoolean("isMy");
        isProgram = extras != null && extras.getBoolean("isProgram");

        // The stored course (from a list) gives the application status and the offline data
        // until the session reply arrives.
        course = Realm.getDefaultInstance().where(CourseModel.class).equalTo("id", courseId).findFirst();

        // The opening list decides the type. When no name matches, a stored course's saved type is
        // used; with neither, the field keeps ALL_COURSE.
        if ("MyCoursesFragment".equals(fragmentName)) {
            type = Consts.MY_COURSE;
        } else if ("DoneCoursesFragment".equals(fragmentName)) {
            type = Consts.DONE_COURSE;
        } else if ("CoursesFragment".equals(fragmentName)) {
            type = Consts.ALL_COURSE;
        } else if (course != null) {
            type = course.getType();
        }

        internetSlide = AnimationUtils.loadAnimation(this, R.anim.internet_slide_down_and_up);
        internetSlide.setAnimationListener(internetListener);
        errorSlide = AnimationUtils.loadAnimation(this, R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(errorListener);

        sessionController = new GetCoursesSessionController(this, this);
        progressController = new GetCourseProgressController(this, this);

        // Both stay hidden until updateStatus picks one for the current course.
        mSurveyBtn.setVisibility(View.GONE);
        tvAppStatus.setVisibility(View.GONE);

        // Draws the header from the stored copy before any reply arrives.
        if (course != null) {
            initView();
        }

        // With no network and no stored course, no pager is built until a connection returns.
        if (!App.isOnline) {
            // Offline the page is built from the stored course; the content tab reads its
            // downloaded materials.
            if (course != null) initPager();
        } else {
            loadCourse();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Prefs.setCurrentCourse(this, courseId);
    }

    @Override
    protected void onDestroy() {
        // Only the session and progress controllers always exist; the other three are null until
        // their first use.
        if (sessionController != null) sessionController.destroy();
        if (progressController != null) progressController.destroy();
        if (registrationController != null) registrationController.destroy();
        if (completeController != null) completeController.destroy();
        if (offlineController != null) offlineController.destroy();
        super.onDestroy();
    }

    /**
     * Returns the id fixed in onCreate.
     */
    public int getCourseId() {
        return courseId;
    }

    /**
     * Requests the course session and, for the user's own courses, the progress. The session
     * reply builds the page.
     */
    private void loadCourse() {
        // Sends the stored course's application status, or null when nothing is stored.
        sessionController.start(Prefs.getOauthToken(this), courseId, type,
                course != null ? course.getStatus() : null);
        // Catalogue courses show no progress, so none is requested for them.
        if (type != Consts.ALL_COURSE) {
            progressController.start(Prefs.getOauthToken(this), courseId, 1);
        }
    }

    /**
     * Header, toolbar and the buttons; runs once, updateView refreshes the header afterwards.
     */
    private void initView() {
        isViewInited = true;

        // The heading lives in tv_title, so the action bar title is emptied; the up arrow closes
        // the screen.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());

        // Makes the status bar transparent and pads the toolbar below it.
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setHeightAndPadding(this, mToolbar);

        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);

        updateView();
    }

    private void updateView() {
        // Draws the course image into both the blurred view and the toolbar background.
        loadBlurImage(course.getImgUrl(), blur, imgToolbarBg);

        // Names may carry HTML; a null name shows as empty text.
        mCourseTitle.setText(course.getName() != null ? Html.fromHtml(course.getName()) : "");
        // Editor-format and empty descriptions leave the view's current text unchanged.
        if (!course.isEditor_js() && course.getDescription() != null && !course.getDescription().isEmpty()) {
            mCourseDescr.setText(Html.fromHtml(course.getDescription()));
        }

        // Progress is shown only for the user's own and finished courses.
        if (type == Consts.ALL_COURSE) {
            progressBar.setVisibility(View.INVISIBLE);
            tvProgress.setVisibility(View.INVISIBLE);
        } else {
            // Shows the stored percentage; onProgressResponse overwrites it when the progress
            // reply arrives.
            showProgress(course.getProgress());
        }

        updateStatus();
        updateOffline();
    }

    /**
     * A progress of 45 sets the bar to 45 and the label to "45%".
     */
    private void showProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    /**
     * The button under the header: for a catalogue course it applies (the survey when the course
     * has one, else a registration); a pending application shows the status text instead.
     */
    private void updateStatus() {
        String status = course.getStatus();
        // A pending application hides the button even when online.
        if (type == Consts.ALL_COURSE && "pending".equals(status)) {
            mSurveyBtn.setVisibility(View.GONE);
            tvAppStatus.setText(R.string.app_pending);
            tvAppStatus.setVisibility(View.VISIBLE);
        } else if (type == Consts.ALL_COURSE && App.isOnline) {
            tvAppStatus.setVisibility(View.GONE);
            mSurveyBtn.setText(R.string.survey_btn_fill);
            mSurveyBtn.setVisibility(View.VISIBLE);
            mSurveyBtn.setOnClickListener(v -> {
                // A survey id of 0 means the course has none, so the tap registers directly.
                if (course.getSurvey_id() != 0) {
                    openSurvey();
                } else {
                    register();
                }
            });
        } else if (type == Consts.MY_COURSE && canComplete && App.isOnline) {
            // The server lets the user complete a course whose items are all done.
            tvAppStatus.setVisibility(View.GONE);
            mSurveyBtn.setText(R.string.finish);
            mSurveyBtn.setVisibility(View.VISIBLE);
            mSurveyBtn.setOnClickListener(v -> {
                // Stays disabled until onCompleteResponse or onCompleteError enables it again, so
                // a second tap cannot send a second request.
                mSurveyBtn.setEnabled(false);
                if (completeController == null) completeController = new PostCmpleteController(this, this);
                completeController.completeCourse();
            });
        } else {
            // Finished courses, offline catalogue courses and own courses the server will not let
            // complete show neither view.
            tvAppStatus.setVisibility(View.GONE);
            mSurveyBtn.setVisibility(View.GONE);
        }
    }

    private void openSurvey() {
        // The survey id goes through Prefs; the survey returns 10, 11 or 12 under CODE_SURVEY.
        Prefs.setCurrentSurvey(this, course.getSurvey_id());
        Intent intent = new Intent(this, SurveyActivity.class);
        intent.putExtra("courseName", course.getName());
        startActivityForResult(intent, CODE_SURVEY);
    }

    private void register() {
        // Button and spinner stay in this state until onRegisterResponse triggers a reload or an
        // error handler resets them.
        mSurveyBtn.setEnabled(false);
        mProgress.setVisibility(View.VISIBLE);
        if (registrationController == null) {
            registrationController = new PostRegistrationController(this, this);
        }
        registrationController.start();
    }

    final void initPager() {
        // Also called from onInternetChanged, which can run before any course exists.
        if (course == null) return;

        mProgress.setVisibility(View.GONE);
        mViewpager.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.VISIBLE);

        // A course without navigation keeps the earlier value.
        if (course.getNavigation() != null) navigation = course.getNavigation();

        // Each run installs a fresh adapter on the same pager; the fragments already made are
        // reused by the fragment manager and read the course again when resumed.
        boolean firstRun = mAdapter == null;
        mAdapter = new InCoursesPagerAdapter(getApplicationContext(), isMy, getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTabs.setupWithViewPager(mViewpager);
        // The pager keeps listeners across setAdapter, so attaching one on every run would send
        // each analytics event several times.
        if (firstRun) mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // One analytics event per switch between the tabs, not one per scroll frame.
                if (i == 0 && currentPage == 1) {
                    ((App) getApplication()).sendAction("click", "aboutcourse_about");
                    currentPage = 0;
                } else if (i == 1 && currentPage == 0) {
                    ((App) getApplication()).sendAction("click", "aboutcourse_content");
                    currentPage = 1;
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The user's own and finished courses open on the content tab.
        if (type == Consts.MY_COURSE || type == Consts.DONE_COURSE) {
            // Runs on each call, so every reload moves an own or finished course back to the
            // content tab.
            mViewpager.setCurrentItem(1);
        }
    }

    /**
     * The sections the content tab shows: the course's online, the downloaded ones offline.
     */
    private RealmList<Section> getSections() {
        // Uses the fast connectivity check rather than App.isOnline.
        if (App.isOnlineFastCheck()) return course.getSections();
        // The offline data comes from the course first, then from a lookup by courseId; a course
        // never downloaded yields null.
        OfflineModel model = course.getOfflineModel();
        if (model == null) {
            model = Realm.getDefaultInstance().where(OfflineModel.class).equalTo("courseId", courseId).findFirst();
        }
        return model != null ? model.getSections() : null;
    }

    /**
     * A section's materials, SCORM packages, quizzes, tasks and polls in one list ordered by
     * position, each marked with its main type (0 material, 1 quiz, 2 task, 3 SCORM, 5 poll) and
     * category. Links are listed apart (CourseLinksActivity).
     */
    public List<Material> getSortedMaterials(Section section) {
        // Example: a material at position 3 and a quiz at position 1 give quiz, then material.
        // Collections.sort is stable, so equal positions keep the add order, materials first and
        // polls last.
        List<Material> sorted = new ArrayList<>();
        addMaterials(sorted, section.getMaterials(), 0, "material");
        addMaterials(sorted, section.getQuizzes(), 1, "quizze");
        addMaterials(sorted, section.getTasks(), 2, "task");
        addMaterials(sorted, section.getScorms(), 3, "scorm");
        addMaterials(sorted, section.getPolls(), 5, "poll");

        Collections.sort(sorted, (m1, m2) -> Integer.compare(m1.getPosition(), m2.getPosition()));
        return sorted;
    }

    /**
     * Null lists and null entries are skipped; each kept item is marked in place before it is
     * added.
     */
    private void addMaterials(List<Material> sorted, RealmList<Material> materials, int mainType, String mainCategory) {
        if (materials == null) return;
        for (Material material : materials) {
            if (material == null) continue;
            material.setMainType(mainType);
            material.setMainCategory(mainCategory);
            sorted.add(material);
        }
    }

    /**
     * Whether an open item follows the one with this id in the content tab's order.
     */
    public boolean hasNext(int id) {
        // The map's keys in insertion order. With keys [7, 12, 30], hasNext(12) finds index 1 and
        // 2 < 3 gives true, hasNext(30) gives false, and an unknown id gives false.
        List<Integer> ids = new ArrayList<>(materialsOrder.keySet());
        int index = ids.indexOf(id);
        return index != -1 && index + 1 < ids.size();
    }

    private boolean hasPrev(int id) {
        List<Integer> ids = new ArrayList<>(materialsOrder.keySet());
        // False for the first item (index 0) and for an unknown id (-1).
        return ids.indexOf(id) > 0;
    }

    /**
     * Opens the item shift places after (1) or before (-1) the one with this id, as the content
     * tab would.
     */
    private void openNeighbour(int id, int shift) {
        List<Integer> ids = new ArrayList<>(materialsOrder.keySet());
        int index = ids.indexOf(id);
        // Ends silently when the id is unknown or the step leaves the list. With [7, 12, 30], id
        // 12 and shift -1 open item 7 with its stored type.
        if (index == -1 || index + shift < 0 || index + shift >= ids.size()) return;
        int nextId = ids.get(index + shift);
        openMaterial(nextId, materialsOrder.get(nextId));
    }

    private void openMaterial(int id, int mainType) {
        String progressStatus;
        // The Realm is closed when the block ends, so only the status string is kept from the
        // progress object.
        try (Realm realm = Realm.getDefaultInstance()) {
            MaterialProgress progress = realm.where(MaterialProgress.class)
                    .equalTo("id", id).findFirst();
            progressStatus = progress != null ? progress.getStatus() : null;
        }
        // Completed, passed and accepted items all pass "completed"; any other status, or none,
        // passes an empty string.
        String status = ("completed".equals(progressStatus) || "passed".equals(progressStatus)
                || "accepted".equals(progressStatus)) ? "completed" : "";

        Intent intent;
        Bundle bundle = new Bundle();
        switch (mainType) {
            case 1:
                // A quiz awaiting checking opens the checking screen, which gets only the id and
                // the next flag.
                if ("checking".equals(progressStatus)) {
                    intent = new Intent(this, TestCheckingActivity.class);
                    bundle.putInt("quizzeId", id);
                    bundle.putBoolean("hasNext", hasNext(id));
                } else {
                    intent = new Intent(this, TestInfoActivity.class);
                    bundle.putInt("quizzeId", id);
                    bundle.putBoolean("hasNext", hasNext(id));
                    bundle.putInt("courseId", courseId);
                    bundle.putString("status", status);
                    bundle.putInt("courseType", type);
                }
                break;
            case 2:
                intent = new Intent(this, TaskActivity.class);
                bundle.putInt("materialId", id);
                bundle.putBoolean("hasNext", hasNext(id));
                bundle.putString("status", status);
                bundle.putInt("courseType", type);
                break;
            case 3:
                intent = new Intent(this, MaterialActivity.class);
                bundle.putInt("scormId", id);
                bundle.putBoolean("hasNext", hasNext(id));
                bundle.putString("status", status);
                bundle.putString("name", course.getName());
                bundle.putInt("courseType", type);
                break;
            case 5:
                // Polls use their own request code, so onActivityResult refreshes progress after
                // them unless an earlier result-code branch matches first.
                startActivityForResult(PollsActivity.Companion.newIntent(this, courseId, id, getMaterialName(id)), PollsActivityKt.CODE_POLLS);
                return;
            default:
                // Covers plain materials (0) and any type not listed above.
                intent = new Intent(this, MaterialActivity.class);
                bundle.putInt("materialId", id);
                bundle.putBoolean("hasNext", hasNext(id));
                bundle.putString("name", course.getName());
                bundle.putString("status", status);
                bundle.putInt("courseType", type);
                break;
        }
        intent.putExtras(bundle);
        // Request code 0: onActivityResult handles these screens by their result codes alone.
        startActivityForResult(intent, 0);
    }

    private String getMaterialName(int id) {
        // Returns the first item with this id across all sections, preferring its name over its
        // title; returns an empty string when there are no sections or no match.
        RealmList<Section> sections = course != null ? getSections() : null;
        if (sections != null) {
            for (Section section : sections) {
                for (Material material : getSortedMaterials(section)) {
                    if (material.getId() == id) {
                        return material.getName() != null ? material.getName() : material.getTitle();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Rebuilds the content tab, e.g. after new progress arrived.
     */
    private void refreshContent() {
        // Only a resumed content fragment rebuilds now; one that is not resumed reads the course
        // again when it resumes.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseContentFragment && fragment.isResumed()) {
                ((CourseContentFragment) fragment).initView();
            }
        }
    }

    private void refreshCourse() {
        // Without a connection the page keeps what it shows.
        if (!App.isOnline) return;
        loadCourse();
    }

    /**
     * After an item was viewed only its progress changes; the reply redraws the content tab.
     */
    private void refreshProgress() {
        // Catalogue courses have no progress to fetch.
        if (!App.isOnline || type == Consts.ALL_COURSE) return;
        progressController.start(Prefs.getOauthToken(this), courseId, 1);
    }

    /**
     * The course becomes the user's own: its stored copy changes list and the caller gets 10.
     */
    private void setCourseAsMine() {
        setCourseType(Consts.MY_COURSE);
        isMy = true;
    }

    private void setCourseType(int newType) {
        type = newType;
        // Updates the stored row by id and the held course in one transaction, so the lists and
        // this screen agree.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            CourseModel stored = realm.where(CourseModel.class).equalTo("id", courseId).findFirst();
            if (stored != null) stored.setType(newType);
            if (course != null) course.setType(newType);
        });
        // Both becoming the user's own and being completed report 10 to the caller.
        setResult(10, null);
    }

    // -- offline download, as ProgramActivity does for programs

    private void updateOffline() {
        if (course == null) return;

        // Only the user's own courses outside a program are downloaded here; a program's courses
        // come with the program.
        if (!course.isCanDownload() || type != Consts.MY_COURSE || isProgram) {
            hideDownloadBtn();
            return;
        }
        showDownloadBtn();

        OfflineModel offlineModel = course.getOfflineModel();
        if (offlineModel == null) {
            downloadProgress.setVisibility(View.INVISIBLE);
            imgDownload.setImageResource(R.mipmap.icn_download);
            imgDownload.setOnClickListener(view -> checkConnectionBeforeDownload(false));
            return;
        }

        // Example: a total of 20 and a current of 5 fill a quarter of the ring, and the icon
        // becomes stop.
        if (offlineModel.isDownloading()) {
            downloadProgress.setVisibility(View.VISIBLE);
            downloadProgress.setMax(offlineModel.getTotalProgress());
            downloadProgress.setProgress(offlineModel.getCurrentProgress());
            imgDownload.setImageResource(R.mipmap.icn_stop_download);
            imgDownload.setOnClickListener(v -> stopDownload());
        }

        // Checked apart from the downloading state; a model reporting both ends in this branch
        // because it runs last.
        if (offlineModel.isDownloaded()) {
            downloadProgress.setVisibility(View.INVISIBLE);
            if (offlineModel.isCanUpdate()) {
                imgDownload.setImageResource(R.mipmap.icn_refresh_download);
                imgDownload.setOnClickListener(v -> checkConnectionBeforeDownload(true));
            } else {
                // Downloaded and up to date: the icon only shows the state.
                imgDownload.setOnClickListener(null);
                imgDownload.setImageResource(R.mipmap.mobile_phone);
            }
        }
    }

    private void stopDownload() {
        ((App) getApplication()).sendAction("click", "cancel_download_course");
        // After the transfer stops, every offline model of this course is deleted and the held
        // course is detached from it, so updateOffline shows the download icon again.
        if (offlineController != null) offlineController.stop();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            course.setOfflineModel(null);
            RealmResults<OfflineModel> models = realm.where(OfflineModel.class)
                    .equalTo("courseId", courseId).findAll();
            models.deleteAllFromRealm();
        });
        updateOffline();
    }

    /**
     * "Any network" asks for confirmation, "Wi-Fi only" needs Wi-Fi, anything else is forbidden.
     */
    private void checkConnectionBeforeDownload(boolean isUpdate) {
        String message = getResources().getString(isUpdate ? R.string.update_course : R.string.download_course);
        // Prefs stores the chosen setting as a string resource id, which is compared with the
        // setting strings here.
        if (Prefs.getDownloadType(this) == R.string.settings_intenet_any) {
            callDownloadDialog(message);
            ((App) getApplication()).sendAction("click", isUpdate ? "update_course" : "download_course");
        } else if (Prefs.getDownloadType(this) == R.string.settings_intenet_wifi) {
            if (Connectivity.isConnectedWifi(this)) {
                callDownloadDialog(message);
                ((App) getApplication()).sendAction("click", isUpdate ? "update_course" : "download_course");
            } else {
                showDownloadError(getResources().getString(R.string.settings_wifi_pls));
            }
        } else {
            showDownloadError(getResources().getString(R.string.settings_is_forbiden));
        }
    }

    private void callDownloadDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by tapping outside; only Yes starts the download.
        builder.setTitle(R.string.warning)
                .setMessage(message)
                .setIcon(R.mipmap.icn_course_not_done)
                .setCancelable(false)
                .setNegativeButton(R.string.no, (DialogInterface dialog, int id) -> dialog.cancel())
                .setPositiveButton(R.string.yes, (dialog, id) -> downloadCourse());
        builder.create().show();
    }

    private void downloadCourse() {
        // Each download gets a new controller; progress returns through onDataUpdate and
        // onResponse, and failures through onOfflineError.
        offlineController = new OfflineController(this, this);
        offlineController.start(course, false);
    }

    /**
     * Download errors reuse the no-internet banner with a yellow background.
     */
    public void showDownloadError(String error) {
        tvNoInternet.setText(error);
        flNoInternet.setBackgroundColor(getResources().getColor(R.color.error_yellow));
        flNoInternet.startAnimation(internetSlide);
    }

    private void hideDownloadBtn() {
        imgDownload.setVisibility(View.INVISIBLE);
        downloadProgress.setVisibility(View.INVISIBLE);
        // The progress bar takes the space of the hidden icon.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        // 14dp when the icon is hidden; showDownloadBtn sets 64dp to leave room for it.
        layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.margin_14dp));
        progressBar.setLayoutParams(layoutParams);
    }

    private void showDownloadBtn() {
        imgDownload.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.margin_64dp));
        progressBar.setLayoutParams(layoutParams);
    }

    private void showError(String error) {
        // The status bar turns yellow with the banner; errorListener sets it back to transparent
        // when the slide ends.
        errorView.setBackgroundColor(getResources().getColor(R.color.error_yellow));
        setNotifBarColor(getResources().getColor(R.color.error_yellow));
        tvError.setText(error);
        errorView.startAnimation(errorSlide);
    }

    private void setNotifBarColor(int color) {
        Window window = getWindow();
        // setStatusBarColor takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    // -- callbacks

    @Override
    public void onResponse(CourseModel response) {
        // The reply keeps the status the list knew when the open-course endpoint leaves it out.
        if (response.getStatus() == null && course != null && type == Consts.ALL_COURSE) {
            response.setStatus(course.getStatus());
        }
        // Keeps the offline data already attached to the stored course.
        if (response.getOfflineModel() == null && course != null) {
            response.setOfflineModel(course.getOfflineModel());
        }
        course = response;
        // The list type of this screen overrides whatever type the reply carries.
        course.setType(type);

        // A reply to a load sent before the registration still shows the old status: the flag
        // waits for the reply that shows the course accepted.
        if (isRegistered) {
            // The button was disabled by register and is enabled again once a reply arrives.
            mSurveyBtn.setEnabled(true);
            if ("accepted".equals(course.getStatus())) {
                isRegistered = false;
                setCourseAsMine();
                Intent intent = new Intent(this, CourseOpenActivity.class);
                intent.putExtra("courseName", course.getName());
                startActivity(intent);
                // Reloaded as the user's own course, with progress.
                loadCourse();
                return;
            }
        }

        // The first reply builds the header; later replies only refresh it.
        if (!isViewInited) initView();
        else updateView();

        // Installs a new adapter after every reply.
        initPager();
    }

    @Override
    public void onCourseError(String err) {
        // A failed reload also ends any wait for a registration to be accepted.
        mProgress.setVisibility(View.GONE);
        mSurveyBtn.setEnabled(true);
        isRegistered = false;
        showError(err);
    }

    @Override
    public void onProgressResponse(CourseProgress response) {
        // Saved even when the course is still null, so the next updateStatus uses it.
        canComplete = response.canComplete();
        if (course == null) return;
        // The type is checked again because the course type can change after the request was sent.
        if (type != Consts.ALL_COURSE) showProgress(response.getProgress());
        updateStatus();
        refreshContent();
    }

    @Override
    public void onProgressError() {
    }

    @Override
    public void onRegisterResponse() {
        // The next session reply checks whether the course is now accepted.
        isRegistered = true;
        loadCourse();
    }

    @Override
    public void onRegisterAnswersError() {
        // Puts the button and spinner back as they were before register.
        mProgress.setVisibility(View.GONE);
        mSurveyBtn.setEnabled(true);
        showError(getResources().getString(R.string.server_error));
    }

    @Override
    public void onCompleteResponse() {
        // Marks the course finished, reports 10 and reloads. A finished course matches no branch
        // of updateStatus that shows the button, so it stays hidden.
        mSurveyBtn.setEnabled(true);
        mSurveyBtn.setVisibility(View.GONE);
        setCourseType(Consts.DONE_COURSE);
        refreshCourse();
    }

    @Override
    public void onCompleteError() {
        mSurveyBtn.setEnabled(true);
        showError(getResources().getString(R.string.server_error));
    }

    @Override
    public void onResponse(OfflineModel offlineModel) {
        // Redraws from the course's offline model; the reply's own argument is not read here.
        updateOffline();
    }

    @Override
    public void onOfflineError(String errorMessage) {
        // Shows the message in the yellow banner, then redraws the icon from the current state.
        showDownloadError(errorMessage);
        updateOffline();
    }

    @Override
    public void onDataUpdate(int courseId, int total, int current) {
        // The counts are not read here; updateOffline takes them from the course's offline model.
        updateOffline();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 when nothing was returned.
        int id = data != null ? data.getIntExtra("id", -1) : -1;
        // A SCORM package reports its id under "scormId" ("id" is then 0).
        if (id <= 0 && data != null) id = data.getIntExtra("scormId", -1);

        // Order matters: 21 at the last item fails hasNext and falls through to the refresh
        // branch. With [7, 12, 30], 21 from item 30 only refreshes progress.
        if (resultCode == 21 && hasNext(id)) {
            // "Next" in a material, task or quiz opens the following item.
            openNeighbour(id, 1);
            refreshProgress();
        } else if (resultCode == 20 && hasPrev(id)) {
            openNeighbour(id, -1);
            refreshProgress();
        } else if (resultCode == 16 || resultCode == 21 || resultCode == 20) {
            refreshProgress();
        } else if (resultCode == 9 || resultCode == 33) {
            showError(getResources().getString(R.string.access_denied));
        } else if (resultCode == 401 || resultCode == 403) {
            // A refused token or a blocked account is passed on to the screen that opened this one.
            setResult(resultCode, data);
            finish();
        } else if (requestCode == PollsActivityKt.CODE_POLLS || requestCode == CourseLinksActivityKt.CODE_COURSE_LINKS) {
            // Back from a poll or the section's links.
            refreshProgress();
        } else if (requestCode == CODE_SURVEY) {
            // Accepted: the course becomes the user's own, the button hides and the page reloads
            // with progress.
            if (resultCode == 10) {
                setCourseAsMine();
                mSurveyBtn.setVisibility(View.GONE);
                refreshCourse();
            } else if (resultCode == 11) {
                // The status is written inside a transaction so the held course shows pending even
                // before the reload answers.
                if (course != null) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> course.setStatus("pending"));
                    }
                }
                mSurveyBtn.setVisibility(View.GONE);
                tvAppStatus.setText(R.string.app_pending);
                tvAppStatus.setVisibility(View.VISIBLE);
                refreshCourse();
            } else if (resultCode == 12) {
                showError(getResources().getString(R.string.server_error));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly; any result set earlier, such as 10, is what the caller receives.
        finish();
    }

    @Override
    public void onInternetChanged(boolean isConnected) {
        // Without a connection the banner turns red and the pager switches to downloaded data;
        // with one it turns green and the course reloads.
        if (!isConnected) {
            tvNoInternet.setText(getResources().getString(R.string.no_internet));
            flNoInternet.setBackgroundColor(getResources().getColor(R.color.error_red));
            // The content tab switches to the downloaded materials.
            initPager();
        } else {
            tvNoInternet.setText(getResources().getString(R.string.yes_internet));
            flNoInternet.setBackgroundColor(getResources().getColor(R.color.main_green));
            loadCourse();
        }
        // The button depends on the connection, so it is redrawn in both cases.
        if (course != null) updateStatus();
        flNoInternet.startAnimation(internetSlide);
    }

    private final Animation.AnimationListener internetListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            flNoInternet.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            flNoInternet.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private final Animation.AnimationListener errorListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            errorView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Returns the status bar to transparent after the yellow set by showError.
            setNotifBarColor(getResources().getColor(android.R.color.transparent));
            errorView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
}
