/*
 * Each test gets a Game from Launcher.game, calls the ad methods it inherits, then runs the main
 * looper with Launcher.idle so that callbacks posted there, such as Pangle loads and plays, take
 * effect. Results are read from the Game's readiness flags, the return values of its show calls,
 * and log and toast lines counted with count or matched by prefix. The Before and After methods
 * bracket every test, so each one starts with both Audience Network ids set and the Pangle code id
 * at its default.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The Audience Network and Pangle ads on the Game activity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Counts exact matches only, so a test can pin an event to a single occurrence, e.g. 1
     * impression after one show.
     */
    private static long count(String tag, String msg) {
        return Launcher.logs(tag).stream().filter(msg::equals).count();
    }

    /** A publisher sets the Audience Network placement ids, whose defaults are empty. */
    @Before
    public void setPlacementIds() {
        Trousers.tr_Breakpoint = "interstitial-placement";
        Trousers.tr_Difference = "rewarded-placement";
    }

    /**
     * Also restores the Pangle code id that anEmptyCodeIdReachesOnError clears; any non-empty id
     * is enough for TTAdNative to fill a load.
     */
    @After
    public void restoreDefaults() {
        Trousers.tr_Breakpoint = "";
        Trousers.tr_Difference = "";
        Trousers.tr_InRe_directionServer = "YOUR_AD_SLOT_ID_2";
    }

    @Test
    public void interstitialShowsWhenLoadedAndTheNextLoadsAfterDismissal() {
        Game game = Launcher.game().get();
        assertTrue(game.tryWhereBrusselsAd());
        Launcher.idle(Duration.ZERO);
        assertEquals(1, count("fff", "Interstitial ad impression logged!"));

        // Dismissal loaded the next one; an hour later it is invalid, and is reloaded.
        Launcher.idle(Duration.ofMinutes(61));
        // The ad loaded after dismissal is now refused, and one more idle is enough for a fresh
        // one to be ready.
        assertFalse(game.tryWhereBrusselsAd());
        Launcher.idle(Duration.ZERO);
        assertTrue(game.tryWhereBrusselsAd());
    }

    @Test
    public void rewardedVideoCompletesAndTheNextLoads() {
        Game game = Launcher.game().get();
        assertTrue(game.isChantVideoWork());
        assertTrue(game.SurfingShowBerryRewardVideo());
        // Showing uses up the ad, so readiness stays false until the looper runs the completion
        // and the next load.
        assertFalse(game.isChantVideoWork());
        Launcher.idle(Duration.ZERO);
        assertEquals(1, count("", "videoNorthernComplete"));
        assertTrue(game.isChantVideoWork());
    }

    @Test
    public void emptyPlacementIdsLoadNothing() {
        // Called before the launch so that the Game reads the empty ids when it preloads.
        restoreDefaults();
        Game game = Launcher.game().get();
        assertFalse(game.tryWhereBrusselsAd());
        assertFalse(game.isChantVideoWork());
        assertFalse(game.SurfingShowBerryRewardVideo());
        assertTrue(Launcher.logs("GameScene").stream().anyMatch(msg -> msg.startsWith("Rewarded video ad failed to load: ")));
    }

    @Test
    public void fullScreenVideoPlaysOnceAndLoadsAgain() {
        Game game = Launcher.game().get();
        game.ManmenTTFullScreenVideoIteration();
        assertFalse(game.tr_FossilCaptainReady);
        Launcher.idle(Duration.ZERO);
        assertTrue(game.tr_FossilCaptainReady);

        game.showFullScreenVideoAd();
        assertFalse(game.tr_FossilCaptainReady);
        // A second show while nothing is ready adds no show toast, which is why the count below is
        // 1.
        game.showFullScreenVideoAd();
        Launcher.idle(Duration.ZERO);
        assertEquals(1, count("TToast", "toast msg: FullVideoAd show"));
        assertTrue(game.tr_FossilCaptainReady);
    }

    @Test
    public void rewardVideoPlaysOnceCompletesAndLoadsAgain() {
        Game game = Launcher.game().get();
        game.showTTRewardMacao();
        // Before loadMayAd nothing is loaded, so the show only toasts a request to load first.
        assertEquals(1, count("TToast", "toast msg: Please load the ad first !"));

        game.loadMayAd();
        Launcher.idle(Duration.ZERO);
        assertTrue(game.tr_ScheduleWeigh);
        game.showTTRewardMacao();
        assertFalse(game.tr_ScheduleWeigh);
        Launcher.idle(Duration.ZERO);
        assertEquals(1, count("TToast", "toast msg: rewardVideoAd show"));
        assertEquals(1, count("", "videoNorthernComplete"));
        assertTrue(game.tr_ScheduleWeigh);
    }

    @Test
    public void interactionAdIsShownOnceRendered() {
        Game game = Launcher.game().get();
        game.GermanyTTExpressAd();
        assertEquals(1, count("TToast", "toast msg: 请先加载广告"));

        game.loadArriveAd();
        Launcher.idle(Duration.ZERO);
        assertTrue(game.tr_BelgiumWormReady);
        game.GermanyTTExpressAd();
        assertFalse(game.tr_BelgiumWormReady);
        Launcher.idle(Duration.ZERO);
        List<String> toasts = Launcher.logs("TToast");
        // Only the last three toasts are compared, because the not-loaded toast came before them;
        // their order follows the render, show and dismiss that TTNativeExpressAd posts.
        assertEquals(List.of("toast msg: Render success", "toast msg: Ad showed", "toast msg: Ad closed"),
                toasts.subList(toasts.size() - 3, toasts.size()));
    }

    @Test
    public void anEmptyCodeIdReachesOnError() {
        // Cleared before the launch; TTAdNative answers an empty code id with onError, so the flag
        // stays false and the error is toasted.
        Trousers.tr_InRe_directionServer = "";
        Game game = Launcher.game().get();
        game.loadArriveAd();
        Launcher.idle(Duration.ZERO);
        assertFalse(game.tr_BelgiumWormReady);
        assertTrue(Launcher.logs("TToast").stream().anyMatch(msg -> msg.startsWith("toast msg: load error : ")));
    }
}
