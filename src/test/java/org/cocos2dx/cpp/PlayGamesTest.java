/*
 * Every test drives Game's Play Games entry points, answers the sign-in screen Game opens for a
 * result through answerSignIn, and then reads what arrived in the play_games preferences: scores
 * as longs under leaderboard/ keys, achievements as booleans under achievement/ and event counts
 * under event/. nextScreen idles first, so that a screen opened from a posted callback has been
 * started before its action is read. A fresh Game is built for each test, since JUnit makes a new
 * instance per test method and these fields are set as it is constructed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import m.bubble.shooter.pop.free.R;

/** Play Games sign-in and out, leaderboards, achievements and events. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    private final ActivityController<Game> controller = Launcher.game();
    private final Game game = controller.get();

    /** What the Play Games stand-in has received. */
    private SharedPreferences server() {
        return game.getSharedPreferences("play_games", 0);
    }

    private String nextScreen() {
        Launcher.idle(Duration.ZERO);
        return shadowOf(game).getNextStartedActivityForResult().intent.getAction();
    }

    /** The user answers the sign-in screen that the game opened. */
    private void answerSignIn(Intent result) {
        Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, screen.getAction());
        // A null result is sent as RESULT_CANCELED, like a user backing out; an account intent is
        // sent as RESULT_OK.
        shadowOf(game).receiveResult(screen, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        Launcher.idle(Duration.ZERO);
    }

    private void signIn() {
        game.onSignInventBitClicked();
        answerSignIn(new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, "Player One"));
    }

    @Test
    public void signInConnectsAndSignOutStopsTheScores() {
        signIn();
        game.HoneyShowRollRequested();
        assertEquals(LeaderboardsClient.ACTION_VIEW_LEADERBOARD, nextScreen());
        game.submitScoreOne_to_oneEvidence(1234);
        // Keys join a prefix with the id string, e.g. leaderboard/ followed by the main
        // leaderboard's id.
        String leaderboard = "leaderboard/" + game.getString(R.string.leaderboard_leaderboard);
        assertEquals(1234, server().getLong(leaderboard, 0));

        game.onRubbishOutFloorClicked();
        Launcher.idle(Duration.ZERO);
        // After sign-out neither the 5000 score nor the start event reaches the server, so the
        // recorded score stays 1234.
        game.submitScoreOne_to_oneEvidence(5000);
        game.onStartGameRequested(true);
        assertEquals(1234, server().getLong(leaderboard, 0));
        assertFalse(server().contains("event/" + game.getString(R.string.event_start)));
    }

    @Test
    public void withoutConnectedClientsTheGameCallsSkipPlayGames() {
        game.onStartGameRequested(true);
        game.onCreamScore(7);
        game.onShowAchievementsRequested();

        // A kept account, in a new activity that has not yet signed in silently on resume.
        signIn();
        // Only created, not resumed, so this Game has no clients yet even though the account is
        // kept, and its score must not be recorded either.
        Robolectric.buildActivity(Game.class).create().get().onCreamScore(7);
        assertTrue(server().getAll().isEmpty());
    }

    @Test
    public void aSignInWithoutAnAccountShowsTheFailure() {
        game.onSignInventBitClicked();
        answerSignIn(null);
        // A cancelled sign-in leads to an alert dialog whose message starts with the failure text.
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("Login to google play failed:"));
    }

    @Test
    public void aKeptAccountConnectsSilentlyOnResume() {
        signIn();
        // Cleared so that only the silent sign-in on the following resume can supply the success
        // line.
        ShadowLog.clear();
        controller.pause().resume();
        Launcher.idle(Duration.ZERO);
        assertTrue(Launcher.logs("TanC").contains("signInSilently(): success"));
    }

    @Test
    public void notSignedInTheLeaderboardAsksForSignIn() {
        game.HoneyShowRollRequested();
        // A leaderboard request while signed out first opens the sign-in screen; once that is
        // answered, the same call opens the leaderboard.
        answerSignIn(new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, "Player One"));
        game.HoneyShowRollRequested();
        assertEquals(LeaderboardsClient.ACTION_VIEW_LEADERBOARD, nextScreen());
    }

    @Test
    public void aScoreUnlocksAchievementsAndEventsAreCounted() {
        signIn();
        // A score of 7 unlocks these four achievements but not the bored one, posts 50 to the hard
        // leaderboard and counts the number-chosen event once.
        game.onCreamScore(7);
        for (int id : new int[] {R.string.achievement_prime, R.string.achievement_arrogant,
                R.string.achievement_humble, R.string.achievement_leet}) {
            assertTrue(server().getBoolean("achievement/" + game.getString(id), false));
        }
        assertFalse(server().contains("achievement/" + game.getString(R.string.achievement_bored)));
        assertEquals(50, server().getLong("leaderboard/" + game.getString(R.string.leaderboard_hard), 0));
        assertEquals(1, server().getLong("event/" + game.getString(R.string.event_number_chosen), 0));

        game.onStartGameRequested(true);
        assertEquals(1, server().getLong("event/" + game.getString(R.string.event_start), 0));
        game.onShowAchievementsRequested();
        assertEquals(AchievementsClient.ACTION_VIEW_ACHIEVEMENTS, nextScreen());
    }
}
