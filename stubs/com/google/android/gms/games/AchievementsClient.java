// Stand-in for Play Games' achievements; see Games.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Unlock stores any id locally instead of sending it to Play Games.
 */
public class AchievementsClient {
    public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
    private final SharedPreferences server;

    AchievementsClient(SharedPreferences server) {
        this.server = server;
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_VIEW_ACHIEVEMENTS));
    }

    public void unlock(String achievementId) {
        server.edit().putBoolean("achievement/" + achievementId, true).commit();
    }
}
