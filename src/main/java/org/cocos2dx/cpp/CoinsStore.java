/*
 * Loads and shows three kinds of ads through the ad SDK: full-screen video, reward video and an
 * interaction express ad. onCreate initializes the SDK and creates the shared adNative loader, so
 * every load method must run after onCreate. Each load method clears its ready flag and sends an
 * asynchronous request; the success callback stores the ad in a field and sets the flag true. The
 * matching show method uses the stored ad, and the video show methods then null the field and
 * clear the flag. Both video kinds reload themselves from their playback callbacks, while the
 * express ad is displayed only once its render succeeds.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class CoinsStore extends GameScene {


    /**
     * Log tag for this class's Log calls, except the two render logs in bindExpressListener, which
     * use "ExpressView".
     */
    public String TAG="fff";


    /**
     * One ready flag per ad kind, in order full-screen, reward and express. Each is set true only
     * inside a load-success callback and cleared when a load starts or the ad is shown or
     * rendered.
     */
    public boolean tr_FossilCaptainReady =false, tr_ScheduleWeigh =false, tr_BelgiumWormReady = false;

    TTAdManager adManager;
    /**
     * Created in onCreate and shared by all three load paths; it is null before onCreate runs.
     */
    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenVideoAd;

    // Reward Ad
    private TTRewardVideoAd rewardVideoAd;

    private TTNativeExpressAd expressAd;

    /**
     * Selects which AdSlot variant the two video loaders build; with false, neither adds an
     * express view size.
     */
    boolean isExpressAd=false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK must be initialized before getAdManager is called on the next lines.
        TTAdSdk.init(this, buildConfig(this));
        adManager = TTAdSdk.getAdManager();
        adNative = TTAdSdk.getAdManager().createAdNative(this);
    }

    /**
     * Builds the SDK configuration once, taking the app id from Trousers.tr_InCarveData_aware.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(Trousers.tr_InCarveData_aware)
                .appName("bubble shooter")
                .titleBarTheme(1)
                .allowShowPageWhenScreenLock(true)
                .supportMultiProcess(false)
                .useTextureView(true)
                .debug(true)
                .coppa(0)
                .setGDPR(0)
                .build();
    }

    // =========================================FullScreen start
    public void ManmenTTFullScreenVideoIteration() {
        Log.e(TAG,"############loadFullScreenVideoAd####");
        tr_FossilCaptainReady =false;
        String codeId = Trousers.tr_SkateVideoConnect;
        // Passes 2 to setOrientation when Trousers.tr_Refresh is true, otherwise 1.
        int orientation = Trousers.tr_Refresh? 2: 1;
        AdSlot adSlot = null;
        // The express variant also requires an accepted view size, here 500 by 500 dp.
        if (isExpressAd){
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    //must ：expect view size，unit dp
                    .setExpressViewAcceptedSize(500, 500)
                    .setOrientation(orientation)
                    .build();
        }else{
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    .setOrientation(orientation)
                    .build();
        }
        // Results arrive in callbacks after this method returns, so tr_FossilCaptainReady stays
        // false until onFullScreenVideoAdLoad runs. onError only logs and reports the message; it
        // schedules no retry.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"############FullVideoAd onError" + code + ", " + message);
                Single.show(CoinsStore.this, message);
            }
            // full screen video ad loaded; keep it and attach the interaction listener
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG,"############FullVideoAd loaded");
                Single.show(CoinsStore.this, "FullVideoAd loaded");
                tr_FossilCaptainReady =true;


                // Replaces any earlier stored ad, so only the most recent load can be shown.
                fullScreenVideoAd = ad;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        Single.show(CoinsStore.this, "FullVideoAd show");

                    }
                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        Single.show(CoinsStore.this, "FullVideoAd bar click");
                    }

                    // close ad
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        Single.show(CoinsStore.this, "FullVideoAd close");
                        // Starting a new load as soon as the ad closes keeps an ad ready for the
                        // next showFullScreenVideoAd call.
                        ManmenTTFullScreenVideoIteration();
                    }

                    // video finished
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        Single.show(CoinsStore.this, "FullVideoAd complete");
                        ManmenTTFullScreenVideoIteration();
                    }

                    // skipped video
                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        Single.show(CoinsStore.this, "FullVideoAd skipped");
                        ManmenTTFullScreenVideoIteration();
                    }
                });

            }
            //full screen video cache completed
            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG,"Callback --> onFullScreenVideoCached");
                Single.show(CoinsStore.this, "FullVideoAd video cached");
            }
        });
    }

    /**
     * Does nothing when no ad has loaded. Nulling the field after showing means each loaded ad is
     * shown once, and the next one comes from the reload in the close, complete or skip callbacks.
     */
    public void showFullScreenVideoAd(){
        if (fullScreenVideoAd !=null){
            fullScreenVideoAd.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
            fullScreenVideoAd=null;
            tr_FossilCaptainReady =false;
        }
    }
    // ==================================FullScreen  finish


    // ==================================
    // Reward ad start

    public void loadMayAd(){
        // Only this public entry clears the flag before loading; the reloads inside the reward
        // callbacks call loadRewardVideoAd directly and leave the flag as it is.
        tr_ScheduleWeigh =false;
        loadRewardVideoAd();
    }

    /**
     * Unlike the full-screen path, a call with no loaded ad passes a message to Single.show
     * instead of silently returning.
     */
    public void showTTRewardMacao(){
        if (rewardVideoAd !=null){
            rewardVideoAd.showRewardVideoAd(this,TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
            rewardVideoAd=null;
            tr_ScheduleWeigh =false;
        }else {
            Single.show(CoinsStore.this, "Please load the ad first !");
        }
    }

    private void loadRewardVideoAd(){

        String codeId = Trousers.tr_RightPlural;
        Log.e(TAG,"############loadRewardVideoAd");
        // Requested size defaults to 1080 by 1920; when Trousers.tr_Refresh is true it becomes
        // 1920 by 1080.
        int width = 1080, height =1920;
        if (Trousers.tr_Refresh){
            width = 1920;
            height = 1080;
        }
        AdSlot adSlot = null;

        // Express slots get the size through setExpressViewAcceptedSize, other slots through
        // setImageAcceptedSize.
        if (isExpressAd){
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    //must ：expect view size，unit dp
                    .setExpressViewAcceptedSize(width, height)
                    .build();

        }else{
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .isExpressAd(isExpressAd)
                    .setImageAcceptedSize(width, height)
                    .build();
        }
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"#############loadRewardVideoAd Callback --> onError: " + code + ", " + message);
                Single.show(CoinsStore.this, message);
            }
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG,"Callback --> onRewardVideoCached");
                Single.show(CoinsStore.this, "rewardVideoAd video cached");
            }
            // reward video ad loaded; keep it and attach the interaction listener
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Single.show(CoinsStore.this, "rewardVideoAd loaded");
                tr_ScheduleWeigh =true;
                // Keeping the ad in the field is what lets showTTRewardMacao find it later.
                rewardVideoAd = ad;

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                        Single.show(CoinsStore.this, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                        Single.show(CoinsStore.this, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        Single.show(CoinsStore.this, "rewardVideoAd close");
                        loadRewardVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        Single.show(CoinsStore.this, "rewardVideoAd complete");
                        // videoNorthernComplete runs only when the video plays to the end, not on
                        // close or skip, and it runs before the next ad is requested.
                        videoNorthernComplete();
                        loadRewardVideoAd();
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                        Single.show(CoinsStore.this, "rewardVideoAd error");
                    }


                    // Reports the verification result only: the values go to Single.show and the
                    // log, and nothing here grants a reward.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // For example, verify true, amount 10 and name coin give "verify:true
                        // amount:10 name:coin".
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;

                        Single.show(CoinsStore.this, logString);
                        Log.e(TAG, "Callback --> " + logString);

                        Single.show(CoinsStore.this, logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Single.show(CoinsStore.this, "onSkippedVideo");
                    }

                });
            }
        });
    }

    // ==================================Reward ad finish

    public void loadArriveAd() {
        // Clears the ready flag before the request so a failed or empty load leaves it false.
        tr_BelgiumWormReady = false;

        String codeId = Trousers.tr_InRe_directionServer;
        // The slot is 600 wide by 900 high, or 900 by 600 when Trousers.tr_Refresh is true.
        int width = Trousers.tr_Refresh?900:600;
        int height = Trousers.tr_Refresh?600:900;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                // number of ads requested
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        // Loads an interaction ad whose view is rendered by the SDK; the view size is set on the
        // slot above.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Single.show(CoinsStore.this, "load error : " + code + ", " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without setting the flag or replacing expressAd.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                tr_BelgiumWormReady = true;
                // Only one ad is requested via setAdCount(1), and only the first one in the list
                // is kept.
                expressAd = ads.get(0);
                Single.show(CoinsStore.this, "Load Ad Success");
                // The listener must be attached before render is called in GermanyTTExpressAd,
                // because display happens from onRenderSuccess.
                bindExpressListener(expressAd);
                Single.show(CoinsStore.this, "load success !");
            }
        });
    }

    /**
     * Calling render does not display the ad; the listener's onRenderSuccess shows it. The field
     * is not nulled, so a second call renders the same ad again.
     */
    public void GermanyTTExpressAd(){
        if (expressAd !=null) {
            expressAd.render();
            tr_BelgiumWormReady = false;
        }
        else {
            // Shown when no express ad has been loaded.
            Single.show(CoinsStore.this, "请先加载广告");
        }
    }

    /**
     * Attaches the callbacks that report the express ad's lifecycle and that show the ad once
     * rendering finishes.
     */
    private void bindExpressListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Single.show(CoinsStore.this, "Ad closed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Single.show(CoinsStore.this, "Ad clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Single.show(CoinsStore.this, "Ad showed");
                Log.i(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the failure time in milliseconds; on failure the ad is not shown.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                Single.show(CoinsStore.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis()));
                Single.show(CoinsStore.this, "Render success");
                // Render success is the only point in this class where the express ad is actually
                // shown.
                ad.showInteractionExpressAd(CoinsStore.this);
            }
        });

        //If it is a download ad,
        //you can set up a download listener
        if (ad.getInteractionType() != 4){
        }
    }


    /**
     * Releases only the express ad; the video ad fields have no destroy call here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    void LoadTTInAd(){

    }
}
