/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the data of one Realm
 * file, kept in memory for the life of the JVM. Rows are dynamic (class name, field name -> value,
 * where a link holds the linked Obj and a list holds a List of Obj), so a migration can change
 * fields before any model class sees them. The schema version is kept with the data.
 */
package io.realm;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** One stored object. Compared by identity. */
    static final class Obj {
        final String className;
        final Map<String, Object> values = new HashMap<>();
        boolean deleted;

        Obj(String className) {
            this.className = className;
        }
    }

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Held for a write transaction, and briefly by every read. */
    final ReentrantLock lock = new ReentrantLock();
    /** Class name -> field name -> declared type. */
    final Map<String, Map<String, Class<?>>> schema = new LinkedHashMap<>();
    final Map<String, List<Obj>> tables = new HashMap<>();
    /** Open Realm instances on this file; each is told about committed changes. */
    final List<BaseRealm> instances = new CopyOnWriteArrayList<>();
    /** Classes written since the last commit. */
    final Set<String> changed = new HashSet<>();
    long version;

    /**
     * The store of the configuration's file, created at its schema version when absent. A store
     * kept at an older version is upgraded first, through the configuration's migration.
     */
    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getPath());
        if (store == null) {
            store = new RealmStore();
            store.version = config.getSchemaVersion();
            STORES.put(config.getPath(), store);
        } else if (store.version < config.getSchemaVersion()) {
            if (config.getMigration() != null) {
                DynamicRealm realm = new DynamicRealm(config, store);
                config.getMigration().migrate(realm, store.version, config.getSchemaVersion());
                realm.close();
            }
            store.version = config.getSchemaVersion();
        }
        return store;
    }

    List<Obj> table(String className) {
        List<Obj> table = tables.get(className);
        if (table == null) {
            tables.put(className, table = new ArrayList<>());
        }
        return table;
    }

    Obj create(String className) {
        Obj obj = new Obj(className);
        table(className).add(obj);
        changed.add(className);
        return obj;
    }

    /** Adds the field to the schema and gives every stored object the type's default. */
    void addField(String className, String field, Class<?> type) {
        schema.get(className).put(field, type);
        Object value = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
        for (Obj obj : table(className)) {
            obj.values.put(field, value);
        }
    }

    void removeField(String className, String field) {
        schema.get(className).remove(field);
        for (Obj obj : table(className)) {
            obj.values.remove(field);
        }
    }

    /** Removes the objects, and every link and list entry pointing at them. */
    void delete(Collection<Obj> objs) {
        Set<Obj> gone = new HashSet<>(objs);
        for (Obj obj : gone) {
            obj.deleted = true;
            table(obj.className).remove(obj);
            changed.add(obj.className);
        }
        for (List<Obj> table : tables.values()) {
            for (Obj obj : table) {
                for (Map.Entry<String, Object> e : obj.values.entrySet()) {
                    if (e.getValue() instanceof List && ((List<?>) e.getValue()).removeAll(gone)
                            || gone.contains(e.getValue()) && e.setValue(null) != null) {
                        changed.add(obj.className);
                    }
                }
            }
        }
    }
}
