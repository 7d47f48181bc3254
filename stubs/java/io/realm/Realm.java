/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the typed Realm. Model
 * objects are mapped to the store's dynamic rows by reflection (the fields that are not static,
 * transient or @Ignore, by name). Each instance hands out one model object per stored row and
 * keeps the values it last gave it; at each commit (and before each query or copy) the fields
 * that differ are written back to the store, which is how setters and RealmList.add on managed
 * objects take effect. After a change every object of the instance is reloaded, so objects read
 * earlier show later writes. A transaction that throws keeps the writes made before the throw
 * (no rollback) and drops its unwritten field changes.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class Realm extends BaseRealm {

    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    /** The object handed out for each stored row. */
    private final Map<RealmStore.Obj, RealmObject> objects = new HashMap<>();

    /** Runs inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        super(configuration, RealmStore.open(configuration));
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** A new instance on the default configuration's store. */
    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            reload();
            store.lock.unlock();
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    /** Inserts, or replaces the row with the same @PrimaryKey; a class without one is refused. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copy(object, true);
    }

    /** A deep unmanaged copy; as in Realm, an object of a closed Realm or a deleted row is refused. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (!RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        flush();
        return (E) detach(object, new IdentityHashMap<>());
    }

    /** Runs in a transaction, as all writes below. */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        flush();
        RealmStore.Obj obj = write((RealmObject) object, update, new IdentityHashMap<>());
        reload();
        return (E) materialize(object.getClass(), obj);
    }

    /** The table of a model class, after adding to the schema any field the class has and it lacks. */
    List<RealmStore.Obj> table(Class<?> clazz) {
        String name = clazz.getSimpleName();
        Map<String, Class<?>> fields = store.schema.get(name);
        if (fields == null) {
            store.schema.put(name, fields = new LinkedHashMap<>());
        }
        for (Field field : fields(clazz)) {
            if (!fields.containsKey(field.getName())) {
                store.addField(name, field.getName(), field.getType());
            }
        }
        return store.table(name);
    }

    /** Stores object (or finds it, if it is this instance's) and returns its row. */
    private RealmStore.Obj write(RealmObject object, boolean update, Map<Object, RealmStore.Obj> done) {
        if (object.realm == this && object.row != null) {
            return object.row;
        }
        RealmStore.Obj obj = done.get(object);
        if (obj != null) {
            return obj;
        }
        Class<?> clazz = object.getClass();
        List<RealmStore.Obj> table = table(clazz);
        Field key = primaryKey(clazz);
        if (key != null) {
            Object value = get(key, object);
            for (RealmStore.Obj row : table) {
                if (Objects.equals(row.values.get(key.getName()), value)) {
                    if (!update) {
                        throw new RealmException("Primary key value already exists: " + value);
                    }
                    obj = row;
                    break;
                }
            }
        }
        if (obj == null) {
            obj = store.create(clazz.getSimpleName());
        }
        done.put(object, obj);
        for (Field field : fields(clazz)) {
            obj.values.put(field.getName(), stored(get(field, object), update, done));
        }
        store.changed.add(obj.className);
        return obj;
    }

    private Object stored(Object value, boolean update, Map<Object, RealmStore.Obj> done) {
        if (value instanceof RealmObject) {
            return write((RealmObject) value, update, done);
        }
        if (value instanceof List) {
            List<RealmStore.Obj> rows = new ArrayList<>();
            for (Object item : (List<?>) value) {
                rows.add(write((RealmObject) item, update, done));
            }
            return rows;
        }
        return value;
    }

    /** Writes the fields that differ from what each object was last given. */
    @Override
    void flush() {
        boolean wrote = false;
        for (RealmObject object : new ArrayList<>(objects.values())) {
            Field[] fields = fields(object.getClass());
            for (int i = 0; i < fields.length && !object.row.deleted; i++) {
                Object value = get(fields[i], object);
                if (!same(value, object.seen[i])) {
                    object.row.values.put(fields[i].getName(), stored(value, true, new IdentityHashMap<>()));
                    store.changed.add(object.row.className);
                    wrote = true;
                }
            }
        }
        if (wrote) {
            reload();
        }
    }

    private static boolean same(Object value, Object seen) {
        if (value instanceof List && seen instanceof List) {
            List<?> a = (List<?>) value;
            List<?> b = (List<?>) seen;
            if (a.size() != b.size()) {
                return false;
            }
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) != b.get(i)) {
                    return false;
                }
            }
            return true;
        }
        return value instanceof RealmObject ? value == seen : Objects.equals(value, seen);
    }

    @Override
    void refresh() {
        store.lock.lock();
        try {
            reload();
        } finally {
            store.lock.unlock();
        }
    }

    /** Drops the objects of deleted rows and loads the others again from the store. */
    void reload() {
        version++;
        objects.values().removeIf(object -> object.row.deleted);
        for (RealmObject object : new ArrayList<>(objects.values())) {
            load(object);
        }
    }

    /** The model object of a row, made and loaded the first time it is asked for. */
    @SuppressWarnings("unchecked")
    <E> E materialize(Class<E> clazz, RealmStore.Obj obj) {
        RealmObject object = objects.get(obj);
        if (object == null) {
            object = (RealmObject) newInstance(clazz);
            object.realm = this;
            object.row = obj;
            objects.put(obj, object);
            load(object);
        }
        return (E) object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(RealmObject object) {
        Field[] fields = fields(object.getClass());
        Object[] seen = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            Object value = object.row.values.get(field.getName());
            if (List.class.isAssignableFrom(field.getType())) {
                Class<?> itemClass = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                RealmList list = (RealmList) get(field, object);
                if (list == null) {
                    set(field, object, list = new RealmList<>());
                }
                list.clazz = itemClass;
                list.realm = this;
                list.clear();
                if (value != null) {
                    for (RealmStore.Obj item : (List<RealmStore.Obj>) value) {
                        list.add(materialize(itemClass, item));
                    }
                }
                seen[i] = new ArrayList<>(list);
                continue;
            }
            if (value instanceof RealmStore.Obj) {
                value = materialize(field.getType(), (RealmStore.Obj) value);
            }
            if (value != null || !field.getType().isPrimitive()) {
                set(field, object, value);
            }
            seen[i] = get(field, object);
        }
        object.seen = seen;
    }

    private Object detach(Object value, Map<Object, Object> done) {
        if (value instanceof List) {
            RealmList<RealmModel> list = new RealmList<>();
            for (Object item : (List<?>) value) {
                list.add((RealmModel) detach(item, done));
            }
            return list;
        }
        if (!(value instanceof RealmObject)) {
            return value;
        }
        Object copy = done.get(value);
        if (copy == null) {
            done.put(value, copy = newInstance(value.getClass()));
            for (Field field : fields(value.getClass())) {
                set(field, copy, detach(get(field, value), done));
            }
        }
        return copy;
    }

    void delete(List<? extends RealmModel> items) {
        List<RealmStore.Obj> rows = new ArrayList<>();
        for (RealmModel item : items) {
            rows.add(((RealmObject) item).row);
        }
        store.delete(rows);
        reload();
    }

    /** The stored fields of a model class. */
    static Field[] fields(Class<?> clazz) {
        Field[] fields = FIELDS.get(clazz);
        if (fields == null) {
            List<Field> list = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        list.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields = list.toArray(new Field[0]));
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create " + clazz + ": " + e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Used by the generated proxies only. */
    Table getTable(Class<? extends RealmModel> clazz) {
        throw Table.unused();
    }

    /** Used by the generated proxies only. */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw Table.unused();
    }
}
