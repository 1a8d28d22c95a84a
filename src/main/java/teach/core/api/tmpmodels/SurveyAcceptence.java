package teach.core.api.tmpmodels;

/**
 * Reply of the survey, notification read and notification delete calls: {"is_accepted": bool}.
 */
public class SurveyAcceptence {

    private boolean is_accepted;

    public boolean isIs_accepted() {
        return is_accepted;
    }
}
