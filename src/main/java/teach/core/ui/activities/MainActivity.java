/*
 * Runs the app's main screen. On start it reads the launch intent and stored credentials, then
 * chooses one path: a server-switch dialog, onboarding, account selection, or an OAuth token
 * refresh. A successful refresh (onResponse) builds the bottom navigation, starts the
 * notification-count, settings and profile requests, and arms a timer that refreshes again. A 401
 * error leads to re-login, a 403 error marks the account as blocked, and other errors are retried
 * a limited number of times. initView wires the pager adapter, bottom menu, filter and
 * notification buttons, while the search box forwards typed text to the page that is showing.
 * currentMenuIndex, notifCount and isFilterHide are the shared state that checkNotifs,
 * checkFilters, searchState and normalState read to decide which header icons are visible.
 */
package teach.core.ui.activities;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.yariksoffice.lingver.Lingver;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import teach.core.App;
import teach.core.R;
import teach.core.R2;
import teach.core.api.login.GetProfileController;
import teach.core.api.oauth.OAuthController;
import teach.core.api.oauth.OAuthLogoutController;
import teach.core.api.profile.GetSettingsController;
import teach.core.api.push.FcmRegistration;
import teach.core.api.push.GetNotifCountController;
import teach.core.models.AccountModel;
import teach.core.models.CourseModel;
import teach.core.models.Filters;
import teach.core.models.Setting;
import teach.core.ui.adapters.CoursesPagerAdapter;
import teach.core.ui.fragments.CoursesFragment;
import teach.core.ui.fragments.DoneCoursesFragment;
import teach.core.ui.fragments.MyCoursesFragment;
import teach.core.utils.AnotherNonSwipeablePage;
import teach.core.utils.Prefs;
import teach.core.utils.UIUtilsKt;
import teach.core.ui.fragments.MoreFragment;

public class MainActivity  extends BaseActivity implements OAuthController.ApiCallback, GetNotifCountController.ApiCallback, GetSettingsController.ApiCallback, GetProfileController.ApiCallback {


    /**
     * Static page positions shared by every instance; onCreate overwrites all four from integer
     * resources. currentMenuIndex below is initialised before onCreate runs, so it takes whatever
     * COURSES_INDEX held then (0 on a first launch).
     */
    public static int COURSES_INDEX;
    public static int PROGRAMS_INDEX = 1;
    public static int NEWS_INDEX = 2;

    public static int MORE_INDEX = 3;
    private int currentMenuIndex = COURSES_INDEX;

    /**
     * Request code used only for the storage permission request in initView.
     */
    private static final int REQUEST_CODE = 800;
    private FragmentManager mFragmentManager;
    /**
     * Kept so that checkFilters keeps the filter icon hidden across tab switches after a fragment
     * asks for it through hideFilters.
     */
    public boolean isFilterHide;
    public boolean isSearch;

