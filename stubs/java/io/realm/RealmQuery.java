/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): a query over the
 * stored rows of one class (or over the rows of a managed RealmList), filtered by field value.
 * The Async forms run at once, so their results are loaded when returned.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    final Realm realm;
    final Class<E> clazz;
    private final List<E> list;
    private final List<Predicate<RealmStore.Obj>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> list) {
        this.realm = realm;
        this.clazz = clazz;
        this.list = list;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        conditions.add(obj -> Objects.equals(obj.values.get(fieldName), value));
        return this;
    }

    /** A list with items, or a string with characters. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        conditions.add(obj -> {
            Object value = obj.values.get(fieldName);
            return value instanceof Collection ? !((Collection<?>) value).isEmpty()
                    : value instanceof String && !((String) value).isEmpty();
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this, fieldName, sortOrder);
    }

    public E findFirst() {
        List<E> found = find(null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Without a match this is a managed object with no row: loaded, but not valid, as Realm's
     * finished async query that found nothing.
     */
    public E findFirstAsync() {
        E found = findFirst();
        if (found == null) {
            found = clazz.cast(Realm.newInstance(clazz));
            ((RealmObject) found).realm = realm;
        }
        return found;
    }

    /** The matching rows' objects, sorted on fieldName (nulls first when ascending) if given. */
    List<E> find(String fieldName, Sort sortOrder) {
        realm.store.lock.lock();
        try {
            realm.flush();
            List<RealmStore.Obj> rows = new ArrayList<>();
            if (list == null) {
                rows.addAll(realm.table(clazz));
            } else {
                for (E item : list) {
                    rows.add(((RealmObject) item).row);
                }
            }
            rows.removeIf(obj -> obj.deleted || !conditions.stream().allMatch(c -> c.test(obj)));
            if (fieldName != null) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                Comparator<RealmStore.Obj> order = Comparator.comparing(obj -> (Comparable) obj.values.get(fieldName),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
            }
            List<E> found = new ArrayList<>();
            for (RealmStore.Obj obj : rows) {
                found.add(realm.materialize(clazz, obj));
            }
            return found;
        } finally {
            realm.store.lock.unlock();
        }
    }
}
