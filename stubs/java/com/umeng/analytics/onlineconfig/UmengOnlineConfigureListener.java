package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/**
 * Stand-in for Umeng's online config listener interface.
 */
public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject json);
}