    @BindView(R2.id.bottom_navigation_view)
    BottomNavigationViewEx bottomNavigationView;
    @BindView(R2.id.vp_container)
    public AnotherNonSwipeablePage vpContainer;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.search_view)
    public SearchView searchView;
    @BindView(R2.id.tv_notif_count)
    TextView tvNotifCount;
    @BindView(R2.id.img_notifi)
    ImageView imgNofi;
    @BindView(R2.id.img_filter)
    ImageView imgFilter;
    @BindView(R2.id.fl_no_internet)
    FrameLayout flNoInternet;
    @BindView(R2.id.tv_no_internet)
    TextView tvNoInternet;

    /**
     * Stays null until initView runs; updateFragments, the search watcher and onInternetChanged
     * test it to tell whether the pages exist yet.
     */
    public CoursesPagerAdapter mAdapter;

    private Animation internetSlide;
    private OAuthController mOAuthController;
    private GetNotifCountController mNotifCountController;
    private GetSettingsController mSettingsApiController;
    private GetProfileController mProfileController;

    /**
     * Counts consecutive non-auth refresh failures; onResponse resets it to 0, and onError retries
     * only while it is below 2.
     */
    private int refreshCount = 0;

    private CountDownTimer mRefreshTimer;

    public EditText searchBox;

    /**
     * Holds the news item view taken from menu position 2 before it can be removed, so
     * onActivityResult can reinsert it when a newly chosen account has news.
     */
    private View tmpNewsItem;


    public static boolean isNews = false;

    private int notifCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The indices are read before any branch below, because the listeners installed later
        // compare against them.
        COURSES_INDEX = this.getResources().getInteger(R.integer.courses_index);
        PROGRAMS_INDEX = this.getResources().getInteger(R.integer.programs_index);
        NEWS_INDEX = this.getResources().getInteger(R.integer.news_index);
        MORE_INDEX = this.getResources().getInteger(R.integer.more_index);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        // A deep link carrying hostname and company_name only shows the server dialog; if anything
        // in it throws (for example, no data Uri), the exception is swallowed and no other
        // navigation happens.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            try {
                callServerDialog(data.getQueryParameter("hostname"), data.getQueryParameter("company_name"));
            } catch (Exception ignored) {
            }
        } else if (getPackageName().equals("studytrade.net")) {
            if (Prefs.getRefreshToken(this).isEmpty()) {
                openOnBoarding();
            } else {
                finishCheckAuth();
            }
        } else if (Prefs.getAcc(this).isEmpty() || Prefs.getPass(this).isEmpty()) {
            openOnBoarding();
        } else {
            finishCheckAuth();
        }

        // Shown after every branch, including the ones that finish the activity; initView, onError
        // and the profile and settings callbacks dismiss it.
        showProgressDialog();
        initSearchView();

        internetSlide = AnimationUtils.loadAnimation(this, R.anim.internet_slide_down_and_up);
        internetSlide.setAnimationListener(animListener);

        // onResponse calls start on these three controllers, so they must exist before that
        // callback runs.
        mNotifCountController = new GetNotifCountController(this, this);
        mSettingsApiController = new GetSettingsController(this, this);
        mProfileController = new GetProfileController(this, this);
    }

    private void openOnBoarding() {
        // Before onboarding, the language follows the device again, and the device's language code
        // is stored as the chosen language id.
        Lingver.getInstance().setFollowSystemLocale(this);
        String lang = Locale.getDefault().getLanguage();
        Prefs.setLanguageID(getApplicationContext(), lang);
        Intent intent = new Intent(MainActivity.this, OnBoardActivity.class);
        startActivity(intent);
        finish();
    }

    private void finishCheckAuth() {
        // "-1" means no account is selected, so the user is sent to pick one. When offline, the
        // refresh is skipped and the UI is built straight from cached data.
        if (Prefs.getXAccountId(this).equals("-1")) {
            Intent intent = new Intent(this, AccountsActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (!App.isOnlineFastCheck()) {
                initView();
            } else {
                refreshToken();
            }
        }

    }

    private void initAnyView() {
        try (Realm realm = Realm.getDefaultInstance()) {
            bottomNavigationView.setVisibility(View.VISIBLE);
            String accID = Prefs.getXAccountId(this);
            // An empty id queries account 0. A non-numeric id makes parseInt throw, and the catch
            // below skips the menu setup but still reaches initView.
            AccountModel accountModel = realm.where(AccountModel.class).equalTo("id", (accID.isEmpty() ? 0 : Integer.parseInt(accID))).findFirst();
            // Captured before the news item may be removed, so it stays available for reinsertion.
            tmpNewsItem = bottomNavigationView.getBottomNavigationItemView(2);
            if (accountModel == null || accountModel.getFeatures() == null || !accountModel.getFeatures().isNews()) {
                isNews = false;
                bottomNavigationView.getMenu().removeItem(R.id.action_news);
            } else
                isNews = true;
            initBotMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.where(Filters.class).equalTo("id", Prefs.getXAccountId(this)).findFirst();
        }
        // Runs after the news item is pruned, because initView sizes the pager adapter from the
        // number of bottom menu item views.
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fragments may not exist yet when a new intent arrives, so the NullPointerException from
        // that case is ignored.
        try {
            updateFragments();
        } catch (NullPointerException ignored) {
        }
        Uri data = intent.getData();

        try {
            // An intent without data makes this throw; the error is only logged.
            callServerDialog(data.getQueryParameter("hostname"), data.getQueryParameter("company_name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshToken() {
        // A new controller is created on each call; its result comes back through onResponse or
        // onError below.
        mOAuthController = new OAuthController(this, this);
        mOAuthController.refresh();
    }

    public void setFragment(int menuItemID, long deadline) {
        // Only menu id 7 does anything: it pushes a fresh MyCoursesFragment into the container and
        // back stack. commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        if (menuItemID == 7) {
            MyCoursesFragment frag =
                    MyCoursesFragment.newInstance();
            mFragmentManager.beginTransaction()
                    .replace(R.id.container, frag, MyCoursesFragment.class.getSimpleName())
                    .addToBackStack(MyCoursesFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }


    public void myCoursesIsEmpty() {
        if (mAdapter.coursesFrag != null)
            mAdapter.coursesFrag.myCoursesIsEmpty();
    }

    private Fragment getCurrentFragment() {
        Fragment fragment = mFragmentManager.findFragmentById(R.id.container);
        Log.d("getCurrentFragment", fragment.getTag());
        return fragment;
    }

    private String getActiveFragment() {
        // Returns the name of the top back-stack entry, or null when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return null;
        }
        return getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed while the top entry is "LoginFragment" closes the activity instead of
        // popping that entry.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            String tag = getActiveFragment();
            if (tag != null && tag.length() > 0)
                if (tag.equals("LoginFragment")) {
                    finish();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        dismissProgressDialog();
        int storagePermCheckW =
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int storagePermCheckR =
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both storage permissions are requested together if either one is missing.
        if (storagePermCheckW != PackageManager.PERMISSION_GRANTED ||
                storagePermCheckR != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }


        imgNofi.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, NotifActivity.class);
            startActivityForResult(intent, 0);

            // The analytics event depends on the pager page; pages other than 0–2 send no event.
            switch (vpContainer.getCurrentItem()) {
                case 0:
                    ((App) getApplication()).sendAction("click", "mycourse_ivents");

                    break;
                case 1:
                    ((App) getApplication()).sendAction("click", "allcourse_ivents");

                    break;
                case 2:
                    ((App) getApplication()).sendAction("click", "finishedcourse_ivents");

                    break;
            }
        });
        imgFilter.setOnClickListener(view -> {
            // The filter screen opens only when online and while the pager shows page 0; page is
            // then the inner tab of the courses fragment.
            if (!App.isOnline) return;
            if (vpContainer.getCurrentItem() != 0) return;

            try {
                int page = mAdapter.coursesFrag.getPageIndex();
                Intent intent = new Intent(this, FiltersActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("index", page);

                MyCoursesFragment mCoursesFragment = null;
                CoursesFragment coursesFragment = null;
                DoneCoursesFragment doneCoursesFragment = null;

                // Finds the inner fragment of each type among the courses fragment's children. If
                // the one needed for the page is missing, the null dereference is caught below and
                // nothing opens.
                List<Fragment> fragments = mAdapter.coursesFrag.getChildFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof MyCoursesFragment)
                        mCoursesFragment = (MyCoursesFragment) fragment;
                    else if (fragment instanceof CoursesFragment)
                        coursesFragment = (CoursesFragment) fragment;
                    else if (fragment instanceof DoneCoursesFragment)
                        doneCoursesFragment = (DoneCoursesFragment) fragment;
                }

                if (page == 0) {
                    extras.putInt("sortIndex", mCoursesFragment.sortIndex);
                    ((App) getApplication()).sendAction("click", "mycourse_filter");
                    intent.putExtras(extras);
                    // Started from the fragment with request code 20, so the filter result is
                    // delivered to that fragment rather than to this activity.
                    mCoursesFragment.startActivityForResult(intent, 20);
                } else {

                    if (App.sCtx.getPackageName().equals("com.tui.academy")) {
                        // this app has no "all courses" page, so page 1 holds the finished courses
                        if (page == 1) {
                            ((App) getApplication()).sendAction("click", "finishcourse_filter");
                            extras.putInt("sortIndex", doneCoursesFragment.getSortIndex());
                            intent.putExtras(extras);
                            doneCoursesFragment.startActivityForResult(intent, 20);
                        }

                    } else {
                        if (page == 1) {
                            ((App) getApplication()).sendAction("click", "allcourse_filter");
                            extras.putInt("sortIndex", coursesFragment.getSortIndex());
                            intent.putExtras(extras);
                            coursesFragment.startActivityForResult(intent, 20);
                        } else if (page == 2) {
                            ((App) getApplication()).sendAction("click", "finishcourse_filter");
                            extras.putInt("sortIndex", doneCoursesFragment.getSortIndex());
                            intent.putExtras(extras);
                            doneCoursesFragment.startActivityForResult(intent, 20);
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The page count equals the number of item views in the bottom menu; for example, 4 items
        // give 4 pages, and 3 items once news is removed give 3.
        mAdapter = new CoursesPagerAdapter(getSupportFragmentManager(),
                ((ViewGroup) bottomNavigationView.getChildAt(0)).getChildCount());
        vpContainer.setAdapter(mAdapter);

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // Pushed fragments are cleared first, so the selected tab's page is not left covered.
            clearFragmentStack();
            if (item.getItemId() == R.id.action_more) {
                currentMenuIndex = MORE_INDEX;
                vpContainer.setCurrentItem(MORE_INDEX, true);
                searchView.setVisibility(View.GONE);
                imgNofi.setVisibility(View.GONE);
                tvNotifCount.setVisibility(View.GONE);
                imgFilter.setVisibility(View.GONE);
            } else if (item.getItemId() == R.id.action_programs) {
                currentMenuIndex = PROGRAMS_INDEX;
                vpContainer.setCurrentItem(PROGRAMS_INDEX, true);
                searchView.setVisibility(View.VISIBLE);
                imgNofi.setVisibility(View.VISIBLE);
                checkNotifs(notifCount);
                imgFilter.setVisibility(View.GONE);
            } else if (item.getItemId() == R.id.action_courses) {
                currentMenuIndex = COURSES_INDEX;
                vpContainer.setCurrentItem(COURSES_INDEX, true);
                searchView.setVisibility(View.VISIBLE);
                imgNofi.setVisibility(View.VISIBLE);
                checkNotifs(notifCount);
                checkFilters();
            } else if (item.getItemId() == R.id.action_news) {
                currentMenuIndex = NEWS_INDEX;
                vpContainer.setCurrentItem(NEWS_INDEX, true);
                searchView.setVisibility(View.GONE);
                imgNofi.setVisibility(View.VISIBLE);
                checkNotifs(notifCount);
                imgFilter.setVisibility(View.GONE);
            }else if (getPackageName().equals("puzzle.brain")){
                UIUtilsKt.openWebExternal(this,"https://quiz-app.example/?utm_source=mobandroid");
            }

            // The title follows the tapped item in every case, including the external-page case.
            tvTitle.setText(item.getTitle());
            return true;
        });

        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires during any scroll, including setCurrentItem from the menu. An open
                // search is collapsed and its text cleared, and the filter icon is reset to
                // inactive.
                if (!searchView.isIconified()) {
                    searchBox.setText("");
                    searchView.setIconified(true);
                }

                // Clearing the text above triggers afterTextChanged, which sets isSearch to true,
                // so it must be reset after that.
                isSearch = false;
                isFilterActive(false);
                checkFilters();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSearchView() {
        // The appcompat SearchView's internal views are looked up by their ids to restyle the
        // text, hint, buttons and background.
        searchBox = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchBox.setTextColor(ContextCompat.getColor(this, R.color.title_text));
        searchBox.setHint(R.string.search_hint);
        ImageView searchBut = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_button);
        ImageView searchClose = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, R.color.title_background));
        searchBut.setColorFilter(ContextCompat.getColor(this, R.color.title_text));
        searchClose.setColorFilter(ContextCompat.getColor(this, R.color.title_text));
        LinearLayout ll = searchView.findViewById(androidx.appcompat.R.id.search_bar);
        ll.setLayoutTransition(new LayoutTransition());
        searchView.setOnSearchClickListener(v -> {
            searchState();
            isSearch = true;
        });
        searchView.setOnCloseListener(() -> {
            normalState();
            isSearch = false;
            // Returning false leaves the SearchView's own close handling in place.
            return false;
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isSearch = true;
                // Text is forwarded only on page 0 (courses) or page 1 (programs); other pages
                // ignore the search.
                if (vpContainer.getCurrentItem() == 0) {
                    if (mAdapter != null && mAdapter.coursesFrag != null)
                        mAdapter.coursesFrag.search(editable.toString());
                }
                if (vpContainer.getCurrentItem() == 1) {
                    if (mAdapter != null && mAdapter.programsFragment != null)
                        mAdapter.programsFragment.search(editable.toString());
                }
            }
        });
    }

    public void hideFilters(boolean hide) {
        // Hidden when asked or when the pager is not on page 0. The flag is stored so checkFilters
        // respects it later.
        if (hide || vpContainer.getCurrentItem() != 0)
            imgFilter.setVisibility(View.GONE);
        else
            imgFilter.setVisibility(View.VISIBLE);
        isFilterHide = hide;
    }

    public void isFilterActive(boolean activeFilters) {
        if (activeFilters)
            imgFilter.setImageResource(R.mipmap.icn_filter_active);
        else
            imgFilter.setImageResource(R.mipmap.icn_filter);
    }

    private void initBotMenu() {
        bottomNavigationView.enableAnimation(false);
        bottomNavigationView.enableShiftingMode(false);
        bottomNavigationView.enableItemShiftingMode(false);
    }

    public void accountBlocked(String error) {
        // Acts only while an account is selected. The blocked id is read into the extras before
        // the id is reset to "-1", which makes repeated calls do nothing.
        if (!Prefs.getXAccountId(this).equals("-1")) {
            Intent intent = new Intent(this, AccountsActivity.class);
            intent.putExtra("error", error);
            intent.putExtra("blockAcc", Prefs.getXAccountId(this));
            startActivity(intent);
            finish();
            Prefs.setXAccountId(this, "-1");
        }
    }

    public void relogin(String error) {
        try (Realm db = Realm.getDefaultInstance()) {
            // Cached courses are deleted before signing out. The logout failure is only logged,
            // and clearing the password makes the next onCreate go to onboarding.
            db.executeTransaction(realm -> realm.where(CourseModel.class).findAll().deleteAllFromRealm());
        }
        OAuthLogoutController oAuthController = new OAuthLogoutController(e -> Log.d("LogoutController", "fail logout"), this);
        oAuthController.start();
        Prefs.setPass(this, "");
        Intent intent = new Intent(this, LoginBaseActivity.class);
        // The error extra is added only when there is a message; the server dialog passes "" to
        // omit it.
        if (!error.isEmpty())
            intent.putExtra("error", error);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponse() {
        refreshCount = 0;
        initAnyView();
        mNotifCountController.start(Prefs.getOauthToken(this));
        mSettingsApiController.start();
        mProfileController.start();
        // Any earlier timer is cancelled so only one refresh is pending. 5,000,000 ms is about 83
        // minutes; the 100,000 ms ticks do nothing. Each successful refresh restarts the timer, so
        // the token is refreshed roughly every 83 minutes while refreshes succeed.
        if (mRefreshTimer != null) mRefreshTimer.cancel();
        mRefreshTimer = new CountDownTimer(5000000, 100000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                refreshToken();
            }
        }.start();
        FcmRegistration.INSTANCE.registerPush();
    }

    @Override
    public void onError(int statusCode, String error) {
        dismissProgressDialog();
        // 401 leads to a full re-login and 403 to the blocked-account flow. Any other error
        // retries while refreshCount < 2: the first failure goes 0→1 and retries, the second goes
        // 1→2 and retries, and the third stops. The UI is built from cached data on each such
        // failure.
        if (statusCode == 401) {
            Log.d("MAINACTIVITY", "MAINACTIVITY errorCode == 401 " + error);
            relogin(error);
        } else if (statusCode == 403) {
            accountBlocked(error);
        } else {
            if (refreshCount < 2) {
                refreshCount++;
                refreshToken();
            }
            initAnyView();

        }
    }

    @Override
    public void onStop() {
        // Sort orders and the filter type are reset to their defaults whenever the screen stops,
        // so the next visit starts unsorted by the user's earlier choice.
        Prefs.setMySort(this, "deadline");
        Prefs.setAllCourseSort(this, "started_at");
        Prefs.setDoneCourseSort(this, "started_at");
        Prefs.setFiltersType(this, -1);
        super.onStop();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);

        try {
            int result = results[0];
        } catch (ArrayIndexOutOfBoundsException ignored) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 from a child screen means data changed, so every existing page reloads.
        if (resultCode == 10) {
            updateFragments();
        }


        // A 403 result carries the error in its extras; it leads to the blocked-account flow and
        // skips the rest.
        if (resultCode == 403) {
            String err = data.getStringExtra("error");
            accountBlocked(err);
            return;
        }

        if (requestCode == MoreFragment.CODE_CHANGE_ACCOUNT) {

            // After an account change, the view returns to the first tab and the news item is
            // re-evaluated for the new account.
            bottomNavigationView.setCurrentItem(0);
            currentMenuIndex = COURSES_INDEX;
            searchView.setVisibility(View.GONE);
            imgNofi.setVisibility(View.VISIBLE);
            checkFilters();

            String accID = Prefs.getXAccountId(this);
            Realm realm = Realm.getDefaultInstance();
            AccountModel accountModel = realm.where(AccountModel.class).equalTo("id", (accID.isEmpty() ? 0 : Integer.parseInt(accID))).findFirst();
            if (accountModel == null || accountModel.getFeatures() == null || !accountModel.getFeatures().isNews()) {
                isNews = false;
                // More than 3 item views means the news item is present, and it sits at index 2.
                if (((ViewGroup) bottomNavigationView.getChildAt(0)).getChildCount() > 3)
                    ((ViewGroup) bottomNavigationView.getChildAt(0)).removeViewAt(2);
            } else {
                isNews = true;
                // addView throws if the view is still attached to a parent (for example, news was
                // already shown), and that case is ignored.
                try {
                    ((ViewGroup) bottomNavigationView.getChildAt(0)).addView(tmpNewsItem, 2);
                } catch (Exception ignored) {
                }
            }
            realm.close();
            initBotMenu();
            updateFragments();
        }

        // Re-hides the header icons if the More tab is active, since the branches above may have
        // shown them.
        if (currentMenuIndex == MORE_INDEX) {
            searchView.setVisibility(View.GONE);
            imgNofi.setVisibility(View.GONE);
            tvNotifCount.setVisibility(View.GONE);
            imgFilter.setVisibility(View.GONE);
        }

        // The notification count is re-fetched after every returning screen.
        mNotifCountController.start(Prefs.getOauthToken(this));
    }

    private void updateFragments() {
        // Each page fragment is checked separately, because the adapter may not have created all
        // of them yet.
        if (mAdapter != null && mAdapter.programsFragment != null) {
            mAdapter.programsFragment.updateFragments();
        }
        if (mAdapter != null && mAdapter.coursesFrag != null) {
            mAdapter.coursesFrag.updateFragments();
        }
        if (mAdapter != null && mAdapter.profileFrag != null) {
            mAdapter.profileFrag.update();
        }
    }

    @Override
    protected void onDestroy() {
        if (mOAuthController != null) mOAuthController.destroy();
        if (mNotifCountController != null) mNotifCountController.destroy();
        if (mSettingsApiController != null) mSettingsApiController.destroy();
        if (mProfileController != null) mProfileController.destroy();
        // The timer is cancelled so it cannot call refreshToken after the activity is gone.
        if (mRefreshTimer != null) mRefreshTimer.cancel();
        Prefs.setFirstStart(this, true);
        super.onDestroy();
    }

    private void callServerDialog(final String host, final String app) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed without a choice. Choosing "no" keeps the current server
        // and repeats the sign-in checks from onCreate, without the refresh-token-only branch.
        builder.setTitle(R.string.warning).setMessage(getString(R.string.server_dialog) + "\n" + host).setIcon(R.mipmap.icn_course_not_done).setCancelable(false).setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> {
            if (Prefs.getAcc(this).isEmpty() || Prefs.getPass(this).isEmpty()) {
                openOnBoarding();
            } else {
                if (Prefs.getXAccountId(this).equals("-1")) {
                    Intent intent = new Intent(this, AccountsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    refreshToken();
                }
            }
            dialog.cancel();
        }).setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
            // Choosing "yes" stores the host as both base URL and host signature, wipes cached
            // courses, and re-logs in with no error message.
            Prefs.setBaseUrl(this,host);
            Prefs.setHostSignature(this, host);
            Prefs.setCompanyName(this, app);
            Realm db = Realm.getDefaultInstance();
            db.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(CourseModel.class).findAll().deleteAllFromRealm();
                }
            });
            db.close();
            relogin("");
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private final Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The banner is visible only while the slide animation runs and is hidden again when
            // it ends.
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



    @Override
    public void onInternetChanged(boolean isOnline) {
        dismissProgressDialog();
        if (!isOnline) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.v_header), R.string.no_internet, Snackbar.LENGTH_LONG);
            View snackbarView1 = snackbar.getView();
            snackbarView1.setBackgroundColor(ContextCompat.getColor(this, R.color.error_red));
            TextView textView1 = snackbarView1.findViewById(com.google.android.material.R.id.snackbar_text);
            textView1.setTextColor(Color.WHITE);
            snackbar.show();
            // When offline, the UI is still built from cached data if initView has not run yet,
            // which a null adapter shows.
            if (mAdapter == null) {
                initView();
            }

        } else {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.v_header), R.string.yes_internet, Snackbar.LENGTH_LONG);
            View snackbarView1 = snackbar.getView();
            snackbarView1.setBackgroundColor(ContextCompat.getColor(this, R.color.main_green));
            TextView textView1 = snackbarView1.findViewById(com.google.android.material.R.id.snackbar_text);
            textView1.setTextColor(Color.WHITE);
            snackbar.show();
            // Back online, the token is refreshed; on success, onResponse rebuilds the views and
            // restarts the requests.
            refreshToken();
        }
    }

    public void showDownloadError(String msg) {
        dismissProgressDialog();
        // Reuses the no-internet banner with a yellow background and the given message.
        tvNoInternet.setText(msg);
        flNoInternet.setBackgroundColor(ContextCompat.getColor(this, R.color.error_yellow));
        flNoInternet.startAnimation(internetSlide);
    }

    @Override
    public void onResponse(int notifCount) {
        // The count is stored so tab switches and normalState can redraw the badge without a new
        // request.
        this.notifCount = notifCount;
        checkNotifs(notifCount);
    }

    private void checkNotifs(int notifCount) {
        // The badge never shows on the More tab. Otherwise: 0 hides it, 42 shows "42", and 150
        // shows "99+".
        if (currentMenuIndex == MORE_INDEX) {
            tvNotifCount.setVisibility(View.GONE);
        } else
            if (notifCount < 1) {
                tvNotifCount.setVisibility(View.GONE);
            } else if (notifCount > 99) {
                tvNotifCount.setVisibility(View.VISIBLE);
                tvNotifCount.setText("99+");
            } else {
                tvNotifCount.setVisibility(View.VISIBLE);
                tvNotifCount.setText(String.valueOf(notifCount));
            }
    }

    private void checkFilters() {
        // Unlike hideFilters, this checks the selected menu tab rather than the pager page.
        if (isFilterHide || currentMenuIndex != COURSES_INDEX) {
            imgFilter.setVisibility(View.GONE);
        } else {
            imgFilter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the header to match whether the search field is still expanded after returning.
        if (!searchView.isIconified()) {
            searchState();
        } else {
            normalState();
        }
    }

    private void searchState() {
        imgFilter.setVisibility(View.GONE);
        imgNofi.setVisibility(View.GONE);
        tvNotifCount.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
    }

    private void normalState() {
        // On the More tab only the title comes back; the filter and notification icons stay
        // hidden.
        if (currentMenuIndex != MORE_INDEX) {
            checkFilters();
            imgNofi.setVisibility(View.VISIBLE);
            checkNotifs(notifCount);
        }
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSettingsResponse(RealmList<Setting> settings) {
        Log.d("MainActivity", "onSettingsResponse " + settings.size());

    }

    @Override
    public void onSettingsError() {
        dismissProgressDialog();
        Log.d("MainActivity","onSettingsError ");
    }


    @Override
    public void onProfileResponse(String userID) {
        dismissProgressDialog();
        // Crash reports are tagged with the profile's user id.
        FirebaseCrashlytics.getInstance().setUserId(userID);
    }

    @Override
    public void onProfileError(int statusCode, String error) {
        dismissProgressDialog();
        // Only a 403 leads anywhere (the blocked-account flow); other profile errors just dismiss
        // the progress dialog.
        if (statusCode == 403) {
            accountBlocked(error);
        }
    }
}
