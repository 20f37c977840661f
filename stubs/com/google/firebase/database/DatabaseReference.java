// Stand-in for Firebase Realtime Database's DatabaseReference: an in-memory tree for running this app here; not the maker's code.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Names a path in the one in-memory tree that FirebaseDatabase holds for the process; writes,
 * removals and listeners all go through that object, which posts values to the main thread.
 */
public class DatabaseReference {

    /** Turns beans into maps of their getter properties. */
    private static final ObjectMapper BEAN_WRITER = new ObjectMapper();

    private static long lastPushStamp;

    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Firebase throws a DatabaseException for keys holding '.', '#', '$', '[' or ']'; this stub
     * takes any characters.
     */
    public DatabaseReference child(String childPath) {
        List<String> longer = new ArrayList<>(path);
        longer.addAll(split(childPath));
        return new DatabaseReference(database, Collections.unmodifiableList(longer));
    }

    /** A new child whose key sorts after every key pushed before it in this process. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /**
     * Firebase returns a Task from setValue and removeValue; here they return nothing.
     */
    public void setValue(Object value) {
        database.write(path, toNode(value));
    }

    public void removeValue() {
        database.write(path, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return Collections.unmodifiableList(keys);
    }

    /** Microseconds since the epoch, raised past the last one, as a fixed-width decimal after a '-'. */
    private static synchronized String nextPushKey() {
        // Firebase push keys are 20 characters mixing a timestamp with random ones; these keys
        // hold only the time.
        lastPushStamp = Math.max(System.currentTimeMillis() * 1000, lastPushStamp + 1);
        return String.format(Locale.ROOT, "-%019d", lastPushStamp);
    }

    /** Makes a tree node from a value: lists become children "0", "1", ..., beans their properties; empty is null. */
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (value instanceof Double || value instanceof Float || value instanceof java.math.BigDecimal) {
                return number.doubleValue();
            }
            return number.longValue();
        }
        if (value instanceof Map || value instanceof Collection) {
            TreeMap<String, Object> children = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    putChild(children, String.valueOf(entry.getKey()), entry.getValue());
                }
            } else {
                int index = 0;
                for (Object item : (Collection<?>) value) {
                    putChild(children, String.valueOf(index++), item);
                }
            }
            return children.isEmpty() ? null : children;
        }
        return toNode(BEAN_WRITER.convertValue(value, Object.class));
    }

    private static void putChild(TreeMap<String, Object> children, String key, Object value) {
        Object child = toNode(value);
        if (child != null) {
            children.put(key, child);
        }
    }
}
