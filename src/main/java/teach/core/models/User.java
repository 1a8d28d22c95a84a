/*
 * Realm-stored user profile that Gson also fills from JSON, with @SerializedName mapping
 * snake_case keys onto camelCase fields. It holds identity, contact and avatar strings, course and
 * score counters, and several RealmLists of related records. Apart from getFullName, which joins
 * two fields, and toString, which dumps them all, the methods are plain accessors with no
 * validation. One field, the score, has two getter and setter pairs.
 */
package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class User implements RealmModel {

    private String signature;
    @SerializedName("notice_email")
    private String noticeEmail;
    @SerializedName("email_verified")
    private String emailVerified;
    @SerializedName("last_name")
    private String lastName;
    /**
     * The JSON key "average_score_percent" lands in avaregeScore; the Java name differs from the
     * key, so renaming the field needs no change to the annotation.
     */
    @SerializedName("average_score_percent")
    private int avaregeScore;
    @SerializedName("avatar_large_url")
    private String largeAvatar;
    /**
     * Realm keeps this id unique, so a second User with the same id cannot be stored next to this
     * one.
     */
    @PrimaryKey
    private long id;

    private String name;

    private String phone;

    private String email;
    @SerializedName("avatar_url")
    private String avatar;
    @SerializedName("active_courses_count")
    private int activeCourseCount;
    @SerializedName("archived_courses_count")
    private int archivedCourseCount;
    /**
     * Stored as a long; the code gives no unit, so callers must agree on one.
     */
    @SerializedName("total_time_spent")
    private long totalTimeSpent;

    /**
     * Separate from noticeEmail above: with no annotation it maps only to a JSON key spelled
     * "noticedEmail", so the two fields never share a value.
     */
    private String noticedEmail;

    private String lang;

    private RealmList<Competence> competences;

    private RealmList<SocialConnection> connections;

    /**
     * Unlike the other lists this holds plain strings, and its JSON key is the field name itself,
     * "connected_with".
     */
    private RealmList<String> connected_with;

    private RealmList<CompScore> competences_score;

    private RealmList<AccountModel> accounts;

    private RealmList<Link> links;

    private boolean can_download ;

    {
        // The initializer block runs whenever the implicit no-arg constructor does, so a new User
        // reports true until a setter or a JSON value that Gson writes after construction replaces
        // it.
        can_download = true;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getActiveCourseCount() {
        return activeCourseCount;
    }

    public void setActiveCourseCount(int activeCourseCount) {
        this.activeCourseCount = activeCourseCount;
    }

    public int getArchivedCourseCount() {
        return archivedCourseCount;
    }

    public void setArchivedCourseCount(int archivedCourseCount) {
        this.archivedCourseCount = archivedCourseCount;
    }

    /**
     * Reads the same avaregeScore field as getAvaregeScore, so both getters always return the same
     * value.
     */
    public int getAv3rageScore() {
        return avaregeScore;
    }

    /**
     * Writes the same field as setAvaregeScore; a value set through either pair is seen by both
     * getters.
     */
    public void setAv3rageScore(int avaregeScore) {
        this.avaregeScore = avaregeScore;
    }

    public long getTotalTimeSpent() {
        return totalTimeSpent;
    }

    public void setTotalTimeSpent(long totalTimeSpent) {
        this.totalTimeSpent = totalTimeSpent;
    }

    public String getNoticedEmail() {
        return noticedEmail;
    }

    public void setNoticedEmail(String noticedEmail) {
        this.noticedEmail = noticedEmail;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public RealmList<Competence> getCompetences() {
        return competences;
    }

    public void setCompetences(RealmList<Competence> competences) {
        this.competences = competences;
    }

    public RealmList<AccountModel> getAccounts() {
        return accounts;
    }

    public void setAccounts(RealmList<AccountModel> accounts) {
        this.accounts = accounts;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins the two parts with one space and no null check; Java string concatenation turns a null
     * into the text "null". For example, name "Ann" with lastName null gives "Ann null", and both
     * null give "null null".
     */
    public String getFullName() {
        return name + " " + lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLargeAvatar() {
        return largeAvatar;
    }

    public void setLargeAvatar(String largeAvatar) {
        this.largeAvatar = largeAvatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNoticeEmail() {
        return noticeEmail;
    }

    public void setNoticeEmail(String noticeEmail) {
        this.noticeEmail = noticeEmail;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getAvaregeScore() {
        return avaregeScore;
    }

    public void setAvaregeScore(int avaregeScore) {
        this.avaregeScore = avaregeScore;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public RealmList<CompScore> getCompetences_score() {
        return competences_score;
    }

    public void setCompetences_score(RealmList<CompScore> competences_score) {
        this.competences_score = competences_score;
    }

    public RealmList<SocialConnection> getConnections() {
        return connections;
    }

    public void setConnections(RealmList<SocialConnection> connections) {
        this.connections = connections;
    }

    public RealmList<String> getConnected_with() {
        return connected_with;
    }

    public void setConnected_with(RealmList<String> connected_with) {
        this.connected_with = connected_with;
    }

    public boolean isCan_download() {
        return can_download;
    }

    public void setCan_download(boolean can_download) {
        this.can_download = can_download;
    }

    public RealmList<Link> getLinks() {
        return links;
    }

    public void setLinks(RealmList<Link> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        // Lists every field, including each RealmList through that list's own toString. Contact
        // details such as phone and email therefore show up in full wherever this string is
        // logged.
        return "User{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", avatar='" + avatar + '\'' +
                ", largeAvatar='" + largeAvatar + '\'' +
                ", activeCourseCount=" + activeCourseCount +
                ", archivedCourseCount=" + archivedCourseCount +
                ", avaregeScore=" + avaregeScore +
                ", totalTimeSpent=" + totalTimeSpent +
                ", noticedEmail='" + noticedEmail + '\'' +
                ", lang='" + lang + '\'' +
                ", signature='" + signature + '\'' +
                ", noticeEmail='" + noticeEmail + '\'' +
                ", emailVerified='" + emailVerified + '\'' +
                ", can_download=" + can_download +
                ", competences=" + competences +
                ", connections=" + connections +
                ", connected_with=" + connected_with +
                ", competences_score=" + competences_score +
                ", accounts=" + accounts +
                ", links=" + links +
                '}';
    }
}
