/*
 * Checks the menu's sound button through both Data.isSound and the sounds the game's SoundPool
 * reports as played, read through Robolectric's shadow of the pool that SoundUtil holds.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.Util.SoundUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundToggleTest {
	/** The menu's sound button turns Data.isSound off and on again, and with it the button sound. */
	@Test
	public void soundButtonFlipsTheFlag() throws Exception {
		Play.start();
		Play.tap(714, 131);
		assertEquals(1, Data.isSound);
		// The pool is a private field, so ReflectionHelpers reads it; the test keeps this list of
		// played sounds and checks its size after each touch.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(SoundUtil.getDis(), "pool"));
		List<?> played = ReflectionHelpers.getField(pool, "playedSounds");

		// Clears the plays made before this point, so the counts below start at zero.
		pool.clearPlayed();
		Play.tap(36, 442);
		assertEquals(0, Data.isSound);
		assertEquals(1, played.size());
		Play.tap(36, 442);
		assertEquals(1, Data.isSound);
		// The count stays at 1, so the tap that turns sound back on plays nothing.
		assertEquals(1, played.size());
		Play.touch(MotionEvent.ACTION_DOWN, 36, 442);
		// A bare press with no release, made once sound is on again, adds one play.
		assertEquals(2, played.size());
	}
}
