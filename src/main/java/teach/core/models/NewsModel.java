/*
 * Keeps one news item as a Realm row keyed by id, tagged with the account it was loaded for and a
 * search name the app sets itself. Screens read the title, description, cover, publish time and
 * pinned flag. Apart from accountId and searchName, only the like count and liked flag have
 * setters, so a like can be shown locally without reloading the list.
 */
package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A news item of an account. publishedAt is in seconds. The list reply leaves content out; the
 * news screen loads the full text separately.
 */
@RealmClass
public class NewsModel implements RealmModel {

    @PrimaryKey
    private int id;

    /**
     * Written only through its setter, with no getter; Realm queries can still filter on it by
     * field name.
     */
    private String accountId;

    private String title;

    private String searchName;

    private String description;

    private String imgCover;

    /**
     * Seconds: 1700000000 becomes 1700000000000 ms before formatting.
     */
    private long publishedAt;

    private long viewsCount;

    private int likesCount;

    private boolean isLiked;

    private boolean isPinned;

    private String content;

    public int getId() {
        return id;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTitle() {
        return title;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getDescription() {
        return description;
    }

    public String getImgCover() {
        return imgCover;
    }

    public long getPublishedAt() {
        return publishedAt;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isPinned() {
        return isPinned;
    }
}
