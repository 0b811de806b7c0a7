/*
 * Decides on each received broadcast whether to post one reminder notification, using the "config"
 * preferences as its only memory between broadcasts. It returns early if less than an hour has
 * passed since start_time, or if the last notification was at most an hour ago. Otherwise it
 * records the new count and time, picks one of eight title/description string pairs at random, and
 * posts a notification that opens ExitRoom, but only when the action matches the expected name.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Random;

import m.bubble.shooter.pop.free.R;

public class GamePlay extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        long nowTime = Calendar.getInstance().getTimeInMillis();

        SharedPreferences sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // notification_times is only incremented here; the count never limits posting in this
        // method.
        int times = sharedPreferences.getInt("notification_times",0);
        long lastTime = sharedPreferences.getLong("last_notification_time",0);

        // With no start_time stored the default 0 makes the elapsed time huge, so the first gate
        // passes. If start_time is 30 minutes ago, elapsedSinceStart is 1,800,000 ms, below
        // HOUR_IN_MILLIS, and the broadcast is ignored.
        long startTime = sharedPreferences.getLong("start_time",0);
        long elapsedSinceStart = nowTime - startTime;
        if(elapsedSinceStart < DateUtils.HOUR_IN_MILLIS)
            return;

        // at most one notification per hour
        if(lastTime != 0 && (nowTime - lastTime) <= DateUtils.HOUR_IN_MILLIS)
            return;

        // These writes come before the action check, so any broadcast that passes both time gates
        // is counted and restarts the hour window. For example, with a last notification at 09:00,
        // a broadcast at 09:45 returns early (45 min ≤ 60), while one at 10:01 gets here. commit()
        // writes synchronously, so the next broadcast reads the new values.
        editor.putInt("notification_times",times +1);
        editor.putLong("last_notification_time",nowTime);
        editor.commit();

        // Java needs both strings definitely assigned because the switch has no default, so pair 1
        // is set first. nextInt(8) yields 0 to 7, and each value has its own case.
        String notificationTitle = context.getResources().getString(R.string.name1);
        String notificationContent = context.getResources().getString(R.string.des1);

        Random random = new Random();
        switch (random.nextInt(8)) {
            case 0:
                notificationTitle = context.getResources().getString(R.string.name1);
                notificationContent = context.getResources().getString(R.string.des1);
                break;
            case 1:
                notificationTitle = context.getResources().getString(R.string.name2);
                notificationContent = context.getResources().getString(R.string.des2);
                break;
            case 2:
                notificationTitle = context.getResources().getString(R.string.name3);
                notificationContent = context.getResources().getString(R.string.des3);
                break;
            case 3:
                notificationTitle = context.getResources().getString(R.string.name4);
                notificationContent = context.getResources().getString(R.string.des4);
                break;
            case 4:
                notificationTitle = context.getResources().getString(R.string.name5);
                notificationContent = context.getResources().getString(R.string.des5);
                break;
            case 5:
                notificationTitle = context.getResources().getString(R.string.name6);
                notificationContent = context.getResources().getString(R.string.des6);
                break;
            case 6:
                notificationTitle = context.getResources().getString(R.string.name7);
                notificationContent = context.getResources().getString(R.string.des7);
                break;
            case 7:
                notificationTitle = context.getResources().getString(R.string.name8);
                notificationContent = context.getResources().getString(R.string.des8);
                break;

        }

        // The expected action is built from Trousers.tr_Hers plus a fixed suffix.
        if(intent.getAction().equals(Trousers.tr_Hers+"_NOTIFICATION_MESSAGE")
                ) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            Intent notificationIntent = new Intent(context, ExitRoom.class);
            // With CLEAR_TOP, if ExitRoom is already in the task, the activities above it are
            // closed instead of stacking a new copy.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and updates
            // its intent on each post.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The app name string is passed as the notification channel id. Auto-cancel removes
            // the notification once it is tapped.
            Notification notification = new NotificationCompat.Builder(
                    context,
                    context.getResources().getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationContent)
                    .setAutoCancel(true)
                    .build();

            // The fixed id 100 replaces any earlier notification from this receiver, so at most
            // one is visible at a time.
            notificationManager.notify(100, notification);

        }

    }



}
