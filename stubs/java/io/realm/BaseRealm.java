/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): what Realm and
 * DynamicRealm share. An instance is one open view of a store, owned by the thread that opened
 * it; transactions take the store's lock, and a commit tells every open instance of the store,
 * on its own thread (posted to that thread's Looper when the commit came from another thread).
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public abstract class BaseRealm implements Closeable {

    /** Used by the generated proxies only. */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    final long threadId = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    final RealmStore store;
    private final Handler handler;
    /** Each is called with the class names of a committed change. */
    private final List<rx.functions.Action1<Set<String>>> listeners = new CopyOnWriteArrayList<>();
    private boolean closed;
    /** Counts the changes this instance has taken in; live results compare it. */
    long version;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        store.instances.add(this);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public void beginTransaction() {
        store.lock.lock();
    }

    public void commitTransaction() {
        flush();
        final Set<String> changed = new HashSet<>(store.changed);
        store.changed.clear();
        store.lock.unlock();
        if (changed.isEmpty()) {
            return;
        }
        for (final BaseRealm realm : store.instances) {
            if (realm.threadId == Thread.currentThread().getId()) {
                realm.changed(changed);
            } else if (realm.handler != null) {
                realm.handler.post(() -> realm.changed(changed));
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        listeners.clear();
        store.instances.remove(this);
    }

    /** Writes changes made to objects of this instance into the store (Realm overrides). */
    void flush() {
    }

    /** Takes in the store's current data (Realm overrides to reload its objects). */
    void refresh() {
        version++;
    }

    private void changed(Set<String> classNames) {
        if (closed) {
            return;
        }
        refresh();
        for (rx.functions.Action1<Set<String>> listener : listeners) {
            listener.call(classNames);
        }
    }

    /** Emits item at once, then again after each committed change to className. */
    <T> Observable<T> observe(final T item, final String className) {
        return Observable.create(subscriber -> {
            final rx.functions.Action1<Set<String>> listener = classNames -> {
                if (classNames.contains(className)) {
                    subscriber.onNext(item);
                }
            };
            listeners.add(listener);
            subscriber.add(Subscriptions.create(() -> listeners.remove(listener)));
            subscriber.onNext(item);
        });
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    /** Used by the generated proxies only. */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw Table.unused();
    }

    /** Used by the generated proxies only. */
    static final class RealmObjectContext {
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) { throw Table.unused(); }
        public void clear() { throw Table.unused(); }
        public BaseRealm getRealm() { throw Table.unused(); }
        public Row getRow() { throw Table.unused(); }
        public ColumnInfo getColumnInfo() { throw Table.unused(); }
        public boolean getAcceptDefaultValue() { throw Table.unused(); }
        public List<String> getExcludeFields() { throw Table.unused(); }
    }
}
