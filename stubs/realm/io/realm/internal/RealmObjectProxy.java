// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Model constructors test for this type. Stored objects here are plain instances of the model
 * classes, so no object ever implements it.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
