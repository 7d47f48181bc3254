/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): a Realm addressed by
 * class and field names instead of model classes. Migrations get one; it can also build a store
 * of an older schema.
 */
package io.realm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration, RealmStore.open(configuration));
    }

    public DynamicRealmObject createObject(String className) {
        return new DynamicRealmObject(store.create(className));
    }
}
