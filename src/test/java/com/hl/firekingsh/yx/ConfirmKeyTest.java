package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfirmKeyTest {
	/** On a confirm window BACK does nothing and the confirm key acts as OK (here: buy the challenge unlock). */
	@Test
	public void confirmKeyActsAsOk() throws Exception {
		Play.start();
		Play.tap(714, 131);
		Play.tap(535, 417);
		assertTrue(MID.mc.twosWindow.show);
		assertEquals(108, Data.getItemMark());

		Play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(MID.mc.twosWindow.show);

		Play.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(MID.mc.twosWindow.show);
		Play.paid();
		assertEquals(1, Data.canGotoSecondMode);
		assertEquals(8888, Data.getGold());

		// the red packet's confirm window (mark 112) draws with its picture
		MID.mc.twosWindow.ComeFace(GameData.payNameChinese[12], "是否马上获得红包？/", 112, GameData.getRmbPriceData(12), 2);
		Play.step(1);
		assertTrue(MID.mc.twosWindow.show);
	}
}
