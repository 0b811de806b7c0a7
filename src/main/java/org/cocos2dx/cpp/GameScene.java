/*
 * Sets up Audience Network interstitial and rewarded video ads when this Cocos2dx activity is
 * created, and exposes public methods to check or show them. Each ad is loaded once in onCreate.
 * Its listener then requests the next load after a dismissal, close or completed video, so another
 * ad is normally on the way. The show methods return true only when an ad was actually shown, so
 * callers can fall back when nothing is ready. Both ads are destroyed with the activity.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameScene extends Cocos2dxActivity {


    private final String TAG = GameScene.class.getSimpleName();
    private InterstitialAd interstitialAd = null;
    /**
     * The listeners are kept in fields so that reload calls made inside the callbacks can pass the
     * same listener again and keep receiving events.
     */
    InterstitialAdListener interstitialListener;
    RewardedVideoAdListener rewardedVideoListener;
    private RewardedVideoAd rewardedVideoAd ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialized before any ad object is created or loaded below.
        AudienceNetworkAds.initialize(this);

        initInterstitialAd();
        initRewardedVideoAd();
        
        initTeamworkIn();
        initSweaterRe();
        initMidCorrect();
        ZooMidIn();

    }



    void initSweaterRe()
    {
    }

    void initMidCorrect()
    {
    }

    void initTeamworkIn()
    {
    }

    void ZooMidIn()
    {
    }


    void initRewardedVideoAd(){

        // The rewarded placement id comes from Trousers.tr_Difference.
        rewardedVideoAd = new RewardedVideoAd(this, Trousers.tr_Difference);

        rewardedVideoListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
                Log.d(TAG, "Rewarded video completed!");
                // The reward hook runs first, then the next video is requested with the same
                // listener so a new ad can be ready for the next offer.
                videoNorthernComplete();
                rewardedVideoAd.loadAd(
                    rewardedVideoAd.buildLoadAdConfig()
                            .withAdListener(rewardedVideoListener)
                            .build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed - load the next one.
                Log.d(TAG, "Rewarded video ad closed!");

                // A closed video also requests a fresh ad, because a shown ad is not shown again.
                rewardedVideoAd.loadAd(
                        rewardedVideoAd.buildLoadAdConfig()
                                .withAdListener(rewardedVideoListener)
                                .build());
            }
        };

        // Until this first load finishes, isAdLoaded() is false, so SurfingShowBerryRewardVideo
        // and isChantVideoWork return false.
        rewardedVideoAd.loadAd(
            rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(rewardedVideoListener)
                .build());
    }

    void initInterstitialAd()
    {
        // The interstitial placement id comes from Trousers.tr_Breakpoint.
        interstitialAd = new InterstitialAd(this, Trousers.tr_Breakpoint);

        interstitialListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("fff","Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The next interstitial is requested only after the shown one is dismissed. Until
                // it loads, tryWhereBrusselsAd returns false.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialListener)
                        .build());



            }
        };

        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
            .withAdListener(interstitialListener)
            .build());
    }


    public boolean CalendricalFacebookVideoOnlyReady()
    {
        return false;
    }

    public boolean GuessFacebookVideoDaytimeReady()
    {
        return false;
    }

    public boolean tryWhereBrusselsAdLow()
    {
        return false;
    }

    public boolean tryWhereBrusselsAdMid()
    {
        return false;
    }


    /**
     * Returns true only when a loaded ad that is still valid was shown. A missing, unloaded or
     * invalidated ad returns false, so the caller continues without an ad.
     */
    public boolean tryWhereBrusselsAd()
    {
        
        
        if(interstitialAd == null || !interstitialAd.isAdLoaded())
            return false;

        if(interstitialAd.isAdInvalidated())
        {
            // An invalidated ad cannot be shown, so a new load is started and this call reports no
            // ad.
            interstitialAd.loadAd();
            return false;
        }


        interstitialAd.show();
        Log.e("fff","show facebook ad");
        return true;
    }

    public boolean SurfingShowBerryRewardVideoLow()
    {
        return false;
    }

    public boolean SurfingShowBerryRewardVideoMid()
    {
        return false;
    }


    /**
     * Follows the same checks as tryWhereBrusselsAd, but an invalidated video only returns false
     * and starts no reload here.
     */
    public boolean SurfingShowBerryRewardVideo()
    {
        if(rewardedVideoAd== null || !rewardedVideoAd.isAdLoaded())
            return false;

        if(rewardedVideoAd.isAdInvalidated())
            return false;


        rewardedVideoAd.show();
        return true;
    }

    /**
     * Runs the same readiness checks as SurfingShowBerryRewardVideo without showing anything, so
     * the game can ask before offering a reward.
     */
    public boolean isChantVideoWork()
    {
        if(rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded())
            return false;

        if(rewardedVideoAd.isAdInvalidated())
            return false;
        return true;
    }



    @Override
    protected void onDestroy() {
        // The ads are released before super.onDestroy so that SDK resources tied to this activity
        // are freed first.
        if (interstitialAd != null)
            interstitialAd.destroy();

        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            // Clearing the field makes later rewarded-video checks return false rather than use a
            // destroyed ad.
            rewardedVideoAd = null;
        }


        super.onDestroy();
    }

    /**
     * Called by the rewarded listener when a video plays to the end. Here it only logs.
     */
    public void videoNorthernComplete()
    {
        Log.e("","videoNorthernComplete");
    }


}
