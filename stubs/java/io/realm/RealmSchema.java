/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the classes of a store.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.LinkedHashMap;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The class's schema, or null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        return store.schema.containsKey(className) ? new RealmObjectSchema(store, className) : null;
    }

    public RealmObjectSchema create(String className) {
        store.schema.put(className, new LinkedHashMap<>());
        return new RealmObjectSchema(store, className);
    }

    /** Used by the generated proxies only. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw Table.unused();
    }
}
