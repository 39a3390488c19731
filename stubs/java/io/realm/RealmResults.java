// Stand-in for Realm (io.realm.RealmResults): the stored objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Removes these objects from the store; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (objects.isEmpty()) return false;
        synchronized (realm.store) {
            Map<Object, RealmObject> table = realm.store.get(clazz);
            for (E o : objects) table.remove(RealmObject.primaryKeyOf(o), o);
        }
        objects.clear();
        return true;
    }
}
