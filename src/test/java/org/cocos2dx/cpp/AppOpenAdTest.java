package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The app-open ad on each return to the foreground. The instrumented stand-in package
 * only gives this class a sandbox of its own, free of the process observers that the other
 * tests' applications left behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.gms.ads")
public class AppOpenAdTest {
    private ActivityController<ExitRoom> current;

    /** MatchingBubble's log of each ad it shows, with the activity that it shows it over. */
    private static List<String> shown() {
        return Launcher.logs("fff").stream()
                .filter(msg -> msg.startsWith("##################activity")).collect(Collectors.toList());
    }

    /**
     * Does the host's part: Android creates the manifest's startup provider. First an activity
     * unseen by the process lifecycle loads the window classes, which a fresh sandbox instruments
     * for about a second of the wall clock that MatchingBubble's 2.1 s is measured on.
     */
    @Before
    public void startProcessLifecycle() throws Exception {
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        Field instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Sends the process to the background and drops this test's observer. */
    @After
    public void stopProcessLifecycle() {
        current.pause().stop();
        Launcher.idle(Duration.ofSeconds(1));
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(CJni.tr_TheunitedstatesBeeper);
    }

    @Test
    public void anAdInTimeIsShownAndTheLateNextOneWaitsForTheNextStart() throws InterruptedException {
        ActivityController<ExitRoom> first = Launcher.launch(0);
        current = first;
        Launcher.idle(Duration.ofMillis(600));
        assertEquals(List.of("##################activity " + first.get()), shown());
        assertEquals(1, CJni.tr_ScientistAdSet);
        assertEquals(0, CJni.tr_ImagineLoadReady);

        // Closed after five seconds; the next ad is requested and arrives too late to be shown.
        // MatchingBubble measures its 2.1 s on the wall clock, not on the looper's.
        CJni.tr_ImagineLoadReady = 0;
        Thread.sleep(2200);
        Launcher.idle(Duration.ofSeconds(6));
        assertEquals(1, shown().size());
        assertEquals(1, CJni.tr_ImagineLoadReady);
        assertTrue(CJni.tr_TheunitedstatesBeeper.isAdAir());

        first.pause().stop();
        Launcher.idle(Duration.ofSeconds(1));
        current = Launcher.launch(0);
        assertEquals(0, CJni.tr_ImagineLoadReady);
        Launcher.idle(Duration.ZERO);
        assertEquals("##################activity " + current.get(), shown().get(1));
    }
}
