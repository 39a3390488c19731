// Stand-in for Realm (io.realm.RealmQuery): conditions on field values, all of which must hold,
// run over the objects in the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<RealmObject>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(o -> value == null ? RealmObject.valueOf(o, fieldName) == null
                : value.equals(RealmObject.valueOf(o, fieldName)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        conditions.add(o -> {
            Object v = RealmObject.valueOf(o, fieldName);
            return value == null ? v == null : v != null && ((Number) v).longValue() == value;
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        conditions.add(o -> {
            Object v = RealmObject.valueOf(o, fieldName);
            return v != null && ((Number) v).longValue() > value;
        });
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        conditions.add(o -> {
            Object v = RealmObject.valueOf(o, fieldName);
            return v != null && ((Number) v).longValue() < value;
        });
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /**
     * Matches are copied into a fixed list when findAll runs and never change afterwards, unlike
     * Realm, whose RealmResults are live and update as objects are written or deleted.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            Map<Object, RealmObject> table = realm.store.get(clazz);
            if (table != null) {
                for (RealmObject o : table.values()) {
                    if (conditions.stream().allMatch(c -> c.test(o))) found.add((E) o);
                }
            }
        }
        return new RealmResults<>(realm, clazz, found);
    }

    public long count() {
        return findAll().size();
    }
}
