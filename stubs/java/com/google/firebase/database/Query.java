/*
 * Stand-in for Firebase Realtime Database's Query, as the real database needs Google's servers:
 * a view of the children of one node of the in-memory tree (see FirebaseDatabase), filtered on a
 * child's value and cut to the last few.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final Object equalTo;
    private final int limitToLast;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, Object equalTo, int limitToLast) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, path, equalTo, limitToLast);
    }

    /**
     * Matches children whose ordering child is a number equal to the value; a string such as "5"
     * does not match, as in Firebase.
     */
    public Query equalTo(double value) {
        return new Query(database, path, orderByChild, value, limitToLast);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value, limitToLast);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, orderByChild, equalTo, limit);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildEventListener(this, listener);
        return listener;
    }

    /**
     * Calls the listener once, on the main looper, with the data the query sees now.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object root = database.root();
        Object node = orderByChild == null && limitToLast == 0
                ? FirebaseDatabase.nodeAt(root, path) : children(root);
        final DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1),
                node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node);
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeEventListener(path, listener);
    }

    /**
     * The children this query shows in the tree under the root, in the query's order. Only
     * orderByChild with equalTo is asked for, so the matches are equal in that child and keep
     * their key order.
     */
    Map<String, Object> children(Object root) {
        Object node = FirebaseDatabase.nodeAt(root, path);
        List<Map.Entry<String, Object>> matches = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                if (matches(entry.getValue())) {
                    @SuppressWarnings("unchecked")
                    Map.Entry<String, Object> child = (Map.Entry<String, Object>) entry;
                    matches.add(child);
                }
            }
        }
        int from = limitToLast > 0 ? Math.max(0, matches.size() - limitToLast) : 0;
        Map<String, Object> children = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : matches.subList(from, matches.size())) {
            children.put(entry.getKey(), entry.getValue());
        }
        return children;
    }

    private boolean matches(Object child) {
        if (orderByChild == null || equalTo == null) {
            return true;
        }
        Object value = FirebaseDatabase.nodeAt(child, DatabaseReference.split(orderByChild));
        if (equalTo instanceof Double) {
            return value instanceof Number && ((Number) value).doubleValue() == (Double) equalTo;
        }
        return equalTo.equals(value);
    }
}
