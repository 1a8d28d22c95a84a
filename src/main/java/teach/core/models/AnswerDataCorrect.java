/*
 * Stores an expected-answer entry as a Realm model keyed by a String id. Its columns are nullable
 * strings apart from an int min/max pair, and every column can be left unset. Public accessors
 * forward to realmGet$/realmSet$, which lets a Realm proxy serve them from storage, while an
 * unmanaged instance uses the fields directly. No toString or validation is defined.
 */
package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_models_AnswerDataCorrectRealmProxyInterface;

@RealmClass
public class AnswerDataCorrect implements RealmModel, teach_core_models_AnswerDataCorrectRealmProxyInterface {

    @PrimaryKey
    private String id;

    private String text;

    /**
     * Nothing checks that min is at most max; both default to 0 when unset, so an untouched pair
     * reads as the range 0 to 0.
     */
    private int min;

    private int max;

    private String content;

    private String name;

    /**
     * key and side have the same names as AnswerData's columns but live in this class's own table,
     * so changing a row in one class leaves the other unchanged.
     */
    private String key;

    private String side;

    /**
     * left, right, leftKey and rightKey form two side-by-side pairs; nothing here ties a key to
     * its side, so each of the four values has to be set separately.
     */
    private String left;

    private String right;

    private String leftKey;

    private String rightKey;

    /**
     * The instanceof check holds only for Realm's proxy subclass, which binds its row context here
     * before any getter or setter runs; a plain new instance skips it.
     */
    public AnswerDataCorrect() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public int getMin() {
        return realmGet$min();
    }

    public void setMin(int min) {
        realmSet$min(min);
    }

    public int getMax() {
        return realmGet$max();
    }

    public void setMax(int max) {
        realmSet$max(max);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getSide() {
        return realmGet$side();
    }

    public void setSide(String side) {
        realmSet$side(side);
    }

    public String getLeft() {
        return realmGet$left();
    }

    public void setLeft(String left) {
        realmSet$left(left);
    }

    public String getRight() {
        return realmGet$right();
    }

    public void setRight(String right) {
        realmSet$right(right);
    }

    public String getLeftKey() {
        return realmGet$leftKey();
    }

    public void setLeftKey(String leftKey) {
        realmSet$leftKey(leftKey);
    }

    public String getRightKey() {
        return realmGet$rightKey();
    }

    public void setRightKey(String rightKey) {
        realmSet$rightKey(rightKey);
    }

    /**
     * The public getters above route through these methods; on a managed proxy the Java fields
     * stay at their defaults, so reading a field directly would return null or 0 instead of the
     * stored value.
     */
    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$left() {
        return left;
    }

    @Override
    public String realmGet$leftKey() {
        return leftKey;
    }

    @Override
    public int realmGet$max() {
        return max;
    }

    @Override
    public int realmGet$min() {
        return min;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$right() {
        return right;
    }

    @Override
    public String realmGet$rightKey() {
        return rightKey;
    }

    @Override
    public String realmGet$side() {
        return side;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$left(String left) {
        this.left = left;
    }

    @Override
    public void realmSet$leftKey(String leftKey) {
        this.leftKey = leftKey;
    }

    @Override
    public void realmSet$max(int max) {
        this.max = max;
    }

    @Override
    public void realmSet$min(int min) {
        this.min = min;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$right(String right) {
        this.right = right;
    }

    @Override
    public void realmSet$rightKey(String rightKey) {
        this.rightKey = rightKey;
    }

    @Override
    public void realmSet$side(String side) {
        this.side = side;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
