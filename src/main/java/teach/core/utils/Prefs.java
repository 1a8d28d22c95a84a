/*
 * Keeps the app's settings, session tokens, login details and current selections as key-value
 * pairs in one private SharedPreferences file, each behind a static setter and getter keyed by a
 * constant. Setters write with apply(), so a getter called right after sees the new value while
 * the disk write finishes in the background. Getters return a fixed or computed default when a key
 * was never written. Four methods handle a failing lookup: isFirstStart checks for null,
 * setFirstStart ignores errors, and getXAccountId and getCurrentCompany fall back to an in-memory
 * or fixed value.
 */
package teach.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Locale;

import teach.core.App;
import teach.core.R;

public class Prefs {

    /**
     * The file name and every key constant below are part of the stored data, so renaming any of
     * them leaves values saved under the old name unread.
     */
    private static final String PREFS_FILENAME = "teach_base_";
    private static final String LOGIN = "login";
    private static final String PASS = "password";
    private static final String FIRST_START = "first_start";
    private static final String ALL_COURSE_SORT = "all_sort";
    private static final String FILTERS_FOR = "filters_for_1";
    private static final String PUSH_TOKEN = "push_token";
    private static final String COMPANY_NAME = "company_name";
    private static final String BASE_URL = "base_url";
    private static final String HOST_SIGNATURE = "host_sign";
    private static final String USER_ID = "user_id";
    private static final String MY_COURSE_SORT = "my_sort";
    private static final String DONE_COURSE_SORT = "done_course";
    private static final String ACCOUNT_ID_OLD = "x_account_id_old";
    private static final String ACCOUNT_ID = "x_account_id";
    /**
     * Holds the last id passed to setXAccountId in this process and is empty until then;
     * getXAccountId returns it only when reading the preferences throws.
     */
    private static String tmpAccountId = "";
    private static final String ACC = "account";
    private static final String OAUTH = "oauth";
    private static final String REFRESH = "refresh_token";
    private static final String DOWNLOAD_TYPE = "down_type_name";
    private static final String LANGUAGE_ID = "language_id";
    private final static String UUID_KEY = "app_uuid";
    private static final String CURRENT_PROGRAM = "cur_prog";
    private static final String CURRENT_COMPANY = "cur_comp";
    private static final String CURRENT_SURVEY = "cur_surv";
    private static final String CURRENT_COURSE = "cur_course";

