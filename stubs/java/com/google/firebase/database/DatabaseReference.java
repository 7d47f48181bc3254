/*
 * Stand-in for Firebase Realtime Database's DatabaseReference, as the real database needs Google's
 * servers: a path in the in-memory tree (see FirebaseDatabase) that can be written.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null, 0);
    }

    /**
     * The path may name several levels, separated by '/'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /**
     * A child under a new key that sorts after every key pushed before it.
     */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /**
     * Writes a String, Boolean, number, Map or object (its getters' properties, as Firebase reads
     * them); null removes the node.
     */
    public void setValue(Object value) {
        database.write(path, ClassMapper.toNode(value));
    }

    /**
     * The last part of the path, or null at the root.
     */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    static List<String> split(String pathString) {
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }
}
