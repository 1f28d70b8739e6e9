package com.cyraren.game;

import android.util.Log;

/**
 * Stand-in for the outside agent SDK's logger.
 */
public class Logger {
	public static void logDebug(String msg) {
		Log.d("GameAgent", msg);
	}
}
