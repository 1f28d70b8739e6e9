package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for Umeng online config: nothing is fetched, so every parameter reads as "".
 */
public class OnlineConfigAgent {
	private static OnlineConfigAgent agent;

	public static OnlineConfigAgent getInstance() {
		if (agent == null) {
			agent = new OnlineConfigAgent();
		}
		return agent;
	}

	public void updateOnlineConfig(Context context) {
		OnlineConfigLog.d("OnlineConfigAgent", "updateOnlineConfig: nothing fetched");
	}

	public void setDebugMode(boolean debug) {
		OnlineConfigLog.d("OnlineConfigAgent", "setDebugMode " + debug);
	}

	public String getConfigParams(Context context, String key) {
		return "";
	}
}
