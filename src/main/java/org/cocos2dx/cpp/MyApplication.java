package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import m.bubble.shooter.pop.free.R;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers itself for the foreground starts that show the app-open ad.
        new MatchingBubble(this);

        // GamePlay posts on the channel named after the app, and its own gates decide whether a
        // reminder is due; the alarm only asks it once an hour.
        String channel = getString(R.string.app_name);
        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder(channel, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(channel)
                        .build());
        Intent reminder = new Intent(this, GamePlay.class)
                .setAction(Trousers.tr_Hers + "_NOTIFICATION_MESSAGE");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 100, reminder, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
