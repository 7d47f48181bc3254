/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the marker of storable
 * classes. The app's models extend RealmObject, which implements it.
 */
package io.realm;

public interface RealmModel {
}
