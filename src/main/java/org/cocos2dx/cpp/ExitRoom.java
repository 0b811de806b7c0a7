/*
 * A splash activity that shows the splash layout and loads two settings from the "config"
 * preferences into static fields of Trousers. It then starts Game after 200 ms and closes itself
 * after 3500 ms, using one handler for each step. It also stores the current launch time and adds
 * one to a stored launch counter.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Calendar;

import m.bubble.shooter.pop.free.R;

public class ExitRoom extends Activity {
	CheckJniHandler mHandler;
	FinishHandler mFinishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the task is only being brought back to the front, this new instance closes at once,
        // so no second splash or game is started.
        if ((getIntent().getFlags()& Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){     
            finish();
            return;
        }
		
        setContentView(R.layout.splash);
		
		
	  if(!isGooglePlayServicesAvailable(this)){
		  new AlertDialog.Builder(this)
		  .setTitle("Alert")
		  .setMessage("You need to install Google Play service")
		  .setPositiveButton("OK",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ExitRoom.this.finish();
			}
		})
		  .show();
		  return;
	  }
		// 读取
		SharedPreferences local = getSharedPreferences("config", MODE_PRIVATE);
		// The flag is set only when the stored value is exactly 10000; the default of 0 for a
		// missing key leaves it unset.
		if(local.getInt("no_ads", 0) == 10000){
			Trousers.tr_MatchingWolfAds = true;
		}
		
		// The counter is read before it is increased below, so on a first run tr_Hometown is 0 and
		// the stored value becomes 1.
		Trousers.tr_Hometown = local.getInt("start_times", 0);
		
		Log.e("fff", "tr_Hometown = "+Trousers.tr_Hometown);
		
		// Launch the game shortly, then close this splash screen
	        Message mm = new Message();
	        mm.what = 0;
	        mHandler = new CheckJniHandler();
	        // The game starts at 200 ms and the splash closes at 3500 ms, so the splash stays
	        // underneath while Game fades in.
	        mHandler.sendMessageDelayed(mm, 200);

			Message mm1 = new Message();
	        mm1.what = 0;
	        mFinishHandler = new FinishHandler();
	        mFinishHandler.sendMessageDelayed(mm1, 3500);
	        
	        long timeInMillis = Calendar.getInstance().getTimeInMillis(); // 得到long类型当前时间
			SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
			editor.putLong("start_time", timeInMillis);
			editor.commit();
			
			// The same editor is used again after the first commit; this second commit writes the
			// increased counter.
			editor.putInt("start_times", Trousers.tr_Hometown+1);
			editor.commit();
	    }
	    @Override
		public void onBackPressed() {
		}
	    	
		// The availability result is queried but ignored; always reports available
		public static boolean isGooglePlayServicesAvailable(Context c) {
			int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(c); // 判断是否可以使用googleplayServices
			if (result == ConnectionResult.SUCCESS) {
			 }
			return true;
			}
		
	class CheckJniHandler extends Handler {
		public CheckJniHandler() {
		}

		@Override
		public void handleMessage(Message msg) { 
			super.handleMessage(msg);
			Intent intents = new Intent(ExitRoom.this,
					Game.class);
			startActivity(intents);
			overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
		}
	}
	
	class FinishHandler extends Handler {
		public FinishHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			finish();
		}
	}
}
