/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(String columnName, OsObjectSchemaInfo objectSchemaInfo) { throw Table.unused(); }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
