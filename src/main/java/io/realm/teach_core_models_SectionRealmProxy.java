/*
 * Binds the Section model to a Realm table row. The proxy subclass reads and writes every field
 * straight through a ProxyState that holds the owning Realm and the Row. Static helpers describe
 * the table schema, turn JSON, unmanaged objects and iterators of objects into rows, and copy rows
 * back out as unmanaged graphs. Every path that constructs a proxy first fills the thread-local
 * BaseRealm.objectContext, then calls the constructor, then clears the context, because the
 * constructor and the setters read their state from it. SectionColumnInfo resolves each property
 * name to a column index, and every accessor and helper addresses columns only through it.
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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teach.core.models.Material;
import teach.core.models.Section;

/**
 * Each instance stands for exactly one row; it keeps no field values of its own beyond lazily
 * built list wrappers. The six Material lists (materials, quizzes, tasks, polls, scorms, links)
 * are all handled by the same code pattern, so a change to one list path usually has to be
 * repeated for the other five.
 */
public class teach_core_models_SectionRealmProxy extends Section
    implements RealmObjectProxy, teach_core_models_SectionRealmProxyInterface {

  /**
   * Built once when the class loads and then returned unchanged by getExpectedObjectSchemaInfo. It
   * is static, so every Realm that includes this model compares against the same description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Filled only by realm$injectObjectContext from the context's column info. It stays null on an
   * instance that never went through injection.
   */
  private SectionColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs. After that it is the single source of the
   * Realm and Row that every accessor below uses.
   */
  private ProxyState<Section> proxyState;
  /**
   * Each of these six fields caches the RealmList wrapper that the matching getter builds on first
   * use. Later calls return the same wrapper instead of asking the Row for the list again.
   */
  private RealmList<Material> materialsRealmList;
  private RealmList<Material> quizzesRealmList;
  private RealmList<Material> tasksRealmList;
  private RealmList<Material> pollsRealmList;
  private RealmList<Material> scormsRealmList;
  private RealmList<Material> linksRealmList;

  /**
   * By the time this body runs, proxyState must already be set by realm$injectObjectContext. If
   * the object context was not filled first, proxyState is null here and the call throws
   * NullPointerException. Marking construction finished turns the setters from their default-value
   * branch to their normal write branch.
   */
  teach_core_models_SectionRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Reads the thread-local context filled by the caller, so it must run on the same thread,
   * between objectContext.set and objectContext.clear. The early return makes a second call
   * harmless: the first injected Realm and Row stay in place.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // The context carries five things: the Realm, the Row, the column info, whether default values
    // may be written during construction, and the list fields to leave alone. All five are copied
    // onto this instance, so clearing the context afterwards does not affect the proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (SectionColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Section>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  /**
   * While the proxy is under construction, the call is a silent no-op. Afterwards, every call
   * throws once the validity check passes. The id therefore only ever gets its value when the row
   * is created, through createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey, never
   * through this setter.
   */
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields are not allowed to be changed once set.
    proxyState.getRealm$realm().checkIfValid();
    // The validity check comes first, so a closed Realm or wrong-thread access surfaces as that
    // error rather than as this one.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  /**
   * Has two write paths. During construction it writes only when the context accepts default
   * values, and it writes through the Table with the final argument true, the default-value flag.
   * After construction it writes through the Row once the Realm is confirmed valid. A null value
   * stores null, which the schema allows because name is not required.
   */
  public void realmSet$name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.nameIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.nameIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }
  }

  /**
   * The column is declared required in createExpectedObjectSchemaInfo, so the Row always returns a
   * plain boolean here and there is no null case to handle.
   */
  public boolean realmGet$is_available() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_availableIndex);
  }

  /**
   * Follows the same two-path scheme as realmSet$name, minus the null branch, because the boolean
   * column is required.
   */
  public void realmSet$is_available(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setBoolean(columnInfo.is_availableIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.is_availableIndex, value);
  }

  /**
   * Reads is_publish the same way as is_available, through its own column index.
   */
  public boolean realmGet$is_publish() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_publishIndex);
  }

  /**
   * Follows the same scheme as realmSet$is_available for the is_publish column.
   */
  public void realmSet$is_publish(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setBoolean(columnInfo.is_publishIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.is_publishIndex, value);
  }

  /**
   * opened_at is stored as a required INTEGER column and read back as a Java long with no
   * conversion.
   */
  public long realmGet$opened_at() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.opened_atIndex);
  }

  /**
   * Follows the same construction and normal write branches as the boolean setters, but writes the
   * long column.
   */
  public void realmSet$opened_at(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.opened_atIndex, row$realm.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.opened_atIndex, value);
  }

  /**
   * Returns a live wrapper around the row's list column. Because the wrapper reads the underlying
   * OsList, changes made later through any wrapper for the same row show up in it.
   */
  public RealmList<Material> realmGet$materials() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (materialsRealmList != null) {
      return materialsRealmList;
    } else {
      // Asking the Row for the model list only happens on the first call for this instance; the
      // wrapper is then stored in materialsRealmList.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialsIndex);
      materialsRealmList = new RealmList<Material>(Material.class, osList, proxyState.getRealm$realm());
      return materialsRealmList;
    }
  }

  /**
   * During construction, the setter skips the list when default values are rejected or when
   * "materials" appears in excludeFields. The JSON import puts a list key there when the JSON will
   * fill that list itself. An unmanaged list is rebuilt first: null and already-managed items are
   * kept as they are, and the rest are copied in with copyToRealm, so every element has a row
   * before linking.
   */
  public void realmSet$materials(RealmList<Material> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("materials")) {
        return;
      }
      // Only unmanaged lists need this rebuild. A list that is already managed contains rows
      // already, and is used as it is.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Material> original = value;
        value = new RealmList<Material>();
        for (Material item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Links are written by row index. When the sizes match, each slot is overwritten in place;
    // otherwise the list is emptied and refilled. For example, a stored list of 3 and a new list
    // of 3 give three setRow calls; a new list of 2 empties the stored list and adds 2 rows; null
    // just empties it.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialsIndex);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Material linkedObject = value.get(i);
        // Each element goes through checkValidObject before its row index is read. The cast to
        // RealmObjectProxy that follows assumes the element is a proxy with a row.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Emptying the list happens before the null check, so passing null leaves an empty list
      // rather than the old contents.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Material linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live wrapper as realmGet$materials, over the quizzes column.
   */
  public RealmList<Material> realmGet$quizzes() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (quizzesRealmList != null) {
      return quizzesRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quizzesIndex);
      quizzesRealmList = new RealmList<Material>(Material.class, osList, proxyState.getRealm$realm());
      return quizzesRealmList;
    }
  }

  /**
   * Same construction rules and reconciliation as realmSet$materials. The exclusion check looks
   * for the key "quizzes", which must match the key createOrUpdateUsingJsonObject puts into
   * excludeFields.
   */
  public void realmSet$quizzes(RealmList<Material> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("quizzes")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Material> original = value;
        value = new RealmList<Material>();
        for (Material item : original) {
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
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Material linkedObject = value.get(i);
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
        Material linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live wrapper as realmGet$materials, over the tasks column.
   */
  public RealmList<Material> realmGet$tasks() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (tasksRealmList != null) {
      return tasksRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tasksIndex);
      tasksRealmList = new RealmList<Material>(Material.class, osList, proxyState.getRealm$realm());
      return tasksRealmList;
    }
  }

  /**
   * Same rules as realmSet$materials, applied to the tasks column and the "tasks" exclusion key.
   */
  public void realmSet$tasks(RealmList<Material> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("tasks")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Material> original = value;
        value = new RealmList<Material>();
        for (Material item : original) {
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
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Material linkedObject = value.get(i);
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
        Material linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live wrapper as realmGet$materials, over the polls column.
   */
  public RealmList<Material> realmGet$polls() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (pollsRealmList != null) {
      return pollsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pollsIndex);
      pollsRealmList = new RealmList<Material>(Material.class, osList, proxyState.getRealm$realm());
      return pollsRealmList;
    }
  }

  /**
   * Same rules as realmSet$materials, applied to the polls column and the "polls" exclusion key.
   */
  public void realmSet$polls(RealmList<Material> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("polls")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Material> original = value;
        value = new RealmList<Material>();
        for (Material item : original) {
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
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Material linkedObject = value.get(i);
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
        Material linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live wrapper as realmGet$materials, over the scorms column.
   */
  public RealmList<Material> realmGet$scorms() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (scormsRealmList != null) {
      return scormsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scormsIndex);
      scormsRealmList = new RealmList<Material>(Material.class, osList, proxyState.getRealm$realm());
      return scormsRealmList;
    }
  }

  /**
   * Same rules as realmSet$materials, applied to the scorms column and the "scorms" exclusion key.
   */
  public void realmSet$scorms(RealmList<Material> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("scorms")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Material> original = value;
        value = new RealmList<Material>();
        for (Material item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scormsIndex);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Material linkedObject = value.get(i);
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
        Material linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live wrapper as realmGet$materials, over the links column.
   */
  public RealmList<Material> realmGet$links() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (linksRealmList != null) {
      return linksRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
      linksRealmList = new RealmList<Material>(Material.class, osList, proxyState.getRealm$realm());
      return linksRealmList;
    }
  }

  /**
   * Same rules as realmSet$materials, applied to the links column and the "links" exclusion key.
   */
  public void realmSet$links(RealmList<Material> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("links")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Material> original = value;
        value = new RealmList<Material>();
        for (Material item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Material linkedObject = value.get(i);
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
        Material linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Declares the "Section" class with 11 persisted properties and 0 computed ones. The three flags
   * on each scalar are primary key, indexed and required. So id is an indexed string primary key
   * that may be null, name is a nullable string, and the two booleans and opened_at are required.
   * The six lists each link to "Material". The names must match those SectionColumnInfo looks up.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Section", 11, 0);
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("is_available", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("is_publish", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("opened_at", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("materials", RealmFieldType.LIST, "Material");
    builder.addPersistedLinkProperty("quizzes", RealmFieldType.LIST, "Material");
    builder.addPersistedLinkProperty("tasks", RealmFieldType.LIST, "Material");
    builder.addPersistedLinkProperty("polls", RealmFieldType.LIST, "Material");
    builder.addPersistedLinkProperty("scorms", RealmFieldType.LIST, "Material");
    builder.addPersistedLinkProperty("links", RealmFieldType.LIST, "Material");
    return builder.build();
  }

  /**
   * Returns the instance built at class load; it never builds a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the column indexes against the schema actually opened, rather than against the
   * expected description above.
   */
  public static SectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SectionColumnInfo(schemaInfo);
  }

  /**
   * Maps one JSON object onto a row, reusing an existing row when update is true and the id
   * matches. If no row is reused, a new row is created with the id from the JSON. Each key present
   * in the JSON is then written through the setters; absent keys leave the row's current or
   * default values.
   */
  public static Section createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // Collects the list keys the JSON will fill, so createObjectInternal leaves those lists
    // untouched during construction. For example, JSON with "tasks" and "links" yields the list
    // ["tasks", "links"], and only those two lists are skipped.
    ArrayList<String> excludeFields = new ArrayList<String>(6);
    if (json.has("materials")) {
      excludeFields.add("materials");
    }
    if (json.has("quizzes")) {
      excludeFields.add("quizzes");
    }
    if (json.has("tasks")) {
      excludeFields.add("tasks");
    }
    if (json.has("polls")) {
      excludeFields.add("polls");
    }
    if (json.has("scorms")) {
      excludeFields.add("scorms");
    }
    if (json.has("links")) {
      excludeFields.add("links");
    }
    teach_core_models_SectionRealmProxy obj = null;
    // org.json's isNull is true both for an explicit null and for a missing key. So with update
    // set and no "id" key, the lookup searches for the row whose id is null.
    if (update) {
      Table table = realm.getTable(Section.class);
      SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      }
      // The existing row is wrapped with acceptDefaultValue false and no exclusions, so
      // constructing the proxy cannot overwrite stored values. The finally block clears the
      // context even if construction throws.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Section.class), false, Collections.<String> emptyList());
          obj = new io.realm.teach_core_models_SectionRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched the id. A missing "id" key then ends the
    // import with IllegalArgumentException before any row is created.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.teach_core_models_SectionRealmProxy) realm.createObjectInternal(Section.class, null, true, excludeFields);
        } else {
          obj = (io.realm.teach_core_models_SectionRealmProxy) realm.createObjectInternal(Section.class, json.getString("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    final teach_core_models_SectionRealmProxyInterface objProxy = (teach_core_models_SectionRealmProxyInterface) obj;
    // Field writes happen after the row exists. When a non-nullable key holds null, the exception
    // below is thrown with the row already created or found and any earlier fields already
    // written.
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    // The two booleans and opened_at are required columns, so a JSON null for any of them is
    // refused rather than stored.
    if (json.has("is_available")) {
      if (json.isNull("is_available")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_available' to null.");
      } else {
        objProxy.realmSet$is_available((boolean) json.getBoolean("is_available"));
      }
    }
    if (json.has("is_publish")) {
      if (json.isNull("is_publish")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_publish' to null.");
      } else {
        objProxy.realmSet$is_publish((boolean) json.getBoolean("is_publish"));
      }
    }
    if (json.has("opened_at")) {
      if (json.isNull("opened_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'opened_at' to null.");
      } else {
        objProxy.realmSet$opened_at((long) json.getLong("opened_at"));
      }
    }
    // A JSON null for the list calls the setter with null. On the now-constructed proxy, that
    // simply empties the stored list.
    if (json.has("materials")) {
      if (json.isNull("materials")) {
        objProxy.realmSet$materials(null);
      } else {
        // An array replaces the whole list: the list is cleared first, then each element is
        // imported through Material's own JSON import with the same update flag and appended in
        // array order. An entry that is not a JSON object makes getJSONObject throw JSONException
        // part way through, leaving the entries added so far in the list.
        objProxy.realmGet$materials().clear();
        JSONArray array = json.getJSONArray("materials");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Material materialsItem = teach_core_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$materials().add(materialsItem);
        }
      }
    }
    // Same clear-and-import handling as materials, applied to quizzes.
    if (json.has("quizzes")) {
      if (json.isNull("quizzes")) {
        objProxy.realmSet$quizzes(null);
      } else {
        objProxy.realmGet$quizzes().clear();
        JSONArray array = json.getJSONArray("quizzes");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Material quizzesItem = teach_core_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$quizzes().add(quizzesItem);
        }
      }
    }
    // Same clear-and-import handling as materials, applied to tasks.
    if (json.has("tasks")) {
      if (json.isNull("tasks")) {
        objProxy.realmSet$tasks(null);
      } else {
        objProxy.realmGet$tasks().clear();
        JSONArray array = json.getJSONArray("tasks");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Material tasksItem = teach_core_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$tasks().add(tasksItem);
        }
      }
    }
    // Same clear-and-import handling as materials, applied to polls.
    if (json.has("polls")) {
      if (json.isNull("polls")) {
        objProxy.realmSet$polls(null);
      } else {
        objProxy.realmGet$polls().clear();
        JSONArray array = json.getJSONArray("polls");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Material pollsItem = teach_core_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$polls().add(pollsItem);
        }
      }
    }
    // Same clear-and-import handling as materials, applied to scorms.
    if (json.has("scorms")) {
      if (json.isNull("scorms")) {
        objProxy.realmSet$scorms(null);
      } else {
        objProxy.realmGet$scorms().clear();
        JSONArray array = json.getJSONArray("scorms");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Material scormsItem = teach_core_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$scorms().add(scormsItem);
        }
      }
    }
    // Same clear-and-import handling as materials, applied to links.
    if (json.has("links")) {
      if (json.isNull("links")) {
        objProxy.realmSet$links(null);
      } else {
        objProxy.realmGet$links().clear();
        JSONArray array = json.getJSONArray("links");
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.getJSONObject(i);
          Material linksItem = teach_core_models_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          objProxy.realmGet$links().add(linksItem);
        }
      }
    }
    return obj;
  }

  /**
   * Streams one JSON object into a plain unmanaged Section, then copies the finished object into
   * the Realm in one copyToRealm call. Unlike the JSONObject path, it never looks for an existing
   * row, and fields appear in whatever order the stream gives them.
   */
  @SuppressWarnings("cast")
  public static Section createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Set when the "id" key is read, whether its value is a string or null, so a null id counts as
    // present.
    boolean jsonHasPrimaryKey = false;
    final Section obj = new Section();
    final teach_core_models_SectionRealmProxyInterface objProxy = (teach_core_models_SectionRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // When the value is null, the null token must be consumed with skipValue before moving on.
        // Otherwise the next nextName call would find a value where it expects a name.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$id(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("name")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$name((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$name(null);
        }
      } else if (name.equals("is_available")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$is_available((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'is_available' to null.");
        }
      } else if (name.equals("is_publish")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$is_publish((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'is_publish' to null.");
        }
      } else if (name.equals("opened_at")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$opened_at((long) reader.nextLong());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'opened_at' to null.");
        }
      } else if (name.equals("materials")) {
        // Each list is reset to a fresh empty RealmList before reading, then filled from the
        // nested array with one Material read per element. A repeated key in the stream therefore
        // keeps only the last array.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$materials(null);
        } else {
          objProxy.realmSet$materials(new RealmList<Material>());
          reader.beginArray();
          while (reader.hasNext()) {
            Material item = teach_core_models_MaterialRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$materials().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("quizzes")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$quizzes(null);
        } else {
          objProxy.realmSet$quizzes(new RealmList<Material>());
          reader.beginArray();
          while (reader.hasNext()) {
            Material item = teach_core_models_MaterialRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$quizzes().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("tasks")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tasks(null);
        } else {
          objProxy.realmSet$tasks(new RealmList<Material>());
          reader.beginArray();
          while (reader.hasNext()) {
            Material item = teach_core_models_MaterialRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$tasks().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("polls")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$polls(null);
        } else {
          objProxy.realmSet$polls(new RealmList<Material>());
          reader.beginArray();
          while (reader.hasNext()) {
            Material item = teach_core_models_MaterialRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$polls().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("scorms")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$scorms(null);
        } else {
          objProxy.realmSet$scorms(new RealmList<Material>());
          reader.beginArray();
          while (reader.hasNext()) {
            Material item = teach_core_models_MaterialRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$scorms().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("links")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$links(null);
        } else {
          objProxy.realmSet$links(new RealmList<Material>());
          reader.beginArray();
          while (reader.hasNext()) {
            Material item = teach_core_models_MaterialRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$links().add(item);
          }
          reader.endArray();
        }
      } else {
        // Keys with no matching property have their whole value skipped, including any nested
        // object or array.
        reader.skipValue();
      }
    }
    // The closing brace is consumed before the id check, so the reader stays balanced even when
    // the check below throws.
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Nothing touches the Realm until the whole object has been read. A malformed stream therefore
    // fails without this Section getting a row.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps a row that was just created. The context's false flag makes the setters ignore any
   * values the constructor assigns to fields, so those values never reach the row. The context is
   * cleared right after construction, so later constructions on this thread do not pick up this
   * Realm and Row.
   */
  private static teach_core_models_SectionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Section.class), false, Collections.<String> emptyList());
    io.realm.teach_core_models_SectionRealmProxy obj = new io.realm.teach_core_models_SectionRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed Section for the given object. A proxy that already belongs to a Realm with
   * the same path is returned as is, and one from a Realm on another thread is refused. Otherwise
   * the result comes from the cache of this operation, from update when update is set and the id
   * matches a row, or from copy.
   */
  public static Section copyOrUpdate(Realm realm, SectionColumnInfo columnInfo, Section object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so even a same-path object owned by
        // another thread is refused.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects already handled in this operation to their managed proxies. It
    // lets shared and circular references resolve to a single row instead of being copied again.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Section) cachedRealmObject;
    }

    Section realmObject = null;
    boolean canUpdate = update;
    // Example: with update true and id "a", if no row holds "a", canUpdate becomes false and the
    // object goes to copy. The original update flag is still passed along, so nested Materials can
    // still match and update existing rows.
    if (canUpdate) {
      Table table = realm.getTable(Section.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      String value = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$id();
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Caching the wrapper before update runs means a Material list that points back to this
          // Section reuses it instead of recursing.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.teach_core_models_SectionRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // update overwrites the matched row; copy creates a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged Section and returns its proxy. The cache is checked first,
   * so an object reached twice in one graph gets one row.
   */
  public static Section copy(Realm realm, SectionColumnInfo columnInfo, Section newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Section) cachedRealmObject;
    }

    teach_core_models_SectionRealmProxyInterface realmObjectSource = (teach_core_models_SectionRealmProxyInterface) newObject;

    Table table = realm.getTable(Section.class);
    // The builder collects values for all columns up to maxColumnIndexValue. The flags passed in
    // go straight to the builder.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    // The id is added just above, along with the other scalars, because the row and its primary
    // key are created together in createNewObject.
    builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
    builder.addBoolean(columnInfo.is_availableIndex, realmObjectSource.realmGet$is_available());
    builder.addBoolean(columnInfo.is_publishIndex, realmObjectSource.realmGet$is_publish());
    builder.addInteger(columnInfo.opened_atIndex, realmObjectSource.realmGet$opened_at());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The proxy is registered in the cache before any list is filled. A Material that links back
    // to this Section then resolves through the cache instead of starting another copy.
    io.realm.teach_core_models_SectionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<Material> materialsList = realmObjectSource.realmGet$materials();
    // A null source list is skipped, leaving the list of the new row as created.
    if (materialsList != null) {
      RealmList<Material> materialsRealmList = realmObjectCopy.realmGet$materials();
      // Clearing first means the new row's list ends up exactly equal to the source, in source
      // order.
      materialsRealmList.clear();
      for (int i = 0; i < materialsList.size(); i++) {
        Material item = materialsList.get(i);
        // Items already copied in this operation are linked straight away. Any other item goes
        // through Material's copyOrUpdate with the same update flag and cache.
        Material cache$item = (Material) cache.get(item);
        if (cache$item != null) {
          materialsRealmList.add(cache$item);
        } else {
          materialsRealmList.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), item, update, cache, flags));
        }
      }
    }

    // Same cached-or-copied filling as materials, for quizzes.
    RealmList<Material> quizzesList = realmObjectSource.realmGet$quizzes();
    if (quizzesList != null) {
      RealmList<Material> quizzesRealmList = realmObjectCopy.realmGet$quizzes();
      quizzesRealmList.clear();
      for (int i = 0; i < quizzesList.size(); i++) {
        Material item = quizzesList.get(i);
        Material cache$item = (Material) cache.get(item);
        if (cache$item != null) {
          quizzesRealmList.add(cache$item);
        } else {
          quizzesRealmList.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), item, update, cache, flags));
        }
      }
    }

    // Same cached-or-copied filling as materials, for tasks.
    RealmList<Material> tasksList = realmObjectSource.realmGet$tasks();
    if (tasksList != null) {
      RealmList<Material> tasksRealmList = realmObjectCopy.realmGet$tasks();
      tasksRealmList.clear();
      for (int i = 0; i < tasksList.size(); i++) {
        Material item = tasksList.get(i);
        Material cache$item = (Material) cache.get(item);
        if (cache$item != null) {
          tasksRealmList.add(cache$item);
        } else {
          tasksRealmList.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), item, update, cache, flags));
        }
      }
    }

    // Same cached-or-copied filling as materials, for polls.
    RealmList<Material> pollsList = realmObjectSource.realmGet$polls();
    if (pollsList != null) {
      RealmList<Material> pollsRealmList = realmObjectCopy.realmGet$polls();
      pollsRealmList.clear();
      for (int i = 0; i < pollsList.size(); i++) {
        Material item = pollsList.get(i);
        Material cache$item = (Material) cache.get(item);
        if (cache$item != null) {
          pollsRealmList.add(cache$item);
        } else {
          pollsRealmList.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), item, update, cache, flags));
        }
      }
    }

    // Same cached-or-copied filling as materials, for scorms.
    RealmList<Material> scormsList = realmObjectSource.realmGet$scorms();
    if (scormsList != null) {
      RealmList<Material> scormsRealmList = realmObjectCopy.realmGet$scorms();
      scormsRealmList.clear();
      for (int i = 0; i < scormsList.size(); i++) {
        Material item = scormsList.get(i);
        Material cache$item = (Material) cache.get(item);
        if (cache$item != null) {
          scormsRealmList.add(cache$item);
        } else {
          scormsRealmList.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), item, update, cache, flags));
        }
      }
    }

    // Same cached-or-copied filling as materials, for links.
    RealmList<Material> linksList = realmObjectSource.realmGet$links();
    if (linksList != null) {
      RealmList<Material> linksRealmList = realmObjectCopy.realmGet$links();
      linksRealmList.clear();
      for (int i = 0; i < linksList.size(); i++) {
        Material item = linksList.get(i);
        Material cache$item = (Material) cache.get(item);
        if (cache$item != null) {
          linksRealmList.add(cache$item);
        } else {
          linksRealmList.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), item, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one Section straight through native table calls without building proxies, and returns
   * its row index. An object already managed by a Realm with the same path is not written again;
   * its current row index is returned.
   */
  public static long insert(Realm realm, Section object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Section.class);
    long tableNativePtr = table.getNativePtr();
    SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null id is looked up as a null primary key, since the schema lets id be null.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only a new id gets a row. A matching id is passed to throwDuplicatePrimaryKeyException
    // instead of being reused, which is how insert differs from insertOrUpdate.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row index is cached before the lists are written, so a Material that refers back to this
    // Section during the recursive inserts finds the index instead of inserting the Section again.
    cache.put(object, rowIndex);
    String realmGet$name = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$name();
    // A null name is skipped, leaving the column at whatever the new row was created with. The
    // final false argument on each native setter marks the write as an ordinary value, not a
    // default.
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_availableIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_available(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_publish(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.opened_atIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$opened_at(), false);

    RealmList<Material> materialsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$materials();
    // The row is new, so links are only appended and never reconciled. A null list adds nothing.
    if (materialsList != null) {
      OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
      for (Material materialsItem : materialsList) {
        // Each element is resolved to a row index: from the cache if it was already written in
        // this operation, otherwise by recursively inserting the Material.
        Long cacheItemIndexmaterials = cache.get(materialsItem);
        if (cacheItemIndexmaterials == null) {
          cacheItemIndexmaterials = teach_core_models_MaterialRealmProxy.insert(realm, materialsItem, cache);
        }
        materialsOsList.addRow(cacheItemIndexmaterials);
      }
    }

    // Same append-only linking as materials, for quizzes.
    RealmList<Material> quizzesList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$quizzes();
    if (quizzesList != null) {
      OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
      for (Material quizzesItem : quizzesList) {
        Long cacheItemIndexquizzes = cache.get(quizzesItem);
        if (cacheItemIndexquizzes == null) {
          cacheItemIndexquizzes = teach_core_models_MaterialRealmProxy.insert(realm, quizzesItem, cache);
        }
        quizzesOsList.addRow(cacheItemIndexquizzes);
      }
    }

    // Same append-only linking as materials, for tasks.
    RealmList<Material> tasksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$tasks();
    if (tasksList != null) {
      OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
      for (Material tasksItem : tasksList) {
        Long cacheItemIndextasks = cache.get(tasksItem);
        if (cacheItemIndextasks == null) {
          cacheItemIndextasks = teach_core_models_MaterialRealmProxy.insert(realm, tasksItem, cache);
        }
        tasksOsList.addRow(cacheItemIndextasks);
      }
    }

    // Same append-only linking as materials, for polls.
    RealmList<Material> pollsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$polls();
    if (pollsList != null) {
      OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
      for (Material pollsItem : pollsList) {
        Long cacheItemIndexpolls = cache.get(pollsItem);
        if (cacheItemIndexpolls == null) {
          cacheItemIndexpolls = teach_core_models_MaterialRealmProxy.insert(realm, pollsItem, cache);
        }
        pollsOsList.addRow(cacheItemIndexpolls);
      }
    }

    // Same append-only linking as materials, for scorms.
    RealmList<Material> scormsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$scorms();
    if (scormsList != null) {
      OsList scormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scormsIndex);
      for (Material scormsItem : scormsList) {
        Long cacheItemIndexscorms = cache.get(scormsItem);
        if (cacheItemIndexscorms == null) {
          cacheItemIndexscorms = teach_core_models_MaterialRealmProxy.insert(realm, scormsItem, cache);
        }
        scormsOsList.addRow(cacheItemIndexscorms);
      }
    }

    // Same append-only linking as materials, for links.
    RealmList<Material> linksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$links();
    if (linksList != null) {
      OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
      for (Material linksItem : linksList) {
        Long cacheItemIndexlinks = cache.get(linksItem);
        if (cacheItemIndexlinks == null) {
          cacheItemIndexlinks = teach_core_models_MaterialRealmProxy.insert(realm, linksItem, cache);
        }
        linksOsList.addRow(cacheItemIndexlinks);
      }
    }

    // The returned index is what a caller stores when this Section is itself a list element of
    // another object.
    return rowIndex;
  }

  /**
   * Bulk form of insert. The table, native pointer and column info are looked up once for the
   * whole iterator; each Section then follows the same steps as the single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Section.class);
    long tableNativePtr = table.getNativePtr();
    SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class);
    long pkColumnIndex = columnInfo.idIndex;
    Section object = null;
    while (objects.hasNext()) {
      object = (Section) objects.next();
      // Objects already in the cache are skipped. The same Section appearing twice in the
      // iterator, or already written as a linked object, is therefore written once.
      if(!cache.containsKey(object)) {
        // A Section already managed by a Realm with the same path is only recorded in the cache
        // with its current row index, and is not written again.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        String primaryKeyValue = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching here, before the list writes, serves the same purpose as in the single insert:
        // it stops cycles through Material.
        cache.put(object, rowIndex);
        String realmGet$name = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_availableIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_available(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_publish(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.opened_atIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$opened_at(), false);

        RealmList<Material> materialsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$materials();
        if (materialsList != null) {
          OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
          for (Material materialsItem : materialsList) {
            Long cacheItemIndexmaterials = cache.get(materialsItem);
            if (cacheItemIndexmaterials == null) {
              cacheItemIndexmaterials = teach_core_models_MaterialRealmProxy.insert(realm, materialsItem, cache);
            }
            materialsOsList.addRow(cacheItemIndexmaterials);
          }
        }

        RealmList<Material> quizzesList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$quizzes();
        if (quizzesList != null) {
          OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
          for (Material quizzesItem : quizzesList) {
            Long cacheItemIndexquizzes = cache.get(quizzesItem);
            if (cacheItemIndexquizzes == null) {
              cacheItemIndexquizzes = teach_core_models_MaterialRealmProxy.insert(realm, quizzesItem, cache);
            }
            quizzesOsList.addRow(cacheItemIndexquizzes);
          }
        }

        RealmList<Material> tasksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$tasks();
        if (tasksList != null) {
          OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
          for (Material tasksItem : tasksList) {
            Long cacheItemIndextasks = cache.get(tasksItem);
            if (cacheItemIndextasks == null) {
              cacheItemIndextasks = teach_core_models_MaterialRealmProxy.insert(realm, tasksItem, cache);
            }
            tasksOsList.addRow(cacheItemIndextasks);
          }
        }

        RealmList<Material> pollsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$polls();
        if (pollsList != null) {
          OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
          for (Material pollsItem : pollsList) {
            Long cacheItemIndexpolls = cache.get(pollsItem);
            if (cacheItemIndexpolls == null) {
              cacheItemIndexpolls = teach_core_models_MaterialRealmProxy.insert(realm, pollsItem, cache);
            }
            pollsOsList.addRow(cacheItemIndexpolls);
          }
        }

        RealmList<Material> scormsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$scorms();
        if (scormsList != null) {
          OsList scormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scormsIndex);
          for (Material scormsItem : scormsList) {
            Long cacheItemIndexscorms = cache.get(scormsItem);
            if (cacheItemIndexscorms == null) {
              cacheItemIndexscorms = teach_core_models_MaterialRealmProxy.insert(realm, scormsItem, cache);
            }
            scormsOsList.addRow(cacheItemIndexscorms);
          }
        }

        RealmList<Material> linksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$links();
        if (linksList != null) {
          OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
          for (Material linksItem : linksList) {
            Long cacheItemIndexlinks = cache.get(linksItem);
            if (cacheItemIndexlinks == null) {
              cacheItemIndexlinks = teach_core_models_MaterialRealmProxy.insert(realm, linksItem, cache);
            }
            linksOsList.addRow(cacheItemIndexlinks);
          }
        }

      }
    }
  }

  /**
   * Like insert, but a row whose id already exists is overwritten instead of refused. Every scalar
   * and every list of the stored row is replaced with the object's values.
   */
  public static long insertOrUpdate(Realm realm, Section object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Section.class);
    long tableNativePtr = table.getNativePtr();
    SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Without the duplicate branch, an existing row is reused and a new row is created only when
    // the id is unknown.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$name = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$name();
    // An existing row may already hold a name, so a null name is written explicitly as null
    // instead of being skipped as in insert.
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_availableIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_available(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_publish(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.opened_atIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$opened_at(), false);

    // Lists are reconciled against what the row already holds, not just appended.
    OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
    RealmList<Material> materialsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$materials();
    // Example: a stored list of 2 and a source list of 2 overwrite slots 0 and 1 in place. A
    // source of 3 or of 1 empties the list and adds each item. A null source empties the list.
    if (materialsList != null && materialsList.size() == materialsOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = materialsList.size();
      for (int i = 0; i < objectCount; i++) {
        Material materialsItem = materialsList.get(i);
        Long cacheItemIndexmaterials = cache.get(materialsItem);
        if (cacheItemIndexmaterials == null) {
          cacheItemIndexmaterials = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, materialsItem, cache);
        }
        materialsOsList.setRow(i, cacheItemIndexmaterials);
      }
    } else {
      // This emptying runs in the unequal-size case and also when the source list is null, so null
      // always leaves the row with an empty list.
      materialsOsList.removeAll();
      if (materialsList != null) {
        for (Material materialsItem : materialsList) {
          Long cacheItemIndexmaterials = cache.get(materialsItem);
          if (cacheItemIndexmaterials == null) {
            cacheItemIndexmaterials = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, materialsItem, cache);
          }
          materialsOsList.addRow(cacheItemIndexmaterials);
        }
      }
    }

    // Same reconciliation as materials, for quizzes.
    OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
    RealmList<Material> quizzesList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$quizzes();
    if (quizzesList != null && quizzesList.size() == quizzesOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = quizzesList.size();
      for (int i = 0; i < objectCount; i++) {
        Material quizzesItem = quizzesList.get(i);
        Long cacheItemIndexquizzes = cache.get(quizzesItem);
        if (cacheItemIndexquizzes == null) {
          cacheItemIndexquizzes = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
        }
        quizzesOsList.setRow(i, cacheItemIndexquizzes);
      }
    } else {
      quizzesOsList.removeAll();
      if (quizzesList != null) {
        for (Material quizzesItem : quizzesList) {
          Long cacheItemIndexquizzes = cache.get(quizzesItem);
          if (cacheItemIndexquizzes == null) {
            cacheItemIndexquizzes = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
          }
          quizzesOsList.addRow(cacheItemIndexquizzes);
        }
      }
    }

    // Same reconciliation as materials, for tasks.
    OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
    RealmList<Material> tasksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$tasks();
    if (tasksList != null && tasksList.size() == tasksOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = tasksList.size();
      for (int i = 0; i < objectCount; i++) {
        Material tasksItem = tasksList.get(i);
        Long cacheItemIndextasks = cache.get(tasksItem);
        if (cacheItemIndextasks == null) {
          cacheItemIndextasks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, tasksItem, cache);
        }
        tasksOsList.setRow(i, cacheItemIndextasks);
      }
    } else {
      tasksOsList.removeAll();
      if (tasksList != null) {
        for (Material tasksItem : tasksList) {
          Long cacheItemIndextasks = cache.get(tasksItem);
          if (cacheItemIndextasks == null) {
            cacheItemIndextasks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, tasksItem, cache);
          }
          tasksOsList.addRow(cacheItemIndextasks);
        }
      }
    }

    // Same reconciliation as materials, for polls.
    OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
    RealmList<Material> pollsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$polls();
    if (pollsList != null && pollsList.size() == pollsOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = pollsList.size();
      for (int i = 0; i < objectCount; i++) {
        Material pollsItem = pollsList.get(i);
        Long cacheItemIndexpolls = cache.get(pollsItem);
        if (cacheItemIndexpolls == null) {
          cacheItemIndexpolls = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, pollsItem, cache);
        }
        pollsOsList.setRow(i, cacheItemIndexpolls);
      }
    } else {
      pollsOsList.removeAll();
      if (pollsList != null) {
        for (Material pollsItem : pollsList) {
          Long cacheItemIndexpolls = cache.get(pollsItem);
          if (cacheItemIndexpolls == null) {
            cacheItemIndexpolls = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, pollsItem, cache);
          }
          pollsOsList.addRow(cacheItemIndexpolls);
        }
      }
    }

    // Same reconciliation as materials, for scorms.
    OsList scormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scormsIndex);
    RealmList<Material> scormsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$scorms();
    if (scormsList != null && scormsList.size() == scormsOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = scormsList.size();
      for (int i = 0; i < objectCount; i++) {
        Material scormsItem = scormsList.get(i);
        Long cacheItemIndexscorms = cache.get(scormsItem);
        if (cacheItemIndexscorms == null) {
          cacheItemIndexscorms = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, scormsItem, cache);
        }
        scormsOsList.setRow(i, cacheItemIndexscorms);
      }
    } else {
      scormsOsList.removeAll();
      if (scormsList != null) {
        for (Material scormsItem : scormsList) {
          Long cacheItemIndexscorms = cache.get(scormsItem);
          if (cacheItemIndexscorms == null) {
            cacheItemIndexscorms = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, scormsItem, cache);
          }
          scormsOsList.addRow(cacheItemIndexscorms);
        }
      }
    }

    // Same reconciliation as materials, for links.
    OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
    RealmList<Material> linksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$links();
    if (linksList != null && linksList.size() == linksOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objectCount = linksList.size();
      for (int i = 0; i < objectCount; i++) {
        Material linksItem = linksList.get(i);
        Long cacheItemIndexlinks = cache.get(linksItem);
        if (cacheItemIndexlinks == null) {
          cacheItemIndexlinks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, linksItem, cache);
        }
        linksOsList.setRow(i, cacheItemIndexlinks);
      }
    } else {
      linksOsList.removeAll();
      if (linksList != null) {
        for (Material linksItem : linksList) {
          Long cacheItemIndexlinks = cache.get(linksItem);
          if (cacheItemIndexlinks == null) {
            cacheItemIndexlinks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, linksItem, cache);
          }
          linksOsList.addRow(cacheItemIndexlinks);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate. It shares one table and column lookup across the iterator and
   * applies the single-object steps to each Section not already in the cache.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Section.class);
    long tableNativePtr = table.getNativePtr();
    SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().getColumnInfo(Section.class);
    long pkColumnIndex = columnInfo.idIndex;
    Section object = null;
    while (objects.hasNext()) {
      object = (Section) objects.next();
      // Skipping cached objects means a Section already reached as a linked object earlier in the
      // batch is not written a second time.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // From here on, the steps match the single insertOrUpdate: reuse or create the row by id,
        // overwrite the scalars, then reconcile each of the six lists.
        String primaryKeyValue = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_availableIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_available(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_publishIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$is_publish(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.opened_atIndex, rowIndex, ((teach_core_models_SectionRealmProxyInterface) object).realmGet$opened_at(), false);

        // Same reconciliation as in the single-object insertOrUpdate, for materials.
        OsList materialsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.materialsIndex);
        RealmList<Material> materialsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$materials();
        if (materialsList != null && materialsList.size() == materialsOsList.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = materialsList.size();
          for (int i = 0; i < objectCount; i++) {
            Material materialsItem = materialsList.get(i);
            Long cacheItemIndexmaterials = cache.get(materialsItem);
            if (cacheItemIndexmaterials == null) {
              cacheItemIndexmaterials = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, materialsItem, cache);
            }
            materialsOsList.setRow(i, cacheItemIndexmaterials);
          }
        } else {
          materialsOsList.removeAll();
          if (materialsList != null) {
            for (Material materialsItem : materialsList) {
              Long cacheItemIndexmaterials = cache.get(materialsItem);
              if (cacheItemIndexmaterials == null) {
                cacheItemIndexmaterials = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, materialsItem, cache);
              }
              materialsOsList.addRow(cacheItemIndexmaterials);
            }
          }
        }

        // Same reconciliation as in the single-object insertOrUpdate, for quizzes.
        OsList quizzesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quizzesIndex);
        RealmList<Material> quizzesList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$quizzes();
        if (quizzesList != null && quizzesList.size() == quizzesOsList.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = quizzesList.size();
          for (int i = 0; i < objectCount; i++) {
            Material quizzesItem = quizzesList.get(i);
            Long cacheItemIndexquizzes = cache.get(quizzesItem);
            if (cacheItemIndexquizzes == null) {
              cacheItemIndexquizzes = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
            }
            quizzesOsList.setRow(i, cacheItemIndexquizzes);
          }
        } else {
          quizzesOsList.removeAll();
          if (quizzesList != null) {
            for (Material quizzesItem : quizzesList) {
              Long cacheItemIndexquizzes = cache.get(quizzesItem);
              if (cacheItemIndexquizzes == null) {
                cacheItemIndexquizzes = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, quizzesItem, cache);
              }
              quizzesOsList.addRow(cacheItemIndexquizzes);
            }
          }
        }

        // Same reconciliation as in the single-object insertOrUpdate, for tasks.
        OsList tasksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tasksIndex);
        RealmList<Material> tasksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$tasks();
        if (tasksList != null && tasksList.size() == tasksOsList.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = tasksList.size();
          for (int i = 0; i < objectCount; i++) {
            Material tasksItem = tasksList.get(i);
            Long cacheItemIndextasks = cache.get(tasksItem);
            if (cacheItemIndextasks == null) {
              cacheItemIndextasks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, tasksItem, cache);
            }
            tasksOsList.setRow(i, cacheItemIndextasks);
          }
        } else {
          tasksOsList.removeAll();
          if (tasksList != null) {
            for (Material tasksItem : tasksList) {
              Long cacheItemIndextasks = cache.get(tasksItem);
              if (cacheItemIndextasks == null) {
                cacheItemIndextasks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, tasksItem, cache);
              }
              tasksOsList.addRow(cacheItemIndextasks);
            }
          }
        }

        // Same reconciliation as in the single-object insertOrUpdate, for polls.
        OsList pollsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pollsIndex);
        RealmList<Material> pollsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$polls();
        if (pollsList != null && pollsList.size() == pollsOsList.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = pollsList.size();
          for (int i = 0; i < objectCount; i++) {
            Material pollsItem = pollsList.get(i);
            Long cacheItemIndexpolls = cache.get(pollsItem);
            if (cacheItemIndexpolls == null) {
              cacheItemIndexpolls = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, pollsItem, cache);
            }
            pollsOsList.setRow(i, cacheItemIndexpolls);
          }
        } else {
          pollsOsList.removeAll();
          if (pollsList != null) {
            for (Material pollsItem : pollsList) {
              Long cacheItemIndexpolls = cache.get(pollsItem);
              if (cacheItemIndexpolls == null) {
                cacheItemIndexpolls = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, pollsItem, cache);
              }
              pollsOsList.addRow(cacheItemIndexpolls);
            }
          }
        }

        // Same reconciliation as in the single-object insertOrUpdate, for scorms.
        OsList scormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.scormsIndex);
        RealmList<Material> scormsList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$scorms();
        if (scormsList != null && scormsList.size() == scormsOsList.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = scormsList.size();
          for (int i = 0; i < objectCount; i++) {
            Material scormsItem = scormsList.get(i);
            Long cacheItemIndexscorms = cache.get(scormsItem);
            if (cacheItemIndexscorms == null) {
              cacheItemIndexscorms = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, scormsItem, cache);
            }
            scormsOsList.setRow(i, cacheItemIndexscorms);
          }
        } else {
          scormsOsList.removeAll();
          if (scormsList != null) {
            for (Material scormsItem : scormsList) {
              Long cacheItemIndexscorms = cache.get(scormsItem);
              if (cacheItemIndexscorms == null) {
                cacheItemIndexscorms = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, scormsItem, cache);
              }
              scormsOsList.addRow(cacheItemIndexscorms);
            }
          }
        }

        // Same reconciliation as in the single-object insertOrUpdate, for links.
        OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
        RealmList<Material> linksList = ((teach_core_models_SectionRealmProxyInterface) object).realmGet$links();
        if (linksList != null && linksList.size() == linksOsList.size()) {
          // For lists of equal lengths, we need to set each element directly
          int objectCount = linksList.size();
          for (int i = 0; i < objectCount; i++) {
            Material linksItem = linksList.get(i);
            Long cacheItemIndexlinks = cache.get(linksItem);
            if (cacheItemIndexlinks == null) {
              cacheItemIndexlinks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, linksItem, cache);
            }
            linksOsList.setRow(i, cacheItemIndexlinks);
          }
        } else {
          linksOsList.removeAll();
          if (linksList != null) {
            for (Material linksItem : linksList) {
              Long cacheItemIndexlinks = cache.get(linksItem);
              if (cacheItemIndexlinks == null) {
                cacheItemIndexlinks = teach_core_models_MaterialRealmProxy.insertOrUpdate(realm, linksItem, cache);
              }
              linksOsList.addRow(cacheItemIndexlinks);
            }
          }
        }

      }
    }
  }

  /**
   * Copies a managed Section into a plain object, following list links down to maxDepth. A null
   * source or a depth past the limit yields null. The cache is shared with the Material copies, so
   * an object reached twice in one copy maps to the same unmanaged instance.
   */
  public static Section createDetachedCopy(Section realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Each cache entry records the smallest depth at which its object was copied, which decides
    // whether a later visit can reuse it.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Section unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Section();
      // The new object is registered before its fields are filled, so a cycle back to this Section
      // returns it instead of recursing forever.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached when this visit is at the same depth as, or deeper than, the cached copy. The
        // cached copy already reaches at least as far down, so it is returned as it is.
        return (Section)cachedObject.object;
      }
      // Reached when this visit is shallower than the cached one. Example: first copied at depth 2
      // with maxDepth 3, now reached at depth 1. The same instance is refilled so its lists can go
      // one level further, and minDepth becomes 1.
      unmanagedObject = (Section)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    teach_core_models_SectionRealmProxyInterface unmanagedCopy = (teach_core_models_SectionRealmProxyInterface) unmanagedObject;
    teach_core_models_SectionRealmProxyInterface realmSource = (teach_core_models_SectionRealmProxyInterface) realmObject;
    // Scalars are always copied, even at maxDepth; only the list links are cut off by depth.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$is_available(realmSource.realmGet$is_available());
    unmanagedCopy.realmSet$is_publish(realmSource.realmGet$is_publish());
    unmanagedCopy.realmSet$opened_at(realmSource.realmGet$opened_at());

    // Deep copy of materials
    if (currentDepth == maxDepth) {
      // At the depth limit, each list becomes null rather than empty, so a caller can tell an
      // unfollowed link from a list that really is empty. Example: with maxDepth 0, the top
      // Section gets its scalars and six null lists.
      unmanagedCopy.realmSet$materials(null);
    } else {
      // The new unmanaged list is attached before it is filled. Each Material is copied one level
      // deeper and appended in source order; a Material that returns null at the limit is still
      // appended as null.
      RealmList<Material> managedmaterialsList = realmSource.realmGet$materials();
      RealmList<Material> unmanagedmaterialsList = new RealmList<Material>();
      unmanagedCopy.realmSet$materials(unmanagedmaterialsList);
      int nextDepth = currentDepth + 1;
      int size = managedmaterialsList.size();
      for (int i = 0; i < size; i++) {
        Material item = teach_core_models_MaterialRealmProxy.createDetachedCopy(managedmaterialsList.get(i), nextDepth, maxDepth, cache);
        unmanagedmaterialsList.add(item);
      }
    }

    // Deep copy of quizzes
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$quizzes(null);
    } else {
      // Same depth-limited copy as materials, for quizzes.
      RealmList<Material> managedquizzesList = realmSource.realmGet$quizzes();
      RealmList<Material> unmanagedquizzesList = new RealmList<Material>();
      unmanagedCopy.realmSet$quizzes(unmanagedquizzesList);
      int nextDepth = currentDepth + 1;
      int size = managedquizzesList.size();
      for (int i = 0; i < size; i++) {
        Material item = teach_core_models_MaterialRealmProxy.createDetachedCopy(managedquizzesList.get(i), nextDepth, maxDepth, cache);
        unmanagedquizzesList.add(item);
      }
    }

    // Deep copy of tasks
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$tasks(null);
    } else {
      // Same depth-limited copy as materials, for tasks.
      RealmList<Material> managedtasksList = realmSource.realmGet$tasks();
      RealmList<Material> unmanagedtasksList = new RealmList<Material>();
      unmanagedCopy.realmSet$tasks(unmanagedtasksList);
      int nextDepth = currentDepth + 1;
      int size = managedtasksList.size();
      for (int i = 0; i < size; i++) {
        Material item = teach_core_models_MaterialRealmProxy.createDetachedCopy(managedtasksList.get(i), nextDepth, maxDepth, cache);
        unmanagedtasksList.add(item);
      }
    }

    // Deep copy of polls
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$polls(null);
    } else {
      // Same depth-limited copy as materials, for polls.
      RealmList<Material> managedpollsList = realmSource.realmGet$polls();
      RealmList<Material> unmanagedpollsList = new RealmList<Material>();
      unmanagedCopy.realmSet$polls(unmanagedpollsList);
      int nextDepth = currentDepth + 1;
      int size = managedpollsList.size();
      for (int i = 0; i < size; i++) {
        Material item = teach_core_models_MaterialRealmProxy.createDetachedCopy(managedpollsList.get(i), nextDepth, maxDepth, cache);
        unmanagedpollsList.add(item);
      }
    }

    // Deep copy of scorms
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$scorms(null);
    } else {
      // Same depth-limited copy as materials, for scorms.
      RealmList<Material> managedscormsList = realmSource.realmGet$scorms();
      RealmList<Material> unmanagedscormsList = new RealmList<Material>();
      unmanagedCopy.realmSet$scorms(unmanagedscormsList);
      int nextDepth = currentDepth + 1;
      int size = managedscormsList.size();
      for (int i = 0; i < size; i++) {
        Material item = teach_core_models_MaterialRealmProxy.createDetachedCopy(managedscormsList.get(i), nextDepth, maxDepth, cache);
        unmanagedscormsList.add(item);
      }
    }

    // Deep copy of links
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$links(null);
    } else {
      // Same depth-limited copy as materials, for links.
      RealmList<Material> managedlinksList = realmSource.realmGet$links();
      RealmList<Material> unmanagedlinksList = new RealmList<Material>();
      unmanagedCopy.realmSet$links(unmanagedlinksList);
      int nextDepth = currentDepth + 1;
      int size = managedlinksList.size();
      for (int i = 0; i < size; i++) {
        Material item = teach_core_models_MaterialRealmProxy.createDetachedCopy(managedlinksList.get(i), nextDepth, maxDepth, cache);
        unmanagedlinksList.add(item);
      }
    }

    // Returns the cached instance, so callers that reach the same row share one unmanaged object.
    return unmanagedObject;
  }

  /**
   * Overwrites the existing row behind realmObject with every value from newObject and returns
   * realmObject. copyOrUpdate calls it only after a row with the matching id was found.
   */
  static Section update(Realm realm, SectionColumnInfo columnInfo, Section realmObject,
      Section newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    teach_core_models_SectionRealmProxyInterface realmObjectTarget = (teach_core_models_SectionRealmProxyInterface) realmObject;
    teach_core_models_SectionRealmProxyInterface realmObjectSource = (teach_core_models_SectionRealmProxyInterface) newObject;
    Table table = realm.getTable(Section.class);
    // All values are collected in the builder first and written together by updateExistingObject
    // at the end.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    // The id is added just above along with the other scalars; it carries the same value the row
    // was matched by.
    builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
    builder.addBoolean(columnInfo.is_availableIndex, realmObjectSource.realmGet$is_available());
    builder.addBoolean(columnInfo.is_publishIndex, realmObjectSource.realmGet$is_publish());
    builder.addInteger(columnInfo.opened_atIndex, realmObjectSource.realmGet$opened_at());

    // Add all object fields
    RealmList<Material> materialsList = realmObjectSource.realmGet$materials();
    // Each Material is resolved to a managed object: from the cache, or through Material's
    // copyOrUpdate with update forced to true. Existing Materials are therefore updated rather
    // than duplicated.
    if (materialsList != null) {
      RealmList<Material> materialsManagedCopy = new RealmList<Material>();
      for (int i = 0; i < materialsList.size(); i++) {
        Material materialsItem = materialsList.get(i);
        Material cache$materialsItem = (Material) cache.get(materialsItem);
        if (cache$materialsItem != null) {
          materialsManagedCopy.add(cache$materialsItem);
        } else {
          materialsManagedCopy.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), materialsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.materialsIndex, materialsManagedCopy);
    } else {
      // A null source list is written as an empty list, so update clears the stored links instead
      // of keeping them.
      builder.addObjectList(columnInfo.materialsIndex, new RealmList<Material>());
    }

    // Same resolution and empty-list rule as materials, for quizzes.
    RealmList<Material> quizzesList = realmObjectSource.realmGet$quizzes();
    if (quizzesList != null) {
      RealmList<Material> quizzesManagedCopy = new RealmList<Material>();
      for (int i = 0; i < quizzesList.size(); i++) {
        Material quizzesItem = quizzesList.get(i);
        Material cache$quizzesItem = (Material) cache.get(quizzesItem);
        if (cache$quizzesItem != null) {
          quizzesManagedCopy.add(cache$quizzesItem);
        } else {
          quizzesManagedCopy.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), quizzesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.quizzesIndex, quizzesManagedCopy);
    } else {
      builder.addObjectList(columnInfo.quizzesIndex, new RealmList<Material>());
    }

    // Same resolution and empty-list rule as materials, for tasks.
    RealmList<Material> tasksList = realmObjectSource.realmGet$tasks();
    if (tasksList != null) {
      RealmList<Material> tasksManagedCopy = new RealmList<Material>();
      for (int i = 0; i < tasksList.size(); i++) {
        Material tasksItem = tasksList.get(i);
        Material cache$tasksItem = (Material) cache.get(tasksItem);
        if (cache$tasksItem != null) {
          tasksManagedCopy.add(cache$tasksItem);
        } else {
          tasksManagedCopy.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), tasksItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.tasksIndex, tasksManagedCopy);
    } else {
      builder.addObjectList(columnInfo.tasksIndex, new RealmList<Material>());
    }

    // Same resolution and empty-list rule as materials, for polls.
    RealmList<Material> pollsList = realmObjectSource.realmGet$polls();
    if (pollsList != null) {
      RealmList<Material> pollsManagedCopy = new RealmList<Material>();
      for (int i = 0; i < pollsList.size(); i++) {
        Material pollsItem = pollsList.get(i);
        Material cache$pollsItem = (Material) cache.get(pollsItem);
        if (cache$pollsItem != null) {
          pollsManagedCopy.add(cache$pollsItem);
        } else {
          pollsManagedCopy.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), pollsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.pollsIndex, pollsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.pollsIndex, new RealmList<Material>());
    }

    // Same resolution and empty-list rule as materials, for scorms.
    RealmList<Material> scormsList = realmObjectSource.realmGet$scorms();
    if (scormsList != null) {
      RealmList<Material> scormsManagedCopy = new RealmList<Material>();
      for (int i = 0; i < scormsList.size(); i++) {
        Material scormsItem = scormsList.get(i);
        Material cache$scormsItem = (Material) cache.get(scormsItem);
        if (cache$scormsItem != null) {
          scormsManagedCopy.add(cache$scormsItem);
        } else {
          scormsManagedCopy.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), scormsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.scormsIndex, scormsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.scormsIndex, new RealmList<Material>());
    }

    // Same resolution and empty-list rule as materials, for links.
    RealmList<Material> linksList = realmObjectSource.realmGet$links();
    if (linksList != null) {
      RealmList<Material> linksManagedCopy = new RealmList<Material>();
      for (int i = 0; i < linksList.size(); i++) {
        Material linksItem = linksList.get(i);
        Material cache$linksItem = (Material) cache.get(linksItem);
        if (cache$linksItem != null) {
          linksManagedCopy.add(cache$linksItem);
        } else {
          linksManagedCopy.add(teach_core_models_MaterialRealmProxy.copyOrUpdate(realm, (teach_core_models_MaterialRealmProxy.MaterialColumnInfo) realm.getSchema().getColumnInfo(Material.class), linksItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.linksIndex, linksManagedCopy);
    } else {
      builder.addObjectList(columnInfo.linksIndex, new RealmList<Material>());
    }

    // Nothing reaches the row until this call, so an exception while resolving the Material lists
    // above leaves the row's fields unchanged.
    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Exposes the Realm and Row binding to the static helpers, which read the row index and owning
   * Realm of linked objects through it.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * The hash depends only on the Realm path, the table name and the row index, matching the three
   * checks in equals. Two proxies for the same row therefore hash alike. No validity check runs
   * here.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the row index into the low ones before narrowing to int. Example:
    // a row index of 5 has zero high bits, so it contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means an unmanaged Section never equals a proxy, even with the same
    // field values.
    if (o == null || getClass() != o.getClass()) return false;

    teach_core_models_SectionRealmProxy aSection = (teach_core_models_SectionRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aSection.proxyState.getRealm$realm().getPath();
    // Proxies from Realms with different paths are never equal, even if they share a table name
    // and row index.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aSection.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equality is identity of the row, not of field values: two proxies over the same row from
    // separate queries are equal.
    if (proxyState.getRow$realm().getIndex() != aSection.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Returns the same class name used by the schema in createExpectedObjectSchemaInfo and by
   * SectionColumnInfo.
   */
  public static String getSimpleClassName() {
    return "Section";
  }

  public static final class ClassNameHelper {
    /**
     * Must stay equal to the "Section" name passed to the schema builder and to
     * getObjectSchemaInfo.
     */
    public static final String INTERNAL_CLASS_NAME = "Section";
  }

  /**
   * Holds the column index of each property in the opened Realm. Every accessor and helper in this
   * class reads columns through these fields. maxColumnIndexValue sizes each OsObjectBuilder.
   */
  static final class SectionColumnInfo extends ColumnInfo {
    long idIndex;
    long nameIndex;
    long is_availableIndex;
    long is_publishIndex;
    long opened_atIndex;
    long materialsIndex;
    long quizzesIndex;
    long tasksIndex;
    long pollsIndex;
    long scormsIndex;
    long linksIndex;
    long maxColumnIndexValue;

    SectionColumnInfo(OsSchemaInfo schemaInfo) {
      // The 11 passed to the base class matches the eleven properties registered below.
      super(11);
      // Each property is looked up by name in the schema that was actually opened, so the indexes
      // do not depend on the order used in createExpectedObjectSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Section");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.is_availableIndex = addColumnDetails("is_available", "is_available", objectSchemaInfo);
      this.is_publishIndex = addColumnDetails("is_publish", "is_publish", objectSchemaInfo);
      this.opened_atIndex = addColumnDetails("opened_at", "opened_at", objectSchemaInfo);
      this.materialsIndex = addColumnDetails("materials", "materials", objectSchemaInfo);
      this.quizzesIndex = addColumnDetails("quizzes", "quizzes", objectSchemaInfo);
      this.tasksIndex = addColumnDetails("tasks", "tasks", objectSchemaInfo);
      this.pollsIndex = addColumnDetails("polls", "polls", objectSchemaInfo);
      this.scormsIndex = addColumnDetails("scorms", "scorms", objectSchemaInfo);
      this.linksIndex = addColumnDetails("links", "links", objectSchemaInfo);
      // Taken from the opened schema and passed to OsObjectBuilder in copy and update, so the
      // builder covers every column.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Builds a copy of another column info. The mutable flag goes to the base class, and the copy
     * helper below then fills every index.
     */
    SectionColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Lets the base class produce a duplicate of this column info with the given mutability
      // without knowing the concrete type.
      return new SectionColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments are cast to SectionColumnInfo. Every index field, maxColumnIndexValue
      // included, must be copied here; an index added to the class but left out of this method
      // would stay at 0 in copies.
      final SectionColumnInfo src = (SectionColumnInfo) rawSrc;
      final SectionColumnInfo dst = (SectionColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.is_availableIndex = src.is_availableIndex;
      dst.is_publishIndex = src.is_publishIndex;
      dst.opened_atIndex = src.opened_atIndex;
      dst.materialsIndex = src.materialsIndex;
      dst.quizzesIndex = src.quizzesIndex;
      dst.tasksIndex = src.tasksIndex;
      dst.pollsIndex = src.pollsIndex;
      dst.scormsIndex = src.scormsIndex;
      dst.linksIndex = src.linksIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }
}
