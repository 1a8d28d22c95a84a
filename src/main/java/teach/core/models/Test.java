/*
 * Realm model of a quiz as its info screen shows it, keyed by quiz id. Gson maps the snake_case
 * reply keys onto the camelCase fields through SerializedName; title, navigation, attempts and the
 * three unannotated booleans use the same name on both sides. Only getters are declared, and none
 * for id.
 */
package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A quiz as its info screen shows it. timeLimit is in seconds (0 = none); attempts is the number
 * allowed and availableAttempts the number left; successAnswers and attemptScore are those of the
 * best attempt.
 */
@RealmClass
public class Test implements RealmModel {

    /**
     * Primary key: Realm keeps one Test per quiz id.
     */
    @PrimaryKey
    private int id;

    private String title;

    private String navigation;

    /**
     * For example, 0 means no limit and 600 means ten minutes.
     */
    @SerializedName("time_limit")
    private int timeLimit;

    @SerializedName("questions_count")
    private int questionCount;

    /**
     * Worked example: attempts 3 with availableAttempts 1 means two attempts have been used.
     */
    private int attempts;

    @SerializedName("available_attempts")
    private int availableAttempts;

    @SerializedName("total_score")
    private int totalScore;

    @SerializedName("passing_grade")
    private int passingGrade;

    /**
     * Measured on the same best attempt as attemptScore, so the two fields describe one attempt
     * together.
     */
    @SerializedName("success_answers")
    private int successAnswers;

    @SerializedName("attempt_score")
    private int attemptScore;

    private boolean completed;

    private boolean checked;

    private boolean success;

    /**
     * Read through isResultsAvailable; it is stored separately from completed and checked.
     */
    @SerializedName("results_available")
    private boolean resultsAvailable;

    public String getTitle() {
        return title;
    }

    public String getNavigation() {
        return navigation;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getAvailableAttempts() {
        return availableAttempts;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getPassingGrade() {
        return passingGrade;
    }

    public int getSuccessAnswers() {
        return successAnswers;
    }

    public int getAttemptScore() {
        return attemptScore;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isResultsAvailable() {
        return resultsAvailable;
    }
}
