/*
 * Stand-in for Firebase Analytics, which sends events to Google's servers: the events are kept in
 * memory, in the order they were logged, where tests read them (getLoggedEvents).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();

    /**
     * Stand-in only: one logged event, its name and parameters.
     */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    /**
     * Stand-in only, for tests: the events logged in this process so far, oldest first.
     */
    public synchronized List<Event> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
