/*
 * Shows one program: a header with cover, name and description, a tabbed pager, a continue button
 * and an offline-download icon. onCreate reads the current program id from Prefs and any cached
 * Program from Realm, then starts the session and content requests. The pager is built only after
 * both request callbacks have arrived, or at once when the app is offline. Each session reply
 * re-reads the Program from Realm and redraws the header and the download icon. On reconnect,
 * stored watch-time records are posted first and the pager is rebuilt after the last reply; result
 * codes from child screens trigger a refresh or a sliding banner.
 */
package teach.core.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.systembar.SystemBarHelper;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.LinkedHashMap;
import java.util.Map;

import teach.core.App;
import teach.core.R;
import teach.core.api.material.PostMatTimeTrackController;
import teach.core.api.programms.GetProgramContentController;
import teach.core.api.programms.GetProgramSessionController;
import teach.core.api.programms.OfflineProgramController;
import teach.core.models.AnswerSubmit;
import teach.core.models.CourseModel;
import teach.core.models.MaterailWatched;
import teach.core.models.OfflineProgramModel;
import teach.core.models.Program;
import teach.core.ui.adapters.InProgramPagerAdapter;
import teach.core.utils.Connectivity;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class ProgramActivity extends BaseActivity implements
        GetProgramSessionController.ApiCallback,
        GetProgramContentController.ApiCallback,
        OfflineProgramController.ApiCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.image)
    ImageView imgToolbarBg;

    /**
     * Target for the blurred cover image, which loadBlurImage draws together with imgToolbarBg.
     */
    @BindView(R.id.img_context_pic)
    View blur;

    @BindView(R.id.program_name)
    TextView mProgramTitle;

    @BindView(R.id.program_descr)
    TextView mProgramDescr;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    /**
     * Tinted white and kept invisible together with tvProgress; hideDownloadBtn and
     * showDownloadBtn move its start margin into or out of the download icon's slot.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Spinner that refreshProgram shows while the pager and tabs are hidden; initPager hides it
     * again.
     */
    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.error)
    TextView tvError;

    @BindView(R.id.app_status)
    TextView tvAppStatus;

    /**
     * Donut that shows offline download progress; its max and value come from the program's
     * offline model in updateOffline.
     */
    @BindView(R.id.downloadProgress)
    DonutProgress downloadProgress;

    @BindView(R.id.img_download)
    ImageView imgDownload;

    @BindView(R.id.tv_no_internet_status)
    TextView tvNoInternet;

    @BindView(R.id.progress_text)
    TextView tvProgress;
    @BindView(R.id.btn_continue)
    Button mContinue;

    /**
     * Banner that slides in and out with internetSlide; it reports connectivity changes and
     * download-setting errors.
     */
    @BindView(R.id.ll_no_internet)
    FrameLayout flNoInternet;

    /**
     * Banner slid by errorSlide for result messages from child screens; animListener shows and
     * hides it.
     */
    @BindView(R.id.ll_error)
    RelativeLayout errorView;

    /**
     * Both animations share animListener, so the start and end actions below run for either
     * banner.
     */
    private Animation internetSlide, errorSlide;

    private FragmentManager mFragmentManager;

    /**
     * Created once in onCreate and reused by refreshProgram and onInternetChanged; onDestroy
     * releases it.
     */
    private GetProgramSessionController apiController;
    private GetProgramContentController contentApiController;
    /**
     * Captured once in onCreate and written back to Prefs on every onResume, so the current
     * program in Prefs points at this screen again whenever it returns to the front.
     */
    private int programId;
    /**
     * The two requests can finish in either order; whichever callback sees the other flag already
     * set builds the pager. isViewInited makes initView run once, with later replies going to
     * updateView.
     */
    private boolean isProgramLoaded,
            isContentLoaded,
            isViewInited;

    public boolean isFullAccess;

    public String appStatus;

    public Program program;

    public boolean isMy;

    /**
     * type starts at 0 and is set from the caller's fragment name; it decides the continue button,
     * which tab opens first and whether downloads are offered.
     */
    public int type = 0, surveyId, scroll;

    public String navigation = "free";

    /**
     * LinkedHashMap keeps insertion order, which hasNext relies on to find the material after a
     * given id.
     */
    private Map<Integer, Integer> materialsOrder = new LinkedHashMap<>();

    private InProgramPagerAdapter mAdapter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Last page index, 0 or 1, reported to analytics; it lets a swipe send one event rather than
     * one per scroll frame.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_program);
        mFragmentManager = getSupportFragmentManager();

        ButterKnife.bind(this);

        mTitle.setText(getResources().getString(R.string.program_title));

        programId = Prefs.getCurrentProgram(this);

        // Получаем название фрагмента и статус доступных
        // к просмотру материалов
        String fragmentName = getIntent().getExtras().getString("type");

        // The intent must carry extras with a "type" string; without it fragmentName is null and
        // the comparison below throws.
        isMy = getIntent().getExtras().getBoolean("isMy");

        // Any other fragment name leaves type at 0 and the button text unchanged.
        if (fragmentName.equals("MyProgramsFragment")) {

            type = Consts.MY_PROGRAM;
            mContinue.setText(getResources().getString(R.string.course_continue));

        } else if (fragmentName.equals("DoneProgramsFragment")) {

            // Done programs offer neither the continue button nor a download.
            mContinue.setVisibility(View.GONE);
            hideDownloadBtn();
            type = Consts.DONE_COURSE;

        }

        internetSlide = AnimationUtils.loadAnimation(this, R.anim.internet_slide_down_and_up);
        internetSlide.setAnimationListener(animListener);

        // findFirst returns null when this program has not been cached yet, which selects the
        // branches below.
        program = Realm.getDefaultInstance().where(Program.class).equalTo("id", Prefs.getCurrentProgram(this)).findFirst();

        Log.d("ProgramActivity", "program " + program);

        if (apiController == null) {

            apiController = new GetProgramSessionController(this, this);

        }

        // Если модель не нуллабельная
        if(program != null) {

            // Cached and offline: the pager is built straight from Realm without a request.
            // Online: the server is asked first and the pager waits for the callbacks.
            if (!((App) getApplication()).isOnline) {

                Log.d("ProgramActivity", "courses size " + program.getCourses().size());

                initPager();

            } else {

                apiController.start(Prefs.getOauthToken(this), Prefs.getCurrentProgram(this), type);

            }

        } else {

            // With nothing cached the session request is started even offline, since there is no
            // local data to show.
            apiController.start(Prefs.getOauthToken(this), Prefs.getCurrentProgram(this), type);

        }

        if (contentApiController == null) {

            contentApiController = new GetProgramContentController(this, this);

        }

        // The content request is started in every case, offline included; its callbacks set
        // isContentLoaded.
        contentApiController.start(Prefs.getOauthToken(this), Prefs.getCurrentProgram(this), type);

        // With a cached program the header is filled at once; otherwise initView waits for
        // onResponse.
        if(program != null) {

            initView();

        }

        errorSlide = AnimationUtils.loadAnimation(this, R.anim.error_slide_down_and_up);
        errorSlide.setAnimationListener(animListener);

        // Если у пользователя отсутствует интернет
        if (!((App) getApplication()).isOnline) {

            mContinue.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onDestroy() {

        // Releases both request controllers before the activity is torn down.
        if (apiController != null) {

            apiController.destroy();

        }

        if (contentApiController != null) {

            contentApiController.destroy();

        }

        super.onDestroy();

    }

    private String getActiveFragment() {

        // Returns the name of the top back-stack entry, or null when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            return null;

        }

        return getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

    }

    /**
     * Обновляет данные в шапке программы
     */
    private void updateView() {

        // Repeats only the header steps of initView, so later server replies do not set up the
        // toolbar and click listeners a second time.
        loadBlurImage(program.getCoverUrl(), blur, imgToolbarBg);

        mProgramTitle.setText(Html.fromHtml(program.getName()));

        // An empty or null description leaves whatever text the view already holds.
        if (program.getDescription() != null && !program.getDescription().isEmpty()) {

            mProgramDescr.setText(Html.fromHtml(program.getDescription()));

        }

        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.INVISIBLE);
        tvProgress.setVisibility(View.INVISIBLE);

    }

    /**
     * Инициализирует все View
     */
    private void initView() {

        // Set first so that any later onResponse takes the updateView path.
        isViewInited = true;

        loadBlurImage(program.getCoverUrl(), blur, imgToolbarBg);

        mProgramTitle.setText(Html.fromHtml(program.getName()));

        if(program.getDescription() != null && !program.getDescription().isEmpty()) {

            mProgramDescr.setText(Html.fromHtml(program.getDescription()));

        }

        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.INVISIBLE);
        tvProgress.setVisibility(View.INVISIBLE);

        // The toolbar acts as the action bar with an empty title; its up arrow finishes the
        // activity.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        // Makes the status bar immersive, then adjusts the toolbar's height and padding so it sits
        // below the bar.
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setHeightAndPadding(this, mToolbar);

        // For MY_PROGRAM, initPager replaces this listener with one that also sends an analytics
        // event.
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                continueCourse();

            }
        });

    }

    /**
     * Диалог подтверждения выхода
     */
    private void callExitDialog() {

        // Not cancelable, so the dialog closes only through one of its two buttons; the positive
        // one finishes the activity.
        AlertDialog.Builder ExitProgram = new AlertDialog.Builder(this);

        ExitProgram.setTitle("Внимание!")
                .setMessage("Вы уверены, что хотите выйти?")
                .setIcon(R.mipmap.icn_course_not_done)
                .setCancelable(false)
                .setNegativeButton("Нет",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton("Да",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });

        AlertDialog alertDialog = ExitProgram.create();

        alertDialog.show();

    }

    /**
     * Can run several times: from either request callback, on connectivity changes and after watch
     * records are posted. Each run creates a new adapter and replaces the page listener.
     */
    final void initPager() {

        // Reverses what refreshProgram hides: the spinner goes away and the pager and tabs come
        // back.
        mProgress.setVisibility(View.GONE);
        mViewpager.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.VISIBLE);

        // navigation stays "free" until the pager is first built with a program.
        if (program != null) {

            navigation = program.getNavigation();

        }

        mAdapter = new InProgramPagerAdapter(getApplicationContext(), isMy, getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTabs.setupWithViewPager(mViewpager);
        // The old listener is removed first so rebuilds do not stack listeners that would send
        // duplicate analytics events.
        if (pageChangeListener != null) {

            mViewpager.removeOnPageChangeListener(pageChangeListener);

        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
               // The first argument is the leftmost visible page. Swiping from 0 to 1 keeps i at 0
               // with currentPage 0, so nothing is sent until i becomes 1; then
               // aboutcourse_content is sent once and currentPage becomes 1.
               if(i == 0 && currentPage == 1) {
                    ((App) getApplication()).sendAction("click", "aboutcourse_about");
                    currentPage = 0;
                } else if(i == 1 && currentPage == 0) {
                    ((App) getApplication()).sendAction("click", "aboutcourse_content");
                    currentPage = 1;
                }
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("CoursePager", "onPageSelected " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewpager.addOnPageChangeListener(pageChangeListener);

        // My programs open on the second tab, and the continue button logs aboutcourse_begin
        // before jumping to the last course.
        if (type == Consts.MY_PROGRAM) {

            mContinue.setText(getResources().getString(R.string.course_continue));
            mContinue.setOnClickListener(v -> {

                ((App) getApplication()).sendAction("click", "aboutcourse_begin");
                continueCourse();

            });
            mViewpager.setCurrentItem(1);

        } else if (type == Consts.DONE_PROGRAM) {

            mContinue.setVisibility(View.GONE);
            mViewpager.setCurrentItem(1);

        }

        // Если у пользователя отсутствует интернет
        if (!((App) getApplication()).isOnline) {

            mContinue.setVisibility(View.GONE);

        }

    }

    /**
     * Chooses the download icon's image, click handler and donut state from the program's offline
     * model; every download callback calls it again to redraw.
     */
    private void updateOffline() {

        if(program == null) {
            return;
        }

        // Programs that cannot be downloaded, and the ALL_COURSE and DONE_COURSE types, get no
        // download button at all.
        if (
                !program.isCanDownload() ||
                        type == Consts.ALL_COURSE ||
                        type == Consts.DONE_COURSE
        ) {

            hideDownloadBtn();

            return;

        }

        if (program.getOfflineModel() != null) {

            // While downloading, the donut shows current of total and the icon turns into a stop
            // button.
            if (program.getOfflineModel().isDownloading()) {

                downloadProgress.setVisibility(View.VISIBLE);
                downloadProgress.setMax(program.getOfflineModel().getTotalProgress());
                downloadProgress.setProgress(program.getOfflineModel().getCurrentProgress());

                // Отменяем загрузку курса
                imgDownload.setImageResource(R.mipmap.icn_stop_download);
                imgDownload.setOnClickListener(v -> {

                    ((App) getApplication()).sendAction("click", "cancel_download_course");

                    // Cancelling clears the offline model inside a Realm transaction, then resets
                    // the icon to download with a handler that starts a fresh download check.
                    Realm.getDefaultInstance().executeTransaction((Realm realm) -> {

                        program.setOfflineModel(null);
                        realm.copyToRealmOrUpdate(program);

                        downloadProgress.setVisibility(View.INVISIBLE);
                        imgDownload.setImageResource(R.mipmap.icn_download);
                        imgDownload.setOnClickListener(view -> {

                            checkConnectionBeforeDownload(false);
                            ((App) getApplication()).sendAction("click", "download_course");

                        });

                    });

                });

            }

            // A downloaded program shows a refresh icon that starts an update check when an update
            // is possible; otherwise it shows a phone icon with no click action.
            if (program.getOfflineModel().isDownloaded()) {

                if(program.getOfflineModel().isCanUpdate()) {

                    downloadProgress.setVisibility(View.INVISIBLE);

                    imgDownload.setOnClickListener(v -> {

                        checkConnectionBeforeDownload(true);
                        ((App) getApplication()).sendAction("click", "update_course");

                    });
                    imgDownload.setImageResource(R.mipmap.icn_refresh_download);

                } else {

                    downloadProgress.setVisibility(View.INVISIBLE);

                    imgDownload.setOnClickListener(null);
                    imgDownload.setImageResource(R.mipmap.mobile_phone);

                }

            }

        } else {

            // With no offline model the icon keeps its current image, and a click starts the check
            // for a fresh download.
            imgDownload.setOnClickListener(view -> {

                checkConnectionBeforeDownload(false);
                ((App) getApplication()).sendAction("click", "download_course");

            });

        }

    }

    /**
     * The stored download setting is a string resource id compared against two choices. Any
     * network opens the confirm dialog. Wi-Fi opens it only while on Wi-Fi and shows a yellow
     * banner otherwise. Any other value shows the forbidden banner. isUpdate picks the dialog text
     * and the analytics label.
     */
    private void checkConnectionBeforeDownload(boolean isUpdate) {

        if (Prefs.getDownloadType(this) == R.string.settings_intenet_any) {

            // При совпадении выбранного интернета со всем возможнвм выводим диалог
            // с подтверждением на загрузку любого интернета
            callDownloadDialog(program, getResources().getString(isUpdate ? R.string.update_course : R.string.download_course));

            ((App) getApplication()).sendAction("click", !isUpdate ? "download_course" : "update_course");

        } else if (Prefs.getDownloadType(this) == R.string.settings_intenet_wifi) {

            // При совпадении выбранного интерета в настройках и доступного у пользователя
            // выводим диалог на загрузку
            if (Connectivity.isConnectedWifi(ProgramActivity.this)) {

                callDownloadDialog(program, getResources().getString(isUpdate ? R.string.update_course : R.string.download_course));

                ((App) getApplication()).sendAction("click", !isUpdate ? "download_course" : "update_course");

            } else {

                // При несовпадении выводим ошибку
                showDownloadError(getResources().getString(R.string.settings_wifi_pls));

            }

        } else {

            // Иначе в настройках загрузка запрещена
            showDownloadError(getResources().getString(R.string.settings_is_forbiden));

        }

    }

    /**
     * При совпадении выбранного интернета со всем возмножным выводим диалог
     * с подтверждением на загрузку любого интернета
     *
     * @param program              модель программы
     * @param confirmationCallback текст диалога (загрузка, обновление)
     */
    private void callDownloadDialog(Program program, String confirmationCallback) {

        // The positive button downloads the program passed in; the negative one only closes the
        // dialog.
        AlertDialog.Builder downloadCategory = new AlertDialog.Builder(this);

        downloadCategory.setTitle(getResources().getString(R.string.warning))
                .setMessage(confirmationCallback)
                .setIcon(R.mipmap.icn_course_not_done)
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton(getResources().getString(R.string.yes),
                        (dialog, id) -> downloadProgram(program));

        AlertDialog alertDialog = downloadCategory.create();

        alertDialog.show();

    }

    /**
     * Запускает загрузку курса при клике на иконку обновления или скачивания массива материалов
     *
     * @param program модель текущего курса
     */
    private void downloadProgram(Program program) {

        // A new controller is made for each download and reports back to this activity, whose
        // download callbacks all end in updateOffline.
        OfflineProgramController offlineProgramController = new OfflineProgramController(this, this);

        offlineProgramController.start(Prefs.getOauthToken(this), program);

    }

    /**
     * Reuses the connectivity banner, tinted yellow; the slide animation brings it in and takes it
     * out again.
     */
    public void showDownloadError(String error) {

        tvNoInternet.setText(error);
        flNoInternet.setBackgroundColor(getResources().getColor(R.color.error_yellow));
        flNoInternet.startAnimation(internetSlide);

    }

    @Override
    public void onResponse() {

        // The program is read fresh from Realm rather than from the callback, so the header and
        // icon show what is stored.
        program = Realm.getDefaultInstance().where(Program.class).equalTo("id", Prefs.getCurrentProgram(this)).findFirst();

        // An IllegalArgumentException thrown while drawing is caught and dropped; any steps after
        // the throw, such as setting the flag or building the pager, do not run.
        try {

            if (!isViewInited) {

                initView();

            } else {

                updateView();

            }

            // Set before the check below so that a content reply arriving later builds the pager.
            isProgramLoaded = true;
            updateOffline();

            // The pager is built here only if the content reply came first, or when offline.
            if (isContentLoaded || !((App) getApplication()).isOnline) {

                initPager();

            }

        } catch (IllegalArgumentException e) {



        }

    }

    @Override
    public void onResponse(OfflineProgramModel response) {

        // The donut values come from the program's offline model, not from the response argument.
        updateOffline();

    }

    @Override
    public void onDataUpdate(int fileSize, int totalSize, int position) {

        // The donut is redrawn from this.program's offline model; the size and position arguments
        // are not read.
        updateOffline();

    }

    @Override
    public void onOfflineError() {

        // Reloads the program so the icon matches what is stored after a failed download.
        program = Realm.getDefaultInstance().where(Program.class).equalTo("id", Prefs.getCurrentProgram(this)).findFirst();

        updateOffline();

    }

    @Override
    public void onError() {

        // isProgramLoaded stays false after a failed session request, so a content reply alone
        // builds the pager only when offline.
        program = Realm.getDefaultInstance().where(Program.class).equalTo("id", Prefs.getCurrentProgram(this)).findFirst();

        updateOffline();

    }

    @Override
    public void onProgramContentResponse(Program program) {

        // A content reply marks the content as loaded and builds the pager if the session reply
        // came first, or when offline.
        isContentLoaded = true;

        if (isProgramLoaded || !((App) getApplication()).isOnline) {

            initPager();

        }

    }

    @Override
    public void onProgramContentError() {

        // Failure also counts as loaded, so the pager still appears after the session reply.
        isContentLoaded = true;

        if (isProgramLoaded || !((App) getApplication()).isOnline) {

            initPager();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 and result code 11 both refresh the program, show the app status and
        // hide the continue button.
        if (requestCode == 11) {

            refreshProgram();
            tvAppStatus.setVisibility(View.VISIBLE);
            mContinue.setVisibility(View.GONE);

        }

        // Result code 16 only refreshes the program.
        if(resultCode == 16) {

            refreshProgram();

        }

        // Result codes 9 and 12 slide in the yellow banner, with access-denied or
        // application-accepted text, and tint the status bar yellow; animListener sets the bar
        // back to transparent when the slide ends.
        if (resultCode == 9) {

            errorView.setBackgroundColor(getResources().getColor(R.color.error_yellow));
            setNotifBarColor(getResources().getColor(R.color.error_yellow));
            tvError.setText(getResources().getString(R.string.access_denied));
            errorView.startAnimation(errorSlide);

        } else if (resultCode == 11) {

            refreshProgram();
            tvAppStatus.setVisibility(View.VISIBLE);
            mContinue.setVisibility(View.GONE);

        } else if (resultCode == 12) {

            errorView.setBackgroundColor(getResources().getColor(R.color.error_yellow));
            setNotifBarColor(getResources().getColor(R.color.error_yellow));
            tvError.setText(getResources().getString(R.string.application_accepted));
            errorView.startAnimation(errorSlide);

        }

        // Если у пользователя отсутствует интернет
        if (!((App) getApplication()).isOnline) {

            mContinue.setVisibility(View.GONE);

        }

    }

    private void setNotifBarColor(int color) {

        Window window = getWindow();

        // Разрешаю окну рисовать фон системных панелей для установки цвета
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(color);

    }

    /**
     * Проверяем на наличие доступных материалов для
     * просмотра
     *
     * @param id id текущего материала
     */
    public boolean hasNext(int id) {

        // Walks the keys in insertion order. With keys [5, 8, 2], hasNext(8) finds index 1, and 2
        // < 3 gives true. hasNext(2) is the last key and gives false, and an id that is not
        // present also gives false.
        for (int i = 0, size = materialsOrder.size(); i < size; i++) {

            if (id == ((Integer) materialsOrder.keySet().toArray()[i]).intValue()) {

                // Если следующий - в пределах списка
                if (i + 1 < materialsOrder.keySet().size()) {

                    return true;

                } else {

                    return false;
                }

            }

        }

        return false;

    }

    /**
     * Обновляем содержимое вкладок
     */
    private void refreshProgram() {

        // Offline does nothing, so the current pager stays.
        if (!((App) getApplication()).isOnline) {

            return;

        }

        // Both loaded flags keep their true values from the first load, so whichever reply comes
        // first rebuilds the pager.
        apiController.start(Prefs.getOauthToken(this),
                Prefs.getCurrentProgram(this),
                type);
        contentApiController.start(Prefs.getOauthToken(this),
                Prefs.getCurrentProgram(this),
                type);

        // Hides the pager behind the spinner until initPager runs again.
        mProgress.setVisibility(View.VISIBLE);
        mViewpager.setVisibility(View.GONE);
        mTabs.setVisibility(View.GONE);

    }

    /**
     * Показывает/скрывает прогресс бар в зависимости
     *
     * @param isActive нужно ли показывать
     */
    public void enableProgress(boolean isActive) {

        // Toggles only the spinner; the pager's visibility is left as is.
        mProgress.setVisibility(isActive ? View.VISIBLE : View.GONE);

    }

    /**
     * Перемещает курс в категорию мои курс
     */
    private void setCourseAsMine() {

        // Requires program to be set and a CourseModel with the same id to exist, or the lookup
        // below yields null. The caller then gets result code 10.
        type = Consts.MY_PROGRAM;

        Realm.getDefaultInstance().executeTransaction((Realm realm) -> {

            CourseModel courseModel = realm.where(CourseModel.class).equalTo("id", program.getId()).findFirst();

            courseModel.setType(type);

        });

        setResult(10, null);

    }

    @Override
    public void onBackPressed() {

        // Finishes directly, without popping any fragment back stack and without the exit dialog.
        finish();

    }

    /**
     * Shared by both banner animations: the start shows errorView only when online, and the end
     * hides it and makes the status bar transparent again for either banner.
     */
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

            if (((App) getApplication()).isOnline) {

                errorView.setVisibility(View.VISIBLE);

            }

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            setNotifBarColor(getResources().getColor(android.R.color.transparent));

            errorView.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    };

    @Override
    public void onInternetChanged(boolean isConnected) {
        // Sets the banner to red text when offline and green when online. On reconnect it restarts
        // the session request and posts stored watch records.
        Log.d("CourseActivity", "isConnected " + isConnected);

        boolean needUpdate = true;

        if (!isConnected) {

            tvNoInternet.setText(getResources().getString(R.string.no_internet));
            flNoInternet.setBackgroundColor(getResources().getColor(R.color.error_red));

        } else {

            tvNoInternet.setText(getResources().getString(R.string.yes_internet));
            flNoInternet.setBackgroundColor(getResources().getColor(R.color.main_green));

            apiController.start(Prefs.getOauthToken(this),
                    Prefs.getCurrentProgram(this),
                    type);

            // Every stored watch record is taken, whatever program it belongs to.
            RealmResults<MaterailWatched> results = Realm.getDefaultInstance().where(MaterailWatched.class).findAll();

            // When records exist, the pager rebuild waits for the last post reply in
            // checkProgress; otherwise it is rebuilt at once, offline included.
            if (results.size() > 0) {

                needUpdate = false;

                checkProgress(results);

            }

        }

        if (needUpdate) {

            initPager();

        }

        flNoInternet.startAnimation(internetSlide);

    }

    /**
     * Each stored record is posted with its id and time. Each is deleted once its post succeeds;
     * the callback for the last index rebuilds the pager.
     */
    private void checkProgress(RealmResults<MaterailWatched> results) {

        // results is live and shrinks as records are deleted, so the count is taken once.
        final int total = results.size();

        // Posts are started inside a transaction, so a reply may find the default Realm already in
        // one; Realm rejects a nested beginTransaction, hence the isInTransaction check below.
        Realm.getDefaultInstance().executeTransaction(realm1 -> {

            for (int i = 0; i < total; i++) {

                MaterailWatched progressModel = results.get(i);

                final int finalI = i;
                // The id is read now so the reply deletes by id rather than by an index in the
                // shrinking list.
                final int recordId = progressModel.getId();

                // This local shadows the contentApiController field, so the program content
                // controller is not replaced.
                PostMatTimeTrackController contentApiController = new PostMatTimeTrackController(new PostMatTimeTrackController.ApiCallback() {
                    @Override
                    public void onTrackResponse(AnswerSubmit response) {

                        // Only the record this reply confirms is deleted.
                        Realm db = Realm.getDefaultInstance();
                        if (db.isInTransaction()) {

                            db.where(MaterailWatched.class).equalTo("id", recordId).findAll().deleteAllFromRealm();

                        } else {

                            db.beginTransaction();
                            db.where(MaterailWatched.class).equalTo("id", recordId).findAll().deleteAllFromRealm();
                            db.commitTransaction();

                        }

                        // With total 3, only the reply for index 2 rebuilds the pager, even if it
                        // arrives before the replies for 0 and 1.
                        if (finalI + 1 == total) {

                            initPager();

                        }

                    }

                    @Override
                    public void onTrackError() {

                        // Records are kept when the upload fails, so they can be sent again later.
                        if (finalI + 1 == total) {

                            initPager();

                        }

                    }
                }, this);

                // Sends the current program id, the record id and the stored time.
                contentApiController.start(
                        Prefs.getCurrentProgram(this),
                        progressModel.getId(),
                        progressModel.getTime());

            }
        });

    }

    private void hideDownloadBtn() {

        // The icon becomes invisible, and the progress bar's start margin shrinks to 14dp to take
        // its place.
        imgDownload.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.margin_14dp));
        progressBar.setLayoutParams(layoutParams);

    }

    private void showDownloadBtn() {

        // Reverses hideDownloadBtn, putting the margin back to 64dp beside the visible icon.
        imgDownload.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.margin_64dp));
        progressBar.setLayoutParams(layoutParams);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Prefs.setCurrentProgram(this, programId);
    }

    private void continueCourse() {
        // Does nothing until the pager is built and the adapter holds a content fragment.
        if(mAdapter != null && mAdapter.contentFragment !=null) {
            mAdapter.contentFragment.goToLastCourse();
        }
    }

}
