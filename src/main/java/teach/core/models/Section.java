/*
 * Realm model of one course section, keyed by a string id, with its name, its availability and
 * publish flags, its opening time and six lists of Material split by kind.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A section of a course with its items by kind. opened_at is in seconds (0 = open at once).
 */
@RealmClass
public class Section implements RealmModel {

    /**
     * Primary key: Realm keeps one Section per id; the id has a setter but no getter here.
     */
    @PrimaryKey
    private String id;

    private String name;

    /**
     * isAvailable and isIs_publish read these two fields; Realm stores them under the field names.
     */
    private boolean is_available;

    private boolean is_publish;

    /**
     * Seconds, not milliseconds: to compare it with System.currentTimeMillis(), divide that value
     * by 1000 first.
     */
    private long opened_at;

    /**
     * All six lists hold the same Material type, so the list an item sits in gives its kind. Only
     * materials has a setter; the others are changed through their getters.
     */
    private RealmList<Material> materials = new RealmList<>();

    private RealmList<Material> quizzes = new RealmList<>();

    private RealmList<Material> tasks = new RealmList<>();

    private RealmList<Material> polls = new RealmList<>();

    private RealmList<Material> scorms = new RealmList<>();

    private RealmList<Material> links = new RealmList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAvailable() {
        return is_available;
    }

    public boolean isIs_publish() {
        return is_publish;
    }

    public long getOpened_at() {
        return opened_at;
    }

    public RealmList<Material> getMaterials() {
        return materials;
    }

    public void setMaterials(RealmList<Material> materials) {
        this.materials = materials;
    }

    public RealmList<Material> getQuizzes() {
        return quizzes;
    }

    public RealmList<Material> getTasks() {
        return tasks;
    }

    public RealmList<Material> getPolls() {
        return polls;
    }

    public RealmList<Material> getScorms() {
        return scorms;
    }

    public RealmList<Material> getLinks() {
        return links;
    }
}
