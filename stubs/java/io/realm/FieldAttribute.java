/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the attributes a
 * migration may give a new field (accepted, not kept; see RealmObjectSchema.addField).
 */
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
