// Stand-in for Firebase Realtime Database: the in-memory tree shared by the process. Values are
// stored as String / Long / Double / Boolean / sorted maps (objects are turned into maps with
// Gson, ServerValue.TIMESTAMP into the current time); each write replaces the maps on its path,
// so old and new trees can be compared and listeners told what changed, on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Repo {
    static final Repo INSTANCE = new Repo();
    private static final Gson GSON = new Gson();

    private static final class Registration {
        final DatabaseReference ref;
        final Object listener;
        final boolean once;
        final boolean values;
        volatile boolean active = true;

        Registration(DatabaseReference ref, Object listener, boolean once, boolean values) {
            this.ref = ref;
            this.listener = listener;
            this.once = once;
            this.values = values;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    void listen(DatabaseReference ref, ValueEventListener listener, boolean once) {
        listen(new Registration(ref, listener, once, true));
    }

    void listen(DatabaseReference ref, ChildEventListener listener) {
        listen(new Registration(ref, listener, false, false));
    }

    private void listen(Registration reg) {
        Object current;
        synchronized (this) {
            registrations.add(reg);
            current = valueAt(root, reg.ref.path);
        }
        List<Runnable> events = new ArrayList<>();
        if (reg.values) {
            events.add(valueEvent(reg, current));
        } else {
            childEvents(reg, null, current, events);
        }
        post(events);
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration reg = it.next();
            if (reg.listener == listener && reg.ref.path.equals(path)) {
                reg.active = false;
                it.remove();
            }
        }
    }

    private synchronized void remove(Registration reg) {
        reg.active = false;
        registrations.remove(reg);
    }

    void set(List<String> path, Object value) {
        Object stored = normalize(value);
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Object old = root;
            root = put(root, path, 0, stored);
            for (Registration reg : registrations) {
                if (reg.once) continue;
                Object before = valueAt(old, reg.ref.path);
                Object after = valueAt(root, reg.ref.path);
                if (Objects.equals(before, after)) continue;
                if (reg.values) {
                    events.add(valueEvent(reg, after));
                } else {
                    childEvents(reg, before, after, events);
                }
            }
        }
        post(events);
    }

    private Runnable valueEvent(Registration reg, Object value) {
        DataSnapshot snapshot = new DataSnapshot(reg.ref, value);
        return () -> {
            if (!reg.active) return;
            if (reg.once) remove(reg);
            ((ValueEventListener) reg.listener).onDataChange(snapshot);
        };
    }

    private static void childEvents(Registration reg, Object before, Object after, List<Runnable> events) {
        ChildEventListener listener = (ChildEventListener) reg.listener;
        DatabaseReference ref = reg.ref;
        Map<?, ?> oldChildren = before instanceof Map ? (Map<?, ?>) before : new HashMap<>();
        Map<?, ?> newChildren = after instanceof Map ? (Map<?, ?>) after : new HashMap<>();
        for (Map.Entry<?, ?> e : oldChildren.entrySet()) {
            if (!newChildren.containsKey(e.getKey())) {
                DataSnapshot s = new DataSnapshot(ref.child((String) e.getKey()), e.getValue());
                events.add(() -> { if (reg.active) listener.onChildRemoved(s); });
            }
        }
        String previous = null;
        // Additions and changes come interleaved in key order, and onChildMoved is never raised;
        // the SDK raises all additions before moves and then changes.
        for (Map.Entry<?, ?> e : newChildren.entrySet()) {
            String key = (String) e.getKey();
            DataSnapshot s = new DataSnapshot(ref.child(key), e.getValue());
            String prev = previous;
            if (!oldChildren.containsKey(key)) {
                events.add(() -> { if (reg.active) listener.onChildAdded(s, prev); });
            } else if (!Objects.equals(oldChildren.get(key), e.getValue())) {
                events.add(() -> { if (reg.active) listener.onChildChanged(s, prev); });
            }
            previous = key;
        }
    }

    private static void post(List<Runnable> events) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable event : events) main.post(event);
    }

    // ---- tree values ----

    static Object valueAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        // TreeMap sorts keys as plain strings, so "10" comes before "2"; the SDK orders keys that
        // parse as integers numerically, ahead of all other keys.
        TreeMap<String, Object> copy = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) copy.put((String) e.getKey(), e.getValue());
        }
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i)); else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    /** Turns what the app writes into stored form. */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return n.longValue();
            double d = n.doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Character || v instanceof Enum) return v instanceof Enum ? ((Enum<?>) v).name() : v.toString();
        if (v instanceof Map) {
            // The device clock fills in the timestamp here; the SDK writes a local estimate and
            // then the server's time once the write reaches it.
            if (v.equals(ServerValue.TIMESTAMP)) return System.currentTimeMillis();
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (v instanceof Collection) {
            Map<String, Object> map = new LinkedHashMap<>();
            int i = 0;
            for (Object item : (Collection<?>) v) map.put(String.valueOf(i++), item);
            return normalize(map);
        }
        if (v instanceof JsonElement) return normalize(fromJson((JsonElement) v));
        // Objects go through Gson, which reads their fields, private ones included; the SDK maps
        // public fields and getters instead, so the stored keys can differ.
        return normalize(GSON.toJsonTree(v));
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) list.add(fromJson(item));
            return list;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) e).entrySet()) map.put(entry.getKey(), fromJson(entry.getValue()));
            return map;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? p.getAsNumber() : p.getAsString();
    }

    /** Stored form to plain Java: maps keyed 0..n-1 become lists, as Firebase gives them. */
    static Object toJava(Object stored) {
        if (!(stored instanceof Map)) return stored;
        Map<?, ?> map = (Map<?, ?>) stored;
        boolean array = true;
        // Only keys exactly 0..n-1 make a list here; the SDK also turns a map into a list when its
        // integer keys fill more than half the range up to the largest, padding the gaps with
        // null.
        for (int i = 0; i < map.size() && array; i++) array = map.containsKey(String.valueOf(i));
        if (array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < map.size(); i++) list.add(toJava(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put((String) e.getKey(), toJava(e.getValue()));
        return copy;
    }

    static <T> T convert(Object stored, Class<T> type) {
        if (stored == null) return null;
        Object plain = toJava(stored);
        if (type.isInstance(plain)) return type.cast(plain);
        return GSON.fromJson(GSON.toJsonTree(plain), type);
    }

    // ---- push ids: 8 characters of time, then 12 random ones counted up within a millisecond ----

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }
}
