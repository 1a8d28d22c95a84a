/*
 * Payload of a notification stored inside it, with no primary key. getAction picks the target, and
 * the other getters supply what that target needs: a url, or a session, program, quiz or task id.
 * Any id field not set reads as 0.
 */
package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * What a notification opens: action (open_external_link, open_program_session,
 * open_course_session, open_quiz, open_task) and the ids or url it needs.
 */
@RealmClass
public class NotifMeta implements RealmModel {

    private int id;

    private String action;

    private String url;

    /**
     * 0 here means that no course session was given, since it is a primitive int.
     */
    private int course_session_id;

    private String course_name;

    private String application_status;

    private int program_id;

    private int quiz_id;

    private int task_id;

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public int getCourse_session_id() {
        return course_session_id;
    }

    public String getApplication_status() {
        return application_status;
    }

    public int getProgram_id() {
        return program_id;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public int getTask_id() {
        return task_id;
    }
}
