/*
 * Checks under Robolectric that the launcher starts MID exactly once and then finishes.
 */
package com.cyraren.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyraren.game.GameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherStartsTheNamedActivityOnceAndFinishes() throws Exception {
		// The launch waits for the agent to report itself initialised, so without this the loop
		// below would only time out.
		assertTrue(GameAgent.isInitialized());
		DeamonActivity launcher = Robolectric.buildActivity(DeamonActivity.class).setup().get();
		// Polls up to 250 times at 20 ms, about 5 s, draining the main looper so the launch posted
		// to the UI thread can run.
		for (int i = 0; i < 250 && !launcher.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ShadowActivity shadow = shadowOf(launcher);
		Intent started = shadow.getNextStartedActivity();
		assertEquals("com.hl.firekingsh.yx.MID", started.getComponent().getClassName());
		// Waits and drains again so that a second launch, from a timer still running, would show
		// up as another started intent.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadow.getNextStartedActivity());
		assertTrue(launcher.isFinishing());
	}
}
