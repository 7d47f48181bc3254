/*
 * Stand-in for Google Cloud Messaging's GcmPubSub, which subscribes a device token to a topic on
 * Google's servers. Here the subscriptions are kept in memory, per token, where tests can read
 * them (getSubscriptions).
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GcmPubSub {

    private static GcmPubSub instance;

    private final Map<String, Set<String>> subscriptions = new HashMap<>();

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) {
            instance = new GcmPubSub();
        }
        return instance;
    }

    /**
     * Like the real one, refuses a missing token. The extras are not used.
     */
    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null || registrationToken.isEmpty()) {
            throw new IllegalArgumentException("Invalid appInstanceToken: " + registrationToken);
        }
        Set<String> topics = subscriptions.get(registrationToken);
        if (topics == null) {
            topics = new LinkedHashSet<>();
            subscriptions.put(registrationToken, topics);
        }
        topics.add(topic);
    }

    /**
     * Stand-in only, for tests: the topics subscribed so far, by token.
     */
    public synchronized Map<String, Set<String>> getSubscriptions() {
        return new HashMap<>(subscriptions);
    }
}
