package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrepTest {
	/** From a fresh menu to level 1's prep screen, its 豪华礼包 package closed. */
	static void toPrep() {
		Play.tap(714, 131);
		Play.tap(264, 417);
		Play.step(60);
		Play.tap(464, 175);
		Play.step(60);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
		assertTrue(MID.mc.twosPackage.show);
		Play.tap(612, 139);
	}

	/** Guns bought and upgraded, a consumable bought; a gun at its cap and a shortage refused. */
	@Test
	public void prepScreenBuysUpgradesAndRefuses() throws Exception {
		Play.start();
		toPrep();

		Play.tap(285, 197);
		assertEquals(80, Data.getItemMark());
		assertEquals(1, Data.ItemData[0]);
		Play.tap(403, 332);
		assertTrue(MID.mc.twosPackage.show);
		Play.tap(612, 139);
		assertFalse(MID.mc.twosPackage.show);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);

		Data.setGold(1100 + 5000);
		Data.setStone(48);
		Play.tap(285, 197);
		assertEquals(2, Data.ItemData[0]);
		assertEquals(5000, Data.getGold());
		Play.tap(285, 287);
		assertEquals(1, Data.ItemData[1]);
		assertEquals(0, Data.getStone());

		Data.ItemData[0] = 40;
		Play.tap(285, 197);
		assertEquals("装备已经满级", WARN.Warn_Info);
		assertEquals(40, Data.ItemData[0]);
		assertEquals(5000, Data.getGold());

		Play.touch(MotionEvent.ACTION_DOWN, 200, 350);
		Play.touch(MotionEvent.ACTION_MOVE, 200, 240);
		Play.touch(MotionEvent.ACTION_UP, 200, 240);
		Play.tap(347, 378);
		assertEquals(2, Data.ItemData[4]);
		assertEquals(0, Data.getGold());

		// a fast drag of five rows, to items 7-9: the top row's buy button buys a shield
		Data.setStone(30);
		Play.touch(MotionEvent.ACTION_DOWN, 200, 399);
		Play.touch(MotionEvent.ACTION_MOVE, 200, 149);
		Play.touch(MotionEvent.ACTION_UP, 200, 149);
		Play.tap(347, 197);
		assertEquals(2, Data.ItemData[7]);
		assertEquals(0, Data.getStone());
	}
}
