// Stand-in for Realm's RealmQuery (Realm needs native code and a Gradle transformer): filters the stored objects of one model class by field values.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, value);
    }

    /**
     * The results are a snapshot copied when the query runs, not the live, auto-updating
     * collection Realm returns.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, match());
    }

    public E findFirst() {
        List<E> found = match();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> where(String fieldName, Object value) {
        RealmStore.Schema schema = RealmStore.schema(clazz);
        java.lang.reflect.Field field = schema.field(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        // A value whose type differs from the field's is not rejected here as it is in Realm; the
        // condition just matches nothing.
        conditions.add(object -> RealmStore.sameValue(RealmStore.read(field, object), value));
        return this;
    }

    private List<E> match() {
        List<E> found = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            boolean all = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                found.add(object);
            }
        }
        return found;
    }
}
