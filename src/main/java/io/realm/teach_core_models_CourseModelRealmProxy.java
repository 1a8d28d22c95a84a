/*
 * Maps CourseModel onto one Realm table. Each realmGet$/realmSet$ method reads or writes a single
 * column of the row this proxy is bound to, using column indices that CourseModelColumnInfo
 * resolves from the live schema. A proxy gets its realm, row, column info and import options from
 * the thread-local BaseRealm.objectContext, which creating code fills before calling the
 * constructor and clears afterwards. Static helpers declare the expected schema, import from a
 * JSONObject or a JsonReader, copy unmanaged objects in, write straight to native tables, and make
 * detached copies. Links to Section, Author, Competence and OfflineModel go through those classes'
 * proxies, which share one identity cache per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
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

/**
 * Subclasses CourseModel and implements its accessor interface. Code holding a CourseModel that is
 * really this proxy therefore reads and writes the database row through the methods below instead
 * of through Java fields. Getters keep no copy of scalar values, so each call reads the row again.
 * Only the four list wrappers are kept on the instance, and only after their first read.
 */
public class teach_core_models_CourseModelRealmProxy extends teach.core.models.CourseModel
        implements RealmObjectProxy, teach_core_models_CourseModelRealmProxyInterface {

    /**
     * Holds the column index of each persisted CourseModel property for one schema. The indices
     * are looked up by name rather than fixed, so every accessor reads its position from
     * columnInfo. A table whose columns sit in a different order still maps each property to the
     * right column.
     */
    static final class CourseModelColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. The lookups in createOrUpdateUsingJsonObject, copyOrUpdate,
         * insert and insertOrUpdate use it to find an existing row by id.
         */
        long idIndex;
        long nameIndex;
        long searchNameIndex;
        long imgUrlIndex;
        long previewUrlIndex;
        long startDateIndex;
        long expireDateIndex;
        long finishedDateIndex;
        long durationIndex;
        long deadlineIndex;
        long hasDeadlineIndex;
        long canDownloadIndex;
        long progressIndex;
        long listenersCountIndex;
        long isMineIndex;
        long typeIndex;
        long accountIdIndex;
        long sectionsIndex;
        long authorsIndex;
        long customAuthorIndex;
        long competencesIndex;
        long course_typesIndex;
        long descriptionIndex;
        long navigationIndex;
        long isSuccessIndex;
        long isCertIndex;
        long isFullAccessIndex;
        long statusIndex;
        long survey_idIndex;
        long isSelectedIndex;
        long offlineModelIndex;
        long updated_atIndex;
        long course_session_idIndex;
        long course_nameIndex;
        long isOfflineProgramIndex;
        long isInProgramIndex;
        long editor_jsIndex;
        long jsContentIndex;
        /**
         * Highest column index in the object schema. It is passed to every OsObjectBuilder made in
         * copy and update, alongside the per-property indices.
         */
        long maxColumnIndexValue;

        CourseModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 38 equals the number of addColumnDetails calls below and the property count given to
            // the schema builder in createExpectedObjectSchemaInfo. Adding a persisted field means
            // raising both numbers and adding a registration in each place.
            super(38);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseModel");
            // Each call finds the named column in the CourseModel object schema and returns its
            // index. For every property here the Java field name and the stored column name are
            // the same string.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.searchNameIndex = addColumnDetails("searchName", "searchName", objectSchemaInfo);
            this.imgUrlIndex = addColumnDetails("imgUrl", "imgUrl", objectSchemaInfo);
            this.previewUrlIndex = addColumnDetails("previewUrl", "previewUrl", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.expireDateIndex = addColumnDetails("expireDate", "expireDate", objectSchemaInfo);
            this.finishedDateIndex = addColumnDetails("finishedDate", "finishedDate", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.deadlineIndex = addColumnDetails("deadline", "deadline", objectSchemaInfo);
            this.hasDeadlineIndex = addColumnDetails("hasDeadline", "hasDeadline", objectSchemaInfo);
            this.canDownloadIndex = addColumnDetails("canDownload", "canDownload", objectSchemaInfo);
            this.progressIndex = addColumnDetails("progress", "progress", objectSchemaInfo);
            this.listenersCountIndex = addColumnDetails("listenersCount", "listenersCount", objectSchemaInfo);
            this.isMineIndex = addColumnDetails("isMine", "isMine", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.accountIdIndex = addColumnDetails("accountId", "accountId", objectSchemaInfo);
            this.sectionsIndex = addColumnDetails("sections", "sections", objectSchemaInfo);
            this.authorsIndex = addColumnDetails("authors", "authors", objectSchemaInfo);
            this.customAuthorIndex = addColumnDetails("customAuthor", "customAuthor", objectSchemaInfo);
            this.competencesIndex = addColumnDetails("competences", "competences", objectSchemaInfo);
            this.course_typesIndex = addColumnDetails("course_types", "course_types", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.navigationIndex = addColumnDetails("navigation", "navigation", objectSchemaInfo);
            this.isSuccessIndex = addColumnDetails("isSuccess", "isSuccess", objectSchemaInfo);
            this.isCertIndex = addColumnDetails("isCert", "isCert", objectSchemaInfo);
            this.isFullAccessIndex = addColumnDetails("isFullAccess", "isFullAccess", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.survey_idIndex = addColumnDetails("survey_id", "survey_id", objectSchemaInfo);
            this.isSelectedIndex = addColumnDetails("isSelected", "isSelected", objectSchemaInfo);
            this.offlineModelIndex = addColumnDetails("offlineModel", "offlineModel", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.course_session_idIndex = addColumnDetails("course_session_id", "course_session_id", objectSchemaInfo);
            this.course_nameIndex = addColumnDetails("course_name", "course_name", objectSchemaInfo);
            this.isOfflineProgramIndex = addColumnDetails("isOfflineProgram", "isOfflineProgram", objectSchemaInfo);
            this.isInProgramIndex = addColumnDetails("isInProgram", "isInProgram", objectSchemaInfo);
            this.editor_jsIndex = addColumnDetails("editor_js", "editor_js", objectSchemaInfo);
            this.jsContentIndex = addColumnDetails("jsContent", "jsContent", objectSchemaInfo);
            // Read from the object schema itself instead of being taken as the largest of the
            // indices above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The base constructor takes over the mutability setting, then
         * copy(src, this) transfers every index field, so the new instance starts as a
         * field-for-field duplicate of src.
         */
        CourseModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a duplicate with the requested mutability by way of the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CourseModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts require the arguments to be CourseModelColumnInfo. Passing column info
            // for another model class throws ClassCastException before any field is copied.
            final CourseModelColumnInfo src = (CourseModelColumnInfo) rawSrc;
            final CourseModelColumnInfo dst = (CourseModelColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.searchNameIndex = src.searchNameIndex;
            dst.imgUrlIndex = src.imgUrlIndex;
            dst.previewUrlIndex = src.previewUrlIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.expireDateIndex = src.expireDateIndex;
            dst.finishedDateIndex = src.finishedDateIndex;
            dst.durationIndex = src.durationIndex;
            dst.deadlineIndex = src.deadlineIndex;
            dst.hasDeadlineIndex = src.hasDeadlineIndex;
            dst.canDownloadIndex = src.canDownloadIndex;
            dst.progressIndex = src.progressIndex;
            dst.listenersCountIndex = src.listenersCountIndex;
            dst.isMineIndex = src.isMineIndex;
            dst.typeIndex = src.typeIndex;
            dst.accountIdIndex = src.accountIdIndex;
            dst.sectionsIndex = src.sectionsIndex;
            dst.authorsIndex = src.authorsIndex;
            dst.customAuthorIndex = src.customAuthorIndex;
            dst.competencesIndex = src.competencesIndex;
            dst.course_typesIndex = src.course_typesIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.navigationIndex = src.navigationIndex;
            dst.isSuccessIndex = src.isSuccessIndex;
            dst.isCertIndex = src.isCertIndex;
            dst.isFullAccessIndex = src.isFullAccessIndex;
            dst.statusIndex = src.statusIndex;
            dst.survey_idIndex = src.survey_idIndex;
            dst.isSelectedIndex = src.isSelectedIndex;
            dst.offlineModelIndex = src.offlineModelIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.course_session_idIndex = src.course_session_idIndex;
            dst.course_nameIndex = src.course_nameIndex;
            dst.isOfflineProgramIndex = src.isOfflineProgramIndex;
            dst.isInProgramIndex = src.isInProgramIndex;
            dst.editor_jsIndex = src.editor_jsIndex;
            dst.jsContentIndex = src.jsContentIndex;
            // Copied together with the indices, so a duplicate can still drive OsObjectBuilder in
            // copy and update.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class initializes. getExpectedObjectSchemaInfo then returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread's object context. Every accessor locates
     * its column through it.
     */
    private CourseModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The null check there also treats a non-null value
     * as "already injected", so a second injection does nothing.
     */
    private ProxyState<teach.core.models.CourseModel> proxyState;
    /**
     * Wrappers for the four list properties. Each is created by its getter on first use and
     * returned unchanged afterwards, so repeated reads hand out the same RealmList object for this
     * proxy.
     */
    private RealmList<teach.core.models.Section> sectionsRealmList;
    private RealmList<teach.core.models.Author> authorsRealmList;
    private RealmList<teach.core.models.Competence> competencesRealmList;
    private RealmList<teach.core.models.Competence> course_typesRealmList;

    /**
     * Within this class, each instance is made only after objectContext.set has filled the
     * thread's context (newProxyInstance, copyOrUpdate, createOrUpdateUsingJsonObject). proxyState
     * is dereferenced here, so it must already hold a ProxyState; otherwise this throws
     * NullPointerException. Marking construction finished ends the phase in which setters may
     * write default values through the Table.
     */
    teach_core_models_CourseModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection one-shot. Once proxyState exists the context is not read again, so a
        // later call cannot rebind this proxy to another row.
        if (proxyState != null) {
            return;
        }

        // Reads what the creating code stored with objectContext.set. Clearing the context
        // afterwards is the creator's job, as newProxyInstance and the finally blocks in
        // copyOrUpdate and createOrUpdateUsingJsonObject do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CourseModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<teach.core.models.CourseModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded-field list matter only while the proxy is under
        // construction. The setters consult them to decide whether a value assigned during that
        // phase reaches the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm, which throws when the realm is closed or
     * is used from a thread other than its own. It then reads the column straight from the row. id
     * is stored as a 64-bit integer and narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * During construction the call returns without writing, because the key was fixed when the row
     * was created. After construction any call throws RealmException, even one that passes the id
     * already stored, because no comparison with the stored value is made.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so on a closed realm the caller sees that failure rather than
        // the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null; createExpectedObjectSchemaInfo registers name as
     * not required.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Setters have two paths. Under construction, a value is written only when the context accepts
     * defaults, and it goes through the Table-level write whose trailing flag is true. After
     * construction, the realm is validated and the value is written through the Row. For both
     * paths a null string becomes setNull instead of setString.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate set acceptDefaultValue to false. Values assigned
            // while their proxies are being constructed are dropped, so they cannot overwrite what
            // the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row bound by realm$injectObjectContext; its table and index locate the cell for
            // the Table-level write.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Reached only after construction has finished. The validity check runs before the row is
        // touched, so a closed realm fails without a partial write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    public String realmGet$searchName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.searchNameIndex);
    }

    /**
     * Same two-path scheme as realmSet$name, applied to the searchName column.
     */
    public void realmSet$searchName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.searchNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.searchNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.searchNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.searchNameIndex, value);
    }

    public String realmGet$imgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imgUrlIndex);
    }

    /**
     * Same scheme as realmSet$name for imgUrl. A null clears the column, because the schema lets
     * it hold null.
     */
    public void realmSet$imgUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imgUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imgUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrlIndex, value);
    }

    public String realmGet$previewUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.previewUrlIndex);
    }

    /**
     * Same scheme as realmSet$name for previewUrl.
     */
    public void realmSet$previewUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.previewUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.previewUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.previewUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.previewUrlIndex, value);
    }

    /**
     * Long columns are returned as stored, without a cast. startDate is registered as required, so
     * no null handling is needed.
     */
    public long realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.startDateIndex);
    }

    /**
     * Primitive setters have no null branch, since a long cannot be null. Otherwise they follow
     * the same construction and validity split as the string setters.
     */
    public void realmSet$startDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-value write under construction. It reaches the row only when
            // acceptDefaultValue is true.
            row.getTable().setLong(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startDateIndex, value);
    }

    public long realmGet$expireDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.expireDateIndex);
    }

    /**
     * Same primitive scheme as realmSet$startDate, for expireDate.
     */
    public void realmSet$expireDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expireDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expireDateIndex, value);
    }

    public long realmGet$finishedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.finishedDateIndex);
    }

    /**
     * Same primitive scheme as realmSet$startDate, for finishedDate.
     */
    public void realmSet$finishedDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.finishedDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.finishedDateIndex, value);
    }

    public long realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.durationIndex);
    }

    /**
     * Same primitive scheme as realmSet$startDate, for duration.
     */
    public void realmSet$duration(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationIndex, value);
    }

    public long realmGet$deadline() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.deadlineIndex);
    }

    /**
     * deadline and hasDeadline are separate columns. Neither setter reads or changes the other, so
     * keeping them consistent is up to the caller.
     */
    public void realmSet$deadline(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deadlineIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deadlineIndex, value);
    }

    /**
     * Boolean column read as stored. It is registered as required, so it is never null.
     */
    public boolean realmGet$hasDeadline() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.hasDeadlineIndex);
    }

    /**
     * Boolean counterpart of the primitive setter scheme. Under construction the write uses the
     * Table form with the trailing true flag.
     */
    public void realmSet$hasDeadline(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasDeadlineIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasDeadlineIndex, value);
    }

    public boolean realmGet$canDownload() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canDownloadIndex);
    }

    public void realmSet$canDownload(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canDownloadIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canDownloadIndex, value);
    }

    /**
     * progress is stored as a 64-bit integer. Values written through realmSet$progress come from
     * an int, so they read back unchanged after the narrowing cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressIndex);
    }

    /**
     * The int widens to long for setLong. For example, 75 is stored as 75L and read back as 75.
     */
    public void realmSet$progress(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.progressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.progressIndex, value);
    }

    /**
     * Same int-over-integer-column handling as realmGet$progress.
     */
    @SuppressWarnings("cast")
    public int realmGet$listenersCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.listenersCountIndex);
    }

    public void realmSet$listenersCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.listenersCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.listenersCountIndex, value);
    }

    /**
     * isMine is an int column, not a boolean. It is read and written exactly like progress.
     */
    @SuppressWarnings("cast")
    public int realmGet$isMine() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isMineIndex);
    }

    public void realmSet$isMine(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isMineIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isMineIndex, value);
    }

    /**
     * type is another int stored in a 64-bit integer column, narrowed on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    public String realmGet$accountId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountIdIndex);
    }

    /**
     * Same nullable-string scheme as realmSet$name, for accountId.
     */
    public void realmSet$accountId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.accountIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accountIdIndex, value);
    }

    /**
     * The first call wraps the row's link list and stores the wrapper in sectionsRealmList. Later
     * calls return that wrapper, so adding or removing through it writes straight to the row's
     * list.
     */
    public RealmList<teach.core.models.Section> realmGet$sections() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sectionsRealmList != null) {
            return sectionsRealmList;
        } else {
            // getModelList returns the native list of links held in this row's sections column.
            // The RealmList needs the element class and the realm to turn each link into a Section
            // object.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
            sectionsRealmList = new RealmList<teach.core.models.Section>(teach.core.models.Section.class, osList, proxyState.getRealm$realm());
            return sectionsRealmList;
        }
    }

    /**
     * Replaces the links in the sections column with those in value. A null value empties the
     * stored list instead of leaving it unchanged.
     */
    public void realmSet$sections(RealmList<teach.core.models.Section> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction, a field named in excludeFields is skipped.
            // createOrUpdateUsingJsonObject adds sections there when the JSON carries that key, so
            // the list from the JSON is applied later instead of one assigned during construction.
            if (proxyState.getExcludeFields$realm().contains("sections")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt before linking. Null items
            // and items already managed are kept as they are, and the rest are copied into the
            // realm with copyToRealm. For example, [managed A, unmanaged B] becomes [A, managed
            // copy of B], so every element has a row to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<teach.core.models.Section> original = value;
                value = new RealmList<teach.core.models.Section>();
                for (teach.core.models.Section item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction path falls through to here after any copying. Both paths then need a
        // valid realm before the native list is read.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
        // When the lengths match, each position is overwritten in place with setRow. Otherwise the
        // list is cleared with removeAll and refilled with addRow. For example, 3 stored links and
        // a new list of 3 give three setRow calls, while a new list of 2 gives removeAll then two
        // addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Section linkedObject = value.get(i);
                // checkValidObject runs on each element before its row index is read. The cast
                // then assumes the element is a managed proxy, which holds for lists rebuilt
                // during construction.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // Returning here after removeAll leaves the column empty, which is how a null list
            // clears all links.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Section linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same caching as realmGet$sections, kept in authorsRealmList.
     */
    public RealmList<teach.core.models.Author> realmGet$authors() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (authorsRealmList != null) {
            return authorsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.authorsIndex);
            authorsRealmList = new RealmList<teach.core.models.Author>(teach.core.models.Author.class, osList, proxyState.getRealm$realm());
            return authorsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$sections, with Author elements and the authors exclusion
     * name.
     */
    public void realmSet$authors(RealmList<teach.core.models.Author> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("authors")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<teach.core.models.Author> original = value;
                value = new RealmList<teach.core.models.Author>();
                for (teach.core.models.Author item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.authorsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Author linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Author linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public String realmGet$customAuthor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customAuthorIndex);
    }

    /**
     * Same nullable-string scheme as realmSet$name, for customAuthor.
     */
    public void realmSet$customAuthor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customAuthorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customAuthorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customAuthorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customAuthorIndex, value);
    }

    /**
     * Same caching as realmGet$sections, kept in competencesRealmList.
     */
    public RealmList<teach.core.models.Competence> realmGet$competences() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (competencesRealmList != null) {
            return competencesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.competencesIndex);
            competencesRealmList = new RealmList<teach.core.models.Competence>(teach.core.models.Competence.class, osList, proxyState.getRealm$realm());
            return competencesRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$sections, with Competence elements and the competences
     * exclusion name.
     */
    public void realmSet$competences(RealmList<teach.core.models.Competence> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("competences")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<teach.core.models.Competence> original = value;
                value = new RealmList<teach.core.models.Competence>();
                for (teach.core.models.Competence item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.competencesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Competence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Competence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * course_types holds Competence rows like competences does, but it has its own column and its
     * own cached wrapper. The two lists never share a RealmList object.
     */
    public RealmList<teach.core.models.Competence> realmGet$course_types() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (course_typesRealmList != null) {
            return course_typesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.course_typesIndex);
            course_typesRealmList = new RealmList<teach.core.models.Competence>(teach.core.models.Competence.class, osList, proxyState.getRealm$realm());
            return course_typesRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$sections, with Competence elements and the course_types
     * exclusion name.
     */
    public void realmSet$course_types(RealmList<teach.core.models.Competence> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("course_types")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<teach.core.models.Competence> original = value;
                value = new RealmList<teach.core.models.Competence>();
                for (teach.core.models.Competence item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.course_typesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Competence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Competence linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same nullable-string scheme as realmSet$name, for description.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    public String realmGet$navigation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.navigationIndex);
    }

    /**
     * Same nullable-string scheme as realmSet$name, for navigation.
     */
    public void realmSet$navigation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.navigationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.navigationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.navigationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.navigationIndex, value);
    }

    public boolean realmGet$isSuccess() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSuccessIndex);
    }

    /**
     * Boolean setter following the primitive scheme; it is the same for isCert, isFullAccess and
     * isSelected below.
     */
    public void realmSet$isSuccess(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSuccessIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSuccessIndex, value);
    }

    public boolean realmGet$isCert() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCertIndex);
    }

    public void realmSet$isCert(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCertIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCertIndex, value);
    }

    public boolean realmGet$isFullAccess() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isFullAccessIndex);
    }

    public void realmSet$isFullAccess(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFullAccessIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFullAccessIndex, value);
    }

    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Same nullable-string scheme as realmSet$name, for status.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    /**
     * Int narrowed from the integer column, as in realmGet$progress.
     */
    @SuppressWarnings("cast")
    public int realmGet$survey_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.survey_idIndex);
    }

    public void realmSet$survey_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.survey_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.survey_idIndex, value);
    }

    public boolean realmGet$isSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSelectedIndex);
    }

    public void realmSet$isSelected(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSelectedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSelectedIndex, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm for an OfflineModel
     * bound to the linked row, with acceptDefaultValue false and no excluded fields. Unlike the
     * list getters, no result is kept on this proxy.
     */
    public teach.core.models.OfflineModel realmGet$offlineModel() {
        proxyState.getRealm$realm().checkIfValid();
        // The empty-link test comes first because there is no row index to resolve when nothing is
        // linked.
        if (proxyState.getRow$realm().isNullLink(columnInfo.offlineModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(teach.core.models.OfflineModel.class, proxyState.getRow$realm().getLink(columnInfo.offlineModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, an unmanaged value is first copied into the realm and then linked, and a
     * null clears the link. After construction the value must be a valid managed object for this
     * realm, and checkValidObject runs before the link is written.
     */
    public void realmSet$offlineModel(teach.core.models.OfflineModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes offlineModel when the JSON has that key, so
            // the nested object it imports replaces anything assigned during construction.
            if (proxyState.getExcludeFields$realm().contains("offlineModel")) {
                return;
            }
            // copyToRealm gives the object a row of its own. The link stores only that row's
            // index, which is read from the returned proxy below.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.offlineModelIndex);
            } else {
                // Checked before the cast so that an object the proxy state does not accept is
                // rejected before its row index is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.offlineModelIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction no copying takes place, so an unmanaged value reaches
        // checkValidObject as it is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.offlineModelIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.offlineModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public long realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.updated_atIndex);
    }

    /**
     * Same primitive scheme as realmSet$startDate, for updated_at.
     */
    public void realmSet$updated_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updated_atIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$course_session_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.course_session_idIndex);
    }

    /**
     * int widened to long on write, like realmSet$progress.
     */
    public void realmSet$course_session_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.course_session_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.course_session_idIndex, value);
    }

    public String realmGet$course_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.course_nameIndex);
    }

    /**
     * Same nullable-string scheme as realmSet$name, for course_name.
     */
    public void realmSet$course_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.course_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.course_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.course_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.course_nameIndex, value);
    }

    public boolean realmGet$isOfflineProgram() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isOfflineProgramIndex);
    }

    public void realmSet$isOfflineProgram(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOfflineProgramIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOfflineProgramIndex, value);
    }

    public boolean realmGet$isInProgram() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isInProgramIndex);
    }

    public void realmSet$isInProgram(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isInProgramIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInProgramIndex, value);
    }

    public boolean realmGet$editor_js() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.editor_jsIndex);
    }

    /**
     * Boolean column; same primitive scheme as realmSet$isSuccess.
     */
    public void realmSet$editor_js(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.editor_jsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.editor_jsIndex, value);
    }

    public String realmGet$jsContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.jsContentIndex);
    }

    /**
     * Same nullable-string scheme as realmSet$name, for jsContent.
     */
    public void realmSet$jsContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsContentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.jsContentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.jsContentIndex, value);
    }

    /**
     * Declares the 38 properties in the same order CourseModelColumnInfo registers them. In
     * addPersistedProperty the three booleans mark primary key, indexed and required. id sets all
     * three. Strings pass false for required, so they may hold null, while numbers and booleans
     * pass true, which is why the JSON importers reject null for them. Links are declared by
     * target class name instead.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CourseModel", 38, 0);
        // The only primary key. It is indexed, which the findFirstLong and nativeFindFirstInt
        // lookups by id use.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Not required, matching the null branches in realmSet$name and in the JSON importers.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("searchName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imgUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("previewUrl", RealmFieldType.STRING, false, false, false);
        // Required integer. A JSON null here makes both importers throw IllegalArgumentException.
        builder.addPersistedProperty("startDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("expireDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("finishedDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("deadline", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("hasDeadline", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canDownload", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("progress", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("listenersCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isMine", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("accountId", RealmFieldType.STRING, false, false, false);
        // LIST link to the Section class. The proxy wraps it as an OsList through getModelList.
        builder.addPersistedLinkProperty("sections", RealmFieldType.LIST, "Section");
        builder.addPersistedLinkProperty("authors", RealmFieldType.LIST, "Author");
        builder.addPersistedProperty("customAuthor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("competences", RealmFieldType.LIST, "Competence");
        // Second list pointing at Competence. A Competence row may be linked from both this column
        // and competences.
        builder.addPersistedLinkProperty("course_types", RealmFieldType.LIST, "Competence");
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("navigation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isSuccess", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCert", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isFullAccess", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("survey_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isSelected", RealmFieldType.BOOLEAN, false, false, true);
        // OBJECT link holds one row index or nothing, handled by the isNullLink, setLink and
        // nullifyLink calls.
        builder.addPersistedLinkProperty("offlineModel", RealmFieldType.OBJECT, "OfflineModel");
        builder.addPersistedProperty("updated_at", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("course_session_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("course_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isOfflineProgram", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isInProgram", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("editor_js", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("jsContent", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info for the given schema; each call returns a new instance.
     */
    public static CourseModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CourseModelColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name used by the schema builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "CourseModel";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CourseModel";
    }

    /**
     * Imports one CourseModel from a JSONObject. With update true and a non-null id already in the
     * table, that row is reused; otherwise a new object is created with the JSON's id, and a JSON
     * without an id key throws IllegalArgumentException. Only keys present in the JSON are
     * written, so absent keys keep whatever the row held. Nested lists and offlineModel go through
     * the target classes' own importers with the same update flag.
     */
    @SuppressWarnings("cast")
    public static teach.core.models.CourseModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list and link fields the JSON will set so construction skips them. 5 is the
        // number of such fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        teach.core.models.CourseModel obj = null;
        // Lookup by id runs only in update mode. With update false a new object is always
        // attempted, and an id already present is handled by createObjectInternal.
        if (update) {
            Table table = realm.getTable(teach.core.models.CourseModel.class);
            long pkColumnIndex = ((CourseModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for a JSON null. In either case
            // rowIndex stays NO_MATCH and the code falls through to object creation, where a
            // missing key throws and a null key is passed on.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just long enough for the constructor to bind to the found
                // row, with acceptDefaultValue false. The finally block clears it even when
                // construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.teach_core_models_CourseModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // Each list or link key present in the JSON is excluded from construction-time
            // assignment; see realmSet$sections.
            if (json.has("sections")) {
                excludeFields.add("sections");
            }
            if (json.has("authors")) {
                excludeFields.add("authors");
            }
            if (json.has("competences")) {
                excludeFields.add("competences");
            }
            if (json.has("course_types")) {
                excludeFields.add("course_types");
            }
            if (json.has("offlineModel")) {
                excludeFields.add("offlineModel");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed to createObjectInternal as a null primary key,
                    // together with excludeFields.
                    obj = (io.realm.teach_core_models_CourseModelRealmProxy) realm.createObjectInternal(teach.core.models.CourseModel.class, null, true, excludeFields);
                } else {
                    // getInt follows org.json coercion. For example, a JSON value 42 or "42" both
                    // give 42.
                    obj = (io.realm.teach_core_models_CourseModelRealmProxy) realm.createObjectInternal(teach.core.models.CourseModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so a JSON without an id leaves the table
                // unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The object is past construction here, so each realmSet$ below writes through the row
        // immediately.
        final teach_core_models_CourseModelRealmProxyInterface objProxy = (teach_core_models_CourseModelRealmProxyInterface) obj;
        // has() decides whether a key is applied at all, and isNull() decides between clearing a
        // nullable column and writing a value.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("searchName")) {
            if (json.isNull("searchName")) {
                objProxy.realmSet$searchName(null);
            } else {
                objProxy.realmSet$searchName((String) json.getString("searchName"));
            }
        }
        if (json.has("imgUrl")) {
            if (json.isNull("imgUrl")) {
                objProxy.realmSet$imgUrl(null);
            } else {
                objProxy.realmSet$imgUrl((String) json.getString("imgUrl"));
            }
        }
        if (json.has("previewUrl")) {
            if (json.isNull("previewUrl")) {
                objProxy.realmSet$previewUrl(null);
            } else {
                objProxy.realmSet$previewUrl((String) json.getString("previewUrl"));
            }
        }
        // Non-nullable columns reject a JSON null with IllegalArgumentException. Fields handled
        // earlier in this method have already been written to the row when that happens.
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            } else {
                objProxy.realmSet$startDate((long) json.getLong("startDate"));
            }
        }
        if (json.has("expireDate")) {
            if (json.isNull("expireDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireDate' to null.");
            } else {
                objProxy.realmSet$expireDate((long) json.getLong("expireDate"));
            }
        }
        if (json.has("finishedDate")) {
            if (json.isNull("finishedDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finishedDate' to null.");
            } else {
                objProxy.realmSet$finishedDate((long) json.getLong("finishedDate"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                objProxy.realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("deadline")) {
            if (json.isNull("deadline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deadline' to null.");
            } else {
                objProxy.realmSet$deadline((long) json.getLong("deadline"));
            }
        }
        // getBoolean accepts a JSON boolean, and org.json also accepts the strings "true" and
        // "false" in any case.
        if (json.has("hasDeadline")) {
            if (json.isNull("hasDeadline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasDeadline' to null.");
            } else {
                objProxy.realmSet$hasDeadline((boolean) json.getBoolean("hasDeadline"));
            }
        }
        if (json.has("canDownload")) {
            if (json.isNull("canDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canDownload' to null.");
            } else {
                objProxy.realmSet$canDownload((boolean) json.getBoolean("canDownload"));
            }
        }
        // Int fields go through getInt with the same coercion as id.
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
            } else {
                objProxy.realmSet$progress((int) json.getInt("progress"));
            }
        }
        if (json.has("listenersCount")) {
            if (json.isNull("listenersCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'listenersCount' to null.");
            } else {
                objProxy.realmSet$listenersCount((int) json.getInt("listenersCount"));
            }
        }
        if (json.has("isMine")) {
            if (json.isNull("isMine")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMine' to null.");
            } else {
                objProxy.realmSet$isMine((int) json.getInt("isMine"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("accountId")) {
            if (json.isNull("accountId")) {
                objProxy.realmSet$accountId(null);
            } else {
                objProxy.realmSet$accountId((String) json.getString("accountId"));
            }
        }
        // A JSON null clears the list through realmSet$sections(null), which empties the native
        // list.
        if (json.has("sections")) {
            if (json.isNull("sections")) {
                objProxy.realmSet$sections(null);
            } else {
                // The current links are removed first, so the result holds exactly the JSON
                // array's elements in array order. For example, 2 stored sections and a JSON array
                // of 3 end as 3 links.
                objProxy.realmGet$sections().clear();
                JSONArray array = json.getJSONArray("sections");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported by the Section importer with the same update flag,
                    // and the returned object is appended.
                    teach.core.models.Section item = io.realm.teach_core_models_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sections().add(item);
                }
            }
        }
        // Same clear-and-refill handling as sections, using the Author importer.
        if (json.has("authors")) {
            if (json.isNull("authors")) {
                objProxy.realmSet$authors(null);
            } else {
                objProxy.realmGet$authors().clear();
                JSONArray array = json.getJSONArray("authors");
                for (int i = 0; i < array.length(); i++) {
                    teach.core.models.Author item = io.realm.teach_core_models_AuthorRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$authors().add(item);
                }
            }
        }
        if (json.has("customAuthor")) {
            if (json.isNull("customAuthor")) {
                objProxy.realmSet$customAuthor(null);
            } else {
                objProxy.realmSet$customAuthor((String) json.getString("customAuthor"));
            }
        }
        // Same clear-and-refill handling, using the Competence importer.
        if (json.has("competences")) {
            if (json.isNull("competences")) {
                objProxy.realmSet$competences(null);
            } else {
                objProxy.realmGet$competences().clear();
                JSONArray array = json.getJSONArray("competences");
                for (int i = 0; i < array.length(); i++) {
                    teach.core.models.Competence item = io.realm.teach_core_models_CompetenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$competences().add(item);
                }
            }
        }
        // Also filled through the Competence importer, but into the course_types column.
        if (json.has("course_types")) {
            if (json.isNull("course_types")) {
                objProxy.realmSet$course_types(null);
            } else {
                objProxy.realmGet$course_types().clear();
                JSONArray array = json.getJSONArray("course_types");
                for (int i = 0; i < array.length(); i++) {
                    teach.core.models.Competence item = io.realm.teach_core_models_CompetenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$course_types().add(item);
                }
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("navigation")) {
            if (json.isNull("navigation")) {
                objProxy.realmSet$navigation(null);
            } else {
                objProxy.realmSet$navigation((String) json.getString("navigation"));
            }
        }
        if (json.has("isSuccess")) {
            if (json.isNull("isSuccess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSuccess' to null.");
            } else {
                objProxy.realmSet$isSuccess((boolean) json.getBoolean("isSuccess"));
            }
        }
        if (json.has("isCert")) {
            if (json.isNull("isCert")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCert' to null.");
            } else {
                objProxy.realmSet$isCert((boolean) json.getBoolean("isCert"));
            }
        }
        if (json.has("isFullAccess")) {
            if (json.isNull("isFullAccess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFullAccess' to null.");
            } else {
                objProxy.realmSet$isFullAccess((boolean) json.getBoolean("isFullAccess"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("survey_id")) {
            if (json.isNull("survey_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'survey_id' to null.");
            } else {
                objProxy.realmSet$survey_id((int) json.getInt("survey_id"));
            }
        }
        if (json.has("isSelected")) {
            if (json.isNull("isSelected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
            } else {
                objProxy.realmSet$isSelected((boolean) json.getBoolean("isSelected"));
            }
        }
        // A JSON null clears the link; an object is imported first and then linked.
        if (json.has("offlineModel")) {
            if (json.isNull("offlineModel")) {
                objProxy.realmSet$offlineModel(null);
            } else {
                // getJSONObject throws JSONException when the value is not a JSON object, for
                // example a bare number.
                teach.core.models.OfflineModel offlineModelObj = io.realm.teach_core_models_OfflineModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("offlineModel"), update);
                objProxy.realmSet$offlineModel(offlineModelObj);
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            } else {
                objProxy.realmSet$updated_at((long) json.getLong("updated_at"));
            }
        }
        if (json.has("course_session_id")) {
            if (json.isNull("course_session_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'course_session_id' to null.");
            } else {
                objProxy.realmSet$course_session_id((int) json.getInt("course_session_id"));
            }
        }
        if (json.has("course_name")) {
            if (json.isNull("course_name")) {
                objProxy.realmSet$course_name(null);
            } else {
                objProxy.realmSet$course_name((String) json.getString("course_name"));
            }
        }
        if (json.has("isOfflineProgram")) {
            if (json.isNull("isOfflineProgram")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOfflineProgram' to null.");
            } else {
                objProxy.realmSet$isOfflineProgram((boolean) json.getBoolean("isOfflineProgram"));
            }
        }
        if (json.has("isInProgram")) {
            if (json.isNull("isInProgram")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInProgram' to null.");
            } else {
                objProxy.realmSet$isInProgram((boolean) json.getBoolean("isInProgram"));
            }
        }
        if (json.has("editor_js")) {
            if (json.isNull("editor_js")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'editor_js' to null.");
            } else {
                objProxy.realmSet$editor_js((boolean) json.getBoolean("editor_js"));
            }
        }
        // Last field handled. Keys this method does not name are ignored.
        if (json.has("jsContent")) {
            if (json.isNull("jsContent")) {
                objProxy.realmSet$jsContent(null);
            } else {
                objProxy.realmSet$jsContent((String) json.getString("jsContent"));
            }
        }
        // The same proxy that was found or created above, now carrying the JSON's values.
        return obj;
    }

    /**
     * Reads one CourseModel from a streaming JsonReader into a plain unmanaged CourseModel, then
     * copies it in with copyToRealm at the end. There is no update mode. Keys are applied in the
     * order they appear, unknown keys are skipped, and the id may come anywhere because its
     * presence is checked only after endObject.
     */
    @SuppressWarnings("cast")
    public static teach.core.models.CourseModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when an id key is read, because a missing key can only be detected once the whole
        // object has been consumed.
        boolean jsonHasPrimaryKey = false;
        // Unmanaged object, so the realmSet$ calls below go to CourseModel's own implementation,
        // not to the row-writing methods of this proxy.
        final teach.core.models.CourseModel obj = new teach.core.models.CourseModel();
        final teach_core_models_CourseModelRealmProxyInterface objProxy = (teach_core_models_CourseModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; a stream of another shape makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A chain of string comparisons, one per property. A key that appears twice is applied
            // twice, and the later value wins.
            if (name.equals("id")) {
                // Peeking first lets a null be told apart from a number. The null token is
                // consumed before the exception, so the reader is not left on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException for values such as 3.5 that do not fit
                    // an int exactly.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                // For nullable strings the null token is skipped and the field is set to null
                // explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("searchName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$searchName(null);
                } else {
                    objProxy.realmSet$searchName((String) reader.nextString());
                }
            } else if (name.equals("imgUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imgUrl(null);
                } else {
                    objProxy.realmSet$imgUrl((String) reader.nextString());
                }
            } else if (name.equals("previewUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$previewUrl(null);
                } else {
                    objProxy.realmSet$previewUrl((String) reader.nextString());
                }
            } else if (name.equals("startDate")) {
                // Long fields reject null like id does and read with nextLong.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
                } else {
                    objProxy.realmSet$startDate((long) reader.nextLong());
                }
            } else if (name.equals("expireDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireDate' to null.");
                } else {
                    objProxy.realmSet$expireDate((long) reader.nextLong());
                }
            } else if (name.equals("finishedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'finishedDate' to null.");
                } else {
                    objProxy.realmSet$finishedDate((long) reader.nextLong());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    objProxy.realmSet$duration((long) reader.nextLong());
                }
            } else if (name.equals("deadline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deadline' to null.");
                } else {
                    objProxy.realmSet$deadline((long) reader.nextLong());
                }
            } else if (name.equals("hasDeadline")) {
                // Boolean fields reject null and read with nextBoolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasDeadline' to null.");
                } else {
                    objProxy.realmSet$hasDeadline((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canDownload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canDownload' to null.");
                } else {
                    objProxy.realmSet$canDownload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("progress")) {
                // Int fields read with nextInt, so a fractional value fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
                } else {
                    objProxy.realmSet$progress((int) reader.nextInt());
                }
            } else if (name.equals("listenersCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'listenersCount' to null.");
                } else {
                    objProxy.realmSet$listenersCount((int) reader.nextInt());
                }
            } else if (name.equals("isMine")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMine' to null.");
                } else {
                    objProxy.realmSet$isMine((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("accountId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accountId(null);
                } else {
                    objProxy.realmSet$accountId((String) reader.nextString());
                }
            } else if (name.equals("sections")) {
                // A null array sets the list to null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sections(null);
                } else {
                    // A fresh unmanaged list is installed first. Each array element is then parsed
                    // by the Section stream importer and appended through realmGet$sections.
                    objProxy.realmSet$sections(new RealmList<teach.core.models.Section>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested importer consumes exactly one object per loop pass, leaving
                        // the reader at the next element or at the array's end.
                        teach.core.models.Section item = io.realm.teach_core_models_SectionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sections().add(item);
                    }
                    // Closes the array so that the outer loop resumes at the next key.
                    reader.endArray();
                }
            } else if (name.equals("authors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$authors(null);
                } else {
                    objProxy.realmSet$authors(new RealmList<teach.core.models.Author>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        teach.core.models.Author item = io.realm.teach_core_models_AuthorRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$authors().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("customAuthor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customAuthor(null);
                } else {
                    objProxy.realmSet$customAuthor((String) reader.nextString());
                }
            } else if (name.equals("competences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$competences(null);
                } else {
                    objProxy.realmSet$competences(new RealmList<teach.core.models.Competence>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        teach.core.models.Competence item = io.realm.teach_core_models_CompetenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$competences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("course_types")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$course_types(null);
                } else {
                    objProxy.realmSet$course_types(new RealmList<teach.core.models.Competence>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        teach.core.models.Competence item = io.realm.teach_core_models_CompetenceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$course_types().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("navigation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$navigation(null);
                } else {
                    objProxy.realmSet$navigation((String) reader.nextString());
                }
            } else if (name.equals("isSuccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSuccess' to null.");
                } else {
                    objProxy.realmSet$isSuccess((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isCert")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCert' to null.");
                } else {
                    objProxy.realmSet$isCert((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFullAccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFullAccess' to null.");
                } else {
                    objProxy.realmSet$isFullAccess((boolean) reader.nextBoolean());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("survey_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'survey_id' to null.");
                } else {
                    objProxy.realmSet$survey_id((int) reader.nextInt());
                }
            } else if (name.equals("isSelected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSelected' to null.");
                } else {
                    objProxy.realmSet$isSelected((boolean) reader.nextBoolean());
                }
            } else if (name.equals("offlineModel")) {
                // A null offlineModel leaves the object with no link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offlineModel(null);
                } else {
                    // The nested reader call consumes the whole offlineModel object before the
                    // outer loop continues.
                    teach.core.models.OfflineModel offlineModelObj = io.realm.teach_core_models_OfflineModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$offlineModel(offlineModelObj);
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
                } else {
                    objProxy.realmSet$updated_at((long) reader.nextLong());
                }
            } else if (name.equals("course_session_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'course_session_id' to null.");
                } else {
                    objProxy.realmSet$course_session_id((int) reader.nextInt());
                }
            } else if (name.equals("course_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$course_name(null);
                } else {
                    objProxy.realmSet$course_name((String) reader.nextString());
                }
            } else if (name.equals("isOfflineProgram")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOfflineProgram' to null.");
                } else {
                    objProxy.realmSet$isOfflineProgram((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isInProgram")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInProgram' to null.");
                } else {
                    objProxy.realmSet$isInProgram((boolean) reader.nextBoolean());
                }
            } else if (name.equals("editor_js")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'editor_js' to null.");
                } else {
                    objProxy.realmSet$editor_js((boolean) reader.nextBoolean());
                }
            } else if (name.equals("jsContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$jsContent(null);
                } else {
                    objProxy.realmSet$jsContent((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their values, including nested objects or
                // arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject();
        // A missing id fails only after the whole object has been read, and before anything is
        // written to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm copies the unmanaged object and the objects it references into the realm and
        // returns the managed version; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set, the constructor reads it through
     * realm$injectObjectContext, and it is cleared right after, so a later constructor on this
     * thread does not pick up the same row.
     */
    private static teach_core_models_CourseModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false and no excluded fields, so construction-time assignments do not
        // reach the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class), false, Collections.<String> emptyList());
        teach_core_models_CourseModelRealmProxy obj = new teach_core_models_CourseModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a CourseModel into this realm. Objects already managed by the same
     * realm file are returned as they are, and objects from a realm on another thread are refused.
     * With update true and a row already holding the id, update overwrites that row; otherwise
     * copy creates a new one. The cache maps source objects to their managed counterparts, so
     * shared references are copied once.
     */
    public static teach.core.models.CourseModel copyOrUpdate(Realm realm, CourseModelColumnInfo columnInfo, teach.core.models.CourseModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already belong to a realm; a plain CourseModel skips straight to the
        // cache check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is refused even when it lives in this same realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path on the same thread means the object already lives here, so nothing is
                // copied and no cache entry is added.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was handled earlier in the same operation. Returning the
        // stored proxy keeps one managed row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (teach.core.models.CourseModel) cachedRealmObject;
        }

        teach.core.models.CourseModel realmObject = null;
        // Starts as update and drops to false when no row has this id, which sends the object to
        // copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(teach.core.models.CourseModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The id is read from the source object; for an unmanaged CourseModel that is its own
            // field value.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the new proxy to the found row with acceptDefaultValue false, and the
                    // finally block clears the context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.teach_core_models_CourseModelRealmProxy();
                    // Cached before update runs, so nested objects that refer back to this source
                    // resolve to the same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update receives the bound proxy; copy receives the original update flag, which it passes
        // on to nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar columns are gathered into an OsObjectBuilder and
     * written in one createNewObject call. List and object links are filled afterwards on the new
     * proxy, each element taken from the cache or copied through the target class's copyOrUpdate.
     */
    public static teach.core.models.CourseModel copy(Realm realm, CourseModelColumnInfo columnInfo, teach.core.models.CourseModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Also checked here because copy can be reached without going through copyOrUpdate's own
        // cache check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (teach.core.models.CourseModel) cachedRealmObject;
        }

        // Source values are read through the accessor interface, which works for both unmanaged
        // models and proxies of another realm.
        teach_core_models_CourseModelRealmProxyInterface realmObjectSource = (teach_core_models_CourseModelRealmProxyInterface) newObject;

        Table table = realm.getTable(teach.core.models.CourseModel.class);
        // The import flags reach the builder, and through the nested copyOrUpdate calls, every
        // related object.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.searchNameIndex, realmObjectSource.realmGet$searchName());
        builder.addString(columnInfo.imgUrlIndex, realmObjectSource.realmGet$imgUrl());
        builder.addString(columnInfo.previewUrlIndex, realmObjectSource.realmGet$previewUrl());
        builder.addInteger(columnInfo.startDateIndex, realmObjectSource.realmGet$startDate());
        builder.addInteger(columnInfo.expireDateIndex, realmObjectSource.realmGet$expireDate());
        builder.addInteger(columnInfo.finishedDateIndex, realmObjectSource.realmGet$finishedDate());
        builder.addInteger(columnInfo.durationIndex, realmObjectSource.realmGet$duration());
        builder.addInteger(columnInfo.deadlineIndex, realmObjectSource.realmGet$deadline());
        builder.addBoolean(columnInfo.hasDeadlineIndex, realmObjectSource.realmGet$hasDeadline());
        builder.addBoolean(columnInfo.canDownloadIndex, realmObjectSource.realmGet$canDownload());
        builder.addInteger(columnInfo.progressIndex, realmObjectSource.realmGet$progress());
        builder.addInteger(columnInfo.listenersCountIndex, realmObjectSource.realmGet$listenersCount());
        builder.addInteger(columnInfo.isMineIndex, realmObjectSource.realmGet$isMine());
        builder.addInteger(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.accountIdIndex, realmObjectSource.realmGet$accountId());
        builder.addString(columnInfo.customAuthorIndex, realmObjectSource.realmGet$customAuthor());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.navigationIndex, realmObjectSource.realmGet$navigation());
        builder.addBoolean(columnInfo.isSuccessIndex, realmObjectSource.realmGet$isSuccess());
        builder.addBoolean(columnInfo.isCertIndex, realmObjectSource.realmGet$isCert());
        builder.addBoolean(columnInfo.isFullAccessIndex, realmObjectSource.realmGet$isFullAccess());
        builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.survey_idIndex, realmObjectSource.realmGet$survey_id());
        builder.addBoolean(columnInfo.isSelectedIndex, realmObjectSource.realmGet$isSelected());
        builder.addInteger(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addInteger(columnInfo.course_session_idIndex, realmObjectSource.realmGet$course_session_id());
        builder.addString(columnInfo.course_nameIndex, realmObjectSource.realmGet$course_name());
        builder.addBoolean(columnInfo.isOfflineProgramIndex, realmObjectSource.realmGet$isOfflineProgram());
        builder.addBoolean(columnInfo.isInProgramIndex, realmObjectSource.realmGet$isInProgram());
        builder.addBoolean(columnInfo.editor_jsIndex, realmObjectSource.realmGet$editor_js());
        builder.addString(columnInfo.jsContentIndex, realmObjectSource.realmGet$jsContent());

        // The row is created with all scalar columns set at once, before any link is written.
        Row row = builder.createNewObject();
        // A proxy is needed so that the list and link setters can be used to fill relations.
        teach_core_models_CourseModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before the link loops, so a nested object that refers back to this source reuses
        // realmObjectCopy instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // A null source list is skipped, which leaves the new row's list as it was created.
        RealmList<teach.core.models.Section> sectionsList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$sections();
        if (sectionsList != null) {
            RealmList<teach.core.models.Section> sectionsRealmList = realmObjectCopy.realmGet$sections();
            // Cleared before filling, so the list ends with exactly the source's elements in
            // source order.
            sectionsRealmList.clear();
            for (int i = 0; i < sectionsList.size(); i++) {
                teach.core.models.Section sectionsItem = sectionsList.get(i);
                // Elements already copied during this operation are linked directly, without a
                // second copy.
                teach.core.models.Section cachesections = (teach.core.models.Section) cache.get(sectionsItem);
                if (cachesections != null) {
                    sectionsRealmList.add(cachesections);
                } else {
                // Uses the column info of the Section class, looked up from the realm's schema for
                // each uncached element.
                sectionsRealmList.add(teach_core_models_SectionRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Section.class), sectionsItem, update, cache, flags));
                }
            }
        }

        RealmList<teach.core.models.Author> authorsList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$authors();
        if (authorsList != null) {
            RealmList<teach.core.models.Author> authorsRealmList = realmObjectCopy.realmGet$authors();
            authorsRealmList.clear();
            for (int i = 0; i < authorsList.size(); i++) {
                teach.core.models.Author authorsItem = authorsList.get(i);
                teach.core.models.Author cacheauthors = (teach.core.models.Author) cache.get(authorsItem);
                if (cacheauthors != null) {
                    authorsRealmList.add(cacheauthors);
                } else {
                authorsRealmList.add(teach_core_models_AuthorRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_AuthorRealmProxy.AuthorColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Author.class), authorsItem, update, cache, flags));
                }
            }
        }

        RealmList<teach.core.models.Competence> competencesList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$competences();
        if (competencesList != null) {
            RealmList<teach.core.models.Competence> competencesRealmList = realmObjectCopy.realmGet$competences();
            competencesRealmList.clear();
            for (int i = 0; i < competencesList.size(); i++) {
                teach.core.models.Competence competencesItem = competencesList.get(i);
                teach.core.models.Competence cachecompetences = (teach.core.models.Competence) cache.get(competencesItem);
                if (cachecompetences != null) {
                    competencesRealmList.add(cachecompetences);
                } else {
                competencesRealmList.add(teach_core_models_CompetenceRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_CompetenceRealmProxy.CompetenceColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Competence.class), competencesItem, update, cache, flags));
                }
            }
        }

        RealmList<teach.core.models.Competence> course_typesList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$course_types();
        if (course_typesList != null) {
            RealmList<teach.core.models.Competence> course_typesRealmList = realmObjectCopy.realmGet$course_types();
            course_typesRealmList.clear();
            for (int i = 0; i < course_typesList.size(); i++) {
                teach.core.models.Competence course_typesItem = course_typesList.get(i);
                teach.core.models.Competence cachecourse_types = (teach.core.models.Competence) cache.get(course_typesItem);
                if (cachecourse_types != null) {
                    course_typesRealmList.add(cachecourse_types);
                } else {
                course_typesRealmList.add(teach_core_models_CompetenceRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_CompetenceRealmProxy.CompetenceColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Competence.class), course_typesItem, update, cache, flags));
                }
            }
        }

        // Read through the interface, so it works for unmanaged sources.
        teach.core.models.OfflineModel offlineModelObj = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$offlineModel();
        // Sets an explicit null link on the new row.
        if (offlineModelObj == null) {
            realmObjectCopy.realmSet$offlineModel(null);
        } else {
            teach.core.models.OfflineModel cacheofflineModel = (teach.core.models.OfflineModel) cache.get(offlineModelObj);
            if (cacheofflineModel != null) {
                realmObjectCopy.realmSet$offlineModel(cacheofflineModel);
            } else {
                // Copies or updates the linked object first, then links the returned managed
                // object.
                realmObjectCopy.realmSet$offlineModel(teach_core_models_OfflineModelRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_OfflineModelRealmProxy.OfflineModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.OfflineModel.class), offlineModelObj, update, cache, flags));
            }
        }

        // The proxy bound to the new row, already stored in the cache under newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table without making a proxy and returns its row
     * index. An object already managed by this realm file is not written again; its row index is
     * returned. A new row is created for the id, and an existing row with that id raises the
     * duplicate primary key exception. Null strings are skipped, leaving the new row's column at
     * its initial value, while primitives are always written.
     */
    public static long insert(Realm realm, teach.core.models.CourseModel object, Map<RealmModel, Long> cache) {
        // The same-path test means only this realm's own objects short-cut. Objects from other
        // realm files are inserted as new rows.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(teach.core.models.CourseModel.class);
        long tableNativePtr = table.getNativePtr();
        CourseModelColumnInfo columnInfo = (CourseModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed into an Integer, which the duplicate-key exception receives as the
        // offending key.
        Object primaryKeyValue = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
        }
        // No match means the id is free, so a row is created holding it as its primary key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing row with the same id aborts the insert before any other column is
            // written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the nested inserts, so a nested object that refers back to this one finds
        // its row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            // The trailing false is the same flag that the construction-time setters pass as true.
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$searchName = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$searchName();
        if (realmGet$searchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
        }
        String realmGet$imgUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$imgUrl();
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        }
        String realmGet$previewUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$previewUrl();
        if (realmGet$previewUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.previewUrlIndex, rowIndex, realmGet$previewUrl, false);
        }
        long rowIndex1 = rowIndex;
        // Primitive columns are written unconditionally, including zero and false values.
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$startDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$expireDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.finishedDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$finishedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$deadline(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDeadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$hasDeadline(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDownloadIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$canDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$progress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.listenersCountIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$listenersCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isMineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isMine(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$type(), false);
        String realmGet$accountId = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$accountId();
        if (realmGet$accountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, rowIndex1, realmGet$accountId, false);
        }

        // Only a non-null source list creates links; a null list leaves the new row's list empty.
        RealmList<teach.core.models.Section> sectionsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null) {
            // OsList wraps the link list in the new row's sections column, so addRow appends links
            // straight to it.
            OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.sectionsIndex);
            for (teach.core.models.Section sectionsItem : sectionsList) {
                // A cached index means the Section was already written during this operation;
                // otherwise Section's insert writes it and returns its row index.
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    cacheItemIndexsections = teach_core_models_SectionRealmProxy.insert(realm, sectionsItem, cache);
                }
                // Links are appended in the iteration order of the source list.
                sectionsOsList.addRow(cacheItemIndexsections);
            }
        }

        RealmList<teach.core.models.Author> authorsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$authors();
        if (authorsList != null) {
            OsList authorsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.authorsIndex);
            for (teach.core.models.Author authorsItem : authorsList) {
                Long cacheItemIndexauthors = cache.get(authorsItem);
                if (cacheItemIndexauthors == null) {
                    cacheItemIndexauthors = teach_core_models_AuthorRealmProxy.insert(realm, authorsItem, cache);
                }
                authorsOsList.addRow(cacheItemIndexauthors);
            }
        }

        String realmGet$customAuthor = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$customAuthor();
        if (realmGet$customAuthor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customAuthorIndex, rowIndex1, realmGet$customAuthor, false);
        }

        RealmList<teach.core.models.Competence> competencesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$competences();
        if (competencesList != null) {
            OsList competencesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.competencesIndex);
            for (teach.core.models.Competence competencesItem : competencesList) {
                Long cacheItemIndexcompetences = cache.get(competencesItem);
                if (cacheItemIndexcompetences == null) {
                    cacheItemIndexcompetences = teach_core_models_CompetenceRealmProxy.insert(realm, competencesItem, cache);
                }
                competencesOsList.addRow(cacheItemIndexcompetences);
            }
        }

        RealmList<teach.core.models.Competence> course_typesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$course_types();
        if (course_typesList != null) {
            OsList course_typesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.course_typesIndex);
            for (teach.core.models.Competence course_typesItem : course_typesList) {
                Long cacheItemIndexcourse_types = cache.get(course_typesItem);
                if (cacheItemIndexcourse_types == null) {
                    cacheItemIndexcourse_types = teach_core_models_CompetenceRealmProxy.insert(realm, course_typesItem, cache);
                }
                course_typesOsList.addRow(cacheItemIndexcourse_types);
            }
        }

        String realmGet$description = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex1, realmGet$description, false);
        }
        String realmGet$navigation = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$navigation();
        if (realmGet$navigation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navigationIndex, rowIndex1, realmGet$navigation, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSuccess(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCertIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isCert(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFullAccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isFullAccess(), false);
        String realmGet$status = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex1, realmGet$status, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.survey_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$survey_id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSelected(), false);

        // Link written only when present, following the same cache-then-insert rule as the list
        // elements.
        teach.core.models.OfflineModel offlineModelObj = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$offlineModel();
        if (offlineModelObj != null) {
            Long cacheofflineModel = cache.get(offlineModelObj);
            if (cacheofflineModel == null) {
                cacheofflineModel = teach_core_models_OfflineModelRealmProxy.insert(realm, offlineModelObj, cache);
            }
            // Links the new row to the row index of the offline object.
            Table.nativeSetLink(tableNativePtr, columnInfo.offlineModelIndex, rowIndex1, cacheofflineModel, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$updated_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.course_session_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_session_id(), false);
        String realmGet$course_name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_name();
        if (realmGet$course_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.course_nameIndex, rowIndex1, realmGet$course_name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isOfflineProgram(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isInProgram(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editor_jsIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$editor_js(), false);
        String realmGet$jsContent = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$jsContent();
        if (realmGet$jsContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsContentIndex, rowIndex1, realmGet$jsContent, false);
        }
        // The index of the row just created, also stored in the cache under object.
        return rowIndex1;
    }

    /**
     * Batch form of insert over an iterator. The table, pointer and column info are resolved once
     * for the whole batch. Objects already in the cache are skipped, and managed objects of this
     * realm only get their row index cached. Every other object goes through the same steps as the
     * single-object insert, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(teach.core.models.CourseModel.class);
        long tableNativePtr = table.getNativePtr();
        CourseModelColumnInfo columnInfo = (CourseModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        // The batch stops at the first exception; rows written before it stay written as far as
        // this method is concerned.
        while (objects.hasNext()) {
            // The cast throws ClassCastException for any element that is not a CourseModel.
            object = (teach.core.models.CourseModel) objects.next();
            // Skips objects handled earlier in the same batch, or reached as nested objects of
            // earlier ones.
            if(!cache.containsKey(object)) {
                // Managed objects of this realm file are recorded with their own row index, so
                // later links to them reuse it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
                } else {
                    // Same duplicate-key rule as the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the nested writes, for the same back-reference reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$searchName = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$searchName();
                if (realmGet$searchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
                }
                String realmGet$imgUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                }
                String realmGet$previewUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$previewUrl();
                if (realmGet$previewUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.previewUrlIndex, rowIndex, realmGet$previewUrl, false);
                }
                long rowIndex1 = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$startDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$expireDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.finishedDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$finishedDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$deadline(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDeadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$hasDeadline(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canDownloadIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$canDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$progress(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.listenersCountIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$listenersCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isMineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isMine(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$type(), false);
                String realmGet$accountId = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$accountId();
                if (realmGet$accountId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, rowIndex1, realmGet$accountId, false);
                }

                RealmList<teach.core.models.Section> sectionsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$sections();
                if (sectionsList != null) {
                    OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.sectionsIndex);
                    for (teach.core.models.Section sectionsItem : sectionsList) {
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            cacheItemIndexsections = teach_core_models_SectionRealmProxy.insert(realm, sectionsItem, cache);
                        }
                        sectionsOsList.addRow(cacheItemIndexsections);
                    }
                }

                RealmList<teach.core.models.Author> authorsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$authors();
                if (authorsList != null) {
                    OsList authorsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.authorsIndex);
                    for (teach.core.models.Author authorsItem : authorsList) {
                        Long cacheItemIndexauthors = cache.get(authorsItem);
                        if (cacheItemIndexauthors == null) {
                            cacheItemIndexauthors = teach_core_models_AuthorRealmProxy.insert(realm, authorsItem, cache);
                        }
                        authorsOsList.addRow(cacheItemIndexauthors);
                    }
                }

                String realmGet$customAuthor = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$customAuthor();
                if (realmGet$customAuthor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customAuthorIndex, rowIndex1, realmGet$customAuthor, false);
                }

                RealmList<teach.core.models.Competence> competencesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$competences();
                if (competencesList != null) {
                    OsList competencesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.competencesIndex);
                    for (teach.core.models.Competence competencesItem : competencesList) {
                        Long cacheItemIndexcompetences = cache.get(competencesItem);
                        if (cacheItemIndexcompetences == null) {
                            cacheItemIndexcompetences = teach_core_models_CompetenceRealmProxy.insert(realm, competencesItem, cache);
                        }
                        competencesOsList.addRow(cacheItemIndexcompetences);
                    }
                }

                RealmList<teach.core.models.Competence> course_typesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$course_types();
                if (course_typesList != null) {
                    OsList course_typesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.course_typesIndex);
                    for (teach.core.models.Competence course_typesItem : course_typesList) {
                        Long cacheItemIndexcourse_types = cache.get(course_typesItem);
                        if (cacheItemIndexcourse_types == null) {
                            cacheItemIndexcourse_types = teach_core_models_CompetenceRealmProxy.insert(realm, course_typesItem, cache);
                        }
                        course_typesOsList.addRow(cacheItemIndexcourse_types);
                    }
                }

                String realmGet$description = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex1, realmGet$description, false);
                }
                String realmGet$navigation = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$navigation();
                if (realmGet$navigation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.navigationIndex, rowIndex1, realmGet$navigation, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSuccess(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCertIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isCert(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFullAccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isFullAccess(), false);
                String realmGet$status = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex1, realmGet$status, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.survey_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$survey_id(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSelected(), false);

                teach.core.models.OfflineModel offlineModelObj = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$offlineModel();
                if (offlineModelObj != null) {
                    Long cacheofflineModel = cache.get(offlineModelObj);
                    if (cacheofflineModel == null) {
                        cacheofflineModel = teach_core_models_OfflineModelRealmProxy.insert(realm, offlineModelObj, cache);
                    }
                    // Sets the link through the Table object; the value is the cached or freshly
                    // inserted OfflineModel row index.
                    table.setLink(columnInfo.offlineModelIndex, rowIndex1, cacheofflineModel, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$updated_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.course_session_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_session_id(), false);
                String realmGet$course_name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_name();
                if (realmGet$course_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.course_nameIndex, rowIndex1, realmGet$course_name, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isOfflineProgram(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isInProgram(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.editor_jsIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$editor_js(), false);
                String realmGet$jsContent = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$jsContent();
                if (realmGet$jsContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsContentIndex, rowIndex1, realmGet$jsContent, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate-key error. Every column is written: null strings become null and a null
     * offlineModel clears the link, so the row ends up matching the object. Lists follow the
     * same-length or replace scheme of the setters, with items written through the target classes'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, teach.core.models.CourseModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(teach.core.models.CourseModel.class);
        long tableNativePtr = table.getNativePtr();
        CourseModelColumnInfo columnInfo = (CourseModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
        }
        // There is no else branch, because a found row is kept and overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the nested writes so back-references resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null string clears the column, since an existing row may still hold
            // an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$searchName = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$searchName();
        if (realmGet$searchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchNameIndex, rowIndex, false);
        }
        String realmGet$imgUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$imgUrl();
        if (realmGet$imgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
        }
        String realmGet$previewUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$previewUrl();
        if (realmGet$previewUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.previewUrlIndex, rowIndex, realmGet$previewUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.previewUrlIndex, rowIndex, false);
        }
        long rowIndex1 = rowIndex;
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$startDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$expireDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.finishedDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$finishedDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$duration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$deadline(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDeadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$hasDeadline(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDownloadIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$canDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$progress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.listenersCountIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$listenersCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isMineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isMine(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$type(), false);
        String realmGet$accountId = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$accountId();
        if (realmGet$accountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, rowIndex1, realmGet$accountId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountIdIndex, rowIndex1, false);
        }

        // The OsList is built before the source list is read so its current size can be compared.
        // For example, if the row holds 2 section links and the object has 2, positions 0 and 1
        // are set; with 3 in the object, removeAll runs and then 3 addRow calls; with a null list,
        // removeAll runs alone.
        OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.sectionsIndex);
        RealmList<teach.core.models.Section> sectionsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null && sectionsList.size() == sectionsOsList.size()) {
            int objects = sectionsList.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Section sectionsItem = sectionsList.get(i);
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    // Nested elements are upserted too, so a Section with a known id overwrites
                    // its existing row.
                    cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                }
                sectionsOsList.setRow(i, cacheItemIndexsections);
            }
        } else {
            // removeAll runs even for a null source list, so a null list clears the stored links.
            sectionsOsList.removeAll();
            if (sectionsList != null) {
                for (teach.core.models.Section sectionsItem : sectionsList) {
                    Long cacheItemIndexsections = cache.get(sectionsItem);
                    if (cacheItemIndexsections == null) {
                        cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                    }
                    sectionsOsList.addRow(cacheItemIndexsections);
                }
            }
        }

        OsList authorsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.authorsIndex);
        RealmList<teach.core.models.Author> authorsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$authors();
        if (authorsList != null && authorsList.size() == authorsOsList.size()) {
            int objects = authorsList.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Author authorsItem = authorsList.get(i);
                Long cacheItemIndexauthors = cache.get(authorsItem);
                if (cacheItemIndexauthors == null) {
                    cacheItemIndexauthors = teach_core_models_AuthorRealmProxy.insertOrUpdate(realm, authorsItem, cache);
                }
                authorsOsList.setRow(i, cacheItemIndexauthors);
            }
        } else {
            authorsOsList.removeAll();
            if (authorsList != null) {
                for (teach.core.models.Author authorsItem : authorsList) {
                    Long cacheItemIndexauthors = cache.get(authorsItem);
                    if (cacheItemIndexauthors == null) {
                        cacheItemIndexauthors = teach_core_models_AuthorRealmProxy.insertOrUpdate(realm, authorsItem, cache);
                    }
                    authorsOsList.addRow(cacheItemIndexauthors);
                }
            }
        }

        // customAuthor sits between the list columns only because fields are written in
        // declaration order.
        String realmGet$customAuthor = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$customAuthor();
        if (realmGet$customAuthor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customAuthorIndex, rowIndex1, realmGet$customAuthor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customAuthorIndex, rowIndex1, false);
        }

        OsList competencesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.competencesIndex);
        RealmList<teach.core.models.Competence> competencesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$competences();
        if (competencesList != null && competencesList.size() == competencesOsList.size()) {
            int objects = competencesList.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Competence competencesItem = competencesList.get(i);
                Long cacheItemIndexcompetences = cache.get(competencesItem);
                if (cacheItemIndexcompetences == null) {
                    cacheItemIndexcompetences = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, competencesItem, cache);
                }
                competencesOsList.setRow(i, cacheItemIndexcompetences);
            }
        } else {
            competencesOsList.removeAll();
            if (competencesList != null) {
                for (teach.core.models.Competence competencesItem : competencesList) {
                    Long cacheItemIndexcompetences = cache.get(competencesItem);
                    if (cacheItemIndexcompetences == null) {
                        cacheItemIndexcompetences = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, competencesItem, cache);
                    }
                    competencesOsList.addRow(cacheItemIndexcompetences);
                }
            }
        }

        OsList course_typesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.course_typesIndex);
        RealmList<teach.core.models.Competence> course_typesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$course_types();
        if (course_typesList != null && course_typesList.size() == course_typesOsList.size()) {
            int objects = course_typesList.size();
            for (int i = 0; i < objects; i++) {
                teach.core.models.Competence course_typesItem = course_typesList.get(i);
                Long cacheItemIndexcourse_types = cache.get(course_typesItem);
                if (cacheItemIndexcourse_types == null) {
                    cacheItemIndexcourse_types = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, course_typesItem, cache);
                }
                course_typesOsList.setRow(i, cacheItemIndexcourse_types);
            }
        } else {
            course_typesOsList.removeAll();
            if (course_typesList != null) {
                for (teach.core.models.Competence course_typesItem : course_typesList) {
                    Long cacheItemIndexcourse_types = cache.get(course_typesItem);
                    if (cacheItemIndexcourse_types == null) {
                        cacheItemIndexcourse_types = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, course_typesItem, cache);
                    }
                    course_typesOsList.addRow(cacheItemIndexcourse_types);
                }
            }
        }

        String realmGet$description = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex1, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex1, false);
        }
        String realmGet$navigation = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$navigation();
        if (realmGet$navigation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.navigationIndex, rowIndex1, realmGet$navigation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.navigationIndex, rowIndex1, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSuccess(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCertIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isCert(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFullAccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isFullAccess(), false);
        String realmGet$status = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex1, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex1, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.survey_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$survey_id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSelected(), false);

        teach.core.models.OfflineModel offlineModelObj = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$offlineModel();
        if (offlineModelObj != null) {
            Long cacheofflineModel = cache.get(offlineModelObj);
            if (cacheofflineModel == null) {
                cacheofflineModel = teach_core_models_OfflineModelRealmProxy.insertOrUpdate(realm, offlineModelObj, cache);
            }
            // Links to the upserted OfflineModel row.
            Table.nativeSetLink(tableNativePtr, columnInfo.offlineModelIndex, rowIndex1, cacheofflineModel, false);
        } else {
            // A null offlineModel clears any link the existing row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.offlineModelIndex, rowIndex1);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$updated_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.course_session_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_session_id(), false);
        String realmGet$course_name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_name();
        if (realmGet$course_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.course_nameIndex, rowIndex1, realmGet$course_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.course_nameIndex, rowIndex1, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isOfflineProgram(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isInProgram(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editor_jsIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$editor_js(), false);
        String realmGet$jsContent = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$jsContent();
        if (realmGet$jsContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsContentIndex, rowIndex1, realmGet$jsContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsContentIndex, rowIndex1, false);
        }
        // The found or newly created row index, also stored in the cache.
        return rowIndex1;
    }

    /**
     * Batch form of insertOrUpdate. Each element not yet cached is written with the single-object
     * rules: rows are found by id or created, every column is overwritten, nulls clear columns,
     * and lists are replaced or updated in place.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(teach.core.models.CourseModel.class);
        long tableNativePtr = table.getNativePtr();
        CourseModelColumnInfo columnInfo = (CourseModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.CourseModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (teach.core.models.CourseModel) objects.next();
            // Objects already cached in this batch are skipped, so an object listed twice is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate check here, because an existing id means the row is updated.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$searchName = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$searchName();
                if (realmGet$searchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchNameIndex, rowIndex, realmGet$searchName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.searchNameIndex, rowIndex, false);
                }
                String realmGet$imgUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$imgUrl();
                if (realmGet$imgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, realmGet$imgUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlIndex, rowIndex, false);
                }
                String realmGet$previewUrl = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$previewUrl();
                if (realmGet$previewUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.previewUrlIndex, rowIndex, realmGet$previewUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.previewUrlIndex, rowIndex, false);
                }
                long rowIndex1 = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.startDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$startDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$expireDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.finishedDateIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$finishedDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$duration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.deadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$deadline(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDeadlineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$hasDeadline(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canDownloadIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$canDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$progress(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.listenersCountIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$listenersCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isMineIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isMine(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$type(), false);
                String realmGet$accountId = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$accountId();
                if (realmGet$accountId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, rowIndex1, realmGet$accountId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accountIdIndex, rowIndex1, false);
                }

                OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.sectionsIndex);
                RealmList<teach.core.models.Section> sectionsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$sections();
                if (sectionsList != null && sectionsList.size() == sectionsOsList.size()) {
                    // Named objectsCount because objects is already the iterator parameter of this
                    // method.
                    int objectsCount = sectionsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        teach.core.models.Section sectionsItem = sectionsList.get(i);
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                        }
                        sectionsOsList.setRow(i, cacheItemIndexsections);
                    }
                } else {
                    sectionsOsList.removeAll();
                    if (sectionsList != null) {
                        for (teach.core.models.Section sectionsItem : sectionsList) {
                            Long cacheItemIndexsections = cache.get(sectionsItem);
                            if (cacheItemIndexsections == null) {
                                cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                            }
                            sectionsOsList.addRow(cacheItemIndexsections);
                        }
                    }
                }

                OsList authorsOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.authorsIndex);
                RealmList<teach.core.models.Author> authorsList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$authors();
                if (authorsList != null && authorsList.size() == authorsOsList.size()) {
                    int objectsCount = authorsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        teach.core.models.Author authorsItem = authorsList.get(i);
                        Long cacheItemIndexauthors = cache.get(authorsItem);
                        if (cacheItemIndexauthors == null) {
                            cacheItemIndexauthors = teach_core_models_AuthorRealmProxy.insertOrUpdate(realm, authorsItem, cache);
                        }
                        authorsOsList.setRow(i, cacheItemIndexauthors);
                    }
                } else {
                    authorsOsList.removeAll();
                    if (authorsList != null) {
                        for (teach.core.models.Author authorsItem : authorsList) {
                            Long cacheItemIndexauthors = cache.get(authorsItem);
                            if (cacheItemIndexauthors == null) {
                                cacheItemIndexauthors = teach_core_models_AuthorRealmProxy.insertOrUpdate(realm, authorsItem, cache);
                            }
                            authorsOsList.addRow(cacheItemIndexauthors);
                        }
                    }
                }

                String realmGet$customAuthor = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$customAuthor();
                if (realmGet$customAuthor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customAuthorIndex, rowIndex1, realmGet$customAuthor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customAuthorIndex, rowIndex1, false);
                }

                OsList competencesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.competencesIndex);
                RealmList<teach.core.models.Competence> competencesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$competences();
                if (competencesList != null && competencesList.size() == competencesOsList.size()) {
                    int objectsCount = competencesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        teach.core.models.Competence competencesItem = competencesList.get(i);
                        Long cacheItemIndexcompetences = cache.get(competencesItem);
                        if (cacheItemIndexcompetences == null) {
                            cacheItemIndexcompetences = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, competencesItem, cache);
                        }
                        competencesOsList.setRow(i, cacheItemIndexcompetences);
                    }
                } else {
                    competencesOsList.removeAll();
                    if (competencesList != null) {
                        for (teach.core.models.Competence competencesItem : competencesList) {
                            Long cacheItemIndexcompetences = cache.get(competencesItem);
                            if (cacheItemIndexcompetences == null) {
                                cacheItemIndexcompetences = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, competencesItem, cache);
                            }
                            competencesOsList.addRow(cacheItemIndexcompetences);
                        }
                    }
                }

                OsList course_typesOsList = new OsList(table.getUncheckedRow(rowIndex1), columnInfo.course_typesIndex);
                RealmList<teach.core.models.Competence> course_typesList = ((teach_core_models_CourseModelRealmProxyInterface) object).realmGet$course_types();
                if (course_typesList != null && course_typesList.size() == course_typesOsList.size()) {
                    int objectsCount = course_typesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        teach.core.models.Competence course_typesItem = course_typesList.get(i);
                        Long cacheItemIndexcourse_types = cache.get(course_typesItem);
                        if (cacheItemIndexcourse_types == null) {
                            cacheItemIndexcourse_types = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, course_typesItem, cache);
                        }
                        course_typesOsList.setRow(i, cacheItemIndexcourse_types);
                    }
                } else {
                    course_typesOsList.removeAll();
                    if (course_typesList != null) {
                        for (teach.core.models.Competence course_typesItem : course_typesList) {
                            Long cacheItemIndexcourse_types = cache.get(course_typesItem);
                            if (cacheItemIndexcourse_types == null) {
                                cacheItemIndexcourse_types = teach_core_models_CompetenceRealmProxy.insertOrUpdate(realm, course_typesItem, cache);
                            }
                            course_typesOsList.addRow(cacheItemIndexcourse_types);
                        }
                    }
                }

                String realmGet$description = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex1, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex1, false);
                }
                String realmGet$navigation = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$navigation();
                if (realmGet$navigation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.navigationIndex, rowIndex1, realmGet$navigation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.navigationIndex, rowIndex1, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSuccess(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCertIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isCert(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFullAccessIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isFullAccess(), false);
                String realmGet$status = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex1, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex1, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.survey_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$survey_id(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectedIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isSelected(), false);

                teach.core.models.OfflineModel offlineModelObj = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$offlineModel();
                if (offlineModelObj != null) {
                    Long cacheofflineModel = cache.get(offlineModelObj);
                    if (cacheofflineModel == null) {
                        cacheofflineModel = teach_core_models_OfflineModelRealmProxy.insertOrUpdate(realm, offlineModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.offlineModelIndex, rowIndex1, cacheofflineModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.offlineModelIndex, rowIndex1);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updated_atIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$updated_at(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.course_session_idIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_session_id(), false);
                String realmGet$course_name = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$course_name();
                if (realmGet$course_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.course_nameIndex, rowIndex1, realmGet$course_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.course_nameIndex, rowIndex1, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOfflineProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isOfflineProgram(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInProgramIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$isInProgram(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.editor_jsIndex, rowIndex1, ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$editor_js(), false);
                String realmGet$jsContent = ((teach_core_models_CourseModelRealmProxyInterface)object).realmGet$jsContent();
                if (realmGet$jsContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsContentIndex, rowIndex1, realmGet$jsContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsContentIndex, rowIndex1, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed CourseModel, following relations up to maxDepth. Depth
     * counts from the top call. At currentDepth == maxDepth the lists are set to null, and
     * offlineModel is still requested with currentDepth + 1. For example, with maxDepth 0 the
     * scalars are copied, the four lists become null, and OfflineModel's createDetachedCopy gets
     * depth 1.
     */
    public static teach.core.models.CourseModel createDetachedCopy(teach.core.models.CourseModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the limit, or for a null source, nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        teach.core.models.CourseModel unmanagedObject;
        // The cache keeps each copy with the smallest depth it was reached at. A later visit at
        // the same or greater depth returns that copy. A visit at a smaller depth refills it,
        // since links can be followed further from there. For example, with maxDepth 3, first
        // reached at depth 2 and later at depth 1: minDepth becomes 1 and the lists are copied one
        // level deeper.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new teach.core.models.CourseModel();
            // Cached before any field is copied, so a cycle leading back to this object returns
            // this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Equal depth also returns early, since refilling at the same depth would give the
            // same result.
            if (currentDepth >= cachedObject.minDepth) {
                return (teach.core.models.CourseModel)cachedObject.object;
            }
            unmanagedObject = (teach.core.models.CourseModel)cachedObject.object;
            // Lowered before the refill so that nested visits see the new minimum.
            cachedObject.minDepth = currentDepth;
        }
        teach_core_models_CourseModelRealmProxyInterface unmanagedCopy = (teach_core_models_CourseModelRealmProxyInterface) unmanagedObject;
        teach_core_models_CourseModelRealmProxyInterface realmSource = (teach_core_models_CourseModelRealmProxyInterface) realmObject;
        // Writes go to an unmanaged model, so the id setter that refuses changes on managed
        // proxies is not involved.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$searchName(realmSource.realmGet$searchName());
        unmanagedCopy.realmSet$imgUrl(realmSource.realmGet$imgUrl());
        unmanagedCopy.realmSet$previewUrl(realmSource.realmGet$previewUrl());
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$expireDate(realmSource.realmGet$expireDate());
        unmanagedCopy.realmSet$finishedDate(realmSource.realmGet$finishedDate());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$deadline(realmSource.realmGet$deadline());
        unmanagedCopy.realmSet$hasDeadline(realmSource.realmGet$hasDeadline());
        unmanagedCopy.realmSet$canDownload(realmSource.realmGet$canDownload());
        unmanagedCopy.realmSet$progress(realmSource.realmGet$progress());
        unmanagedCopy.realmSet$listenersCount(realmSource.realmGet$listenersCount());
        unmanagedCopy.realmSet$isMine(realmSource.realmGet$isMine());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$accountId(realmSource.realmGet$accountId());

        // Deep copy of sections
        if (currentDepth == maxDepth) {
            // Null at the limit, not an empty list; an empty list means the source list was empty.
            unmanagedCopy.realmSet$sections(null);
        } else {
            RealmList<teach.core.models.Section> managedsectionsList = realmSource.realmGet$sections();
            RealmList<teach.core.models.Section> unmanagedsectionsList = new RealmList<teach.core.models.Section>();
            // The list is attached before it is filled, and items are appended in source order.
            unmanagedCopy.realmSet$sections(unmanagedsectionsList);
            int nextDepth = currentDepth + 1;
            int size = managedsectionsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is detached one level deeper and shares the same cache, so repeated
                // Sections map to one copy.
                teach.core.models.Section item = teach_core_models_SectionRealmProxy.createDetachedCopy(managedsectionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsectionsList.add(item);
            }
        }

        // Deep copy of authors
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$authors(null);
        } else {
            RealmList<teach.core.models.Author> managedauthorsList = realmSource.realmGet$authors();
            RealmList<teach.core.models.Author> unmanagedauthorsList = new RealmList<teach.core.models.Author>();
            unmanagedCopy.realmSet$authors(unmanagedauthorsList);
            int nextDepth = currentDepth + 1;
            int size = managedauthorsList.size();
            for (int i = 0; i < size; i++) {
                // Author items are detached one level deeper, sharing the cache.
                teach.core.models.Author item = teach_core_models_AuthorRealmProxy.createDetachedCopy(managedauthorsList.get(i), nextDepth, maxDepth, cache);
                unmanagedauthorsList.add(item);
            }
        }
        // Scalars after the lists are copied regardless of depth.
        unmanagedCopy.realmSet$customAuthor(realmSource.realmGet$customAuthor());

        // Deep copy of competences
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$competences(null);
        } else {
            RealmList<teach.core.models.Competence> managedcompetencesList = realmSource.realmGet$competences();
            RealmList<teach.core.models.Competence> unmanagedcompetencesList = new RealmList<teach.core.models.Competence>();
            unmanagedCopy.realmSet$competences(unmanagedcompetencesList);
            int nextDepth = currentDepth + 1;
            int size = managedcompetencesList.size();
            for (int i = 0; i < size; i++) {
                // Competence items detached one level deeper, sharing the cache with course_types,
                // so a Competence in both lists gets a single copy.
                teach.core.models.Competence item = teach_core_models_CompetenceRealmProxy.createDetachedCopy(managedcompetencesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcompetencesList.add(item);
            }
        }

        // Deep copy of course_types
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$course_types(null);
        } else {
            RealmList<teach.core.models.Competence> managedcourse_typesList = realmSource.realmGet$course_types();
            RealmList<teach.core.models.Competence> unmanagedcourse_typesList = new RealmList<teach.core.models.Competence>();
            unmanagedCopy.realmSet$course_types(unmanagedcourse_typesList);
            int nextDepth = currentDepth + 1;
            int size = managedcourse_typesList.size();
            for (int i = 0; i < size; i++) {
                // Uses the same cache as competences above.
                teach.core.models.Competence item = teach_core_models_CompetenceRealmProxy.createDetachedCopy(managedcourse_typesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcourse_typesList.add(item);
            }
        }
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$navigation(realmSource.realmGet$navigation());
        unmanagedCopy.realmSet$isSuccess(realmSource.realmGet$isSuccess());
        unmanagedCopy.realmSet$isCert(realmSource.realmGet$isCert());
        unmanagedCopy.realmSet$isFullAccess(realmSource.realmGet$isFullAccess());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$survey_id(realmSource.realmGet$survey_id());
        unmanagedCopy.realmSet$isSelected(realmSource.realmGet$isSelected());

        // Deep copy of offlineModel
        unmanagedCopy.realmSet$offlineModel(teach_core_models_OfflineModelRealmProxy.createDetachedCopy(realmSource.realmGet$offlineModel(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$course_session_id(realmSource.realmGet$course_session_id());
        unmanagedCopy.realmSet$course_name(realmSource.realmGet$course_name());
        unmanagedCopy.realmSet$isOfflineProgram(realmSource.realmGet$isOfflineProgram());
        unmanagedCopy.realmSet$isInProgram(realmSource.realmGet$isInProgram());
        unmanagedCopy.realmSet$editor_js(realmSource.realmGet$editor_js());
        unmanagedCopy.realmSet$jsContent(realmSource.realmGet$jsContent());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's values. All scalar columns and list contents go
     * into one OsObjectBuilder, and updateExistingObject writes them to the existing row. Nested
     * objects are copied with update forced to true, so related rows with matching ids are
     * overwritten too. Returns realmObject, the proxy copyOrUpdate bound to that row.
     */
    static teach.core.models.CourseModel update(Realm realm, CourseModelColumnInfo columnInfo, teach.core.models.CourseModel realmObject, teach.core.models.CourseModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        teach_core_models_CourseModelRealmProxyInterface realmObjectTarget = (teach_core_models_CourseModelRealmProxyInterface) realmObject;
        teach_core_models_CourseModelRealmProxyInterface realmObjectSource = (teach_core_models_CourseModelRealmProxyInterface) newObject;
        Table table = realm.getTable(teach.core.models.CourseModel.class);
        // The builder carries every column, including the primary key, in a single write.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id equals the one copyOrUpdate looked up, so the builder addresses the same row.
        builder.addInteger(columnInfo.idIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.searchNameIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$searchName());
        builder.addString(columnInfo.imgUrlIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$imgUrl());
        builder.addString(columnInfo.previewUrlIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$previewUrl());
        builder.addInteger(columnInfo.startDateIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$startDate());
        builder.addInteger(columnInfo.expireDateIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$expireDate());
        builder.addInteger(columnInfo.finishedDateIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$finishedDate());
        builder.addInteger(columnInfo.durationIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$duration());
        builder.addInteger(columnInfo.deadlineIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$deadline());
        builder.addBoolean(columnInfo.hasDeadlineIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$hasDeadline());
        builder.addBoolean(columnInfo.canDownloadIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$canDownload());
        builder.addInteger(columnInfo.progressIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$progress());
        builder.addInteger(columnInfo.listenersCountIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$listenersCount());
        builder.addInteger(columnInfo.isMineIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$isMine());
        builder.addInteger(columnInfo.typeIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.accountIdIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$accountId());

        // A managed list is assembled first, and the builder then replaces the whole stored list
        // with it.
        RealmList<teach.core.models.Section> sectionsList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$sections();
        if (sectionsList != null) {
            RealmList<teach.core.models.Section> sectionsManagedCopy = new RealmList<teach.core.models.Section>();
            for (int i = 0; i < sectionsList.size(); i++) {
                teach.core.models.Section sectionsItem = sectionsList.get(i);
                teach.core.models.Section cachesections = (teach.core.models.Section) cache.get(sectionsItem);
                if (cachesections != null) {
                    sectionsManagedCopy.add(cachesections);
                } else {
                    // Update is passed as true regardless of what the caller asked for, so nested
                    // Sections are upserted.
                    sectionsManagedCopy.add(teach_core_models_SectionRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Section.class), sectionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.sectionsIndex, sectionsManagedCopy);
        } else {
            // A null source list still sends an empty list, so the row's links are cleared rather
            // than kept.
            builder.addObjectList(columnInfo.sectionsIndex, new RealmList<teach.core.models.Section>());
        }

        RealmList<teach.core.models.Author> authorsList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$authors();
        if (authorsList != null) {
            RealmList<teach.core.models.Author> authorsManagedCopy = new RealmList<teach.core.models.Author>();
            for (int i = 0; i < authorsList.size(); i++) {
                teach.core.models.Author authorsItem = authorsList.get(i);
                teach.core.models.Author cacheauthors = (teach.core.models.Author) cache.get(authorsItem);
                if (cacheauthors != null) {
                    authorsManagedCopy.add(cacheauthors);
                } else {
                    authorsManagedCopy.add(teach_core_models_AuthorRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_AuthorRealmProxy.AuthorColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Author.class), authorsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.authorsIndex, authorsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.authorsIndex, new RealmList<teach.core.models.Author>());
        }
        builder.addString(columnInfo.customAuthorIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$customAuthor());

        RealmList<teach.core.models.Competence> competencesList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$competences();
        if (competencesList != null) {
            RealmList<teach.core.models.Competence> competencesManagedCopy = new RealmList<teach.core.models.Competence>();
            for (int i = 0; i < competencesList.size(); i++) {
                teach.core.models.Competence competencesItem = competencesList.get(i);
                teach.core.models.Competence cachecompetences = (teach.core.models.Competence) cache.get(competencesItem);
                if (cachecompetences != null) {
                    competencesManagedCopy.add(cachecompetences);
                } else {
                    competencesManagedCopy.add(teach_core_models_CompetenceRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_CompetenceRealmProxy.CompetenceColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Competence.class), competencesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.competencesIndex, competencesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.competencesIndex, new RealmList<teach.core.models.Competence>());
        }

        RealmList<teach.core.models.Competence> course_typesList = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$course_types();
        if (course_typesList != null) {
            RealmList<teach.core.models.Competence> course_typesManagedCopy = new RealmList<teach.core.models.Competence>();
            for (int i = 0; i < course_typesList.size(); i++) {
                teach.core.models.Competence course_typesItem = course_typesList.get(i);
                teach.core.models.Competence cachecourse_types = (teach.core.models.Competence) cache.get(course_typesItem);
                if (cachecourse_types != null) {
                    course_typesManagedCopy.add(cachecourse_types);
                } else {
                    course_typesManagedCopy.add(teach_core_models_CompetenceRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_CompetenceRealmProxy.CompetenceColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.Competence.class), course_typesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.course_typesIndex, course_typesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.course_typesIndex, new RealmList<teach.core.models.Competence>());
        }
        builder.addString(columnInfo.descriptionIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$description());
        builder.addString(columnInfo.navigationIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$navigation());
        builder.addBoolean(columnInfo.isSuccessIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$isSuccess());
        builder.addBoolean(columnInfo.isCertIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$isCert());
        builder.addBoolean(columnInfo.isFullAccessIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$isFullAccess());
        builder.addString(columnInfo.statusIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$status());
        builder.addInteger(columnInfo.survey_idIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$survey_id());
        builder.addBoolean(columnInfo.isSelectedIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$isSelected());

        teach.core.models.OfflineModel offlineModelObj = ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$offlineModel();
        // A null source link is written as null, clearing any existing link.
        if (offlineModelObj == null) {
            builder.addNull(columnInfo.offlineModelIndex);
        } else {
            teach.core.models.OfflineModel cacheofflineModel = (teach.core.models.OfflineModel) cache.get(offlineModelObj);
            if (cacheofflineModel != null) {
                builder.addObject(columnInfo.offlineModelIndex, cacheofflineModel);
            } else {
                // The nested object is upserted first; its managed result is what gets linked.
                builder.addObject(columnInfo.offlineModelIndex, teach_core_models_OfflineModelRealmProxy.copyOrUpdate(realm, (io.realm.teach_core_models_OfflineModelRealmProxy.OfflineModelColumnInfo) realm.getSchema().getColumnInfo(teach.core.models.OfflineModel.class), offlineModelObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.updated_atIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$updated_at());
        builder.addInteger(columnInfo.course_session_idIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$course_session_id());
        builder.addString(columnInfo.course_nameIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$course_name());
        builder.addBoolean(columnInfo.isOfflineProgramIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$isOfflineProgram());
        builder.addBoolean(columnInfo.isInProgramIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$isInProgram());
        builder.addBoolean(columnInfo.editor_jsIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$editor_js());
        builder.addString(columnInfo.jsContentIndex, ((teach_core_models_CourseModelRealmProxyInterface) newObject).realmGet$jsContent());

        // All collected values are written together to the existing row.
        builder.updateExistingObject();
        // The same proxy passed in, now reflecting newObject's values.
        return realmObject;
    }

    /**
     * Gives other proxies and realm internals access to this proxy's realm and row binding.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Based on realm path, table name and row index, so two proxies for the same row hash alike
     * whatever the field values. It reads the realm path, so it needs a bound proxyState.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 are the usual seed and multiplier for combining several field hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR-ing its high and low 32 bits. For example, row
        // index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row index of
     * the same table in the same realm file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an unmanaged CourseModel passed in is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        teach_core_models_CourseModelRealmProxy aCourseModel = (teach_core_models_CourseModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCourseModel.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison; proxies in different realm files differ even at the same row
        // index.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCourseModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: same file and same table, so the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aCourseModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
