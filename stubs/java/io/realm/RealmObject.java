// Stand-in for Realm (io.realm.RealmObject): base of stored classes; copies them and reads their
// fields (by name, through reflection) for the in-memory store.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject {

    static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Every non-static field is copied and matched by name, including transient or
                // @Ignore fields, which Realm does not store.
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Object valueOf(RealmObject object, String fieldName) {
        for (Field f : fieldsOf(object.getClass())) {
            if (f.getName().equals(fieldName)) {
                try {
                    return f.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }

    /** The @PrimaryKey field's value, or the object itself when its class has none. */
    static Object primaryKeyOf(RealmObject object) {
        for (Field f : fieldsOf(object.getClass())) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return valueOf(object, f.getName());
        }
        return object;
    }

    static RealmObject copyOf(RealmObject object) {
        try {
            RealmObject copy = object.getClass().getDeclaredConstructor().newInstance();
            for (Field f : fieldsOf(object.getClass())) {
                Object value = f.get(object);
                if (value == null && f.isAnnotationPresent(Required.class)) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' to null.");
                }
                // Each value is copied by reference, so a linked object or list stays shared with
                // the caller, whereas Realm stores its own copies of linked objects.
                f.set(copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
