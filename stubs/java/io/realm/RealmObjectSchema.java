/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the fields of one
 * stored class, changed in place on every stored object of the class.
 */
package io.realm;

public class RealmObjectSchema {

    /** Run on each stored object of the class by transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return store.schema.get(className).containsKey(fieldName);
    }

    /**
     * Existing objects get the type's default (null for boxed types). The store keeps no indexes
     * and takes primary keys from the models' @PrimaryKey, so attributes are not kept.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        store.addField(className, fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        store.removeField(className, fieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmStore.Obj obj : store.table(className)) {
            function.apply(new DynamicRealmObject(obj));
        }
        return this;
    }
}
