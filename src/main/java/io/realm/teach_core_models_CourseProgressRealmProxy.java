/*
 * Maps the CourseProgress model onto rows of a Realm table. A proxy subclass reads and writes the
 * id, progress, status and canComplete columns, plus five link lists of MaterialProgress, through
 * the Row held in its ProxyState. Column positions are resolved once into
 * CourseProgressColumnInfo, and every accessor and static helper reads them from there. The static
 * methods import from JSON objects or streams, copy unmanaged objects into a realm, bulk-insert
 * through native table calls, and build detached copies up to a depth. copyOrUpdate picks copy or
 * update by looking up the primary key. Identity-keyed caches passed through these calls make sure
 * each nested MaterialProgress object, and each cycle, is written only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teach.core.models.CourseProgress;
import teach.core.models.MaterialProgress;

/**
 * Each instance wraps one row of the CourseProgress table and hands it out wherever a
 * CourseProgress is expected. Every getter and setter goes through proxyState, so an instance only
 * works after realm$injectObjectContext has bound it to a realm and a row. The static methods
 * never construct this class without first filling the thread-local object context.
 */
@SuppressWarnings("all")
public class teach_core_models_CourseProgressRealmProxy extends CourseProgress
    implements RealmObjectProxy, teach_core_models_CourseProgressRealmProxyInterface {

    /**
     * Holds the column index of each persisted CourseProgress field in the schema that was
     * actually opened. Indices are read from the OsSchemaInfo at run time rather than fixed. For
     * that reason every accessor goes through these fields and never uses a literal column number.
     */
    static final class CourseProgressColumnInfo extends ColumnInfo {
        long idIndex;
        long progressIndex;
        long statusIndex;
        long canCompleteIndex;
        long materialsIndex;
        long quizzesIndex;
        long tasksIndex;
        long scorm_packagesIndex;
        long pollsIndex;
        /**
         * Highest column index of the CourseProgress object schema. copy and update hand it to
         * OsObjectBuilder together with the individual column indices.
         */
        long maxColumnIndexValue;

        CourseProgressColumnInfo(OsSchemaInfo schemaInfo) {
            // The nine given to the base class matches the nine addColumnDetails calls below.
            // Adding or removing a persisted field means changing both together.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseProgress");
            // The Java field name and the internal column name are the same for every field here.
            // addColumnDetails returns the index that the accessors later pass to the Row.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.progressIndex = addColumnDetails("progress", "progress", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.canCompleteIndex = addColumnDetails("canComplete", "canComplete", objectSchemaInfo);
            this.materialsIndex = addColumnDetails("materials", "materials", objectSchemaInfo);
            this.quizzesIndex = addColumnDetails("quizzes", "quizzes", objectSchemaInfo);
            this.tasksIndex = addColumnDetails("tasks", "tasks", objectSchemaInfo);
            this.scorm_packagesIndex = addColumnDetails("scorm_packages", "scorm_packages", objectSchemaInfo);
            this.pollsIndex = addColumnDetails("polls", "polls", objectSchemaInfo);
            // Read only after all nine columns are registered, from the same object schema used to
            // resolve them.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the source and the mutable
         * flag, and copy(src, this) then fills the nine indices and maxColumnIndexValue, so the
         * new instance resolves columns exactly like the source.
         */
        CourseProgressColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CourseProgressColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo belonging to another model is
            // passed in. Callers must pair CourseProgress column info only with CourseProgress
            // column info.
            final CourseProgressColumnInfo src = (CourseProgressColumnInfo) rawSrc;
            final CourseProgressColumnInfo dst = (CourseProgressColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.progressIndex = src.progressIndex;
            dst.statusIndex = src.statusIndex;
            dst.canCompleteIndex = src.canCompleteIndex;
            dst.materialsIndex = src.materialsIndex;
            dst.quizzesIndex = src.quizzesIndex;
            dst.tasksIndex = src.tasksIndex;
            dst.scorm_packagesIndex = src.scorm_packagesIndex;
            dst.pollsIndex = src.pollsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Filled from the object context in realm$injectObjectContext. It stays null until then, and
     * any accessor called before that point would fail on it.
     */
    private CourseProgressColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default-value flag and the excluded field names. The
     * null check in realm$injectObjectContext makes sure it is assigned only once per instance.
     */
    private ProxyState<CourseProgress> proxyState;
    /**
     * Lazily created RealmList wrappers, one per link-list column. The matching getter fills each
     * one on first use, so repeated gets return the same list object over the same OsList.
     */
    private RealmList<MaterialProgress> materialsRealmList;
    private RealmList<MaterialProgress> quizzesRealmList;
    private RealmList<MaterialProgress> tasksRealmList;
    private RealmList<MaterialProgress> scorm_packagesRealmList;
    private RealmList<MaterialProgress> pollsRealmList;

    /**
     * Only the static helpers in this class call this constructor, and each one sets
     * BaseRealm.objectContext first. By the time the body runs, proxyState must already hold the
     * row taken from that context.
     */
    teach_core_models_CourseProgressRealmProxy() {
        // Until this call, isUnderConstruction is true and every setter takes its construction
        // branch. Field initializers in the model therefore either write defaults or are dropped,
        // depending on acceptDefaultValue.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent. A second call keeps the first realm and row instead of
        // rebinding the proxy to whatever the current context holds.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is set by the caller just before the constructor runs.
        // Reading it here is how a proxy learns its realm, row and column info without constructor
        // arguments.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CourseProgressColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CourseProgress>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setter calls made during construction are ignored entirely. newProxyInstance
        // and the update paths pass false so that the model's field initializers cannot overwrite
        // data already in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names the list fields the caller will fill itself. The list setters skip writing them
        // during construction, as createOrUpdateUsingJsonObject relies on.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid guards every read and write in this class. Without it, the row could be
        // touched through a closed realm instance or from the wrong thread.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, and the cast keeps only the low 32 bits. Values
        // written through the int setters and the JSON import always fit, so they read back
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        // The key itself is written by createObjectInternal or OsObject.createRowWithPrimaryKey
        // when the row is made. Any assignment during construction is dropped here, whatever
        // acceptDefaultValue says.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key can't be changed after creation.
        proxyState.getRealm$realm().checkIfValid();
        // Every call after construction throws, even when the value equals the stored id. The
        // realm is validated first, so a closed realm reports that failure instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressIndex);
    }

    public void realmSet$progress(int value) {
        // Construction branch. With defaults refused, the value from a field initializer is
        // dropped and the column keeps what the row already holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table rather than the Row. The trailing true marks the write as a
            // default value, which is how construction-time assignments are told apart from
            // ordinary sets.
            row.getTable().setLong(columnInfo.progressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Ordinary path for an object that is already constructed. The int widens to the stored
        // long without loss.
        proxyState.getRow$realm().setLong(columnInfo.progressIndex, value);
    }

    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * status is the only nullable scalar column, declared not required in the schema. A null value
     * becomes setNull in both branches, because setString is never called with null.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    public boolean realmGet$canComplete() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast is a no-op on the boolean returned by the Row. The value always comes from the
        // canComplete column.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canCompleteIndex);
    }

    public void realmSet$canComplete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canCompleteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canCompleteIndex, value);
    }

    /**
     * Returns a live RealmList backed by the row's OsList. Adding to or removing from it changes
     * the stored links at once, and the same wrapper is handed back on every later call.
     */
    public RealmList<MaterialProgress> realmGet$materials() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (materialsRealmList != null) {
            return materialsRealmList;
        } else {
            // getModelList yields the native link list for this row and column. The RealmList
            // takes the MaterialProgress class so that its elements come back as that model.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialsIndex);
            materialsRealmList = new RealmList<MaterialProgress>(MaterialProgress.class, osList, proxyState.getRealm$realm());
            return materialsRealmList;
        }
    }

    /**
     * Replaces the whole materials list of the row. Passing null clears it, and an equal-sized
     * list is overwritten position by position. The other four list setters repeat these steps
     * with their own column and field name.
     */
    public void realmSet$materials(RealmList<MaterialProgress> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields is filled later by the importer. Writing the
            // initializer's list now would only be undone, so the setter returns without touching
            // the row.
            if (proxyState.getExcludeFields$realm().contains("materials")) {
                return;
            }
            // An unmanaged list may hold plain objects. Each one that is neither null nor managed
            // is copied into the realm first, so every element has a row index to link to.
            // Already-managed items and nulls are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MaterialProgress> original = value;
                // A new list is built, and the caller's list object is not modified. Only the
                // local value is rebound to the list of managed items.
                value = new RealmList<MaterialProgress>();
                for (MaterialProgress item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction branch and the ordinary branch end up here. Unless an early return
        // was taken, the list is always written.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialsIndex);
        int objects;
        // When the sizes match, existing slots are reused with setRow. For example, stored links
        // [A,B,C] and value [C,D,E] give setRow(0,C), setRow(1,D), setRow(2,E) with no removals.
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                // Each element is checked by proxyState before its row index is read. This happens
                // before the RealmObjectProxy cast on the next line.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // When the sizes differ or value is null, the stored list is emptied first. For
            // example, stored [A,B,C] and value [D,E] end as [D,E] after removeAll and two addRow
            // calls, while null leaves an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$materials, for the quizzes column and its own cached field.
     */
    public RealmList<MaterialProgress> realmGet$quizzes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (quizzesRealmList != null) {
            return quizzesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizzesIndex);
            quizzesRealmList = new RealmList<MaterialProgress>(MaterialProgress.class, osList, proxyState.getRealm$realm());
            return quizzesRealmList;
        }
    }

    /**
     * Same steps as realmSet$materials. The exclusion check uses the name "quizzes" and the writes
     * go to quizzesIndex.
     */
    public void realmSet$quizzes(RealmList<MaterialProgress> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("quizzes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MaterialProgress> original = value;
                value = new RealmList<MaterialProgress>();
                for (MaterialProgress item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizzesIndex);
        int objects;
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$materials, for the tasks column.
     */
    public RealmList<MaterialProgress> realmGet$tasks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tasksRealmList != null) {
            return tasksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tasksIndex);
            tasksRealmList = new RealmList<MaterialProgress>(MaterialProgress.class, osList, proxyState.getRealm$realm());
            return tasksRealmList;
        }
    }

    /**
     * Same steps as realmSet$materials, with the field name "tasks" and tasksIndex.
     */
    public void realmSet$tasks(RealmList<MaterialProgress> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tasks")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MaterialProgress> original = value;
                value = new RealmList<MaterialProgress>();
                for (MaterialProgress item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tasksIndex);
        int objects;
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$materials, for the scorm_packages column.
     */
    public RealmList<MaterialProgress> realmGet$scorm_packages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (scorm_packagesRealmList != null) {
            return scorm_packagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scorm_packagesIndex);
            scorm_packagesRealmList = new RealmList<MaterialProgress>(MaterialProgress.class, osList, proxyState.getRealm$realm());
            return scorm_packagesRealmList;
        }
    }

    /**
     * Same steps as realmSet$materials, with the field name "scorm_packages" and
     * scorm_packagesIndex.
     */
    public void realmSet$scorm_packages(RealmList<MaterialProgress> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("scorm_packages")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MaterialProgress> original = value;
                value = new RealmList<MaterialProgress>();
                for (MaterialProgress item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scorm_packagesIndex);
        int objects;
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$materials, for the polls column.
     */
    public RealmList<MaterialProgress> realmGet$polls() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pollsRealmList != null) {
            return pollsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pollsIndex);
            pollsRealmList = new RealmList<MaterialProgress>(MaterialProgress.class, osList, proxyState.getRealm$realm());
            return pollsRealmList;
        }
    }

    /**
     * Same steps as realmSet$materials, with the field name "polls" and pollsIndex.
     */
    public void realmSet$polls(RealmList<MaterialProgress> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("polls")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MaterialProgress> original = value;
                value = new RealmList<MaterialProgress>();
                for (MaterialProgress item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pollsIndex);
        int objects;
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                MaterialProgress linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects, named "CourseProgress". The nine here must match
        // the nine properties added below and the count in CourseProgressColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CourseProgress", 9, 0);
        // The three flags mark id as primary key, indexed and required. The lookups by id in
        // copyOrUpdate, insert and the JSON import depend on it being the key column.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true,
            true);
        builder.addPersistedProperty("progress", RealmFieldType.INTEGER, false,
            false, true);
        // All three flags are false, so status is nullable. This is why the setters and the insert
        // paths handle a null status.
        builder.addPersistedProperty("status", RealmFieldType.STRING, false,
            false, false);
        builder.addPersistedProperty("canComplete", RealmFieldType.BOOLEAN, false,
            false, true);
        // Each of the five link lists points at the MaterialProgress table. A MaterialProgress
        // schema must therefore exist in the same realm.
        builder.addPersistedLinkProperty("materials", RealmFieldType.LIST,
            "MaterialProgress");
        builder.addPersistedLinkProperty("quizzes", RealmFieldType.LIST,
            "MaterialProgress");
        builder.addPersistedLinkProperty("tasks", RealmFieldType.LIST,
            "MaterialProgress");
        builder.addPersistedLinkProperty("scorm_packages", RealmFieldType.LIST,
            "MaterialProgress");
        builder.addPersistedLinkProperty("polls", RealmFieldType.LIST,
            "MaterialProgress");
        return builder.build();
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Produces a fresh column mapping for the given schema. The indices depend on the schema
     * passed in, not on this class.
     */
    public static CourseProgressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CourseProgressColumnInfo(schemaInfo);
    }

    /**
     * The returned name is the same table name used in the schema builder and by ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "CourseProgress";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CourseProgress";
    }

    /**
     * Writes one JSON object into the realm and returns the managed object. With update true, an
     * existing row whose id matches is reused; otherwise a new row is created and an absent "id"
     * key throws. Scalars present in the JSON are then set, and each list present is rebuilt from
     * its array. Keys missing from the JSON leave the row's value as it was.
     */
    public static CourseProgress createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of five fits the five list fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(5);
        teach_core_models_CourseProgressRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CourseProgress.class);
            long pkColumnIndex = ((CourseProgressColumnInfo) realm.getSchema().getColumnInfo(CourseProgress.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. In either
            // case no lookup happens and obj stays null, so the create branch below handles it.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is bound to the found row with defaults refused, so construction
                    // cannot reset any column. The finally block clears the thread-local context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CourseProgress.class), false, Collections.<String> emptyList());
                    obj = new teach_core_models_CourseProgressRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id. The row is then created here.
        if (obj == null) {
            // Every list key present in the JSON is listed, so the list setters skip these fields
            // while the new object is constructed. The lists are filled from the JSON arrays
            // further down.
            if (json.has("materials")) {
                excludeFields.add("materials");
            }
            if (json.has("quizzes")) {
                excludeFields.add("quizzes");
            }
            if (json.has("tasks")) {
                excludeFields.add("tasks");
            }
            if (json.has("scorm_packages")) {
                excludeFields.add("scorm_packages");
            }
            if (json.has("polls")) {
                excludeFields.add("polls");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null primary key. What createObjectInternal
                    // does with it is decided there.
                    obj = (io.realm.teach_core_models_CourseProgressRealmProxy) realm.createObjectInternal(CourseProgress.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.teach_core_models_CourseProgressRealmProxy) realm.createObjectInternal(CourseProgress.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an "id" key, no row is created at all. For example, {"progress":5} with
                // update false ends here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        teach_core_models_CourseProgressRealmProxyInterface objProxy = (teach_core_models_CourseProgressRealmProxyInterface) obj;
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                // An explicit null is rejected for the non-nullable int column. A missing
                // "progress" key simply leaves the stored value alone.
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
            } else {
                objProxy.realmSet$progress((int) json.getInt("progress"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                // status accepts JSON null and stores a null in the column.
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("canComplete")) {
            if (json.isNull("canComplete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canComplete' to null.");
            } else {
                objProxy.realmSet$canComplete((boolean) json.getBoolean("canComplete"));
            }
        }
        // A JSON null clears the list through realmSet$materials(null). An array replaces the
        // contents: the list is cleared, then each element is imported with the same update flag
        // and appended. For example, "materials":[{…},{…}] leaves exactly two links, in array
        // order.
        if (json.has("materials")) {
            if (json.isNull("materials")) {
                objProxy.realmSet$materials(null);
            } else {
                // realmGet$materials returns the same cached wrapper on every call, so the clear
                // and the following adds all act on one live list.
                objProxy.realmGet$materials().clear();
                JSONArray array = json.getJSONArray("materials");
                for (int i = 0; i < array.length(); i++) {
                    MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$materials().add(item);
                }
            }
        }
        // Same handling as materials, for the quizzes array.
        if (json.has("quizzes")) {
            if (json.isNull("quizzes")) {
                objProxy.realmSet$quizzes(null);
            } else {
                objProxy.realmGet$quizzes().clear();
                JSONArray array = json.getJSONArray("quizzes");
                for (int i = 0; i < array.length(); i++) {
                    MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$quizzes().add(item);
                }
            }
        }
        // Same handling as materials, for the tasks array.
        if (json.has("tasks")) {
            if (json.isNull("tasks")) {
                objProxy.realmSet$tasks(null);
            } else {
                objProxy.realmGet$tasks().clear();
                JSONArray array = json.getJSONArray("tasks");
                for (int i = 0; i < array.length(); i++) {
                    MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tasks().add(item);
                }
            }
        }
        // Same handling as materials, for the scorm_packages array.
        if (json.has("scorm_packages")) {
            if (json.isNull("scorm_packages")) {
                objProxy.realmSet$scorm_packages(null);
            } else {
                objProxy.realmGet$scorm_packages().clear();
                JSONArray array = json.getJSONArray("scorm_packages");
                for (int i = 0; i < array.length(); i++) {
                    MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$scorm_packages().add(item);
                }
            }
        }
        // Same handling as materials, for the polls array.
        if (json.has("polls")) {
            if (json.isNull("polls")) {
                objProxy.realmSet$polls(null);
            } else {
                objProxy.realmGet$polls().clear();
                JSONArray array = json.getJSONArray("polls");
                for (int i = 0; i < array.length(); i++) {
                    MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$polls().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads a JSON object token by token into an unmanaged CourseProgress, then copies it into the
     * realm in one step. Unlike the JSONObject path, this path always creates a new object and
     * never looks up an existing row. The caller's reader must be positioned at the start of an
     * object.
     */
    @SuppressWarnings("cast")
    public static CourseProgress createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object stays unmanaged while it is being filled. Its setters are the model's own,
        // not the row-backed ones above.
        final CourseProgress obj = new CourseProgress();
        final teach_core_models_CourseProgressRealmProxyInterface objProxy = (teach_core_models_CourseProgressRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the exception is thrown, so the reader
                // is not left on an unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Only a non-null id sets the flag. A null id has already thrown above, and a
                // missing id is caught after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("progress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
                } else {
                    objProxy.realmSet$progress((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("canComplete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canComplete' to null.");
                } else {
                    objProxy.realmSet$canComplete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("materials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$materials(null);
                } else {
                    // A fresh empty list is installed first, and each array element is then read
                    // as a nested object and appended. For example, "materials":[] yields an empty
                    // but non-null list.
                    objProxy.realmSet$materials(new RealmList<MaterialProgress>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$materials().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("quizzes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quizzes(null);
                } else {
                    objProxy.realmSet$quizzes(new RealmList<MaterialProgress>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$quizzes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tasks(null);
                } else {
                    objProxy.realmSet$tasks(new RealmList<MaterialProgress>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tasks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scorm_packages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scorm_packages(null);
                } else {
                    objProxy.realmSet$scorm_packages(new RealmList<MaterialProgress>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$scorm_packages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("polls")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$polls(null);
                } else {
                    objProxy.realmSet$polls(new RealmList<MaterialProgress>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$polls().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names that are not recognised are skipped together with their whole value,
                // including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed before a missing key
        // is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The finished graph, including the nested MaterialProgress objects read above, is copied
        // into the realm. The managed copy is returned, not the local object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is set just before construction and cleared
     * right after, so the next construction on this thread cannot pick it up.
     */
    private static teach_core_models_CourseProgressRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CourseProgress.class), false, Collections.<String> emptyList());
        teach_core_models_CourseProgressRealmProxy obj = new teach_core_models_CourseProgressRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CourseProgress for the given object. A managed object already in this
     * realm is returned unchanged. With update true and a row holding the same id, that row is
     * overwritten through update. In every other case a new row is created through copy. The cache
     * maps each source object to its managed counterpart across the whole graph.
     */
    public static CourseProgress copyOrUpdate(Realm realm, CourseProgressColumnInfo columnInfo, CourseProgress object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed objects reach this branch. Unmanaged objects have no realm in their proxy
        // state, or are not proxies at all.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects from another thread's realm instance are refused outright, even when both
            // point to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm. It is returned as is,
            // with no copy and no update.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object met earlier in the same copy operation reuses its managed counterpart. This
        // stops cycles and shared children from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CourseProgress) cachedRealmObject;
        } else {
            CourseProgress realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CourseProgress.class);
                long pkColumnIndex = columnInfo.idIndex;
                // The lookup uses the source object's id. Rows are matched by primary key only,
                // never by their other fields.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    // No row with that id exists, so the object falls through to copy even though
                    // update was requested.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new teach_core_models_CourseProgressRealmProxy();
                        // The source is cached before update runs. A child list that refers back
                        // to this object then resolves to the same row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding the source's scalar values and then fills its five lists. Each
     * child is taken from the cache or passed to the MaterialProgress copyOrUpdate with the same
     * update flag. The returned proxy is bound to the new row.
     */
    public static CourseProgress copy(Realm realm, CourseProgressColumnInfo columnInfo, CourseProgress newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CourseProgress) cachedRealmObject;
        } else {
            teach_core_models_CourseProgressRealmProxyInterface realmObjectSource = (teach_core_models_CourseProgressRealmProxyInterface) newObject;

            Table table = realm.getTable(CourseProgress.class);
            // The builder collects the column values and writes them as one new object when
            // createNewObject is called.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addInteger(columnInfo.progressIndex, realmObjectSource.realmGet$progress());
            builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
            builder.addBoolean(columnInfo.canCompleteIndex, realmObjectSource.realmGet$canComplete());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.createNewObject();
            teach_core_models_CourseProgressRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<MaterialProgress> materialsList = realmObjectSource.realmGet$materials();
            // A null source list leaves the new row's list as it was created. Only a non-null list
            // is copied.
            if (materialsList != null) {
                RealmList<MaterialProgress> materialsRealmList = realmObjectCopy.realmGet$materials();
                // The target list is cleared before copying, so only the source's items end up in
                // it.
                materialsRealmList.clear();
                for (int i = 0; i < materialsList.size(); i++) {
                    MaterialProgress materialsItem = materialsList.get(i);
                    // Cached children are linked directly. Other children are copied or updated
                    // with the caller's update flag and the realm's MaterialProgress column info.
                    MaterialProgress cachematerials = (MaterialProgress) cache.get(materialsItem);
                    if (cachematerials != null) {
                        materialsRealmList.add(cachematerials);
                    } else {
                        materialsRealmList.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), materialsItem, update, cache, flags));
                    }
                }
            }

            // Same per-item copy as materials, for quizzes.
            RealmList<MaterialProgress> quizzesList = realmObjectSource.realmGet$quizzes();
            if (quizzesList != null) {
                RealmList<MaterialProgress> quizzesRealmList = realmObjectCopy.realmGet$quizzes();
                quizzesRealmList.clear();
                for (int i = 0; i < quizzesList.size(); i++) {
                    MaterialProgress quizzesItem = quizzesList.get(i);
                    MaterialProgress cachequizzes = (MaterialProgress) cache.get(quizzesItem);
                    if (cachequizzes != null) {
                        quizzesRealmList.add(cachequizzes);
                    } else {
                        quizzesRealmList.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), quizzesItem, update, cache, flags));
                    }
                }
            }

            // Same per-item copy as materials, for tasks.
            RealmList<MaterialProgress> tasksList = realmObjectSource.realmGet$tasks();
            if (tasksList != null) {
                RealmList<MaterialProgress> tasksRealmList = realmObjectCopy.realmGet$tasks();
                tasksRealmList.clear();
                for (int i = 0; i < tasksList.size(); i++) {
                    MaterialProgress tasksItem = tasksList.get(i);
                    MaterialProgress cachetasks = (MaterialProgress) cache.get(tasksItem);
                    if (cachetasks != null) {
                        tasksRealmList.add(cachetasks);
                    } else {
                        tasksRealmList.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), tasksItem, update, cache, flags));
                    }
                }
            }

            // Same per-item copy as materials, for scorm_packages.
            RealmList<MaterialProgress> scorm_packagesList = realmObjectSource.realmGet$scorm_packages();
            if (scorm_packagesList != null) {
                RealmList<MaterialProgress> scorm_packagesRealmList = realmObjectCopy.realmGet$scorm_packages();
                scorm_packagesRealmList.clear();
                for (int i = 0; i < scorm_packagesList.size(); i++) {
                    MaterialProgress scorm_packagesItem = scorm_packagesList.get(i);
                    MaterialProgress cachescorm_packages = (MaterialProgress) cache.get(scorm_packagesItem);
                    if (cachescorm_packages != null) {
                        scorm_packagesRealmList.add(cachescorm_packages);
                    } else {
                        scorm_packagesRealmList.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), scorm_packagesItem, update, cache, flags));
                    }
                }
            }

            // Same per-item copy as materials, for polls.
            RealmList<MaterialProgress> pollsList = realmObjectSource.realmGet$polls();
            if (pollsList != null) {
                RealmList<MaterialProgress> pollsRealmList = realmObjectCopy.realmGet$polls();
                pollsRealmList.clear();
                for (int i = 0; i < pollsList.size(); i++) {
                    MaterialProgress pollsItem = pollsList.get(i);
                    MaterialProgress cachepolls = (MaterialProgress) cache.get(pollsItem);
                    if (cachepolls != null) {
                        pollsRealmList.add(cachepolls);
                    } else {
                        pollsRealmList.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), pollsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object into the table through native setters and returns its row index. No proxy
     * is created. A managed object already in this realm only has its index returned. An id that
     * already exists throws, so insert never overwrites a row.
     */
    public static long insert(Realm realm, CourseProgress realmObject, Map<RealmModel,Long> cache) {
        if (realmObject instanceof RealmObjectProxy
                && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CourseProgress.class);
        long tableNativePtr = table.getNativePtr();
        CourseProgressColumnInfo columnInfo = (CourseProgressColumnInfo) realm.getSchema().getColumnInfo(CourseProgress.class);
        long pkColumnIndex = columnInfo.idIndex;
        teach_core_models_CourseProgressRealmProxyInterface object = (teach_core_models_CourseProgressRealmProxyInterface) realmObject;
        // The id is boxed to match Table.throwDuplicatePrimaryKeyException, which takes the key as
        // an object.
        Integer primaryKeyValue = (Integer) object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A new row is created only when the id is not found. A match goes to the duplicate-key
        // exception, which does not return.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written. Children whose lists point back at
        // this object then link to this row instead of inserting it again.
        cache.put(realmObject, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, object.realmGet$progress(), false);
        String realmGet$status = object.realmGet$status();
        // A null status is not written. The row was created just above, so nothing old needs to be
        // cleared.
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canCompleteIndex, rowIndex, object.realmGet$canComplete(), false);

        RealmList<MaterialProgress> materialsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$materials();
        if (materialsList != null) {
            // The OsList is opened on the newly created row. Items are only appended, because the
            // row's lists start out empty.
            OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
            for (MaterialProgress materialsItem : materialsList) {
                // Cached children reuse their row index. Other children are inserted through the
                // MaterialProgress insert, which also records them in the same cache.
                Long cacheItemIndexmaterials = cache.get(materialsItem);
                if (cacheItemIndexmaterials == null) {
                    cacheItemIndexmaterials = teach_core_models_MaterialProgressRealmProxy.insert(realm, materialsItem, cache);
                }
                materialsOsList.addRow(cacheItemIndexmaterials);
            }
        }

        // Same linking as materials, for quizzes.
        RealmList<MaterialProgress> quizzesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$quizzes();
        if (quizzesList != null) {
            OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
            for (MaterialProgress quizzesItem : quizzesList) {
                Long cacheItemIndexquizzes = cache.get(quizzesItem);
                if (cacheItemIndexquizzes == null) {
                    cacheItemIndexquizzes = teach_core_models_MaterialProgressRealmProxy.insert(realm, quizzesItem, cache);
                }
                quizzesOsList.addRow(cacheItemIndexquizzes);
            }
        }

        // Same linking as materials, for tasks.
        RealmList<MaterialProgress> tasksList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$tasks();
        if (tasksList != null) {
            OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
            for (MaterialProgress tasksItem : tasksList) {
                Long cacheItemIndextasks = cache.get(tasksItem);
                if (cacheItemIndextasks == null) {
                    cacheItemIndextasks = teach_core_models_MaterialProgressRealmProxy.insert(realm, tasksItem, cache);
                }
                tasksOsList.addRow(cacheItemIndextasks);
            }
        }

        // Same linking as materials, for scorm_packages.
        RealmList<MaterialProgress> scorm_packagesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$scorm_packages();
        if (scorm_packagesList != null) {
            OsList scorm_packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scorm_packagesIndex);
            for (MaterialProgress scorm_packagesItem : scorm_packagesList) {
                Long cacheItemIndexscorm_packages = cache.get(scorm_packagesItem);
                if (cacheItemIndexscorm_packages == null) {
                    cacheItemIndexscorm_packages = teach_core_models_MaterialProgressRealmProxy.insert(realm, scorm_packagesItem, cache);
                }
                scorm_packagesOsList.addRow(cacheItemIndexscorm_packages);
            }
        }

        // Same linking as materials, for polls.
        RealmList<MaterialProgress> pollsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$polls();
        if (pollsList != null) {
            OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
            for (MaterialProgress pollsItem : pollsList) {
                Long cacheItemIndexpolls = cache.get(pollsItem);
                if (cacheItemIndexpolls == null) {
                    cacheItemIndexpolls = teach_core_models_MaterialProgressRealmProxy.insert(realm, pollsItem, cache);
                }
                pollsOsList.addRow(cacheItemIndexpolls);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its native pointer and the column info are fetched once for
     * the whole iterator. Each element goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CourseProgress.class);
        long tableNativePtr = table.getNativePtr();
        CourseProgressColumnInfo columnInfo = (CourseProgressColumnInfo) realm.getSchema().getColumnInfo(CourseProgress.class);
        long pkColumnIndex = columnInfo.idIndex;
        CourseProgress realmObject = null;
        while (objects.hasNext()) {
            realmObject = (CourseProgress) objects.next();
            // Objects already in the cache are skipped. The same object listed twice, or already
            // inserted as a child, is written only once.
            if(!cache.containsKey(realmObject)) {
                if (realmObject instanceof RealmObjectProxy
                        && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is not rewritten. Its existing row index is
                    // recorded so that later links can point to it.
                    cache.put(realmObject, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                teach_core_models_CourseProgressRealmProxyInterface object = (teach_core_models_CourseProgressRealmProxyInterface) realmObject;
                Integer primaryKeyValue = (Integer) object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    // As in the single-object insert, a duplicate id throws. The rest of the
                    // iterator is then not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(realmObject, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, object.realmGet$progress(), false);
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canCompleteIndex, rowIndex, object.realmGet$canComplete(), false);

                RealmList<MaterialProgress> materialsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$materials();
                if (materialsList != null) {
                    OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
                    for (MaterialProgress materialsItem : materialsList) {
                        Long cacheItemIndexmaterials = cache.get(materialsItem);
                        if (cacheItemIndexmaterials == null) {
                            cacheItemIndexmaterials = teach_core_models_MaterialProgressRealmProxy.insert(realm, materialsItem, cache);
                        }
                        materialsOsList.addRow(cacheItemIndexmaterials);
                    }
                }

                RealmList<MaterialProgress> quizzesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$quizzes();
                if (quizzesList != null) {
                    OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
                    for (MaterialProgress quizzesItem : quizzesList) {
                        Long cacheItemIndexquizzes = cache.get(quizzesItem);
                        if (cacheItemIndexquizzes == null) {
                            cacheItemIndexquizzes = teach_core_models_MaterialProgressRealmProxy.insert(realm, quizzesItem, cache);
                        }
                        quizzesOsList.addRow(cacheItemIndexquizzes);
                    }
                }

                RealmList<MaterialProgress> tasksList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$tasks();
                if (tasksList != null) {
                    OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
                    for (MaterialProgress tasksItem : tasksList) {
                        Long cacheItemIndextasks = cache.get(tasksItem);
                        if (cacheItemIndextasks == null) {
                            cacheItemIndextasks = teach_core_models_MaterialProgressRealmProxy.insert(realm, tasksItem, cache);
                        }
                        tasksOsList.addRow(cacheItemIndextasks);
                    }
                }

                RealmList<MaterialProgress> scorm_packagesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$scorm_packages();
                if (scorm_packagesList != null) {
                    OsList scorm_packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scorm_packagesIndex);
                    for (MaterialProgress scorm_packagesItem : scorm_packagesList) {
                        Long cacheItemIndexscorm_packages = cache.get(scorm_packagesItem);
                        if (cacheItemIndexscorm_packages == null) {
                            cacheItemIndexscorm_packages = teach_core_models_MaterialProgressRealmProxy.insert(realm, scorm_packagesItem, cache);
                        }
                        scorm_packagesOsList.addRow(cacheItemIndexscorm_packages);
                    }
                }

                RealmList<MaterialProgress> pollsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$polls();
                if (pollsList != null) {
                    OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
                    for (MaterialProgress pollsItem : pollsList) {
                        Long cacheItemIndexpolls = cache.get(pollsItem);
                        if (cacheItemIndexpolls == null) {
                            cacheItemIndexpolls = teach_core_models_MaterialProgressRealmProxy.insert(realm, pollsItem, cache);
                        }
                        pollsOsList.addRow(cacheItemIndexpolls);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of rejected. Every scalar
     * column and every list is rewritten from the source, so the row ends up holding exactly the
     * source's values. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, CourseProgress realmObject, Map<RealmModel,Long> cache) {
        if (realmObject instanceof RealmObjectProxy
                && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CourseProgress.class);
        long tableNativePtr = table.getNativePtr();
        CourseProgressColumnInfo columnInfo = (CourseProgressColumnInfo) realm.getSchema().getColumnInfo(CourseProgress.class);
        long pkColumnIndex = columnInfo.idIndex;
        teach_core_models_CourseProgressRealmProxyInterface object = (teach_core_models_CourseProgressRealmProxyInterface) realmObject;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = (Integer) object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // The row is created only if the lookup missed. Otherwise the existing row at rowIndex is
        // reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(realmObject, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, object.realmGet$progress(), false);
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            // An explicit null is written because an existing row may still hold an old status.
            // The insert path skips this step.
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canCompleteIndex, rowIndex, object.realmGet$canComplete(), false);

        // The list is always reconciled, even when the source list is null. In that case the else
        // branch empties it.
        OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
        RealmList<MaterialProgress> materialsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$materials();
        // For example, with a stored list of 2 and a source list of 2, both slots are rewritten
        // with setRow. A source of 3 clears the stored list and appends all three items.
        if (materialsList != null && materialsList.size() == materialsOsList.size()) {
            // Lists of equal length are updated element by element
            int objectCount = materialsList.size();
            for (int i = 0; i < objectCount; i++) {
                MaterialProgress materialsItem = materialsList.get(i);
                Long cacheItemIndexmaterials = cache.get(materialsItem);
                if (cacheItemIndexmaterials == null) {
                    // Children go through the MaterialProgress insertOrUpdate, so a child with an
                    // existing key updates that row rather than failing.
                    cacheItemIndexmaterials = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, materialsItem, cache);
                }
                materialsOsList.setRow(i, cacheItemIndexmaterials);
            }
        } else {
            materialsOsList.removeAll();
            if (materialsList != null) {
                for (MaterialProgress materialsItem : materialsList) {
                    Long cacheItemIndexmaterials = cache.get(materialsItem);
                    if (cacheItemIndexmaterials == null) {
                        cacheItemIndexmaterials = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, materialsItem, cache);
                    }
                    materialsOsList.addRow(cacheItemIndexmaterials);
                }
            }
        }

        // Same reconciliation as materials, for quizzes.
        OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
        RealmList<MaterialProgress> quizzesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$quizzes();
        if (quizzesList != null && quizzesList.size() == quizzesOsList.size()) {
            // Lists of equal length are updated element by element
            int objectCount = quizzesList.size();
            for (int i = 0; i < objectCount; i++) {
                MaterialProgress quizzesItem = quizzesList.get(i);
                Long cacheItemIndexquizzes = cache.get(quizzesItem);
                if (cacheItemIndexquizzes == null) {
                    cacheItemIndexquizzes = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                }
                quizzesOsList.setRow(i, cacheItemIndexquizzes);
            }
        } else {
            quizzesOsList.removeAll();
            if (quizzesList != null) {
                for (MaterialProgress quizzesItem : quizzesList) {
                    Long cacheItemIndexquizzes = cache.get(quizzesItem);
                    if (cacheItemIndexquizzes == null) {
                        cacheItemIndexquizzes = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                    }
                    quizzesOsList.addRow(cacheItemIndexquizzes);
                }
            }
        }

        // Same reconciliation as materials, for tasks.
        OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
        RealmList<MaterialProgress> tasksList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$tasks();
        if (tasksList != null && tasksList.size() == tasksOsList.size()) {
            // Lists of equal length are updated element by element
            int objectCount = tasksList.size();
            for (int i = 0; i < objectCount; i++) {
                MaterialProgress tasksItem = tasksList.get(i);
                Long cacheItemIndextasks = cache.get(tasksItem);
                if (cacheItemIndextasks == null) {
                    cacheItemIndextasks = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                }
                tasksOsList.setRow(i, cacheItemIndextasks);
            }
        } else {
            tasksOsList.removeAll();
            if (tasksList != null) {
                for (MaterialProgress tasksItem : tasksList) {
                    Long cacheItemIndextasks = cache.get(tasksItem);
                    if (cacheItemIndextasks == null) {
                        cacheItemIndextasks = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                    }
                    tasksOsList.addRow(cacheItemIndextasks);
                }
            }
        }

        // Same reconciliation as materials, for scorm_packages.
        OsList scorm_packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scorm_packagesIndex);
        RealmList<MaterialProgress> scorm_packagesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$scorm_packages();
        if (scorm_packagesList != null && scorm_packagesList.size() == scorm_packagesOsList.size()) {
            // Lists of equal length are updated element by element
            int objectCount = scorm_packagesList.size();
            for (int i = 0; i < objectCount; i++) {
                MaterialProgress scorm_packagesItem = scorm_packagesList.get(i);
                Long cacheItemIndexscorm_packages = cache.get(scorm_packagesItem);
                if (cacheItemIndexscorm_packages == null) {
                    cacheItemIndexscorm_packages = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, scorm_packagesItem, cache);
                }
                scorm_packagesOsList.setRow(i, cacheItemIndexscorm_packages);
            }
        } else {
            scorm_packagesOsList.removeAll();
            if (scorm_packagesList != null) {
                for (MaterialProgress scorm_packagesItem : scorm_packagesList) {
                    Long cacheItemIndexscorm_packages = cache.get(scorm_packagesItem);
                    if (cacheItemIndexscorm_packages == null) {
                        cacheItemIndexscorm_packages = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, scorm_packagesItem, cache);
                    }
                    scorm_packagesOsList.addRow(cacheItemIndexscorm_packages);
                }
            }
        }

        // Same reconciliation as materials, for polls.
        OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
        RealmList<MaterialProgress> pollsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$polls();
        if (pollsList != null && pollsList.size() == pollsOsList.size()) {
            // Lists of equal length are updated element by element
            int objectCount = pollsList.size();
            for (int i = 0; i < objectCount; i++) {
                MaterialProgress pollsItem = pollsList.get(i);
                Long cacheItemIndexpolls = cache.get(pollsItem);
                if (cacheItemIndexpolls == null) {
                    cacheItemIndexpolls = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, pollsItem, cache);
                }
                pollsOsList.setRow(i, cacheItemIndexpolls);
            }
        } else {
            pollsOsList.removeAll();
            if (pollsList != null) {
                for (MaterialProgress pollsItem : pollsList) {
                    Long cacheItemIndexpolls = cache.get(pollsItem);
                    if (cacheItemIndexpolls == null) {
                        cacheItemIndexpolls = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, pollsItem, cache);
                    }
                    pollsOsList.addRow(cacheItemIndexpolls);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table, its native pointer and the column info are looked up
     * once, and each uncached element is written like the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CourseProgress.class);
        long tableNativePtr = table.getNativePtr();
        CourseProgressColumnInfo columnInfo = (CourseProgressColumnInfo) realm.getSchema().getColumnInfo(CourseProgress.class);
        long pkColumnIndex = columnInfo.idIndex;
        CourseProgress realmObject = null;
        while (objects.hasNext()) {
            realmObject = (CourseProgress) objects.next();
            // Objects already cached are skipped, so each source object is written at most once
            // per call.
            if(!cache.containsKey(realmObject)) {
                if (realmObject instanceof RealmObjectProxy
                        && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(realmObject, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                teach_core_models_CourseProgressRealmProxyInterface object = (teach_core_models_CourseProgressRealmProxyInterface) realmObject;
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = (Integer) object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Existing rows are updated in place. A new row is created only for an unseen
                    // id.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(realmObject, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, object.realmGet$progress(), false);
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    // An explicit null clears a status left over in an existing row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canCompleteIndex, rowIndex, object.realmGet$canComplete(), false);

                // Same list reconciliation as the single-object insertOrUpdate, applied to each
                // object of the iterator.
                OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
                RealmList<MaterialProgress> materialsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$materials();
                if (materialsList != null && materialsList.size() == materialsOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = materialsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MaterialProgress materialsItem = materialsList.get(i);
                        Long cacheItemIndexmaterials = cache.get(materialsItem);
                        if (cacheItemIndexmaterials == null) {
                            cacheItemIndexmaterials = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, materialsItem, cache);
                        }
                        materialsOsList.setRow(i, cacheItemIndexmaterials);
                    }
                } else {
                    materialsOsList.removeAll();
                    if (materialsList != null) {
                        for (MaterialProgress materialsItem : materialsList) {
                            Long cacheItemIndexmaterials = cache.get(materialsItem);
                            if (cacheItemIndexmaterials == null) {
                                cacheItemIndexmaterials = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, materialsItem, cache);
                            }
                            materialsOsList.addRow(cacheItemIndexmaterials);
                        }
                    }
                }

                // Same reconciliation, for quizzes.
                OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
                RealmList<MaterialProgress> quizzesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$quizzes();
                if (quizzesList != null && quizzesList.size() == quizzesOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = quizzesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MaterialProgress quizzesItem = quizzesList.get(i);
                        Long cacheItemIndexquizzes = cache.get(quizzesItem);
                        if (cacheItemIndexquizzes == null) {
                            cacheItemIndexquizzes = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                        }
                        quizzesOsList.setRow(i, cacheItemIndexquizzes);
                    }
                } else {
                    quizzesOsList.removeAll();
                    if (quizzesList != null) {
                        for (MaterialProgress quizzesItem : quizzesList) {
                            Long cacheItemIndexquizzes = cache.get(quizzesItem);
                            if (cacheItemIndexquizzes == null) {
                                cacheItemIndexquizzes = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
                            }
                            quizzesOsList.addRow(cacheItemIndexquizzes);
                        }
                    }
                }

                // Same reconciliation, for tasks.
                OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
                RealmList<MaterialProgress> tasksList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$tasks();
                if (tasksList != null && tasksList.size() == tasksOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = tasksList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MaterialProgress tasksItem = tasksList.get(i);
                        Long cacheItemIndextasks = cache.get(tasksItem);
                        if (cacheItemIndextasks == null) {
                            cacheItemIndextasks = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                        }
                        tasksOsList.setRow(i, cacheItemIndextasks);
                    }
                } else {
                    tasksOsList.removeAll();
                    if (tasksList != null) {
                        for (MaterialProgress tasksItem : tasksList) {
                            Long cacheItemIndextasks = cache.get(tasksItem);
                            if (cacheItemIndextasks == null) {
                                cacheItemIndextasks = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                            }
                            tasksOsList.addRow(cacheItemIndextasks);
                        }
                    }
                }

                // Same reconciliation, for scorm_packages.
                OsList scorm_packagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scorm_packagesIndex);
                RealmList<MaterialProgress> scorm_packagesList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$scorm_packages();
                if (scorm_packagesList != null && scorm_packagesList.size() == scorm_packagesOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = scorm_packagesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MaterialProgress scorm_packagesItem = scorm_packagesList.get(i);
                        Long cacheItemIndexscorm_packages = cache.get(scorm_packagesItem);
                        if (cacheItemIndexscorm_packages == null) {
                            cacheItemIndexscorm_packages = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, scorm_packagesItem, cache);
                        }
                        scorm_packagesOsList.setRow(i, cacheItemIndexscorm_packages);
                    }
                } else {
                    scorm_packagesOsList.removeAll();
                    if (scorm_packagesList != null) {
                        for (MaterialProgress scorm_packagesItem : scorm_packagesList) {
                            Long cacheItemIndexscorm_packages = cache.get(scorm_packagesItem);
                            if (cacheItemIndexscorm_packages == null) {
                                cacheItemIndexscorm_packages = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, scorm_packagesItem, cache);
                            }
                            scorm_packagesOsList.addRow(cacheItemIndexscorm_packages);
                        }
                    }
                }

                // Same reconciliation, for polls.
                OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
                RealmList<MaterialProgress> pollsList = ((teach_core_models_CourseProgressRealmProxyInterface) object).realmGet$polls();
                if (pollsList != null && pollsList.size() == pollsOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = pollsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MaterialProgress pollsItem = pollsList.get(i);
                        Long cacheItemIndexpolls = cache.get(pollsItem);
                        if (cacheItemIndexpolls == null) {
                            cacheItemIndexpolls = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, pollsItem, cache);
                        }
                        pollsOsList.setRow(i, cacheItemIndexpolls);
                    }
                } else {
                    pollsOsList.removeAll();
                    if (pollsList != null) {
                        for (MaterialProgress pollsItem : pollsList) {
                            Long cacheItemIndexpolls = cache.get(pollsItem);
                            if (cacheItemIndexpolls == null) {
                                cacheItemIndexpolls = teach_core_models_MaterialProgressRealmProxy.insertOrUpdate(realm, pollsItem, cache);
                            }
                            pollsOsList.addRow(cacheItemIndexpolls);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the lists down to maxDepth. The
     * cache maps each managed object to its copy and the smallest depth at which it was copied.
     * Copies are shared across the graph, and a cycle ends at a cached copy instead of recursing
     * forever.
     */
    public static CourseProgress createDetachedCopy(CourseProgress realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, no copy is made. The caller receives null in its
        // place.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CourseProgress unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CourseProgress();
            // The copy is cached before its fields are filled. A cycle back to this object then
            // reuses it instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CourseProgress)cachedObject.object;
            }
            unmanagedObject = (CourseProgress) cachedObject.object;
            // Met at a shallower depth than before, for example cached at 3 and now at 1. The same
            // copy is refilled below, so it now reaches deeper into the graph.
            cachedObject.minDepth = currentDepth;
        }
        teach_core_models_CourseProgressRealmProxyInterface unmanagedCopy = (teach_core_models_CourseProgressRealmProxyInterface) unmanagedObject;
        teach_core_models_CourseProgressRealmProxyInterface realmSource = (teach_core_models_CourseProgressRealmProxyInterface) realmObject;
        // Scalars are copied at every depth. Only the lists are cut off at maxDepth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$progress(realmSource.realmGet$progress());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$canComplete(realmSource.realmGet$canComplete());

        // Deep copy of materials
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$materials(null);
        } else {
            RealmList<MaterialProgress> managedmaterialsList = realmSource.realmGet$materials();
            RealmList<MaterialProgress> unmanagedmaterialsList = new RealmList<MaterialProgress>();
            unmanagedCopy.realmSet$materials(unmanagedmaterialsList);
            // Children are copied one level deeper. With currentDepth 0 and maxDepth 1, each
            // MaterialProgress is copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedmaterialsList.size();
            for (int i = 0; i < size; i++) {
                MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createDetachedCopy(managedmaterialsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmaterialsList.add(item);
            }
        }

        // Deep copy of quizzes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$quizzes(null);
        } else {
            RealmList<MaterialProgress> managedquizzesList = realmSource.realmGet$quizzes();
            RealmList<MaterialProgress> unmanagedquizzesList = new RealmList<MaterialProgress>();
            unmanagedCopy.realmSet$quizzes(unmanagedquizzesList);
            int nextDepth = currentDepth + 1;
            int size = managedquizzesList.size();
            for (int i = 0; i < size; i++) {
                MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createDetachedCopy(managedquizzesList.get(i), nextDepth, maxDepth, cache);
                unmanagedquizzesList.add(item);
            }
        }

        // Deep copy of tasks
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tasks(null);
        } else {
            RealmList<MaterialProgress> managedtasksList = realmSource.realmGet$tasks();
            RealmList<MaterialProgress> unmanagedtasksList = new RealmList<MaterialProgress>();
            unmanagedCopy.realmSet$tasks(unmanagedtasksList);
            int nextDepth = currentDepth + 1;
            int size = managedtasksList.size();
            for (int i = 0; i < size; i++) {
                MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createDetachedCopy(managedtasksList.get(i), nextDepth, maxDepth, cache);
                unmanagedtasksList.add(item);
            }
        }

        // Deep copy of scorm_packages
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$scorm_packages(null);
        } else {
            RealmList<MaterialProgress> managedscorm_packagesList = realmSource.realmGet$scorm_packages();
            RealmList<MaterialProgress> unmanagedscorm_packagesList = new RealmList<MaterialProgress>();
            unmanagedCopy.realmSet$scorm_packages(unmanagedscorm_packagesList);
            int nextDepth = currentDepth + 1;
            int size = managedscorm_packagesList.size();
            for (int i = 0; i < size; i++) {
                MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createDetachedCopy(managedscorm_packagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedscorm_packagesList.add(item);
            }
        }

        // Deep copy of polls
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$polls(null);
        } else {
            RealmList<MaterialProgress> managedpollsList = realmSource.realmGet$polls();
            RealmList<MaterialProgress> unmanagedpollsList = new RealmList<MaterialProgress>();
            unmanagedCopy.realmSet$polls(unmanagedpollsList);
            int nextDepth = currentDepth + 1;
            int size = managedpollsList.size();
            for (int i = 0; i < size; i++) {
                MaterialProgress item = teach_core_models_MaterialProgressRealmProxy.createDetachedCopy(managedpollsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpollsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject, then returns that same
     * managed object. All scalar columns and all five lists go into one builder and are written by
     * a single updateExistingObject call.
     */
    static CourseProgress update(Realm realm, CourseProgressColumnInfo columnInfo, CourseProgress realmObject, CourseProgress newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        teach_core_models_CourseProgressRealmProxyInterface realmObjectTarget = (teach_core_models_CourseProgressRealmProxyInterface) realmObject;
        teach_core_models_CourseProgressRealmProxyInterface realmObjectSource = (teach_core_models_CourseProgressRealmProxyInterface) newObject;
        Table table = realm.getTable(CourseProgress.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is written too. It equals the row's key, because copyOrUpdate found this row by
        // that id.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.progressIndex, realmObjectSource.realmGet$progress());
        builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addBoolean(columnInfo.canCompleteIndex, realmObjectSource.realmGet$canComplete());

        RealmList<MaterialProgress> materialsList = realmObjectSource.realmGet$materials();
        // A null source list is written as an empty list, so update clears the stored links. copy,
        // by contrast, leaves the list alone.
        if (materialsList != null) {
            RealmList<MaterialProgress> materialsManagedCopy = new RealmList<MaterialProgress>();
            for (int i = 0; i < materialsList.size(); i++) {
                MaterialProgress materialsItem = materialsList.get(i);
                MaterialProgress cachematerials = (MaterialProgress) cache.get(materialsItem);
                if (cachematerials != null) {
                    materialsManagedCopy.add(cachematerials);
                } else {
                    // Children are always copied or updated with update set to true, so nested
                    // MaterialProgress objects with existing keys overwrite their rows as well.
                    materialsManagedCopy.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), materialsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.materialsIndex, materialsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.materialsIndex, new RealmList<MaterialProgress>());
        }

        // Same collection into a managed list as materials, for quizzes.
        RealmList<MaterialProgress> quizzesList = realmObjectSource.realmGet$quizzes();
        if (quizzesList != null) {
            RealmList<MaterialProgress> quizzesManagedCopy = new RealmList<MaterialProgress>();
            for (int i = 0; i < quizzesList.size(); i++) {
                MaterialProgress quizzesItem = quizzesList.get(i);
                MaterialProgress cachequizzes = (MaterialProgress) cache.get(quizzesItem);
                if (cachequizzes != null) {
                    quizzesManagedCopy.add(cachequizzes);
                } else {
                    quizzesManagedCopy.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), quizzesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.quizzesIndex, quizzesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.quizzesIndex, new RealmList<MaterialProgress>());
        }

        // Same collection into a managed list as materials, for tasks.
        RealmList<MaterialProgress> tasksList = realmObjectSource.realmGet$tasks();
        if (tasksList != null) {
            RealmList<MaterialProgress> tasksManagedCopy = new RealmList<MaterialProgress>();
            for (int i = 0; i < tasksList.size(); i++) {
                MaterialProgress tasksItem = tasksList.get(i);
                MaterialProgress cachetasks = (MaterialProgress) cache.get(tasksItem);
                if (cachetasks != null) {
                    tasksManagedCopy.add(cachetasks);
                } else {
                    tasksManagedCopy.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), tasksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tasksIndex, tasksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.tasksIndex, new RealmList<MaterialProgress>());
        }

        // Same collection into a managed list as materials, for scorm_packages.
        RealmList<MaterialProgress> scorm_packagesList = realmObjectSource.realmGet$scorm_packages();
        if (scorm_packagesList != null) {
            RealmList<MaterialProgress> scorm_packagesManagedCopy = new RealmList<MaterialProgress>();
            for (int i = 0; i < scorm_packagesList.size(); i++) {
                MaterialProgress scorm_packagesItem = scorm_packagesList.get(i);
                MaterialProgress cachescorm_packages = (MaterialProgress) cache.get(scorm_packagesItem);
                if (cachescorm_packages != null) {
                    scorm_packagesManagedCopy.add(cachescorm_packages);
                } else {
                    scorm_packagesManagedCopy.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), scorm_packagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.scorm_packagesIndex, scorm_packagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.scorm_packagesIndex, new RealmList<MaterialProgress>());
        }

        // Same collection into a managed list as materials, for polls.
        RealmList<MaterialProgress> pollsList = realmObjectSource.realmGet$polls();
        if (pollsList != null) {
            RealmList<MaterialProgress> pollsManagedCopy = new RealmList<MaterialProgress>();
            for (int i = 0; i < pollsList.size(); i++) {
                MaterialProgress pollsItem = pollsList.get(i);
                MaterialProgress cachepolls = (MaterialProgress) cache.get(pollsItem);
                if (cachepolls != null) {
                    pollsManagedCopy.add(cachepolls);
                } else {
                    pollsManagedCopy.add(teach_core_models_MaterialProgressRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialProgressRealmProxy.MaterialProgressColumnInfo) realm.getSchema().getColumnInfo(MaterialProgress.class), pollsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.pollsIndex, pollsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.pollsIndex, new RealmList<MaterialProgress>());
        }

        // All values gathered above are written to the existing row in one step. Nothing reaches
        // the row before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row index, the same three parts equals
     * compares, so equal proxies hash alike. The row index is folded from 64 to 32 bits by XOR-ing
     * its high half into its low half; for row 5 that gives 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain CourseProgress is never equal to a proxy, even if it
        // holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        teach_core_models_CourseProgressRealmProxy aCourseProgress = (teach_core_models_CourseProgressRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCourseProgress.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourseProgress.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the path and table checks. The same row index in different tables
        // or files therefore never counts as a match.
        if (proxyState.getRow$realm().getIndex() != aCourseProgress.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
