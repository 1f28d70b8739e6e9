package com.hl.firekingsh.yx;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Test helpers: the game started through the launcher with MC's thread stopped, so a test steps
 * the frames itself as MC.run does, and touches and keys reach MC and MID as the device sends them.
 */
public class Play {
	private static final Canvas screen = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));

	/** Starts the game to the menu, then stops MC's thread, waits for its last frame and plays the menu's intro. */
	public static MID start() throws Exception {
		MID mid = Start.launch();
		Data.isRunning = false;
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().equals(MC.class.getName()) && e.getMethodName().equals("run"))
					t.join();
		step(100);
		return mid;
	}

	/** On a prep screen: its package, once shown, closed, then GO and the level's first 60 frames. */
	public static FaceGame go() {
		for (int i = 0; i < 60 && !MID.mc.twosPackage.show; i++)
			step(1);
		tap(612, 139);
		tap(718, 435);
		step(60);
		return MID.mc.Face.Game;
	}

	/** n frames of MC.run: the current face, the overlays, then the drawing. */
	public static void step(int n) {
		MC mc = MID.mc;
		for (int i = 0; i < n; i++) {
			mc.Face.upData(mc);
			mc.Warn.upData();
			mc.Effect.upData();
			mc.twosPackage.upData(mc);
			mc.twosTips.upData(mc);
			mc.twosWindow.upData(mc);
			mc.guide.upData(mc);
			mc.paint(screen);
		}
	}

	public static void touch(int action, int x, int y) {
		MID.mc.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x * Global.SJ_SW / 800f, y * Global.SJ_SH / 480f, 0));
	}

	/** A tap at (x,y) in the 800x480 buffer and two frames; a screen change needs step(40). */
	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		step(2);
	}

	public static void key(int code) {
		MID.mid.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
		step(2);
	}

	/** Delivers what was posted to the main looper, such as the billing stand-in's answer. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		step(2);
	}

	/** A paid purchase, as billing would answer it: AndGamePort's callback with 1 (the stand-in's answer dropped). */
	public static void paid() {
		((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
		AndGamePort.getDis().billingCallback.onResult(1, "", null);
		step(2);
	}
}
