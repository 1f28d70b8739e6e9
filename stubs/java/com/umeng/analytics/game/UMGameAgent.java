/*
 * Each method writes one debug line under the tag UMGameAgent and keeps no state, so init need not
 * come before any other call.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng game analytics: it sends nothing and only logs each event it is told.
 */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void setDebugMode(boolean debug) {
		Log.d(TAG, "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void startLevel(String level) {
		Log.d(TAG, "startLevel " + level);
	}

	public static void failLevel(String level) {
		Log.d(TAG, "failLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.d(TAG, "finishLevel " + level);
	}

	public static void pay(double money, double coin, int source) {
		Log.d(TAG, "pay " + money + " coin " + coin + " source " + source);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.d(TAG, "pay " + money + " item " + item + " x" + number + " at " + price + " source " + source);
	}

	public static void buy(String item, int number, double price) {
		Log.d(TAG, "buy " + item + " x" + number + " at " + price);
	}

	public static void use(String item, int number, double price) {
		Log.d(TAG, "use " + item + " x" + number + " at " + price);
	}

	public static void bonus(double coin, int trigger) {
		Log.d(TAG, "bonus coin " + coin + " trigger " + trigger);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		Log.d(TAG, "bonus " + item + " x" + number + " at " + price + " trigger " + trigger);
	}

	public static void onProfileSignIn(String puid) {
		Log.d(TAG, "onProfileSignIn " + puid);
	}

	public static void onProfileSignIn(String provider, String puid) {
		Log.d(TAG, "onProfileSignIn " + provider + " " + puid);
	}

	public static void onProfileSignOff() {
		Log.d(TAG, "onProfileSignOff");
	}

	public static void setPlayerLevel(int level) {
		Log.d(TAG, "setPlayerLevel " + level);
	}
}
