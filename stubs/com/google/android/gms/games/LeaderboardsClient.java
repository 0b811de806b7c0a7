// Stand-in for Play Games' leaderboards; see Games.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    private final SharedPreferences server;

    LeaderboardsClient(SharedPreferences server) {
        this.server = server;
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_VIEW_LEADERBOARD).putExtra("leaderboard_id", leaderboardId));
    }

    /** Keeps the best score that the leaderboard has seen. */
    public void submitScore(String leaderboardId, long score) {
        String key = "leaderboard/" + leaderboardId;
        // Larger always wins here, though a real leaderboard may be set to rank smaller scores
        // better.
        if (!server.contains(key) || server.getLong(key, 0) < score) {
            server.edit().putLong(key, score).commit();
        }
    }
}
