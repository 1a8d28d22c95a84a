// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

/**
 * Marks a class whose objects the store can hold.
 */
public interface RealmModel {
}
