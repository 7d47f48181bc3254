/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm.internal;

public class OsList {
    public OsList(UncheckedRow row, long columnIndex) { throw Table.unused(); }
    public void addRow(long rowIndex) { throw Table.unused(); }
    public void removeAll() { throw Table.unused(); }
}
