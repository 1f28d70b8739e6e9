package com.cyraren.game;

import android.content.Context;

/**
 * Stand-in for the outside agent SDK: it only records that it was initialised.
 */
public class GameAgent {
	private static boolean initialized;

	public static void initInstance(Context context, String appId) {
		Logger.logDebug("[initInstance] " + appId);
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
