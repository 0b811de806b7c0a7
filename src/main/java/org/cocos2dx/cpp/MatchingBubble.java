/*
 * Manages one AdMob app-open ad for the whole process. It tracks the current activity through
 * activity callbacks and watches the process lifecycle, so onStart runs each time the app comes to
 * the foreground. On start it shows a fresh cached ad, or requests one. If a load finishes within
 * 2.1 seconds of that start, the ad is shown at once; otherwise it is kept for a later start. A
 * shown ad is dropped when dismissed or when it fails to show, and a new one is requested. Load
 * and show state is shared with CJni through its static fields.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MatchingBubble implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "fff";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity activity;
    private long loadTime = 0;
    private static final String AD_UNIT_ID = Trousers.tr_AvoidPlatform;
    private long startTime = 0;
    /**
     * This flag is static, so every instance shares it. It is true only between
     * onAdShowedFullScreenContent and the dismissal.
     */
    private static boolean adShowing = false;
    public MatchingBubble(MyApplication app)
    {
        application = app;
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner reports ON_START when the app as a whole returns to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // This instance is published in a CJni static field.
        CJni.tr_TheunitedstatesBeeper = this;
        showThirstyIfTraveller();
        // startTime is set after the show attempt. The load result arrives asynchronously after
        // onStart returns, so wasStartedLessThan measures from this start.
        startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    private boolean wasStartedLessThan(float seconds)
    {
        long dateDifference = (new Date()).getTime() - startTime;
        Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
        // For seconds = 2.1 the limit is 2100 ms. A difference of 1500 ms gives true, and 3000 ms
        // gives false.
        return dateDifference < (DateUtils.SECOND_IN_MILLIS * seconds);
    }

    public void ReplyAd() {
        // No new request is made while a fresh ad is cached. This makes the ReplyAd calls from
        // showThirstyIfTraveller do nothing when only adShowing blocked the show.
        if (isAdAir()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // loadTime starts the four-hour freshness window checked by isAdAir.
                        loadTime = (new Date()).getTime();
                        Log.e(LOG_TAG, "#############ReplyAd ad loaded");
                        // Set before a show, which clears it again while the ad is on screen.
                        CJni.tr_ImagineLoadReady = 1;
                        Log.e(LOG_TAG, "#####1 tr_ImagineLoadReady =" + CJni.tr_ImagineLoadReady);

                        // Only an ad that arrives soon after foregrounding is shown now. A later
                        // one waits for the next onStart.
                        if(wasStartedLessThan(2.1f))
                        {
                            CJni.tr_ScientistAdSet = 1;
                            Log.e(LOG_TAG, "#####1 tr_ScientistAdSet =" + CJni.tr_ScientistAdSet);
                            showThirstyIfTraveller();
                        }

                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(LOG_TAG, "#############ReplyAd ad loadAdError = " + loadAdError);
                    }
                };
        AdRequest request = buildAdRequest();
        // The ad is requested in portrait orientation with the application context.
        AppOpenAd.load(
                application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isLoadedWithinHours(long n) {
        long dateDifference = (new Date()).getTime() - loadTime;
        // Before any load, loadTime is 0, so the difference is huge and the result is false.
        return dateDifference < (DateUtils.HOUR_IN_MILLIS * n);
    }

    public boolean isAdAir() {
        Log.e(LOG_TAG, "isAdAir appOpenAd= " + appOpenAd);
        Log.e(LOG_TAG, "isAdAir isLoadedWithinHours= " + isLoadedWithinHours(4));
        // For example, an ad loaded 3 h 59 min ago is still used, while one loaded exactly 4 h ago
        // is treated as stale.
        return appOpenAd != null && isLoadedWithinHours(4) ;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The latest started or resumed activity is the one the ad is shown over.
        this.activity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity clears the reference; an earlier one may finish later.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showThirstyIfTraveller() {
        Log.e(LOG_TAG, "showThirstyIfTraveller");
        Log.e(LOG_TAG, "adShowing = " + adShowing);

        // If the app open ad is already showing, do not show the ad again.
        if (!adShowing && isAdAir()) {
            Log.e(LOG_TAG, "#####Will show ad.");
            // The CJni flags are updated before the ad is shown.
            CJni.tr_ImagineLoadReady = 0;
            CJni.tr_ScientistAdSet = 1;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAir() returns false.
                            appOpenAd = null;
                            // Clearing both fields lets the next onStart show a new ad, and
                            // ReplyAd then loads it because isAdAir is false.
                            adShowing = false;
                            ReplyAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad can't be shown again, so it is dropped and the next one
                            // requested, as after a dismissal.
                            appOpenAd = null;
                            ReplyAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            adShowing = true;
                        }
                    };
            // The ad is shown over the activity recorded last by the lifecycle callbacks.
            appOpenAd.show(activity, fullScreenContentCallback);
            Log.e(LOG_TAG, "##################activity " + activity );

        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            // This branch covers a missing or stale ad and an ad already on screen. In the last
            // case ReplyAd returns at once because the cached ad is still fresh.
            ReplyAd();
        }
    }
}
