/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): one stored object read
 * and written by field name.
 */
package io.realm;

public class DynamicRealmObject {

    private final RealmStore.Obj obj;

    DynamicRealmObject(RealmStore.Obj obj) {
        this.obj = obj;
    }

    public void set(String fieldName, Object value) {
        obj.values.put(fieldName, value);
    }

    public double getDouble(String fieldName) {
        return ((Number) obj.values.get(fieldName)).doubleValue();
    }
}
