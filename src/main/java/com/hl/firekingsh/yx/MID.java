/*
 * Full-screen landscape Activity that is the entry point; its constructor stores it in the static
 * mid. onCreate measures the screen into Global before building MC, then initialises analytics and
 * billing. onPause and onStop save FaceManager.CanvasIndex in pausedCanvasIndex, set
 * Data.canvasIndex to the 70 marker, stop updates and pause music. onRestart and onResume turn
 * updates back on and, when the marker is set and the saved screen is a menu-type screen, resume
 * background music. Keys go to the first visible overlay, otherwise to the game screen. onDestroy
 * saves data, releases audio and ends the process.
 */
package com.hl.firekingsh.yx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.CommData.UmSDK;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.umeng.onlineconfig.OnlineConfigLog;

import org.json.JSONObject;

public class MID extends Activity {
    private static final String TAG = MID.class.getName();
    public static MID mid;
    public static MC mc;
    /**
     * Logs each online-config JSON it receives, doing the logging on the main looper's thread; a
     * null payload is logged only by the first debug line.
     */
    final UmengOnlineConfigureListener configureListener = new UmengOnlineConfigureListener() {
        @Override
        public void onDataReceived(final JSONObject json) {
            OnlineConfigLog.d(TAG, "data=" + json);
            new Handler(MID.this.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (json != null) {
                        TOOL.OutPut(json.toString());
                    }
                }
            });
        }
    };
    
	/**
	 * Sets the static mid as soon as the activity object exists, so AndGamePort.exitTs can reach
	 * onDestroy through it.
	 */
	public MID() {
		mid = this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
						WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏						
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏

		// Screen size must be stored in Global before MC is built, because MC stretches each frame
		// and scales each touch by SJ_SW and SJ_SH.
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		Global.SJ_SW = wh.widthPixels;
		Global.SJ_SH = wh.heightPixels;		
		TelephonyManager mTelephonyMgr=(TelephonyManager)getSystemService(Service.TELEPHONY_SERVICE);
        // Registers TeleListener so that call-state changes update the pause marker.
        mTelephonyMgr.listen(new TeleListener(), PhoneStateListener.LISTEN_CALL_STATE);//监听电话状态
        mc = new MC(this);
        setContentView(mc);
        // Analytics and billing start only after the MC view is built and shown.
        UmSDK.getDis().init(this);
        AndGamePort.getDis().initAndGamePort(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart and onResume run together on return from a stop, so play runs twice; the
		// second call pauses the track and starts it again from the same position.
		// Data.canvasIndex is not cleared from 70 here.
		Data.gameRun = true;
		if(Data.canvasIndex==70){
		     switch(pausedCanvasIndex){
				                case FaceManager.Face_ChooseLv:
				                case FaceManager.Face_Help:
				                case FaceManager.Face_Menu:
				                case FaceManager.Face_PetShop:
				                case FaceManager.Face_Shop:
				                case FaceManager.Face_Pays:
				                case FaceManager.Face_DIALOG:
					                // Resumes from where the music stopped, unless it has reached
					                // 35000 ms, in which case it rewinds to 0.
					                MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
					        	break;
		     }
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		Data.gameRun = true;
		UmSDK.getDis().onResume(this);
		if(Data.canvasIndex==70){
		     switch(pausedCanvasIndex){
				                case FaceManager.Face_ChooseLv:
				                case FaceManager.Face_Help:
				                case FaceManager.Face_Menu:
				                case FaceManager.Face_PetShop:
				                case FaceManager.Face_Shop:
				                case FaceManager.Face_Pays:
				                case FaceManager.Face_DIALOG:
					                MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
					        	break;
		     }
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmSDK.getDis().onPause(this);
		// Saves the current screen in pausedCanvasIndex before the 70 marker overwrites
		// Data.canvasIndex. It also stops updates and pauses music.
		pausedCanvasIndex = FaceManager.CanvasIndex;
		Data.canvasIndex =70;
		Data.gameRun = false;
		MediaUtil.getDis().pauseAll();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Repeats onPause's steps; when the screen has not changed since onPause, this rewrites
		// the same values.
		pausedCanvasIndex = FaceManager.CanvasIndex;
		Data.canvasIndex= 70;
		Data.gameRun = false;
		MediaUtil.getDis().pauseAll();
	}
	
	@Override
	public boolean onKeyDown(int pkey, KeyEvent keyevent) {
		int key = KEY.keyTransform(pkey);
		// HOME, MENU, POWER and BACK are always consumed, and every key is consumed while
		// newGuideStep is below maxStep, so only other keys after the guide reach the default
		// handling.
		if (key == KeyEvent.KEYCODE_HOME || key == KeyEvent.KEYCODE_MENU
				|| key == KeyEvent.KEYCODE_POWER || Data.newGuideStep<GameData.maxStep) {
			return true;
		}
		if (key == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(key, keyevent);
	}

	
	/**
	 * 实现KEYUP交接事务
	 * @param pkey
	 * @param keyEvent
	 * @return
	 */
	public boolean onKeyUp(int pkey, KeyEvent keyEvent) {
		int key = KEY.keyTransform(pkey);
		// On key release, the first visible overlay in the order tips, window, package gets the
		// key; otherwise only the game screen handles it.
		if (mc.twosTips.show) {
			mc.twosTips.keyRelease(key, mc);
			return super.onKeyUp(key, keyEvent);
		}
		if (mc.twosWindow.show) {
			mc.twosWindow.keyRelease(key, mc);
			return super.onKeyUp(key, keyEvent);
		}
		if (mc.twosPackage.show) {
			mc.twosPackage.keyRelease(key, mc);
			return super.onKeyUp(key, keyEvent);
		}
		switch (FaceManager.CanvasIndex) {
		case FaceManager.Face_Game:
			mc.Face.Game.keyRelease(key, mc);
			break;
		}
		return super.onKeyUp(key, keyEvent);
	}
	/**
	 * Screen index saved when the app leaves the foreground or a call-state change arrives, used
	 * to decide whether background music resumes.
	 */
	public int pausedCanvasIndex;
	/**
	 * Public so that the exit dialogs can call it directly; data is saved before audio is
	 * released, and System.exit then ends the process.
	 */
	public void onDestroy() {
		super.onDestroy();
		Data.SaveData();
		
		UmSDK.getDis().onProfileSignOff();

		Data.gameRun = false;
		MediaUtil.getDis().releaseAll();
		SoundUtil.getDis().release();
		System.exit(0); 
	}
	public void exitTs(){
		// Uses Data.context, which MC sets to this activity, so the dialog belongs to this
		// activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(Data.context);
		builder.setTitle("友情提示！！！");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("是否决定离开游戏？");
		// The neutral button exits through onDestroy and the positive button only closes the
		// dialog.
		builder.setNeutralButton("残忍退出",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						mid.onDestroy();
					}
				});
		builder.setPositiveButton("再玩一会",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create();
		builder.show();
	}
	
	class TeleListener extends PhoneStateListener {
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			// Every call state saves the screen and sets the 70 marker. Only an unknown state
			// restores pausedCanvasIndex, and only while the marker is set.
			switch (state) {
			// Every known call state, including IDLE, saves the screen and sets the 70 marker;
			// only an unknown state restores pausedCanvasIndex, and only while the marker is still
			// set.
			case TelephonyManager.CALL_STATE_RINGING:
			 {
				pausedCanvasIndex = FaceManager.CanvasIndex;
				Data.canvasIndex = 70;
				break;
			}
			case TelephonyManager.CALL_STATE_OFFHOOK:
			{
				pausedCanvasIndex = FaceManager.CanvasIndex;
				Data.canvasIndex = 70;
				break;
			}
			case TelephonyManager.CALL_STATE_IDLE:
			{
				pausedCanvasIndex = FaceManager.CanvasIndex;
				Data.canvasIndex = 70;
				break;
			}
			default:
			{
				if(Data.canvasIndex==70){
					Data.canvasIndex = pausedCanvasIndex;
				}
				break;
			}
			}
		}
	}
}
