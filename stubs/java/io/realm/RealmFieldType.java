/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, OBJECT, LIST
}
