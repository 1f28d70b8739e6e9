/*
 * Checks that MyUtil.procCheck initialises GameAgent only when this pid's process name in a
 * shadowed ActivityManager is the bare package name.
 */
package com.galderen.helloandroid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.cyraren.game.GameAgent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application replaces the manifest's application class, so the agent begins
 * uninitialised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyUtilTest {
	@Test
	public void procCheckInitialisesTheAgentInTheAppsOwnProcessOnly() {
		Context context = RuntimeEnvironment.getApplication();
		// Gives this pid a secondary process name with the ":service" suffix, so the first
		// procCheck call must leave the agent uninitialised.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
				context.getPackageName() + ":service", Process.myPid(), null);
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(info));
		MyUtil.procCheck(context);
		assertFalse(GameAgent.isInitialized());
		// With the entry renamed to the bare package name, the second call must initialise the
		// agent.
		info.processName = context.getPackageName();
		MyUtil.procCheck(context);
		assertTrue(GameAgent.isInitialized());
	}
}
