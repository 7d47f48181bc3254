/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm.internal;

public interface Row {
    Table getTable();
    long getIndex();
    boolean isNull(long columnIndex);
    long getLong(long columnIndex);
    String getString(long columnIndex);
    boolean getBoolean(long columnIndex);
    void setNull(long columnIndex);
    void setString(long columnIndex, String value);
    void setBoolean(long columnIndex, boolean value);
    boolean isNullLink(long columnIndex);
    long getLink(long columnIndex);
    void setLink(long columnIndex, long value);
    void nullifyLink(long columnIndex);
    OsList getLinkList(long columnIndex);
}
