/*
 * Launches ExitRoom through Launcher.launch and checks what one start leaves behind: a single
 * content view, the start count and time in the config preferences, and the Trousers fields read
 * from them. The main looper is then moved to exact uptimes measured from the launch, to pin when
 * Game is started and when the splash finishes. resetFlags clears the no-ads flag after each test
 * because the field is static and would otherwise carry into the next test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import m.bubble.shooter.pop.free.R;

/** The launcher's splash, and the game screen that it opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    /**
     * Turns an absolute uptime into a wait from now, e.g. a target of launch + 200 when 5 ms have
     * passed idles 195 ms.
     */
    private static void idleUntil(long uptime) {
        Launcher.idle(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @After
    public void resetFlags() {
        Trousers.tr_MatchingWolfAds = false;
    }

    @Test
    public void splashCountsTheStartOpensGameAndFinishes() {
        long before = System.currentTimeMillis();
        long launched = SystemClock.uptimeMillis();
        ExitRoom exitRoom = Launcher.launch(0).get();

        assertEquals(1, ((ViewGroup) exitRoom.findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, Trousers.tr_Hometown);
        assertEquals(1, config().getInt("start_times", 0));
        assertTrue(config().getLong("start_time", 0) >= before);
        assertFalse(Trousers.tr_MatchingWolfAds);

        // Back is pressed first to show that it neither finishes the splash nor cancels the timed
        // start of Game.
        exitRoom.onBackPressed();
        // 199 and 200 bracket the delay: no start a millisecond before it, and Game's intent
        // exactly at it.
        idleUntil(launched + 199);
        assertNull(shadowOf(exitRoom).getNextStartedActivity());
        idleUntil(launched + 200);
        Intent game = shadowOf(exitRoom).getNextStartedActivity();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        assertEquals(R.anim.animation_fade, shadowOf(exitRoom).getPendingTransitionEnterAnimationResourceId());
        assertFalse(exitRoom.isFinishing());

        idleUntil(launched + 3499);
        assertFalse(exitRoom.isFinishing());
        idleUntil(launched + 3500);
        assertTrue(exitRoom.isFinishing());
    }

    @Test
    public void aLaterStartReadsTheCountAndTheNoAdsMark() {
        // A stored count of 4 becomes tr_Hometown and is saved back as 5; a no_ads of 10000 sets
        // the flag, and 9999 below does not.
        config().edit().putInt("start_times", 4).putInt("no_ads", 10000).commit();
        Launcher.launch(0);
        assertEquals(4, Trousers.tr_Hometown);
        assertEquals(5, config().getInt("start_times", 0));
        assertTrue(Trousers.tr_MatchingWolfAds);

        // Cleared so that a false after the second launch shows that launch did not set the flag.
        Trousers.tr_MatchingWolfAds = false;
        config().edit().putInt("no_ads", 9999).commit();
        Launcher.launch(0);
        assertFalse(Trousers.tr_MatchingWolfAds);
    }

    @Test
    public void broughtToFrontFinishesAtOnceAndCountsNothing() {
        // A launch brought to the front finishes at once, writes no start count and never starts
        // Game.
        ExitRoom exitRoom = Launcher.launch(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).get();
        assertTrue(exitRoom.isFinishing());
        assertFalse(config().contains("start_times"));
        Launcher.idle(Duration.ofMillis(200));
        assertNull(shadowOf(exitRoom).getNextStartedActivity());
    }

    @Test
    public void gameComesUpThroughTheWholeChain() {
        ActivityController<Game> controller = Launcher.game();
        Game game = controller.get();

        assertFalse(game.isFinishing());
        assertNotNull(game.adManager);
        // No account is kept, so the silent sign-in logs its failure.
        assertTrue(Launcher.logs("TanC").contains("signInSilently(): failure"));
    }
}
