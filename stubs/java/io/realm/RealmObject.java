/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the base of the app's
 * models. A managed object knows its Realm and stored row; an unmanaged one has neither. The
 * fields are transient so that Gson (and other reflective mappers) leave them out.
 */
package io.realm;

import rx.Observable;

public abstract class RealmObject implements RealmModel {

    transient Realm realm;
    transient RealmStore.Obj row;
    /** The field values last loaded from the row, in Realm.fields order. */
    transient Object[] seen;

    public final boolean isLoaded() {
        return true;
    }

    public final boolean isValid() {
        return isValid(this);
    }

    /** Emits this object at once, then again after each committed change to its class. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Observable<E> asObservable() {
        return realm.observe((E) this, getClass().getSimpleName());
    }

    public static boolean isManaged(RealmModel object) {
        return ((RealmObject) object).realm != null;
    }

    /** An unmanaged object is valid; a managed one while its Realm is open and its row is stored. */
    public static boolean isValid(RealmModel object) {
        RealmObject o = (RealmObject) object;
        return o.realm == null || !o.realm.isClosed() && o.row != null && !o.row.deleted;
    }
}
