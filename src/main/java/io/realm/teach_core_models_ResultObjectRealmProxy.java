/*
 * Maps the ResultObject model onto a Realm table whose rows hold an integer primary key testId, an
 * integer totalScore and two link lists, one to ResultQuestion rows and one to Attempt rows. A
 * proxy instance wraps one row through its ProxyState and reads or writes columns by the indices
 * held in ResultObjectColumnInfo. Its list getters cache one live RealmList per proxy. Static
 * helpers bring data in from JSON objects, JSON streams, copyOrUpdate (which chooses between copy
 * and update) and the bulk insert and insertOrUpdate paths that write native rows directly; each
 * passes an identity cache down to child proxies so that shared or cyclic children are written
 * once. createDetachedCopy turns managed data back into unmanaged objects, up to a depth limit,
 * and each proxy built here is constructed only after the shared object context has been filled.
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

import teach.core.models.Attempt;
import teach.core.models.ResultObject;
import teach.core.models.ResultQuestion;

/**
 * Subclass of the model whose accessors are redirected to the bound row, so reads and writes go to
 * the database instead of to the model's own fields.
 */
public class teach_core_models_ResultObjectRealmProxy extends teach.core.models.ResultObject
    implements RealmObjectProxy, teach_core_models_ResultObjectRealmProxyInterface {

    /**
     * Column indices for the four ResultObject properties, looked up by name in the live schema so
     * accessors never depend on fixed positions. maxColumnIndexValue sizes every OsObjectBuilder
     * created by copy and update.
     */
    static final class ResultObjectColumnInfo extends ColumnInfo {
        long testIdIndex;
        long totalScoreIndex;
        long questionsIndex;
        long attemptsIndex;
        long maxColumnIndexValue;

        ResultObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns registered below; each uses the same name for the
            // Java field and the internal column.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ResultObject");
            this.testIdIndex = addColumnDetails("testId", "testId", objectSchemaInfo);
            this.totalScoreIndex = addColumnDetails("totalScore", "totalScore", objectSchemaInfo);
            this.questionsIndex = addColumnDetails("questions", "questions", objectSchemaInfo);
            this.attemptsIndex = addColumnDetails("attempts", "attempts", objectSchemaInfo);
            // Recorded separately from the four indices because OsObjectBuilder needs the highest
            // column index of the whole table, not just of these fields.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the super call carries the mutability flag, and copy(src, this)
         * then transfers all five long fields.
         */
        ResultObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ResultObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ResultObjectColumnInfo src = (ResultObjectColumnInfo) rawSrc;
            final ResultObjectColumnInfo dst = (ResultObjectColumnInfo) rawDst;
            dst.testIdIndex = src.testIdIndex;
            dst.totalScoreIndex = src.totalScoreIndex;
            dst.questionsIndex = src.questionsIndex;
            dst.attemptsIndex = src.attemptsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the table layout that the accessors below assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor takes its column indices from
     * here.
     */
    private ResultObjectColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; it stays null until
     * realm$injectObjectContext runs, and after that the method returns early.
     */
    private ProxyState<ResultObject> proxyState;
    /**
     * Created lazily by realmGet$questions and reused afterwards; because it wraps the row's
     * OsList, it shows later changes to the row.
     */
    private RealmList<ResultQuestion> questionsRealmList;
    private RealmList<Attempt> attemptsRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run
     * before this line or this throws NullPointerException. The helpers in this class that build
     * proxies all fill objectContext before calling new.
     */
    teach_core_models_ResultObjectRealmProxy() {
        // Ends the construction phase: from now on the setters stop ignoring or default-marking
        // writes and apply them as normal updates.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads the Realm, row, column info, default-value flag and excluded field names that the
        // caller stored with objectContext.set just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ResultObjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ResultObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$testId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.testIdIndex);
    }

    /**
     * Called with the model's default while the proxy is still under construction; that value is
     * dropped, because the key was already written when the row was created.
     */
    public void realmSet$testId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the key cannot change: the validity check comes first so that a
        // closed or unusable Realm reports that problem instead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'testId' cannot be changed after object was created.");
    }

    public int realmGet$totalScore() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalScoreIndex);
    }

    public void realmSet$totalScore(int value) {
        // During construction the model's field initializer fires this setter; a false
        // acceptDefaultValue (used when wrapping an existing row) drops the value so stored data
        // is not overwritten.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table and passes true as the last argument, which marks the write
            // as a default value rather than a user change.
            row.getTable().setLong(columnInfo.totalScoreIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalScoreIndex, value);
    }

    public RealmList<ResultQuestion> realmGet$questions() {
        // The validity check runs even when the cached list is returned, so a closed Realm fails
        // here instead of later, inside the list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (questionsRealmList != null) {
            return questionsRealmList;
        } else {
            // Wraps the row's link list in a RealmList once; later calls return the same instance,
            // so callers keep seeing one list object for this proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
            questionsRealmList = new RealmList<ResultQuestion>(ResultQuestion.class, osList, proxyState.getRealm$realm());
            return questionsRealmList;
        }
    }

    public void realmSet$questions(RealmList<ResultQuestion> value) {
        // During construction a default list is applied only if defaults are accepted and the
        // field is not excluded; JSON imports exclude lists they are about to fill themselves.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("questions")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: null items and already managed items are
            // kept as they are, and all other items are copied with copyToRealm so that each has a
            // row that can be linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ResultQuestion> original = value;
                value = new RealmList<ResultQuestion>();
                for (ResultQuestion item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on, items are linked by row index: each goes through checkValidObject and is
        // then cast to RealmObjectProxy, so an unmanaged item passed outside construction cannot
        // be linked.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
        // Example: with 3 existing links and a 3-item value, three setRow calls overwrite
        // positions 0 to 2 in place. With a 5-item value, removeAll runs and then 5 addRow calls
        // follow. With null, the list is emptied and nothing is added.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public RealmList<Attempt> realmGet$attempts() {
        // Same pattern as realmGet$questions: the validity check comes first, then one cached live
        // list per proxy.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attemptsRealmList != null) {
            return attemptsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attemptsIndex);
            attemptsRealmList = new RealmList<Attempt>(Attempt.class, osList, proxyState.getRealm$realm());
            return attemptsRealmList;
        }
    }

    public void realmSet$attempts(RealmList<Attempt> value) {
        // Mirrors realmSet$questions for the attempts column: the same construction rules, the
        // same copying of unmanaged items and the same choice between equal-size and
        // different-size lists.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attempts")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Attempt> original = value;
                value = new RealmList<Attempt>();
                for (Attempt item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attemptsIndex);
        // Example: 2 existing links and a 2-item value give two in-place setRow calls; an empty
        // value against 2 links takes the else branch and just empties the list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 4 persisted properties and 0 computed ones, matching the four columns that
        // ResultObjectColumnInfo resolves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResultObject", 4, 0);
        // testId is the integer primary key, indexed and required, which is why every lookup below
        // uses findFirstLong or nativeFindFirstInt on this column.
        builder.addPersistedProperty("testId", RealmFieldType.INTEGER, true, true, true);
        // totalScore is a required, non-key integer, so the JSON paths reject null for it.
        builder.addPersistedProperty("totalScore", RealmFieldType.INTEGER, false, false, true);
        // The two list properties link to the ResultQuestion and Attempt tables by their internal
        // names; the table names must match those classes' schemas.
        builder.addPersistedLinkProperty("questions", RealmFieldType.LIST, "ResultQuestion");
        builder.addPersistedLinkProperty("attempts", RealmFieldType.LIST, "Attempt");
        return builder.build();
    }

    /**
     * Returns the expected object schema information.
     *
     * @return the expected schema info for this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once the schema is known; the returned info is what realm.getSchema().getColumnInfo
     * later hands back and what the accessors cast to ResultObjectColumnInfo.
     */
    public static ResultObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ResultObjectColumnInfo(schemaInfo);
    }

    /**
     * Same string as the table name and as ClassNameHelper.INTERNAL_CLASS_NAME; all three must
     * stay equal.
     */
    public static String getSimpleClassName() {
        return "ResultObject";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ResultObject";
    }

    @SuppressWarnings("cast")
    public static ResultObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Collects the list fields that the JSON supplies, so that row creation skips their model
        // defaults before this method fills them.
        final List<String> excludeFields = new ArrayList<String>(2);
        teach_core_models_ResultObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ResultObject.class);
            ResultObjectColumnInfo columnInfo = (ResultObjectColumnInfo) realm.getSchema().getColumnInfo(ResultObject.class);
            long pkColumnIndex = columnInfo.testIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so in
            // either case no lookup happens and rowIndex stays NO_MATCH.
            if (!json.isNull("testId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("testId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here so that the model's initializers cannot
                    // overwrite the stored values of the row being wrapped; the finally block
                    // clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ResultObject.class), false, Collections.<String> emptyList());
                    obj = new teach_core_models_ResultObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created only in this
        // branch.
        if (obj == null) {
            // Example: JSON {"testId":3,"questions":[...]} adds only "questions" here, so the
            // attempts default still applies while the questions default is skipped.
            if (json.has("questions")) {
                excludeFields.add("questions");
            }
            if (json.has("attempts")) {
                excludeFields.add("attempts");
            }
            if (json.has("testId")) {
                // An explicit JSON null key is passed on as a null primary key, unlike the stream
                // parser, which rejects a null testId.
                if (json.isNull("testId")) {
                    obj = (io.realm.teach_core_models_ResultObjectRealmProxy) realm.createObjectInternal(ResultObject.class, null, true, excludeFields);
                } else {
                    // getInt throws JSONException if the value cannot be read as an int, before
                    // any row is created.
                    obj = (io.realm.teach_core_models_ResultObjectRealmProxy) realm.createObjectInternal(ResultObject.class, json.getInt("testId"), true, excludeFields);
                }
            } else {
                // A JSON object without testId always ends here, even with update true, because
                // the lookup above was skipped and obj is still null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'testId'.");
            }
        }

        final teach_core_models_ResultObjectRealmProxyInterface objProxy = obj;
        // An absent totalScore leaves the existing value, or the default on a new row; only an
        // explicit null is an error.
        if (json.has("totalScore")) {
            if (json.isNull("totalScore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalScore' to null.");
            } else {
                objProxy.realmSet$totalScore((int) json.getInt("totalScore"));
            }
        }
        if (json.has("questions")) {
            // null goes through the setter, which outside construction empties the list and adds
            // nothing.
            if (json.isNull("questions")) {
                objProxy.realmSet$questions(null);
            } else {
                // Clears the list before adding, so the result holds exactly the array's items in
                // order: a 2-element array always yields 2 links, whatever was there before.
                objProxy.realmGet$questions().clear();
                JSONArray array = json.getJSONArray("questions");
                for (int i = 0; i < array.length(); i++) {
                    // Each child is created or updated by its own proxy with the same update flag,
                    // so a question with an existing key can be reused rather than duplicated.
                    ResultQuestion item = teach_core_models_ResultQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$questions().add(item);
                }
            }
        }
        if (json.has("attempts")) {
            if (json.isNull("attempts")) {
                objProxy.realmSet$attempts(null);
            } else {
                // Same replace-all behaviour as questions: clear, then one created or updated
                // Attempt per array element, appended in array order.
                objProxy.realmGet$attempts().clear();
                JSONArray array = json.getJSONArray("attempts");
                for (int i = 0; i < array.length(); i++) {
                    Attempt item = teach_core_models_AttemptRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attempts().add(item);
                }
            }
        }
        return obj;
    }

    public static ResultObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // This is the plain model, not a proxy, so realmSet$testId here just stores the value
        // instead of throwing the primary-key error.
        final ResultObject obj = new ResultObject();
        final teach_core_models_ResultObjectRealmProxyInterface objProxy = (teach_core_models_ResultObjectRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("testId")) {
                if (reader.peek() == JsonToken.NULL) {
                     // The null is consumed before throwing, which keeps the reader positioned
                     // after the value.
                     reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'testId' to null.");
                } else {
                    objProxy.realmSet$testId((int) reader.nextInt());
                }
                // Recorded because testId may appear after other fields; the check can only be
                // made once the whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("totalScore")) {
                if (reader.peek() == JsonToken.NULL) {
                     reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalScore' to null.");
                } else {
                    objProxy.realmSet$totalScore((int) reader.nextInt());
                }
            } else if (name.equals("questions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$questions(null);
                } else {
                    // A fresh unmanaged list is set first, because the getter on the unmanaged
                    // model returns whatever list was last set and the items are appended to it.
                    objProxy.realmSet$questions(new RealmList<ResultQuestion>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child parser reads exactly one nested object from the same reader,
                        // leaving it positioned at the next array element or at the array's end.
                        ResultQuestion item = teach_core_models_ResultQuestionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$questions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("attempts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attempts(null);
                } else {
                    // Same pattern as questions: a fresh list is set, then one Attempt is parsed
                    // per array element until the reader reports no more.
                    objProxy.realmSet$attempts(new RealmList<Attempt>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Attempt item = teach_core_models_AttemptRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attempts().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"totalScore":5} is read completely, then rejected here, and nothing is copied
        // into the Realm by this method.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'testId'.");
        }
        // copyToRealm copies the parent together with the lists built above.
        return realm.copyToRealm(obj);
    }

    private static teach_core_models_ResultObjectRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ResultObject.class), false, Collections.<String>emptyList());
        teach_core_models_ResultObjectRealmProxy obj = new teach_core_models_ResultObjectRealmProxy();
        // Cleared right after construction so that the next object created on this path does not
        // pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ResultObject for object. Objects already managed by a Realm at the same
     * path come back unchanged. Otherwise, with update true and a row matching testId, that row is
     * overwritten through update; in every other case a new row is written by copy.
     */
    public static ResultObject copyOrUpdate(Realm realm, ResultObjectColumnInfo columnInfo, ResultObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Objects managed on another thread are rejected before any path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Path equality is treated as the same Realm file, so the object is already stored
                // and is returned as it is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created during this copy; a hit means
        // the object was reached earlier through another link.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ResultObject) cachedRealmObject;
        }

        ResultObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ResultObject.class);
            long pkColumnIndex = columnInfo.testIdIndex;
            // Looks up by the source's int key; with no match, canUpdate turns false and the
            // object is copied as new.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new teach_core_models_ResultObjectRealmProxy();
                    // Cached before update runs, so a child list that leads back to this object
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the source's scalar values, wraps it in a proxy, caches it, then
     * links each list item, reusing cached proxies or delegating to the child's copyOrUpdate.
     */
    public static ResultObject copy(Realm realm, ResultObjectColumnInfo columnInfo, ResultObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ResultObject) cachedRealmObject;
        }

        teach_core_models_ResultObjectRealmProxyInterface realmObjectSource = (teach_core_models_ResultObjectRealmProxyInterface) newObject;

        Table table = realm.getTable(ResultObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.testIdIndex, realmObjectSource.realmGet$testId());
        builder.addInteger(columnInfo.totalScoreIndex, realmObjectSource.realmGet$totalScore());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        teach_core_models_ResultObjectRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ResultQuestion> questionsList = realmObjectSource.realmGet$questions();
        // A null source list leaves the new row's list empty; the clear below makes sure the list
        // is empty before appending.
        if (questionsList != null) {
            RealmList<ResultQuestion> questionsRealmList = realmObjectCopy.realmGet$questions();
            questionsRealmList.clear();
            for (int i = 0; i < questionsList.size(); i++) {
                ResultQuestion questionsItem = questionsList.get(i);
                // Items already copied in this run are reused, so an item that appears twice in
                // the list, or in both parent and child, maps to a single row.
                ResultQuestion cacheitem = (ResultQuestion) cache.get(questionsItem);
                if (cacheitem != null) {
                    questionsRealmList.add(cacheitem);
                } else {
                    // Passes the caller's update flag on, so children follow the same
                    // copy-or-update choice as the parent.
                    questionsRealmList.add(teach_core_models_ResultQuestionRealmProxy.copyOrUpdate(realm, (teach_core_models_ResultQuestionRealmProxy.ResultQuestionColumnInfo) realm.getSchema().getColumnInfo(ResultQuestion.class), questionsItem, update, cache, flags));
                }
            }
        }

        // Same steps as questions, for the attempts column.
        RealmList<Attempt> attemptsList = realmObjectSource.realmGet$attempts();
        if (attemptsList != null) {
            RealmList<Attempt> attemptsRealmList = realmObjectCopy.realmGet$attempts();
            attemptsRealmList.clear();
            for (int i = 0; i < attemptsList.size(); i++) {
                Attempt attemptsItem = attemptsList.get(i);
                Attempt cacheitem = (Attempt) cache.get(attemptsItem);
                if (cacheitem != null) {
                    attemptsRealmList.add(cacheitem);
                } else {
                    attemptsRealmList.add(teach_core_models_AttemptRealmProxy.copyOrUpdate(realm, (teach_core_models_AttemptRealmProxy.AttemptColumnInfo) realm.getSchema().getColumnInfo(Attempt.class), attemptsItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the cached one, so later cache lookups for newObject give the same
        // instance.
        return realmObjectCopy;
    }

    /**
     * Writes object straight to native columns, with no proxy, and returns its row index; an
     * object managed by a Realm at the same path just returns its current index.
     */
    public static long insert(Realm realm, ResultObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ResultObject.class);
        long tableNativePtr = table.getNativePtr();
        ResultObjectColumnInfo columnInfo = (ResultObjectColumnInfo) realm.getSchema().getColumnInfo(ResultObject.class);
        long pkColumnIndex = columnInfo.testIdIndex;
        Object primaryKeyValue = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId();
        long rowIndex = Table.NO_MATCH;
        // Looks for a row with the same key; finding one is an error on this path, since insert
        // never overwrites.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with only the key; the other columns are set below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
        } else {
            // Throws the duplicate-key exception, so none of the remaining column writes for this
            // object happen.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so a child that links back to this object finds its
        // row index instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalScoreIndex, rowIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$totalScore(), false);

        RealmList<ResultQuestion> questionsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$questions();
        // The row is new, so its lists start empty and items are simply appended; each item is
        // looked up in the cache first and inserted on a miss.
        if (questionsList != null) {
            OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
            for (ResultQuestion questionsItem : questionsList) {
                Long cacheItemIndexquestions = cache.get(questionsItem);
                if (cacheItemIndexquestions == null) {
                    cacheItemIndexquestions = teach_core_models_ResultQuestionRealmProxy.insert(realm, questionsItem, cache);
                }
                questionsOsList.addRow(cacheItemIndexquestions);
            }
        }

        RealmList<Attempt> attemptsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$attempts();
        if (attemptsList != null) {
            OsList attemptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attemptsIndex);
            for (Attempt attemptsItem : attemptsList) {
                Long cacheItemIndexattempts = cache.get(attemptsItem);
                if (cacheItemIndexattempts == null) {
                    cacheItemIndexattempts = teach_core_models_AttemptRealmProxy.insert(realm, attemptsItem, cache);
                }
                attemptsOsList.addRow(cacheItemIndexattempts);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: table, column info and key index are resolved once, and objects
     * already in the cache are skipped, so repeated or previously linked objects are written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ResultObject.class);
        long tableNativePtr = table.getNativePtr();
        ResultObjectColumnInfo columnInfo = (ResultObjectColumnInfo) realm.getSchema().getColumnInfo(ResultObject.class);
        long pkColumnIndex = columnInfo.testIdIndex;
        ResultObject object = null;
        while (objects.hasNext()) {
            object = (ResultObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // A managed object from the same Realm only has its existing row index
                    // recorded in the cache, so later links can point at it.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
                } else {
                    // As in the single-object insert, a matching key throws, which stops the whole
                    // batch at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalScoreIndex, rowIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$totalScore(), false);

                // Same list handling as the single-object insert: items are appended, with a cache
                // lookup first and a recursive insert on a miss.
                RealmList<ResultQuestion> questionsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$questions();
                if (questionsList != null) {
                    OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
                    for (ResultQuestion questionsItem : questionsList) {
                        Long cacheItemIndexquestions = cache.get(questionsItem);
                        if (cacheItemIndexquestions == null) {
                            cacheItemIndexquestions = teach_core_models_ResultQuestionRealmProxy.insert(realm, questionsItem, cache);
                        }
                        questionsOsList.addRow(cacheItemIndexquestions);
                    }
                }

                RealmList<Attempt> attemptsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$attempts();
                if (attemptsList != null) {
                    OsList attemptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attemptsIndex);
                    for (Attempt attemptsItem : attemptsList) {
                        Long cacheItemIndexattempts = cache.get(attemptsItem);
                        if (cacheItemIndexattempts == null) {
                            cacheItemIndexattempts = teach_core_models_AttemptRealmProxy.insert(realm, attemptsItem, cache);
                        }
                        attemptsOsList.addRow(cacheItemIndexattempts);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate-key error; both list columns are rewritten to match the source.
     */
    public static long insertOrUpdate(Realm realm, ResultObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ResultObject.class);
        long tableNativePtr = table.getNativePtr();
        ResultObjectColumnInfo columnInfo = (ResultObjectColumnInfo) realm.getSchema().getColumnInfo(ResultObject.class);
        long pkColumnIndex = columnInfo.testIdIndex;
        Object primaryKeyValue = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
        }
        // Only a missing key creates a row; a found row is kept, and its totalScore and lists are
        // replaced below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalScoreIndex, rowIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$totalScore(), false);

        // The list is opened on the existing row, so its current length decides between
        // overwriting positions in place and clearing before re-adding.
        OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
        RealmList<ResultQuestion> questionsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$questions();
        if (questionsList != null && questionsList.size() == questionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = questionsList.size();
            for (int i = 0; i < objects; i++) {
                ResultQuestion questionsItem = questionsList.get(i);
                Long cacheItemIndexquestions = cache.get(questionsItem);
                if (cacheItemIndexquestions == null) {
                    cacheItemIndexquestions = teach_core_models_ResultQuestionRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                }
                questionsOsList.setRow(i, cacheItemIndexquestions);
            }
        } else {
            // Reached for a null source list or a different length; a null source leaves the
            // stored list empty. Example: 4 stored links and a 1-item source give removeAll and
            // then one addRow.
            questionsOsList.removeAll();
            if (questionsList != null) {
                for (ResultQuestion questionsItem : questionsList) {
                    Long cacheItemIndexquestions = cache.get(questionsItem);
                    if (cacheItemIndexquestions == null) {
                        cacheItemIndexquestions = teach_core_models_ResultQuestionRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                    }
                    questionsOsList.addRow(cacheItemIndexquestions);
                }
            }
        }

        // The attempts column gets the same treatment: in-place setRow for equal lengths,
        // otherwise clear and re-append, with a cache check before each recursive insertOrUpdate.
        OsList attemptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attemptsIndex);
        RealmList<Attempt> attemptsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$attempts();
        if (attemptsList != null && attemptsList.size() == attemptsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = attemptsList.size();
            for (int i = 0; i < objects; i++) {
                Attempt attemptsItem = attemptsList.get(i);
                Long cacheItemIndexattempts = cache.get(attemptsItem);
                if (cacheItemIndexattempts == null) {
                    cacheItemIndexattempts = teach_core_models_AttemptRealmProxy.insertOrUpdate(realm, attemptsItem, cache);
                }
                attemptsOsList.setRow(i, cacheItemIndexattempts);
            }
        } else {
            attemptsOsList.removeAll();
            if (attemptsList != null) {
                for (Attempt attemptsItem : attemptsList) {
                    Long cacheItemIndexattempts = cache.get(attemptsItem);
                    if (cacheItemIndexattempts == null) {
                        cacheItemIndexattempts = teach_core_models_AttemptRealmProxy.insertOrUpdate(realm, attemptsItem, cache);
                    }
                    attemptsOsList.addRow(cacheItemIndexattempts);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: setup happens once per call, already cached objects are
     * skipped, and each remaining object is upserted by key with both lists rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ResultObject.class);
        long tableNativePtr = table.getNativePtr();
        ResultObjectColumnInfo columnInfo = (ResultObjectColumnInfo) realm.getSchema().getColumnInfo(ResultObject.class);
        long pkColumnIndex = columnInfo.testIdIndex;
        ResultObject object = null;
        while (objects.hasNext()) {
            object = (ResultObject) objects.next();
            // The cache check means a batch that lists the same object twice writes it only once,
            // at its first position.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$testId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalScoreIndex, rowIndex, ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$totalScore(), false);

                OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
                RealmList<ResultQuestion> questionsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$questions();
                // Equal sizes on an existing row overwrite in place; any other case clears first.
                // The same rule is applied to the attempts list below.
                if (questionsList != null && questionsList.size() == questionsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = questionsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ResultQuestion questionsItem = questionsList.get(i);
                        Long cacheItemIndexquestions = cache.get(questionsItem);
                        if (cacheItemIndexquestions == null) {
                            cacheItemIndexquestions = teach_core_models_ResultQuestionRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                        }
                        questionsOsList.setRow(i, cacheItemIndexquestions);
                    }
                } else {
                    questionsOsList.removeAll();
                    if (questionsList != null) {
                        for (ResultQuestion questionsItem : questionsList) {
                            Long cacheItemIndexquestions = cache.get(questionsItem);
                            if (cacheItemIndexquestions == null) {
                                cacheItemIndexquestions = teach_core_models_ResultQuestionRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                            }
                            questionsOsList.addRow(cacheItemIndexquestions);
                        }
                    }
                }

                // An existing row's attempts are compared by size against the source, as for
                // questions.
                OsList attemptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attemptsIndex);
                RealmList<Attempt> attemptsList = ((teach_core_models_ResultObjectRealmProxyInterface) object).realmGet$attempts();
                if (attemptsList != null && attemptsList.size() == attemptsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = attemptsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Attempt attemptsItem = attemptsList.get(i);
                        Long cacheItemIndexattempts = cache.get(attemptsItem);
                        if (cacheItemIndexattempts == null) {
                            cacheItemIndexattempts = teach_core_models_AttemptRealmProxy.insertOrUpdate(realm, attemptsItem, cache);
                        }
                        attemptsOsList.setRow(i, cacheItemIndexattempts);
                    }
                } else {
                    attemptsOsList.removeAll();
                    if (attemptsList != null) {
                        for (Attempt attemptsItem : attemptsList) {
                            Long cacheItemIndexattempts = cache.get(attemptsItem);
                            if (cacheItemIndexattempts == null) {
                                cacheItemIndexattempts = teach_core_models_AttemptRealmProxy.insertOrUpdate(realm, attemptsItem, cache);
                            }
                            attemptsOsList.addRow(cacheItemIndexattempts);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, descending through both lists until maxDepth. The
     * cache keeps one unmanaged instance per managed object and records the shallowest depth at
     * which it was reached.
     */
    public static ResultObject createDetachedCopy(ResultObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, there is nothing to copy and null is returned;
        // callers add that null to the parent's list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ResultObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ResultObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ResultObject)cachedObject.object;
            }
            // Example: an object first copied at depth 2 with maxDepth 2 got null lists; reached
            // again at depth 1, it is refilled, with minDepth lowered to 1, so its lists are now
            // copied one level deeper.
            unmanagedObject = (ResultObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        teach_core_models_ResultObjectRealmProxyInterface unmanagedCopy = (teach_core_models_ResultObjectRealmProxyInterface) unmanagedObject;
        teach_core_models_ResultObjectRealmProxyInterface realmSource = (teach_core_models_ResultObjectRealmProxyInterface) realmObject;
        // The copy is an unmanaged model, so this setter just stores the key and does not hit the
        // proxy's primary-key restriction.
        unmanagedCopy.realmSet$testId(realmSource.realmGet$testId());
        unmanagedCopy.realmSet$totalScore(realmSource.realmGet$totalScore());

        // Deep copy of questions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$questions(null);
        } else {
            // An empty list is set on the copy before it is filled, so a cycle that leads back to
            // this object during the loop sees the same list instance.
            RealmList<ResultQuestion> managedquestionsList = realmSource.realmGet$questions();
            RealmList<ResultQuestion> unmanagedquestionsList = new RealmList<ResultQuestion>();
            unmanagedCopy.realmSet$questions(unmanagedquestionsList);
            // Children are copied at depth currentDepth + 1. Example: maxDepth 1 copies this
            // object's questions, and those children receive depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedquestionsList.size();
            for (int i = 0; i < size; i++) {
                ResultQuestion item = teach_core_models_ResultQuestionRealmProxy.createDetachedCopy(managedquestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedquestionsList.add(item);
            }
        }

        // Deep copy of attempts
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$attempts(null);
        } else {
            // Attempts are copied the same way, at the same next depth and with the same shared
            // cache.
            RealmList<Attempt> managedattemptsList = realmSource.realmGet$attempts();
            RealmList<Attempt> unmanagedattemptsList = new RealmList<Attempt>();
            unmanagedCopy.realmSet$attempts(unmanagedattemptsList);
            int nextDepth = currentDepth + 1;
            int size = managedattemptsList.size();
            for (int i = 0; i < size; i++) {
                Attempt item = teach_core_models_AttemptRealmProxy.createDetachedCopy(managedattemptsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattemptsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, resolving list
     * items through the cache or the child's copyOrUpdate with update true, then applies all of it
     * in one builder write.
     */
    static ResultObject update(Realm realm, ResultObjectColumnInfo columnInfo, ResultObject realmObject, ResultObject newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        teach_core_models_ResultObjectRealmProxyInterface realmObjectTarget = (teach_core_models_ResultObjectRealmProxyInterface) realmObject;
        teach_core_models_ResultObjectRealmProxyInterface realmObjectSource = (teach_core_models_ResultObjectRealmProxyInterface) newObject;
        Table table = realm.getTable(ResultObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.testIdIndex, realmObjectSource.realmGet$testId());
        builder.addInteger(columnInfo.totalScoreIndex, realmObjectSource.realmGet$totalScore());

        // Add all fields that reference other Realm Objects
        RealmList<ResultQuestion> questionsList = realmObjectSource.realmGet$questions();
        // The managed list is built fully in memory and handed to the builder, instead of editing
        // the row's list item by item.
        if (questionsList != null) {
            RealmList<ResultQuestion> questionsManagedCopy = new RealmList<ResultQuestion>();
            for (int i = 0; i < questionsList.size(); i++) {
                ResultQuestion questionsItem = questionsList.get(i);
                ResultQuestion cache_questions = (ResultQuestion) cache.get(questionsItem);
                if (cache_questions != null) {
                    questionsManagedCopy.add(cache_questions);
                } else {
                    // Children are always updated here, whatever update flag the top-level caller
                    // passed to copyOrUpdate.
                    questionsManagedCopy.add(teach_core_models_ResultQuestionRealmProxy.copyOrUpdate(realm, (teach_core_models_ResultQuestionRealmProxy.ResultQuestionColumnInfo) realm.getSchema().getColumnInfo(ResultQuestion.class), questionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.questionsIndex, questionsManagedCopy);
        } else {
            // A null source list is stored as an empty list, so update clears the existing links
            // instead of leaving them.
            builder.addObjectList(columnInfo.questionsIndex, new RealmList<ResultQuestion>());
        }

        RealmList<Attempt> attemptsList = realmObjectSource.realmGet$attempts();
        if (attemptsList != null) {
            RealmList<Attempt> attemptsManagedCopy = new RealmList<Attempt>();
            for (int i = 0; i < attemptsList.size(); i++) {
                Attempt attemptsItem = attemptsList.get(i);
                Attempt cache_attempts = (Attempt) cache.get(attemptsItem);
                if (cache_attempts != null) {
                    attemptsManagedCopy.add(cache_attempts);
                } else {
                    attemptsManagedCopy.add(teach_core_models_AttemptRealmProxy.copyOrUpdate(realm, (teach_core_models_AttemptRealmProxy.AttemptColumnInfo) realm.getSchema().getColumnInfo(Attempt.class), attemptsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attemptsIndex, attemptsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.attemptsIndex, new RealmList<Attempt>());
        }

        // Applies all collected values to the existing row at once; until this call the row still
        // holds its old data.
        builder.updateExistingObject();
        // Returns the proxy that copyOrUpdate created for the row and already cached, not a new
        // instance.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example a deleted row or a closed Realm, is reported as text
        // instead of throwing from the accessors below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: ResultObject =
        // proxy[{testId:7},{totalScore:90},{questions:RealmList<ResultQuestion>[2]},{attempts:RealmList<Attempt>[0]}];
        // lists show only their sizes.
        StringBuilder stringBuilder = new StringBuilder("ResultObject = proxy[");
        stringBuilder.append("{testId:");
        stringBuilder.append(realmGet$testId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalScore:");
        stringBuilder.append(realmGet$totalScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questions:");
        stringBuilder.append("RealmList<ResultQuestion>[").append(realmGet$questions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attempts:");
        stringBuilder.append("RealmList<Attempt>[").append(realmGet$attempts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: index 5 gives 5, while index 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        teach_core_models_ResultObjectRealmProxy aResultObject = (teach_core_models_ResultObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aResultObject.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aResultObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aResultObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
