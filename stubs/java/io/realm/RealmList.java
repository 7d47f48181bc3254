/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): a list of model
 * objects. An unmanaged one is a plain ArrayList (Gson builds it with the no-argument
 * constructor); a managed one belongs to a stored object, and its changes are written when the
 * Realm writes that object's fields. The fields are transient so that Gson leaves them out.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    transient Class<?> clazz;
    transient Realm realm;

    public RealmList() {
    }

    /** Called by the generated proxies; osList is not used. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.clazz = clazz;
        this.realm = (Realm) realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public E first() {
        return get(0);
    }

    /** A query over the items of this managed list. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, (Class<E>) clazz, this);
    }
}
