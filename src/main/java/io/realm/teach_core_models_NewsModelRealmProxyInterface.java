/*
 * Declares the realmGet$/realmSet$ accessor pair for each stored field of a news item; Realm's
 * proxy reads and writes the managed object's data through these pairs.
 */
package io.realm;

public interface teach_core_models_NewsModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$isLiked();
    public void realmSet$isLiked(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$searchName();
    public void realmSet$searchName(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imgCover();
    public void realmSet$imgCover(String value);
    /**
     * publishedAt and viewsCount are held as long, while likesCount below is an int, so the two
     * counts have different ranges.
     */
    public long realmGet$publishedAt();
    public void realmSet$publishedAt(long value);
    public long realmGet$viewsCount();
    public void realmSet$viewsCount(long value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public int realmGet$likesCount();
    public void realmSet$likesCount(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public boolean realmGet$isPinned();
    public void realmSet$isPinned(boolean value);
}
