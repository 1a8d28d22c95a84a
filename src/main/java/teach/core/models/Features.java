/*
 * Stores per-account feature switches as a Realm record, holding whether news is enabled as read
 * from the JSON key news.
 */
package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Features implements RealmModel {

    /**
     * Keyed by accountId, so Realm holds one Features record per account. This id is an int,
     * whereas CourseModel stores its accountId as a String.
     */
    @PrimaryKey
    private int accountId;

    @SerializedName("news")
    private boolean isNews;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean news) {
        isNews = news;
    }

    @Override
    public String toString() {
        return "Features{" +
                "accountId=" + accountId +
                ", isNews=" + isNews +
                '}';
    }
}
