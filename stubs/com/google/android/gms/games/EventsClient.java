// Stand-in for Play Games' events; see Games.
package com.google.android.gms.games;

import android.content.SharedPreferences;

/**
 * Counts events locally, not on Play Games.
 */
public class EventsClient {
    private final SharedPreferences server;

    EventsClient(SharedPreferences server) {
        this.server = server;
    }

    public void increment(String eventId, int incrementAmount) {
        String key = "event/" + eventId;
        server.edit().putLong(key, server.getLong(key, 0) + incrementAmount).commit();
    }
}
