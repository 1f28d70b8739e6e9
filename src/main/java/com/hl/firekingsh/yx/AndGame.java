/*
 * Loads the native library megjb, then initialises GameAgent with this Application as soon as the
 * app process starts.
 */
package com.hl.firekingsh.yx;

import android.app.Application;

import com.cyraren.game.GameAgent;

public class AndGame extends Application{
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
		GameAgent.initInstance(this, "YOUR_GAME_AGENT_APP_ID");
	}
}
