/*
 * Stand-in for Firebase Realtime Database, which needs Google's servers: an in-memory JSON tree
 * for this process. Writes go through DatabaseReference (child, push, setValue) and show at once;
 * child listeners on queries (orderByChild, equalTo, limitToLast) get onChildAdded for the
 * children already there and then added/changed/removed events as writes change what the query
 * sees, and single-value listeners get the node as it is. Every event is delivered on the main
 * looper, as the real client does. The admin console's side (a conversation for the driver, an
 * admin reply) is written into the same tree with the same API, e.g.
 * FirebaseDatabase.getInstance().getReference().child("messages").push().setValue(map).
 *
 * A node is a Map of children (a TreeMap, so children are in key order) or a leaf: a String,
 * Boolean, Long or Double. Nodes are never changed once made: a write builds a new root, so
 * snapshots keep the data they were made with. Empty nodes do not exist, as in Firebase.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastRandomChars = new int[12];

    /**
     * A child listener added to a query, with the children the query showed it last.
     */
    private static final class Registration {
        final Query query;
        final ChildEventListener listener;
        Map<String, Object> children = new LinkedHashMap<>();
        volatile boolean active = true;

        Registration(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    synchronized Object root() {
        return root;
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

    /**
     * Puts the node (null removes) at the path and tells every child listener what changed for
     * its query.
     */
    synchronized void write(List<String> path, Object node) {
        root = withNode(root, path, 0, node);
        for (Registration registration : registrations) {
            update(registration);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object withNode(Object parent, List<String> path, int index, Object node) {
        if (index == path.size()) {
            return node;
        }
        TreeMap<String, Object> children = parent instanceof Map
                ? new TreeMap<>((Map<String, Object>) parent) : new TreeMap<String, Object>();
        String key = path.get(index);
        Object child = withNode(children.get(key), path, index + 1, node);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    synchronized void addChildEventListener(Query query, ChildEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        update(registration);
    }

    /**
     * Removes the listener from every query at the path, as removing it through a reference does
     * in Firebase. Events already on their way are dropped.
     */
    synchronized void removeEventListener(List<String> path, ChildEventListener listener) {
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            Registration registration = iterator.next();
            if (registration.listener == listener && registration.query.path.equals(path)) {
                registration.active = false;
                iterator.remove();
            }
        }
    }

    /**
     * Compares what the query sees now with what it saw last and posts the events, in Firebase's
     * order: removed, added, then changed. previousChildName is the key before the child in the
     * query's order.
     */
    private void update(final Registration registration) {
        final Map<String, Object> before = registration.children;
        final Map<String, Object> now = registration.query.children(root);
        registration.children = now;
        for (Map.Entry<String, Object> entry : before.entrySet()) {
            if (!now.containsKey(entry.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                post(registration, new Runnable() {
                    @Override
                    public void run() {
                        registration.listener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> entry : now.entrySet()) {
            if (!before.containsKey(entry.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                final String previousChildName = previous;
                post(registration, new Runnable() {
                    @Override
                    public void run() {
                        registration.listener.onChildAdded(snapshot, previousChildName);
                    }
                });
            }
            previous = entry.getKey();
        }
        previous = null;
        for (Map.Entry<String, Object> entry : now.entrySet()) {
            Object old = before.get(entry.getKey());
            if (old != null && !old.equals(entry.getValue())) {
                final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                final String previousChildName = previous;
                post(registration, new Runnable() {
                    @Override
                    public void run() {
                        registration.listener.onChildChanged(snapshot, previousChildName);
                    }
                });
            }
            previous = entry.getKey();
        }
    }

    private void post(final Registration registration, final Runnable event) {
        post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    event.run();
                }
            }
        });
    }

    void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /**
     * A push key as Firebase makes them: 8 characters of the time in milliseconds, then 12
     * random ones, counted up when two keys are made in the same millisecond, so keys sort in the
     * order they were made.
     */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandomChars[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            while (lastRandomChars[i] == 63) {
                lastRandomChars[i] = 0;
                i--;
            }
            lastRandomChars[i]++;
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
        }
        return new String(key);
    }
}
