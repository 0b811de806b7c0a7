/*
 * Checks the hourly repeating alarm that MyApplication sets on creation and what GamePlay does
 * when it fires. The alarm is fired through the alarm manager shadow, and the test reads
 * notification 100 and the config preferences that GamePlay reads and writes. The start_time
 * stored before each firing decides whether a reminder is due.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/** The hourly alarm that the app sets, and GamePlay's reminder. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * One hour in milliseconds, 60 × 60 × 1000.
     */
    private static final long HOUR = 3600000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences config = app.getSharedPreferences("config", 0);
    private final ShadowNotificationManager notifications =
            shadowOf(app.getSystemService(NotificationManager.class));
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /**
     * Fires the next scheduled alarm, the one set in the application's onCreate, and idles so that
     * the broadcast's work has run before the checks.
     */
    private void fire() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Launcher.idle(Duration.ZERO);
    }

    @Test
    public void theHourlyAlarmPostsOneReminderAnHour() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(GamePlay.class.getName(), broadcast.getComponent().getClassName());
        assertEquals(Trousers.tr_Hers + "_NOTIFICATION_MESSAGE", broadcast.getAction());

        // Two hours since the start passes the one-hour gate; nothingWithinAnHourOfTheStart uses
        // half an hour, which does not.
        config.edit().putLong("start_time", System.currentTimeMillis() - 2 * HOUR).commit();
        fire();
        Notification notification = notifications.getNotification(100);
        String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        boolean pair = false;
        // Title and text must come from the same index between 1 and 8, e.g. name3 with des3, not
        // one from each.
        for (int i = 1; i <= 8; i++) {
            pair |= title.equals(string("name" + i)) && text.equals(string("des" + i));
        }
        assertTrue(title + " / " + text, pair);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ExitRoom.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, config.getInt("notification_times", 0));
        assertTrue(config.getLong("last_notification_time", 0) > 0);

        // Cancelled first so that a notification 100 after the next firing could only be a new
        // one; none is posted and the count stays 1.
        app.getSystemService(NotificationManager.class).cancelAll();
        fire();
        assertNull(notifications.getNotification(100));
        assertEquals(1, config.getInt("notification_times", 0));
    }

    @Test
    public void nothingWithinAnHourOfTheStart() {
        config.edit().putLong("start_time", System.currentTimeMillis() - HOUR / 2).commit();
        fire();
        assertEquals(0, notifications.size());
        assertEquals(0, config.getInt("notification_times", 0));
    }

    /**
     * Looks up a string resource by its name, e.g. name1, in the app's own package.
     */
    private String string(String name) {
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }
}
