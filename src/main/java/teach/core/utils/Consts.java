package teach.core.utils;

/**
 * App-wide constants.
 */
public class Consts {

    // The list a course or program belongs to: stored as the `type` of CourseModel and Program and
    // passed as the "courseType" extra. The course values follow the lists' filters: 0 "active",
    // 1 "open", 2 "archived" (GetCoursesFiltersController); 2 is the read-only type of TaskActivity.
    public static final int MY_COURSE = 0;
    public static final int ALL_COURSE = 1;
    public static final int DONE_COURSE = 2;
    public static final int MY_PROGRAM = 3;
    public static final int DONE_PROGRAM = 4;

    // NotifModel.icon_type values (NotificationAdapter picks the icon by them).
    public static final String NOTIF_QQA = "quiz_question_accepted";
    public static final String NOTIF_QQD = "quiz_question_declined";
    public static final String NOTIF_TCHECK = "task_checked";
    public static final String NOTIF_TCOM = "task_comment";
    public static final String NOTIF_WTS = "webinar_time_scheduled";
    public static final String NOTIF_WM = "webinar_meeting";
    public static final String NOTIF_CI = "course_invite";
    public static final String NOTIF_CCD = "course_complete_deadline";
    public static final String NOTIF_PAA = "program_application_accepted";

    public static class API {
        // The default server (Prefs.getBaseUrl); Prefs.getHostSignature defaults to this host.
        public static final String DOMAIN_BASE_URL = "https://go.learnova.example/";
        // The OAuth client the sign-in controllers send.
        public static final String CLIENT_ID = "teach-android";
        public static final String SECRET_ID = "teach-android-secret";
    }
}
