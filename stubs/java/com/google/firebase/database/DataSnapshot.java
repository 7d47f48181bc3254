/*
 * Stand-in for Firebase Realtime Database's DataSnapshot, as the real database needs Google's
 * servers: a node of the in-memory tree (see FirebaseDatabase) as it was when the snapshot was
 * made.
 */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    /**
     * A String, Boolean, Long, Double, or a Map of the children; null when there is no data.
     */
    public Object getValue() {
        return ClassMapper.toPlain(node);
    }

    /**
     * The data as an object of the class, filled through its setters and public fields as
     * Firebase does; null when there is no data.
     */
    public <T> T getValue(Class<T> valueType) {
        return ClassMapper.toObject(node, valueType);
    }

    public boolean hasChild(String path) {
        return node instanceof Map && FirebaseDatabase.nodeAt(node, DatabaseReference.split(path)) != null;
    }
}
