/*
 * Stand-in for Firebase Remote Config, which fetches values published in the Firebase console
 * from Google's servers. Here the console is the stand-in-only static setValue: what it publishes
 * is what fetchAndActivate fetches; getString reads the values of the last activation ("" for a
 * key that has none, as the real one does).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Stand-in only, for tests and the README: publishes a value as the console would; null
     * removes the key. The app sees it after its next fetchAndActivate.
     */
    public static void setValue(String key, String value) {
        synchronized (FirebaseRemoteConfig.class) {
            if (value == null) {
                published.remove(key);
            } else {
                published.put(key, value);
            }
        }
    }

    /**
     * Fetches come from memory, so no fetch interval applies and the settings change nothing.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Fetches the published values and makes them active. The task's result tells whether the
     * active values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        synchronized (FirebaseRemoteConfig.class) {
            boolean changed = !active.equals(published);
            active.clear();
            active.putAll(published);
            return Tasks.forResult(changed);
        }
    }

    public String getString(String key) {
        synchronized (FirebaseRemoteConfig.class) {
            String value = active.get(key);
            return value == null ? "" : value;
        }
    }
}
