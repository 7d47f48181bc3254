/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): only what the generated
 * CampaignRealmProxy calls, so that it compiles. The stand-in stores objects by reflection and
 * never uses the proxies.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static class Builder {
        public Builder(String className) {
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) { throw Table.unused(); }
        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) { throw Table.unused(); }
        public OsObjectSchemaInfo build() { throw Table.unused(); }
    }
}
