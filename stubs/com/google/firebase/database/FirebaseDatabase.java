// Stand-in for Firebase Realtime Database's FirebaseDatabase: an in-memory tree for running this app here; not the maker's code.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One tree of values for the whole process. A node is null (nothing there), a leaf (String, Long,
 * Double or Boolean) or a TreeMap of child key to node that is never empty. Nodes are never changed
 * once made: a write copies the maps along its path, so a snapshot can keep the node it was given.
 */
public class FirebaseDatabase {

    /** Keys that are small non-negative integers come first, by number; the rest follow, by string. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            boolean aNumber = isIndex(a);
            boolean bNumber = isIndex(b);
            if (aNumber && bNumber) {
                return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            }
            if (aNumber != bNumber) {
                return aNumber ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    Object root;
    final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.split(path));
    }

    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, value);
        for (Registration registration : registrations) {
            Object now = nodeAt(root, registration.ref.path);
            if (!Objects.equals(nodeAt(before, registration.ref.path), now)) {
                post(registration.ref, registration.listener, now);
            }
        }
    }

    synchronized void listen(DatabaseReference ref, ValueEventListener listener, boolean once) {
        if (!once) {
            registrations.add(new Registration(ref, listener));
        }
        post(ref, listener, nodeAt(root, ref.path));
    }

    /** Stops the listener's value events at ref; one already posted is still delivered. */
    synchronized void unlisten(DatabaseReference ref, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.ref.path.equals(ref.path)) {
                registrations.remove(i);
            }
        }
    }

    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    static boolean isIndex(String key) {
        return key.matches("0|[1-9][0-9]{0,8}");
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Hands the listener the node as it is now, on the main thread, after the current work there. */
    private static void post(final DatabaseReference ref, final ValueEventListener listener, final Object node) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(ref, node));
            }
        });
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }
}
