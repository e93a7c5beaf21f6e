// Stand-in for Realm's storage engine (Realm needs native code and a Gradle transformer): the objects of one Realm file, read from and written to that file as JSON through reflection over the model fields.
package io.realm;

import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> stores = new HashMap<>();
    private static final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    private final RealmConfiguration configuration;
    private final File file;
    private final ReentrantLock writeLock = new ReentrantLock();
    /**
     * Queries and copyToRealmOrUpdate hand out the stored row objects themselves as plain Java
     * objects. Setting their fields outside a transaction is therefore not refused as it is in
     * Realm, and changes are written to the file at the next save.
     */
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Object, Long> rowIds = new IdentityHashMap<>();
    private long nextRowId = 1;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = new File(configuration.getPath());
        load();
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = stores.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore(configuration);
            stores.put(configuration.getPath(), store);
        }
        return store;
    }

    void lock() {
        writeLock.lock();
    }

    void unlock() {
        writeLock.unlock();
    }

    // ---- objects ----

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> objects(Class<E> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E upsert(E object) {
        return (E) store(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E detachedCopy(E object) {
        return (E) copy(object, new IdentityHashMap<>());
    }

    synchronized void deleteAll(Class<?> clazz) {
        List<Object> table = tables.remove(clazz);
        if (table != null) {
            for (Object row : table) {
                rowIds.remove(row);
            }
            unlinkDeleted();
        }
    }

    synchronized void delete(Collection<?> objects) {
        for (Object object : objects) {
            List<Object> table = tables.get(object.getClass());
            if (table != null) {
                table.removeIf(row -> row == object);
            }
            rowIds.remove(object);
        }
        unlinkDeleted();
    }

    private void unlinkDeleted() {
        for (List<Object> table : tables.values()) {
            for (Object row : table) {
                for (Field field : schema(row.getClass()).fields) {
                    Object value = read(field, row);
                    if (value instanceof RealmModel && !rowIds.containsKey(value)) {
                        write(field, row, null);
                    } else if (value instanceof List) {
                        ((List<?>) value).removeIf(e -> e instanceof RealmModel && !rowIds.containsKey(e));
                    }
                }
            }
        }
    }

    synchronized void clear() {
        tables.clear();
        rowIds.clear();
    }

    private Object store(Object source, Map<Object, Object> done) {
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Schema schema = schema(source.getClass());
        if (rowIds.containsKey(source)) {
            target = source;
        } else {
            // A source that already has a row is reused, and otherwise a row is matched by primary
            // key. Both stay plain objects, so no thread confinement or invalidation applies as
            // with Realm's managed objects.
            target = schema.primaryKey == null ? null : find(schema, read(schema.primaryKey, source));
            if (target == null) {
                target = schema.newInstance();
                tables.computeIfAbsent(source.getClass(), c -> new ArrayList<>()).add(target);
                rowIds.put(target, nextRowId++);
            }
        }
        done.put(source, target);
        for (Field field : schema.fields) {
            Object value = read(field, source);
            if (value == null) {
                write(field, target, null);
            } else if (isModel(field.getType())) {
                write(field, target, store(value, done));
            } else if (List.class.isAssignableFrom(field.getType())) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<?>) value) {
                    list.add(element instanceof RealmModel ? store(element, done) : element);
                }
                write(field, target, list);
            } else {
                write(field, target, value);
            }
        }
        return target;
    }

    private Object find(Schema schema, Object key) {
        List<Object> table = tables.get(schema.clazz);
        if (table != null) {
            for (Object row : table) {
                if (sameValue(read(schema.primaryKey, row), key)) {
                    return row;
                }
            }
        }
        return null;
    }

    private static Object copy(Object source, Map<Object, Object> done) {
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Schema schema = schema(source.getClass());
        target = schema.newInstance();
        done.put(source, target);
        for (Field field : schema.fields) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = copy(value, done);
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<?>) value) {
                    list.add(element instanceof RealmModel ? copy(element, done) : element);
                }
                value = list;
            }
            write(field, target, value);
        }
        return target;
    }

    // ---- file ----

    synchronized void save() {
        try {
            JSONObject tablesJson = new JSONObject();
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                Schema schema = schema(entry.getKey());
                JSONArray rows = new JSONArray();
                for (Object row : entry.getValue()) {
                    JSONObject json = new JSONObject();
                    json.put("$id", rowIds.get(row));
                    for (Field field : schema.fields) {
                        json.put(field.getName(), toJson(read(field, row)));
                    }
                    rows.put(json);
                }
                tablesJson.put(entry.getKey().getName(), rows);
            }
            JSONObject root = new JSONObject();
            root.put("schemaVersion", configuration.getSchemaVersion());
            root.put("tables", tablesJson);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File tmp = new File(file.getPath() + ".tmp");
            // The file holds JSON, not Realm's own file format, so it cannot be opened by the real
            // library, and the library's files cannot be opened here.
            Files.write(tmp.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("Failed to write the Realm file " + file, e);
        }
    }

    synchronized void reload() {
        clear();
        load();
    }

    private Object toJson(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof RealmModel) {
            Long id = rowIds.get(value);
            return id == null ? JSONObject.NULL : new JSONObject().put("$link", id);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object element : (List<?>) value) {
                array.put(toJson(element));
            }
            return array;
        }
        return value;
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // When the schema version differs and deleteRealmIfMigrationNeeded is not set, the
            // file is loaded as it stands. No migration is run or required here, unlike Realm.
            if (root.optLong("schemaVersion") != configuration.getSchemaVersion()
                    && configuration.shouldDeleteRealmIfMigrationNeeded()) {
                file.delete();
                return;
            }
            JSONObject tablesJson = root.getJSONObject("tables");
            Map<Long, Object> byId = new HashMap<>();
            Map<Object, JSONObject> rowsJson = new IdentityHashMap<>();
            for (Iterator<String> names = tablesJson.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<?> clazz;
                try {
                    clazz = Class.forName(name, true, RealmStore.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                Schema schema = schema(clazz);
                List<Object> table = new ArrayList<>();
                JSONArray rows = tablesJson.getJSONArray(name);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject json = rows.getJSONObject(i);
                    Object row = schema.newInstance();
                    long id = json.getLong("$id");
                    byId.put(id, row);
                    rowIds.put(row, id);
                    rowsJson.put(row, json);
                    nextRowId = Math.max(nextRowId, id + 1);
                    table.add(row);
                }
                tables.put(clazz, table);
            }
            for (Map.Entry<Object, JSONObject> entry : rowsJson.entrySet()) {
                Object row = entry.getKey();
                JSONObject json = entry.getValue();
                for (Field field : schema(row.getClass()).fields) {
                    if (json.has(field.getName())) {
                        write(field, row, fromJson(json.get(field.getName()), field.getType(),
                                elementType(field), byId));
                    }
                }
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("Failed to read the Realm file " + file, e);
        }
    }

    private static Object fromJson(Object json, Class<?> type, Class<?> elementType, Map<Long, Object> byId)
            throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            return byId.get(((JSONObject) json).getLong("$link"));
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            RealmList<Object> list = new RealmList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i), elementType, null, byId));
            }
            return list;
        }
        if (json instanceof Number) {
            Number n = (Number) json;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
        }
        return json;
    }

    // ---- reflection ----

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            if (value == null && field.getType().isPrimitive()) {
                return;
            }
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    private static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    private static boolean isValue(Class<?> type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class;
    }

    private static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    static Schema schema(Class<?> clazz) {
        return schemas.computeIfAbsent(clazz, Schema::new);
    }

    static final class Schema {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final Field primaryKey;

        Schema(Class<?> clazz) {
            this.clazz = clazz;
            Field key = null;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    Class<?> element = elementType(field);
                    boolean list = List.class.isAssignableFrom(type) && type.isAssignableFrom(RealmList.class)
                            && element != null && (isModel(element) || isValue(element));
                    // Only primitives, boxed numbers, Boolean, String, models and lists of these
                    // are kept. Fields of other types that Realm supports, such as Date or byte[],
                    // are skipped, so they are never saved or restored and queries on them throw.
                    if (!isValue(type) && !isModel(type) && !list) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    // PrimaryKey is the only annotation read. Realm's Required and Index
                    // annotations have no effect in this stub, so, for example, a null in a
                    // Required field is stored without error.
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            primaryKey = key;
        }

        Field field(String name) {
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            return null;
        }

        Object newInstance() {
            try {
                java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("A RealmObject needs a no-argument constructor: " + clazz.getName(), e);
            }
        }
    }
}
