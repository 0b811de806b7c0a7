// Stand-in for Google Play Games, a game's server that is not part of this build; see the README.
// Its clients keep what the game sends in the app's preferences under "play_games": the best
// score per leaderboard id, the unlocked achievement ids and the event counts; they answer
// through the real Tasks.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    static SharedPreferences server(Context context) {
        return context.getApplicationContext().getSharedPreferences("play_games", 0);
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(server(activity));
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(server(activity));
    }

    public static EventsClient getEventsClient(Activity activity, GoogleSignInAccount account) {
        return new EventsClient(server(activity));
    }
}