    /**
     * Every accessor goes through here, so all of them share the same private file; a null context
     * yields null instead of a preferences object.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (context != null) {
            return context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

    public static void setFirstStart(Context context, boolean start) {
        // Any exception, including the one a null context causes, is swallowed, so the flag is
        // simply left as it was.
        try {
            getPrefs(context).edit().putBoolean(FIRST_START, start).apply();
        } catch (Exception e) {}
    }

    public static boolean isFirstStart(Context context) {
        // With no context, with no preferences, or when the flag was never written, the app counts
        // as starting for the first time.
        if (context != null && getPrefs(context) != null) {
            return getPrefs(context).getBoolean(FIRST_START, true);
        }
        return true;
    }

    public static void setLanguageID(Context context, String lang) {
        getPrefs(context).edit().putString(LANGUAGE_ID, lang).apply();
    }

    public static String getLanguageID(Context context) {
        // Until a language is set, this returns the device locale's language code, for example
        // "en" on an English-locale device.
        return getPrefs(context).getString(LANGUAGE_ID, Locale.getDefault().getLanguage());
    }

    public static void setCompanyName(Context context, String company) {
        getPrefs(context).edit().putString(COMPANY_NAME, company).apply();
    }

    public static String getCompanyName(Context context) {
        return getPrefs(context).getString(COMPANY_NAME, "Learnova");
    }

    public static void setBaseUrl(Context context, String url) {
        // The input is trimmed and given the https scheme, so callers pass a bare host name; a
        // null url throws before anything is written.
        getPrefs(context).edit().putString(BASE_URL, "https://" + url.trim()).apply();
    }

    public static String getBaseUrl(Context context) {
        return getPrefs(context).getString(BASE_URL, Consts.API.DOMAIN_BASE_URL);
    }

    public static void setHostSignature(Context context, String sign) {
        // Stores the App.SHA256 hash of the given value with a fixed suffix appended, not the
        // value itself; the getter's default is hashed the same way from a built-in host, so
        // stored and default signatures have the same form and can be compared directly.
        getPrefs(context).edit().putString(HOST_SIGNATURE, App.SHA256(sign + "HOST_SIGNATURE_SALT").trim()).apply();
    }

    public static String getHostSignature(Context context) {
        return getPrefs(context).getString(HOST_SIGNATURE, App.SHA256("go.learnova.example" + "HOST_SIGNATURE_SALT")).trim();
    }

    public static void setXAccountIdOld(Context context, String id) {
        getPrefs(context).edit().putString(ACCOUNT_ID_OLD, id).apply();
    }

    public static String getXAccountIdOld(Context context) {
        return getPrefs(context).getString(ACCOUNT_ID_OLD, "");
    }

    public static void setXAccountId(Context context, String id) {
        // The in-memory copy is set before the write, so the fallback in getXAccountId has it even
        // when a later read of the preferences fails.
        tmpAccountId = id;
        getPrefs(context).edit().putString(ACCOUNT_ID, id).apply();
    }

    public static String getXAccountId(Context context) {
        try {
            // Returns "-1" when no id was stored; if the lookup throws, for example on a null
            // context, the in-memory id from setXAccountId is used, or "-1" when none was set in
            // this process.
            return getPrefs(context).getString(ACCOUNT_ID, "-1");
        } catch (Exception e) {
            return (!tmpAccountId.isEmpty()) ? tmpAccountId : "-1";
        }
    }

    public static void setLogin(Context context, String l) {
        getPrefs(context).edit().putString(LOGIN, l).apply();
    }

    public static String getLogin(Context context) {
        return getPrefs(context).getString(LOGIN, "");
    }

    public static void setRefreshToken(Context context, String token) {
        getPrefs(context).edit().putString(REFRESH, token).apply();
    }

    public static String getRefreshToken(Context context) {
        return getPrefs(context).getString(REFRESH, "");
    }

    public static void setOauthToken(Context context, String token) {
        getPrefs(context).edit().putString(OAUTH, token).apply();
    }

    public static String getOauthToken(Context context) {
        return getPrefs(context).getString(OAUTH, "");
    }

    public static void setCurrentCompany(Context context, String companyName) {
        getPrefs(context).edit().putString(CURRENT_COMPANY, companyName).apply();
    }

    public static String getCurrentCompany(Context context) {
        try {
            return getPrefs(context).getString(CURRENT_COMPANY, "");
        } catch (Exception e) {
            // A failed lookup returns a fixed company name, while a key that is merely absent
            // returns the empty string.
            return "LearNova";
        }
    }

    public static void setCurrentCourse(Context context, int courseId) {
        getPrefs(context).edit().putInt(CURRENT_COURSE, courseId).apply();
    }

    public static int getCurrentCourse(Context context) {
        // -1 is returned when no course id was stored; the program and survey getters use the same
        // default.
        return getPrefs(context).getInt(CURRENT_COURSE,-1);
    }

    public static void setCurrentProgram(Context context, int programId) {
        getPrefs(context).edit().putInt(CURRENT_PROGRAM, programId).apply();
    }

    public static int getCurrentProgram(Context context) {
        return getPrefs(context).getInt(CURRENT_PROGRAM,-1);
    }

    public static void setCurrentSurvey(Context context, int surveyId) {
        getPrefs(context).edit().putInt(CURRENT_SURVEY, surveyId).apply();
    }

    public static int getCurrentSurvey(Context context) {
        return getPrefs(context).getInt(CURRENT_SURVEY, -1);
    }

    public static void setUserId(Context context, long id) {
        getPrefs(context).edit().putLong(USER_ID, id).apply();
    }

    public static long getUserId(Context context) {
        return getPrefs(context).getLong(USER_ID, 0);
    }

    public static void setPass(Context context, String pass) {
        getPrefs(context).edit().putString(PASS, pass).apply();
    }

    public static String getPass(Context context) {
        return getPrefs(context).getString(PASS, "");
    }

    public static void setAcc(Context context, String acc) {
        getPrefs(context).edit().putString(ACC, acc).apply();
    }

    public static String getAcc(Context context) {
        return getPrefs(context).getString(ACC, "");
    }

    public static void setMySort(Context context, String sort) {
        getPrefs(context).edit().putString(MY_COURSE_SORT, sort).apply();
    }

    public static void setAllCourseSort(Context context, String sort) {
        getPrefs(context).edit().putString(ALL_COURSE_SORT, sort).apply();
    }

    public static void setDoneCourseSort(Context context, String value) {
        getPrefs(context).edit().putString(DONE_COURSE_SORT, value).apply();
    }

    public static String getDoneCourseSort(Context context) {
        return getPrefs(context).getString(DONE_COURSE_SORT, "started_at");
    }

    public static void setFiltersType(Context context, int i) {
        getPrefs(context).edit().putInt(FILTERS_FOR, i).apply();
    }

    public static int getFiltersType(Context context) {
        return getPrefs(context).getInt(FILTERS_FOR, 0);
    }

    public static void setPushToken(Context context, String token) {
        getPrefs(context).edit().putString(PUSH_TOKEN, token).apply();
    }

    public static String getPushToken(Context context) {
        return getPrefs(context).getString(PUSH_TOKEN, "");
    }

    public static String getUUID(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // The device id is fetched only when none is stored and is then saved, so later calls
        // return the saved value even if getDeviceID would now give another.
        String id = prefs.getString(UUID_KEY, "");
        if (id.isEmpty()) {
            id = UIUtilsKt.getDeviceID(context);
            prefs.edit().putString(UUID_KEY, id).apply();
        }
        // Logs a freshly computed device id on each call, which can differ from the stored id that
        // is returned.
        Log.d("uuid", UIUtilsKt.getDeviceID(context));
        return id;
    }

    public static void setDownloadType(Context context, int downloadType) {
        // The resource id is saved as its full resource name; an id that names no resource makes
        // getResourceName throw before anything is written.
        getPrefs(context).edit().putString(DOWNLOAD_TYPE, context.getResources().getResourceName(downloadType)).apply();
    }

    public static int getDownloadType(Context context) {
        // The string resource is stored by its name, which keeps its meaning when a later build
        // gives the resources other ids.
        String name = getPrefs(context).getString(DOWNLOAD_TYPE, context.getResources().getResourceName(R.string.settings_intenet_any));
        // Because the stored name is fully qualified, the package and type arguments can be null;
        // getIdentifier returns 0 when this build has no resource of that name.
        return context.getResources().getIdentifier(name, null, null);
    }
}
