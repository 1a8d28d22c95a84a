// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

/**
 * How string conditions treat letter case. As in Realm, INSENSITIVE folds Latin letters only
 * (code points below 592); other scripts, such as Cyrillic, still match by exact case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
