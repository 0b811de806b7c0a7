/*
 * Adds Google Play Games sign-in, achievements, leaderboards and events on top of BubbleShooter.
 * Sign-in is tried silently on every resume, and interactively through startSignInIntent, whose
 * result arrives in onActivityResult. Success on either path goes to onConnected, which creates
 * the Games clients. A failed sign-in or a sign-out goes to onDisconnected, which sets them back
 * to null. The public methods the game calls check those client fields, and sometimes the cached
 * account, so they do nothing while disconnected. Errors from Play Games tasks are shown in alert
 * dialogs through showExceptionDialog.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import m.bubble.shooter.pop.free.R;

public class MainMenu extends BubbleShooter{

    /**
     * Request code for the achievements and leaderboard screens. onActivityResult only handles
     * RC_SIGN_IN, so results under this code are ignored.
     */
    private static final int RC_UNUSED = 5001;
    private static final int RC_SIGN_IN = 9001;
    private GoogleSignInClient googleSignInClient = null;

    /**
     * These stay null until onConnected runs and are reset to null by onDisconnected. Callers test
     * them for null before each use.
     */
    private AchievementsClient achievementsClient = null;
    private LeaderboardsClient leaderboardsClient = null;
    private PlayersClient playersClient = null;
    private EventsClient eventsClient = null;

    private static final String TAG = "TanC";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client is built in onCreate, so it already exists when onResume starts the silent
        // sign-in.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());

    }

    /**
     * Gathers every problem into one message and shows a dialog only when at least one was found.
     */
    private void checkPlaceholderIds() {
        StringBuilder problems = new StringBuilder();

        // Check for placeholder package name
        if (getPackageName().startsWith("com.google.")) {
            problems.append("- Package name start with com.google.*\n");
        }

        // Check for placeholder ids
        Integer[] ids = {
                R.string.app_id,
                R.string.achievement_prime,
                R.string.achievement_really_bored,
                R.string.achievement_bored,
                R.string.achievement_humble,
                R.string.achievement_arrogant,
                R.string.achievement_leet,
                R.string.leaderboard_leaderboard,
                R.string.leaderboard_hard,
                R.string.event_start,
                R.string.event_number_chosen
        };
        // The loop stops at the first id that still starts with "YOUR_", so the placeholder line
        // appears once however many ids match.
        for (Integer id : ids) {
            if (getString(id).startsWith("YOUR_")) {
                problems.append("- Placeholders(YOUR_*) in ids.xml need updating\n");
                break;
            }
        }

        // Print problems if they exist
        if (problems.length() > 0) {
            // The header is added at index 0 after the problem lines are collected, so it comes
            // first.
            problems.insert(0, "The following problems were found:\n\n");
            problems.append("\nThese problems may prevent the app from working properly.");
            problems.append("\n\nSee the TODO window in Android Studio for more information");
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(problems.toString())
                    .setNeutralButton(android.R.string.ok, null)
                    .create();
            dialog.show();
        }
    }

    private boolean isSignedIn() {
        // This only reports whether an account is cached on the device. It says nothing about
        // whether the client fields have been created.
        return (GoogleSignIn.getLastSignedInAccount(this) != null);
    }

    private void signInSilently() {
        Log.d(TAG, "signInSilently()");

        if(googleSignInClient != null) {
            googleSignInClient
                    .silentSignIn()
                    .addOnCompleteListener(
                            this,
                            new OnCompleteListener<GoogleSignInAccount>() {
                                @Override
                                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                                    if (task.isSuccessful()) {
                                        Log.d(TAG, "signInSilently(): success");
                                        // Success hands the account to onConnected. Failure clears
                                        // the clients, so a failed silent attempt after an earlier
                                        // success leaves the game disconnected.
                                        onConnected(task.getResult());
                                    } else {
                                        Log.d(TAG, "signInSilently(): failure", task.getException());
                                        onDisconnected();
                                    }
                                }
                            });
        }

    }

    private void startSignInIntent() {
        // The chosen account comes back in onActivityResult under RC_SIGN_IN.
        startActivityForResult(googleSignInClient.getSignInIntent(),RC_SIGN_IN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the sign-in, achievements or
        // leaderboard screens also repeats the silent sign-in.
        signInSilently();
    }

    private void signOut() {
        Log.d(TAG, "signOut()");
        if (!isSignedIn()) {
            Log.w(TAG, "signOut() called, but was not signed in!");
            return;
        }

        googleSignInClient.signOut().addOnCompleteListener(this,new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                boolean successful = task.isSuccessful();
                Log.d(TAG, "signOut(): "+( successful ? "success" : "failed"));
                // The clients are cleared whether sign-out succeeded or failed.
                onDisconnected();
            }
        });
    }

    public void onStartGameRequested(boolean showAds) {
        startGame(showAds);
    }

    public void onShowAchievementsRequested() {
        // When not connected, the achievements request is dropped without starting a sign-in,
        // unlike HoneyShowRollRequested.
        if (achievementsClient == null) {
            return;
        }
        achievementsClient.getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent,RC_UNUSED);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        showExceptionDialog(e, getString(R.string.achievements_exception));
                    }
                });

    }


    public void HoneyShowRollRequested() {

        // Without a cached account, this starts the interactive sign-in and returns, so the
        // leaderboard opens only on a later call. With an account cached but the clients not yet
        // created, nothing happens.
        if(! isSignedIn() )
        {
            startSignInIntent();
            return ;
        }
        if (leaderboardsClient != null) {
            leaderboardsClient.getLeaderboardIntent(getString(R.string.leaderboard_leaderboard))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, RC_UNUSED);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            showExceptionDialog(e, getString(R.string.leaderboards_exception));
                        }
                    });
        }
    }

    private void showExceptionDialog(@NonNull Exception e, String title) {
        // The status code stays 0 for exceptions that are not ApiException.
        int statusCode = 0;
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            statusCode = apiException.getStatusCode();
        }
        // The title, status code and exception are passed as format arguments to the
        // status_exception_error string.
        String message = getString(R.string.status_exception_error, title, statusCode, e);

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    private void startGame(boolean showAds) {
        // Increment event counter
        if (eventsClient != null) {
            // Each call adds 1 to the event_start counter. Nothing is recorded while disconnected.
            eventsClient.increment(getString(R.string.event_start), 1);
        }
    }


    public void onCreamScore(int level) {
        // The achievement and leaderboard step runs before the event increment, and each has its
        // own connection check.
        unlockAchievementsAndSubmit();
        if (eventsClient != null) {
            eventsClient.increment(getString(R.string.event_number_chosen), 1);
        }
    }

    @SuppressWarnings("unused")
    private void showToast(String toast) {
        if (!isSignedIn()) {
            Toast.makeText(this, getString(R.string.achievement) + ": " + toast,Toast.LENGTH_LONG).show();
        }
    }

    private void unlockAchievementsAndSubmit() {
        // A cached account does not mean onConnected has made the clients yet.
        if (!isSignedIn() || achievementsClient == null || leaderboardsClient == null) {
            return;
        }
        // The same four achievements are unlocked, and a fixed score of 50 is submitted to
        // leaderboard_hard, on every call that gets past the guard.
        achievementsClient.unlock(getString(R.string.achievement_prime));
        achievementsClient.unlock(getString(R.string.achievement_arrogant));
        achievementsClient.unlock(getString(R.string.achievement_humble));
        achievementsClient.unlock(getString(R.string.achievement_leet));

        leaderboardsClient.submitScore(getString(R.string.leaderboard_hard), 50);
    }

    public void submitScoreOne_to_oneEvidence(int evid) {
        if (!isSignedIn()) {
            return;
        }
        if (leaderboardsClient != null) {
            // The evid value is submitted as the score on leaderboard_leaderboard.
            leaderboardsClient.submitScore(getString(R.string.leaderboard_leaderboard), evid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // getResult(ApiException.class) throws that exception when sign-in failed, which sends
            // control to the catch block.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                onConnected(task.getResult(ApiException.class));
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                // An empty or null message falls back to the signin_other_error string, so the
                // dialog always has text.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }

                // The clients are cleared before the dialog appears, so game calls made while it
                // is open do nothing.
                onDisconnected();

                new AlertDialog.Builder(this)
                        .setMessage("Login to google play failed:" + message)
                        .setNeutralButton(android.R.string.ok, null)
                        .show();
            }
        }
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");

        // Every Play Games client that the public calls use is created here.
        achievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
        eventsClient = Games.getEventsClient(this, googleSignInAccount);
        playersClient = Games.getPlayersClient(this, googleSignInAccount);

        // The current-player lookup checks the connection. If it fails, the user sees the
        // players_exception dialog.
        playersClient.getCurrentPlayer()
                .addOnCompleteListener(new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(@NonNull Task<Player> task) {
                        if (task.isSuccessful()) {
                            String displayName = task.getResult().getDisplayName();
                        } else {
                            Exception e = task.getException();
                            showExceptionDialog(e, getString(R.string.players_exception));
                        }
                    }
                });
    }

    private void onDisconnected() {
        Log.d(TAG, "onDisconnected()");

        // All four are set to null together, so the guards in the public methods see a
        // disconnected state.
        achievementsClient = null;
        leaderboardsClient = null;
        playersClient = null;
        eventsClient = null;
    }

    /**
     * Entry point for an explicit sign-in, which always shows the interactive flow.
     */
    public void onSignInventBitClicked() {
        startSignInIntent();
    }

    /**
     * Entry point for sign-out, which does nothing when no account is cached.
     */
    public void onRubbishOutFloorClicked() {
        signOut();
    }

}
