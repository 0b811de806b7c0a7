package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as Android does: the manifest's launcher activity, then what it opens. */
final class Launcher {
    private Launcher() {
    }

    @SuppressWarnings("unchecked")
    static ActivityController<ExitRoom> launch(int flags) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.addFlags(flags);
        try {
            Class<?> launcher = Class.forName(launch.getComponent().getClassName());
            return Robolectric.buildActivity((Class<ExitRoom>) launcher, launch).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the manifest's launcher is not in the build", e);
        }
    }

    /** The Game activity built from the intent that ExitRoom starts, with its preloads answered. */
    static ActivityController<Game> game() {
        ExitRoom exitRoom = launch(0).get();
        idle(Duration.ofMillis(200));
        Intent started = shadowOf(exitRoom).getNextStartedActivity();
        ActivityController<Game> game = Robolectric.buildActivity(Game.class, started).setup();
        idle(Duration.ZERO);
        return game;
    }

    /** The messages that the app logged under a tag. */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
