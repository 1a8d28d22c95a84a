/*
 * Binds an OfflineModel to one row of the "OfflineModel" table in a Realm, so each getter and
 * setter reads or writes that row instead of Java fields. OfflineModelColumnInfo looks up the
 * column index of each property in the live schema. realm$injectObjectContext then moves that
 * info, the Realm and the row from the per-thread BaseRealm.objectContext into a ProxyState while
 * a proxy is being built. The static methods bring data in from JSON objects or streams, from
 * copies or updates of plain objects, and from bulk inserts through raw table calls, and
 * createDetachedCopy brings it back out as plain objects. The copy and insert paths pass one cache
 * map down into the Section proxy methods, so each source object ends up mapped to a single row.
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
import io.realm.internal.Property;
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

import teach.core.models.OfflineModel;
import teach.core.models.Section;

/**
 * Native RealmObject for OfflineModel. Class has been overridden see {@link teach.core.models.OfflineModel}.
 */
@SuppressWarnings("all")
public class teach_core_models_OfflineModelRealmProxy extends OfflineModel
    implements RealmObjectProxy, teach_core_models_OfflineModelRealmProxyInterface {

  /**
   * Holds the native column index of each persisted property, looked up by name in the live
   * schema; super(11) sizes it for the eleven properties declared in
   * createExpectedObjectSchemaInfo.
   */
  static final class OfflineModelColumnInfo extends ColumnInfo {
    long courseIdIndex;
    long sectionsIndex;
    long totalProgressIndex;
    long currentProgressIndex;
    long isDownloadingIndex;
    long isDownloadedIndex;
    long videoSizeIndex;
    long audioSizeIndex;
    long imageSizeIndex;
    long docSizeIndex;
    long canUpdateIndex;
    /**
     * Not one of the property indices; it is read from the schema and handed to OsObjectBuilder in
     * copy and update.
     */
    long maxColumnIndexValue;

    OfflineModelColumnInfo(OsSchemaInfo schemaInfo) {
      super(11);
      // The lookup uses the internal class name "OfflineModel", the same string used by the schema
      // builder, getSimpleClassName and ClassNameHelper, so these must stay in step.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfflineModel");
      // The first argument is the Java field name and the second the column name; here they match
      // for every property.
      this.courseIdIndex = addColumnDetails("courseId", "courseId", objectSchemaInfo);
      this.sectionsIndex = addColumnDetails("sections", "sections", objectSchemaInfo);
      this.totalProgressIndex = addColumnDetails("totalProgress", "totalProgress", objectSchemaInfo);
      this.currentProgressIndex = addColumnDetails("currentProgress", "currentProgress", objectSchemaInfo);
      this.isDownloadingIndex = addColumnDetails("isDownloading", "isDownloading", objectSchemaInfo);
      this.isDownloadedIndex = addColumnDetails("isDownloaded", "isDownloaded", objectSchemaInfo);
      this.videoSizeIndex = addColumnDetails("videoSize", "videoSize", objectSchemaInfo);
      this.audioSizeIndex = addColumnDetails("audioSize", "audioSize", objectSchemaInfo);
      this.imageSizeIndex = addColumnDetails("imageSize", "imageSize", objectSchemaInfo);
      this.docSizeIndex = addColumnDetails("docSize", "docSize", objectSchemaInfo);
      this.canUpdateIndex = addColumnDetails("canUpdate", "canUpdate", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Used by copy(boolean). The super call handles the mutable flag and copy(src, this) fills the
     * indices, so a field added to this class but left out of copy(ColumnInfo, ColumnInfo) would
     * stay 0 in every copy.
     */
    OfflineModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new OfflineModelColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if either argument is a different ColumnInfo subclass.
      final OfflineModelColumnInfo src = (OfflineModelColumnInfo) rawSrc;
      final OfflineModelColumnInfo dst = (OfflineModelColumnInfo) rawDst;
      dst.courseIdIndex = src.courseIdIndex;
      dst.sectionsIndex = src.sectionsIndex;
      dst.totalProgressIndex = src.totalProgressIndex;
      dst.currentProgressIndex = src.currentProgressIndex;
      dst.isDownloadingIndex = src.isDownloadingIndex;
      dst.isDownloadedIndex = src.isDownloadedIndex;
      dst.videoSizeIndex = src.videoSizeIndex;
      dst.audioSizeIndex = src.audioSizeIndex;
      dst.imageSizeIndex = src.imageSizeIndex;
      dst.docSizeIndex = src.docSizeIndex;
      dst.canUpdateIndex = src.canUpdateIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in realm$injectObjectContext, together with proxyState; the accessors read indices
   * from it on every call.
   */
  private OfflineModelColumnInfo columnInfo;
  private ProxyState<OfflineModel> proxyState;
  /**
   * Lazily created by realmGet$sections and reused by it afterwards.
   */
  private RealmList<Section> sectionsRealmList;

  /**
   * proxyState is assigned only in realm$injectObjectContext, so that method must already have run
   * when this line executes; every new of this class in this file comes right after
   * objectContext.set. Until this call, the setters see isUnderConstruction and take their
   * construction branch.
   */
  teach_core_models_OfflineModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early so a repeated call keeps the state from the first call instead of re-reading
    // the context.
    if (this.proxyState != null) {
      return;
    }

    // The context is per-thread, so it must be filled on the same thread that constructs the
    // proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (OfflineModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<OfflineModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setters running during construction write their values; every construction
    // site in this file passes false except the createObjectInternal path used by the JSON import.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$courseId() {
    // checkIfValid throws when the Realm can no longer be used, before any native read. The column
    // stores a long, and the int cast keeps the low 32 bits, so a stored 4294967297 reads as 1.
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.courseIdIndex);
  }

  @Override
  public void realmSet$courseId(int value) {
    // Under construction the call is ignored, so the key already stored in the row when it was
    // created is kept.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key field.
      return;
    }

    // Outside construction every call throws, even with the current value; the validity check runs
    // first, so an unusable Realm reports that instead.
    proxyState.getRealm$realm().checkIfValid();
    // cannot change @PrimaryKey field 'courseId' after object was created.
    throw new RealmException("Primary key field 'courseId' cannot be changed after object was created.");
  }

  @Override
  public RealmList<Section> realmGet$sections() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (sectionsRealmList != null) {
      return sectionsRealmList;
    } else {
      // Read only on the first call; later calls return the cached wrapper.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
      sectionsRealmList = new RealmList<Section>(Section.class, osList, proxyState.getRealm$realm());
      return sectionsRealmList;
    }
  }

  @Override
  public void realmSet$sections(RealmList<Section> value) {
    if (proxyState.isUnderConstruction()) {
      // Under construction the value is dropped when defaults are not accepted or when the caller
      // listed "sections" as excluded, as createOrUpdateUsingJsonObject does when its JSON
      // supplies the list itself.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("sections")) {
        return;
      }
      // An unmanaged list is rebuilt so each non-null item is managed before its row index is read
      // below: null and managed items are kept, others are copied in with copyToRealm. The cast
      // means this branch only works on a Realm, not another BaseRealm type.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Section> original = value;
        value = new RealmList<Section>();
        for (Section item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // From here the value replaces the row's list; outside construction items are not copied in,
    // so each must already be managed by this Realm for checkValidObject to accept it.
    proxyState.getRealm$realm().checkIfValid();
    OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.sectionsIndex);
    // Equal sizes are overwritten slot by slot; any other size empties the list and refills it.
    // Example: the row holds [A, B] and value is [C], so removeAll runs and then C is added; a
    // null value only empties the list.
    if (value != null && value.size() == modelList.size()) {
      // For lists of equal lengths, set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Section linkedObject = value.get(i);
        // Checks the item before the cast below and before its row index is read.
        proxyState.checkValidObject(linkedObject);
        // Only the row index of the Section is stored in the link.
        modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      modelList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Section linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // Items are appended in the order of value, so the stored order matches the Java list.
        modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$totalProgress() {
    proxyState.getRealm$realm().checkIfValid();
    // Stored as a long and cut to int by the cast, as for courseId.
    return (int) proxyState.getRow$realm().getLong(columnInfo.totalProgressIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$totalProgress(int value) {
    // Under construction with defaults accepted the value goes straight to the table, and the last
    // argument true marks it as a default value; with defaults not accepted it is dropped.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.totalProgressIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // A normal write needs the Realm to be valid and, as with any Realm row write, an open write
    // transaction.
    proxyState.getRow$realm().setLong(columnInfo.totalProgressIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$currentProgress() {
    proxyState.getRealm$realm().checkIfValid();
    // Same int narrowing as the other int getters.
    return (int) proxyState.getRow$realm().getLong(columnInfo.currentProgressIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$currentProgress(int value) {
    // Same construction rule as realmSet$totalProgress: default-value write or no write at all.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.currentProgressIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.currentProgressIndex, value);
  }

  @Override
  public boolean realmGet$isDownloading() {
    proxyState.getRealm$realm().checkIfValid();
    // The boolean column is read directly; the column is required, so there is no null case.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDownloadingIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$isDownloading(boolean value) {
    // Under construction the boolean is written as a default value only when defaults are
    // accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isDownloadingIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isDownloadingIndex, value);
  }

  @Override
  public boolean realmGet$isDownloaded() {
    proxyState.getRealm$realm().checkIfValid();
    // Required boolean column, so it never holds null.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDownloadedIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$isDownloaded(boolean value) {
    // Same construction rule as the other setters: default-value write only when defaults are
    // accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isDownloadedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isDownloadedIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$videoSize() {
    proxyState.getRealm$realm().checkIfValid();
    // A long column read into a long, so unlike the int getters no bits are lost.
    return (long) proxyState.getRow$realm().getLong(columnInfo.videoSizeIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$videoSize(long value) {
    // Construction branch as above; the full 64-bit value is stored.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.videoSizeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.videoSizeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$audioSize() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a full long, same as videoSize.
    return (long) proxyState.getRow$realm().getLong(columnInfo.audioSizeIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$audioSize(long value) {
    // Construction branch as above, with no narrowing of the value.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.audioSizeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.audioSizeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$imageSize() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a full long, same as the other size getters.
    return (long) proxyState.getRow$realm().getLong(columnInfo.imageSizeIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$imageSize(long value) {
    // Construction branch as above.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.imageSizeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.imageSizeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$docSize() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a full long.
    return (long) proxyState.getRow$realm().getLong(columnInfo.docSizeIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$docSize(long value) {
    // Construction branch as above.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.docSizeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.docSizeIndex, value);
  }

  @Override
  public boolean realmGet$canUpdate() {
    proxyState.getRealm$realm().checkIfValid();
    // Required boolean column read directly.
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canUpdateIndex);
  }

  @Override
  @SuppressWarnings({"unused", "NullableProblems"})
  public void realmSet$canUpdate(boolean value) {
    // Construction branch as above for the last boolean property.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.canUpdateIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.canUpdateIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder is told eleven persisted properties and zero computed ones. courseId is the
    // primary key, indexed and required; sections is a list linked to "Section"; every other
    // property is required, which is why the JSON importers reject null for them.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OfflineModel", 11, 0);
    builder.addPersistedProperty("courseId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
    builder.addPersistedLinkProperty("sections", RealmFieldType.LIST, "Section");
    builder.addPersistedProperty("totalProgress", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("currentProgress", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("isDownloading", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("isDownloaded", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("videoSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("audioSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("imageSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("docSize", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("canUpdate", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    return builder.build();
  }

  /**
   * Returns the schema this class expects, built once at class load.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves indices against the schema of an opened Realm, which may place columns differently
   * from the expected schema.
   */
  public static OfflineModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new OfflineModelColumnInfo(schemaInfo);
  }

  /**
   * In update mode it first tries to wrap the existing row whose courseId matches. Otherwise it
   * creates a new object with that key, and it throws if the key is absent. Keys missing from the
   * JSON leave the current values alone, and null on a required field throws.
   */
  public static OfflineModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 because "sections" is the only field that can be excluded.
    final List<String> excludeFields = new ArrayList<String>(1);
    OfflineModel obj = null;
    if (update) {
      Table table = realm.getTable(OfflineModel.class);
      OfflineModelColumnInfo columnInfo = (OfflineModelColumnInfo) realm.getSchema().getColumnInfo(OfflineModel.class);
      long pkColumnIndex = columnInfo.courseIdIndex;
      long rowIndex = Table.NO_MATCH;
      // A JSON null courseId skips the lookup, so creation below runs with a null key.
      if (!json.isNull("courseId")) {
        // findFirstLong returns Table.NO_MATCH when no row has the key, which leads to creation
        // below.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("courseId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The context is filled only around the constructor, and finally clears it even if
          // construction throws, so the next proxy built on this thread does not see this row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OfflineModel.class), false, Collections.<String> emptyList());
          obj = new teach_core_models_OfflineModelRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Excluding "sections" makes realmSet$sections skip its default during createObjectInternal,
      // because the list is filled from the JSON below.
      if (json.has("sections")) {
        excludeFields.add("sections");
      }
      if (json.has("courseId")) {
        if (json.isNull("courseId")) {
          obj = (teach_core_models_OfflineModelRealmProxy) realm.createObjectInternal(OfflineModel.class, null, true, excludeFields);
        } else {
          // org.json getInt also accepts numeric strings, so "courseId":"12" creates key 12; the
          // lookup above reads the same key with getLong.
          obj = (teach_core_models_OfflineModelRealmProxy) realm.createObjectInternal(OfflineModel.class, json.getInt("courseId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'courseId'.");
      }
    }
    final teach_core_models_OfflineModelRealmProxyInterface objProxy = (teach_core_models_OfflineModelRealmProxyInterface) obj;
    if (json.has("sections")) {
      // A JSON null empties the list through realmSet$sections; an array clears it and then
      // appends each element in array order.
      if (json.isNull("sections")) {
        objProxy.realmSet$sections(null);
      } else {
        objProxy.realmGet$sections().clear();
        JSONArray array = json.getJSONArray("sections");
        for (int i = 0; i < array.length(); i++) {
          // Each element is created or updated recursively with the same update flag, so nested
          // Sections follow the parent's mode.
          Section item = teach_core_models_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$sections().add(item);
        }
      }
    }
    if (json.has("totalProgress")) {
      if (json.isNull("totalProgress")) {
        // The field is required in the schema, so a JSON null cannot be stored and fails here.
        throw new IllegalArgumentException("Trying to set non-nullable field 'totalProgress' to null.");
      } else {
        // Written through the setter; the object is past construction here, so this is a normal
        // row write.
        objProxy.realmSet$totalProgress((int) json.getInt("totalProgress"));
      }
    }
    if (json.has("currentProgress")) {
      if (json.isNull("currentProgress")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currentProgress' to null.");
      } else {
        objProxy.realmSet$currentProgress((int) json.getInt("currentProgress"));
      }
    }
    if (json.has("isDownloading")) {
      if (json.isNull("isDownloading")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isDownloading' to null.");
      } else {
        objProxy.realmSet$isDownloading((boolean) json.getBoolean("isDownloading"));
      }
    }
    if (json.has("isDownloaded")) {
      if (json.isNull("isDownloaded")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isDownloaded' to null.");
      } else {
        objProxy.realmSet$isDownloaded((boolean) json.getBoolean("isDownloaded"));
      }
    }
    if (json.has("videoSize")) {
      if (json.isNull("videoSize")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'videoSize' to null.");
      } else {
        // getLong keeps the full 64-bit size.
        objProxy.realmSet$videoSize((long) json.getLong("videoSize"));
      }
    }
    if (json.has("audioSize")) {
      if (json.isNull("audioSize")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'audioSize' to null.");
      } else {
        objProxy.realmSet$audioSize((long) json.getLong("audioSize"));
      }
    }
    if (json.has("imageSize")) {
      if (json.isNull("imageSize")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'imageSize' to null.");
      } else {
        objProxy.realmSet$imageSize((long) json.getLong("imageSize"));
      }
    }
    if (json.has("docSize")) {
      if (json.isNull("docSize")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'docSize' to null.");
      } else {
        objProxy.realmSet$docSize((long) json.getLong("docSize"));
      }
    }
    if (json.has("canUpdate")) {
      if (json.isNull("canUpdate")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'canUpdate' to null.");
      } else {
        objProxy.realmSet$canUpdate((boolean) json.getBoolean("canUpdate"));
      }
    }
    // The returned object is either the existing row wrapped in a proxy or the newly created one.
    return obj;
  }

  /**
   * Builds a plain OfflineModel from streamed tokens and copies it into the Realm only after the
   * whole object has been read. Names may come in any order and unknown names are skipped. The key
   * check is made after the object closes.
   */
  @SuppressWarnings("cast")
  public static OfflineModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Unmanaged, so the setters below only fill Java fields and nothing is written until
    // copyToRealm.
    final OfflineModel obj = new OfflineModel();
    final teach_core_models_OfflineModelRealmProxyInterface objProxy = (teach_core_models_OfflineModelRealmProxyInterface) obj;
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("courseId")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null token before the throw, but the reader is still left
          // inside the object.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'courseId' to null.");
        } else {
          // The key is stored on the plain object; the setter restriction on keys applies only to
          // managed proxies.
          objProxy.realmSet$courseId((int) reader.nextInt());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("sections")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$sections(null);
        } else {
          // A new unmanaged list replaces whatever the object held; its Sections are also
          // unmanaged and go into the Realm together with the parent.
          objProxy.realmSet$sections(new RealmList<Section>());
          reader.beginArray();
          while (reader.hasNext()) {
            // The nested reader consumes exactly one Section object per loop, leaving the reader
            // at the next element or at the array end.
            Section item = teach_core_models_SectionRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$sections().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("totalProgress")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'totalProgress' to null.");
        } else {
          objProxy.realmSet$totalProgress((int) reader.nextInt());
        }
      } else if (name.equals("currentProgress")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'currentProgress' to null.");
        } else {
          objProxy.realmSet$currentProgress((int) reader.nextInt());
        }
      } else if (name.equals("isDownloading")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isDownloading' to null.");
        } else {
          objProxy.realmSet$isDownloading((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isDownloaded")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isDownloaded' to null.");
        } else {
          objProxy.realmSet$isDownloaded((boolean) reader.nextBoolean());
        }
      } else if (name.equals("videoSize")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'videoSize' to null.");
        } else {
          objProxy.realmSet$videoSize((long) reader.nextLong());
        }
      } else if (name.equals("audioSize")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'audioSize' to null.");
        } else {
          objProxy.realmSet$audioSize((long) reader.nextLong());
        }
      } else if (name.equals("imageSize")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'imageSize' to null.");
        } else {
          objProxy.realmSet$imageSize((long) reader.nextLong());
        }
      } else if (name.equals("docSize")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'docSize' to null.");
        } else {
          objProxy.realmSet$docSize((long) reader.nextLong());
        }
      } else if (name.equals("canUpdate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'canUpdate' to null.");
        } else {
          objProxy.realmSet$canUpdate((boolean) reader.nextBoolean());
        }
      } else {
        // Unknown names are skipped with their whole value, including nested objects or arrays.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after endObject, so {"totalProgress":5} is read in full and then rejected.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'courseId'.");
    }
    // Only now does anything reach the Realm; every field read above goes in with this one copy.
    return realm.copyToRealm(obj);
  }

  private static teach_core_models_OfflineModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Binds the shared OfflineModel column info with no excluded fields; clear runs right after
    // construction so later constructions on this thread do not reuse this row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(OfflineModel.class), false, Collections.<String>emptyList());
    teach_core_models_OfflineModelRealmProxy obj = new teach_core_models_OfflineModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns managed objects from the same Realm file unchanged and throws for objects from another
   * thread. It returns the cached copy for objects already seen in this operation. Otherwise it
   * updates the row with the same key when updating is allowed and such a row exists, or copies
   * into a new row. Example: update true but courseId 5 not in the table sets canUpdate to false
   * and copy runs.
   */
  public static OfflineModel copyOrUpdate(Realm realm, OfflineModelColumnInfo columnInfo,
      OfflineModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so even the same file opened on another
        // thread is rejected.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        // Managed objects from a different Realm file on this thread fall through and are copied
        // like plain objects.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A hit returns the proxy made earlier in the same operation, so shared and circular
    // references all point to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OfflineModel) cachedRealmObject;
    }

    OfflineModel realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(OfflineModel.class);
      long pkColumnIndex = columnInfo.courseIdIndex;
      // The key is read through the interface, which works for plain objects and for proxies from
      // another file.
      long rowIndex = table.findFirstLong(pkColumnIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$courseId());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new teach_core_models_OfflineModelRealmProxy();
          // Cached before update runs so a reference back to this object found while walking
          // sections resolves to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static OfflineModel copy(Realm realm, OfflineModelColumnInfo columnInfo,
      OfflineModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A hit returns the proxy already made for this source in the same operation.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (OfflineModel) cachedRealmObject;
    }

    teach_core_models_OfflineModelRealmProxyInterface realmObjectSource = (teach_core_models_OfflineModelRealmProxyInterface) newObject;

    Table table = realm.getTable(OfflineModel.class);
    // Scalar values, the key included, are collected first and written in one createNewObject
    // call.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.courseIdIndex, realmObjectSource.realmGet$courseId());
    builder.addInteger(columnInfo.totalProgressIndex, realmObjectSource.realmGet$totalProgress());
    builder.addInteger(columnInfo.currentProgressIndex, realmObjectSource.realmGet$currentProgress());
    builder.addBoolean(columnInfo.isDownloadingIndex, realmObjectSource.realmGet$isDownloading());
    builder.addBoolean(columnInfo.isDownloadedIndex, realmObjectSource.realmGet$isDownloaded());
    builder.addInteger(columnInfo.videoSizeIndex, realmObjectSource.realmGet$videoSize());
    builder.addInteger(columnInfo.audioSizeIndex, realmObjectSource.realmGet$audioSize());
    builder.addInteger(columnInfo.imageSizeIndex, realmObjectSource.realmGet$imageSize());
    builder.addInteger(columnInfo.docSizeIndex, realmObjectSource.realmGet$docSize());
    builder.addBoolean(columnInfo.canUpdateIndex, realmObjectSource.realmGet$canUpdate());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // Wraps the new row in a proxy with defaults disabled, so the constructor does not overwrite
    // the values just written.
    teach_core_models_OfflineModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<Section> sectionsList = realmObjectSource.realmGet$sections();
    if (sectionsList != null) {
      RealmList<Section> sectionsRealmList = realmObjectCopy.realmGet$sections();
      // Clearing first makes the new row's list match the source exactly, whatever it held after
      // creation.
      sectionsRealmList.clear();
      for (int i = 0; i < sectionsList.size(); i++) {
        Section sectionsItem = sectionsList.get(i);
        // A cache hit reuses the Section already copied; e.g. the same Section twice in the list
        // yields one row linked twice.
        Section cachesectionsItem = (Section) cache.get(sectionsItem);
        if (cachesectionsItem != null) {
          sectionsRealmList.add(cachesectionsItem);
        } else {
          // Copies or updates the Section with the parent's update flag and the same cache.
          sectionsRealmList.add(teach_core_models_SectionRealmProxy.copyOrUpdate(realm, (teach_core_models_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class), sectionsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one object straight through native table calls without building proxies and returns its
   * row index. Objects already managed by this Realm file return their current index. Otherwise a
   * row is created with the key, and an existing key throws. Sections are inserted recursively and
   * then the scalar fields are written.
   */
  public static long insert(Realm realm, OfflineModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(OfflineModel.class);
    long tableNativePtr = table.getNativePtr();
    // Indices come from the opened Realm's schema, not the expected one.
    OfflineModelColumnInfo columnInfo = (OfflineModelColumnInfo) realm.getSchema().getColumnInfo(OfflineModel.class);
    long pkColumnIndex = columnInfo.courseIdIndex;
    teach_core_models_OfflineModelRealmProxyInterface object2 = (teach_core_models_OfflineModelRealmProxyInterface) object;
    Integer primaryKeyValue = object2.realmGet$courseId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$courseId());
    }
    if (rowIndex == Table.NO_MATCH) {
      // The row is created with its key set, so later writes only fill the other columns.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$courseId());
    } else {
      // This call throws for a key already present, so a second insert of courseId 3 fails here.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the sections are walked, so any later lookup of this object in the same
    // operation gets this row.
    cache.put(object, Long.valueOf(rowIndex));
    RealmList<Section> sectionsList = ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$sections();
    if (sectionsList != null) {
      // The row is new, so its list starts empty and items are only appended.
      OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
      for (Section sectionsItem : sectionsList) {
        // A cached Section reuses its row; otherwise it is inserted with the same cache, which
        // records it.
        Long cacheItemIndexsections = cache.get(sectionsItem);
        if (cacheItemIndexsections == null) {
          cacheItemIndexsections = teach_core_models_SectionRealmProxy.insert(realm, sectionsItem, cache);
        }
        sectionsOsList.addRow(cacheItemIndexsections);
      }
    }
    // The last argument false marks these as ordinary writes, not default values.
    Table.nativeSetLong(tableNativePtr, columnInfo.totalProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$totalProgress(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.currentProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$currentProgress(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadingIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloading(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloaded(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.videoSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$videoSize(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$audioSize(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.imageSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$imageSize(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.docSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$docSize(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$canUpdate(), false);
    return rowIndex;
  }

  /**
   * Handles each object the same way as the single insert, but resolves the table and column info
   * once for the whole iterator. Objects already in the cache, whether inserted earlier in this
   * call or reached through links, are skipped.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OfflineModel.class);
    long tableNativePtr = table.getNativePtr();
    OfflineModelColumnInfo columnInfo = (OfflineModelColumnInfo) realm.getSchema().getColumnInfo(OfflineModel.class);
    long pkColumnIndex = columnInfo.courseIdIndex;
    OfflineModel object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields a model of another class.
      object = (OfflineModel) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
          if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Managed objects of this Realm file are only recorded with their existing row and
            // never rewritten.
            cache.put(object, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        teach_core_models_OfflineModelRealmProxyInterface object2 = (teach_core_models_OfflineModelRealmProxyInterface) object;
        Integer primaryKeyValue = object2.realmGet$courseId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$courseId());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$courseId());
        } else {
          // Throws for a key already in the table, which ends the whole batch at this object.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, Long.valueOf(rowIndex));
        RealmList<Section> sectionsList = ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null) {
          OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
          for (Section sectionsItem : sectionsList) {
            Long cacheItemIndexsections = cache.get(sectionsItem);
            if (cacheItemIndexsections == null) {
              cacheItemIndexsections = teach_core_models_SectionRealmProxy.insert(realm, sectionsItem, cache);
            }
            // Appended in source order; the new row's list starts empty.
            sectionsOsList.addRow(cacheItemIndexsections);
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$totalProgress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$currentProgress(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadingIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$videoSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$audioSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$imageSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.docSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$docSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$canUpdate(), false);
      }
    }
  }

  /**
   * Like insert, but a row with the same key is reused and overwritten instead of failing. The
   * sections list is always rewritten so it matches the source, and a null source list leaves it
   * empty. Example: the row links 3 Sections and the source has 2, so removeAll runs and the 2 are
   * appended.
   */
  public static long insertOrUpdate(Realm realm, OfflineModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(OfflineModel.class);
    long tableNativePtr = table.getNativePtr();
    OfflineModelColumnInfo columnInfo = (OfflineModelColumnInfo) realm.getSchema().getColumnInfo(OfflineModel.class);
    long pkColumnIndex = columnInfo.courseIdIndex;
    teach_core_models_OfflineModelRealmProxyInterface object2 = (teach_core_models_OfflineModelRealmProxyInterface) object;
    long rowIndex = Table.NO_MATCH;
    Integer primaryKeyValue = ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$courseId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$courseId());
    }
    if (rowIndex == Table.NO_MATCH) {
      // Runs only when no row has the key; an existing row keeps its index and is overwritten
      // below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$courseId());
    }
    cache.put(object, Long.valueOf(rowIndex));
    // Built for every object, new or existing, because the list is reconciled below in both cases.
    OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
    RealmList<Section> sectionsList = ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$sections();
    // Equal sizes overwrite links in place with setRow; any other size, or a null source list,
    // empties the list first.
    if (sectionsList != null && sectionsList.size() == sectionsOsList.size()) {
      int objects = sectionsList.size();
      for (int i = 0; i < objects; i++) {
        Section sectionsItem = sectionsList.get(i);
        Long cacheItemIndexsections = cache.get(sectionsItem);
        if (cacheItemIndexsections == null) {
          // Nested Sections are also inserted or updated, so their rows are refreshed too.
          cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
        }
        sectionsOsList.setRow(i, cacheItemIndexsections);
      }
    } else {
      sectionsOsList.removeAll();
      if (sectionsList != null) {
        for (Section sectionsItem : sectionsList) {
          Long cacheItemIndexsections = cache.get(sectionsItem);
          if (cacheItemIndexsections == null) {
            cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
          }
          sectionsOsList.addRow(cacheItemIndexsections);
        }
      }
    }
    // Every scalar is written, so fields left at their Java defaults in the source overwrite
    // stored values.
    Table.nativeSetLong(tableNativePtr, columnInfo.totalProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$totalProgress(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.currentProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$currentProgress(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadingIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloading(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloaded(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.videoSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$videoSize(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$audioSize(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.imageSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$imageSize(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.docSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$docSize(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$canUpdate(), false);
    return rowIndex;
  }

  /**
   * The batch form of insertOrUpdate: same per-object steps, with the table and column info
   * resolved once. Objects already in the cache are skipped, so an object reached through links
   * earlier is not written twice.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OfflineModel.class);
    long tableNativePtr = table.getNativePtr();
    OfflineModelColumnInfo columnInfo = (OfflineModelColumnInfo) realm.getSchema().getColumnInfo(OfflineModel.class);
    long pkColumnIndex = columnInfo.courseIdIndex;
    OfflineModel object = null;
    while (objects.hasNext()) {
      object = (OfflineModel) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
          if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Managed objects of this Realm file are recorded with their existing row and not
            // rewritten.
            cache.put(object, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        teach_core_models_OfflineModelRealmProxyInterface object2 = (teach_core_models_OfflineModelRealmProxyInterface) object;

        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$courseId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$courseId());
        }
        if (rowIndex == Table.NO_MATCH) {
          // Only when no row has the key; otherwise the existing row is reused.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$courseId());
        }
        cache.put(object, Long.valueOf(rowIndex));
        OsList sectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sectionsIndex);
        RealmList<Section> sectionsList = ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$sections();
        // Same in-place or rebuild rule for the list as the single-object form.
        if (sectionsList != null && sectionsList.size() == sectionsOsList.size()) {
          int objectsSize = sectionsList.size();
          for (int i = 0; i < objectsSize; i++) {
            Section sectionsItem = sectionsList.get(i);
            Long cacheItemIndexsections = cache.get(sectionsItem);
            if (cacheItemIndexsections == null) {
              cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
            }
            sectionsOsList.setRow(i, cacheItemIndexsections);
          }
        } else {
          sectionsOsList.removeAll();
          if (sectionsList != null) {
            for (Section sectionsItem : sectionsList) {
              Long cacheItemIndexsections = cache.get(sectionsItem);
              if (cacheItemIndexsections == null) {
                cacheItemIndexsections = teach_core_models_SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
              }
              sectionsOsList.addRow(cacheItemIndexsections);
            }
          }
        }
        // All scalar fields are overwritten from the source object.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$totalProgress(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentProgressIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$currentProgress(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadingIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloading(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface)object).realmGet$isDownloaded(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$videoSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$audioSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$imageSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.docSizeIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$docSize(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateIndex, rowIndex, ((teach_core_models_OfflineModelRealmProxyInterface) object).realmGet$canUpdate(), false);
      }
    }
  }

  /**
   * Builds a plain copy of a managed object, following Section links down to maxDepth levels. The
   * cache keeps one copy per source and records the shallowest depth it was reached at. Example:
   * with maxDepth 0 only the top object is copied and its sections are null.
   */
  public static OfflineModel createDetachedCopy(OfflineModel realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Beyond maxDepth, or for null input, the result is null; list items past the limit therefore
    // come back null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    OfflineModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OfflineModel();
      // Cached before its fields are filled, so a cycle back to this object returns the same copy.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (OfflineModel)cachedObject.object;
      }
      // Reached again at a shallower depth: e.g. cached at depth 2 and now seen at depth 1,
      // minDepth becomes 1 and the fields below are copied again with one more level allowed.
      unmanagedObject = (OfflineModel) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    teach_core_models_OfflineModelRealmProxyInterface unmanagedCopy = (teach_core_models_OfflineModelRealmProxyInterface) unmanagedObject;
    teach_core_models_OfflineModelRealmProxyInterface realmSource = (teach_core_models_OfflineModelRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$courseId(realmSource.realmGet$courseId());

    // Deep copy of sections
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null rather than left empty, so it shows no links
      // were followed.
      unmanagedCopy.realmSet$sections(null);
    } else {
      RealmList<Section> managedsectionsList = realmSource.realmGet$sections();
      RealmList<Section> unmanagedsectionsList = new RealmList<Section>();
      // Attached before filling; the items are added to the same list instance afterwards.
      unmanagedCopy.realmSet$sections(unmanagedsectionsList);
      int nextDepth = currentDepth + 1;
      // Read once from the managed list; each item is copied one level deeper.
      int size = managedsectionsList.size();
      for (int i = 0; i < size; i++) {
        Section item = teach_core_models_SectionRealmProxy.createDetachedCopy(managedsectionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedsectionsList.add(item);
      }
    }

    // Scalar values are copied at every depth, including the limit.
    unmanagedCopy.realmSet$totalProgress(realmSource.realmGet$totalProgress());
    unmanagedCopy.realmSet$currentProgress(realmSource.realmGet$currentProgress());
    unmanagedCopy.realmSet$isDownloading(realmSource.realmGet$isDownloading());
    unmanagedCopy.realmSet$isDownloaded(realmSource.realmGet$isDownloaded());
    unmanagedCopy.realmSet$videoSize(realmSource.realmGet$videoSize());
    unmanagedCopy.realmSet$audioSize(realmSource.realmGet$audioSize());
    unmanagedCopy.realmSet$imageSize(realmSource.realmGet$imageSize());
    unmanagedCopy.realmSet$docSize(realmSource.realmGet$docSize());
    unmanagedCopy.realmSet$canUpdate(realmSource.realmGet$canUpdate());

    return unmanagedObject;
  }

  /**
   * Writes every field of newObject into the existing row of realmObject through
   * updateExistingObject and returns realmObject. The sections are always replaced: a null source
   * list stores an empty list. Each Section goes through copyOrUpdate with update true, whatever
   * the caller's flag was.
   */
  static OfflineModel update(Realm realm, OfflineModelColumnInfo columnInfo,
      OfflineModel realmObject, OfflineModel newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    teach_core_models_OfflineModelRealmProxyInterface realmObjectTarget = (teach_core_models_OfflineModelRealmProxyInterface) realmObject;
    teach_core_models_OfflineModelRealmProxyInterface realmObjectSource = (teach_core_models_OfflineModelRealmProxyInterface) newObject;
    Table table = realm.getTable(OfflineModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    // The key is written as well, with the same value the row was found by.
    builder.addInteger(columnInfo.courseIdIndex, realmObjectSource.realmGet$courseId());
    RealmList<Section> sectionsList = realmObjectSource.realmGet$sections();
    if (sectionsList != null) {
      RealmList<Section> managedsectionsList = new RealmList<Section>();
      for (int i = 0; i < sectionsList.size(); i++) {
        Section sectionsItem = sectionsList.get(i);
        // A cache hit reuses the Section already handled in this operation instead of copying it
        // again.
        Section cachesections = (Section) cache.get(sectionsItem);
        if (cachesections != null) {
          managedsectionsList.add(cachesections);
        } else {
          managedsectionsList.add(teach_core_models_SectionRealmProxy.copyOrUpdate(realm, (teach_core_models_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class), sectionsItem, true, cache, flags));
        }
      }
      // The built list replaces the row's whole list when updateExistingObject runs.
      builder.addObjectList(columnInfo.sectionsIndex, managedsectionsList);
    } else {
      builder.addObjectList(columnInfo.sectionsIndex, new RealmList<Section>());
    }
    builder.addInteger(columnInfo.totalProgressIndex, realmObjectSource.realmGet$totalProgress());
    builder.addInteger(columnInfo.currentProgressIndex, realmObjectSource.realmGet$currentProgress());
    builder.addBoolean(columnInfo.isDownloadingIndex, realmObjectSource.realmGet$isDownloading());
    builder.addBoolean(columnInfo.isDownloadedIndex, realmObjectSource.realmGet$isDownloaded());
    builder.addInteger(columnInfo.videoSizeIndex, realmObjectSource.realmGet$videoSize());
    builder.addInteger(columnInfo.audioSizeIndex, realmObjectSource.realmGet$audioSize());
    builder.addInteger(columnInfo.imageSizeIndex, realmObjectSource.realmGet$imageSize());
    builder.addInteger(columnInfo.docSizeIndex, realmObjectSource.realmGet$docSize());
    builder.addBoolean(columnInfo.canUpdateIndex, realmObjectSource.realmGet$canUpdate());
    // Nothing is stored until this call; the values collected above are applied to the row
    // together.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Derived from the Realm path, table name and row index, so two proxies for the same row hash
   * alike whatever their field values.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Standard 31-multiplier mix; a null path or table name adds 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int; index 5 gives 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class comparison, so a plain OfflineModel never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;
    teach_core_models_OfflineModelRealmProxy aOfflineModel = (teach_core_models_OfflineModelRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aOfflineModel.proxyState.getRealm$realm().getPath();
    // Compares paths in a null-safe way: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aOfflineModel.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file, table and row index means the same stored object.
    if (proxyState.getRow$realm().getIndex() != aOfflineModel.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  public static String getSimpleClassName() {
    // Same internal name used by the schema and column lookups above.
    return "OfflineModel";
  }

  public static final class ClassNameHelper {
    /**
     * Constant form of the internal class name, matching getSimpleClassName.
     */
    public static final String INTERNAL_CLASS_NAME = "OfflineModel";
  }
}
