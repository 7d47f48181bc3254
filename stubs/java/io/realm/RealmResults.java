/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the live result of a
 * query. It runs its query again when first read after a change its Realm has taken in.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> items;
    private long version = -1;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> items() {
        if (version != query.realm.version) {
            items = query.find(sortField, sortOrder);
            version = query.realm.version;
        }
        return items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        List<E> gone = items();
        query.realm.delete(gone);
        return !gone.isEmpty();
    }

    /** Emits these results at once, then again after each committed change to their class. */
    public Observable<RealmResults<E>> asObservable() {
        return query.realm.observe(this, query.clazz.getSimpleName());
    }
}
