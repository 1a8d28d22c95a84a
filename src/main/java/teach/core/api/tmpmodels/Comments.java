/*
 * Stores a list of Comment records under one long primary key as a Realm model. The public getters
 * and setters go through the realmGet$/realmSet$ pair, so Realm's proxy subclass can override that
 * pair to use the stored row, while an unmanaged instance uses the plain fields.
 */
package teach.core.api.tmpmodels;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_api_tmpmodels_CommentsRealmProxyInterface;

import teach.core.models.Comment;

@RealmClass
public class Comments implements RealmModel, teach_core_api_tmpmodels_CommentsRealmProxyInterface {

    @PrimaryKey
    private long id;

    private RealmList<Comment> comments;

    /**
     * The instanceof check is true only for Realm's proxy subclass; it binds the row context
     * before any accessor runs, and plain new instances skip it.
     */
    public Comments() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public RealmList<Comment> getComments() {
        return realmGet$comments();
    }

    public void setComments(RealmList<Comment> comments) {
        realmSet$comments(comments);
    }

    @Override
    public RealmList realmGet$comments() {
        return comments;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$comments(RealmList comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }
}
