package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;

import com.hl.CommData.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundToggleTest {
	/** J5: the menu's sound button turns Data.isSound off and on again. */
	@Test
	public void soundButtonFlipsTheFlag() throws Exception {
		Play.start();
		Play.tap(714, 131);
		assertEquals(1, Data.isSound);

		Play.tap(36, 442);
		assertEquals(0, Data.isSound);
		Play.tap(36, 442);
		assertEquals(1, Data.isSound);
	}
}
