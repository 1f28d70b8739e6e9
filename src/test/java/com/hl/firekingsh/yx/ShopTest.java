/*
 * Checks the player upgrade bought with gold. From level 1's prep screen a tap opens the shop
 * face, the gold is set so that one upgrade leaves a known rest, and a level-60 player is refused
 * with a warning while nothing is spent.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
	/** The player levels up for gold from the prep screen's 人物升级; level 60 is refused. */
	@Test
	public void playerLevelsUpForGoldUntilLevel60() throws Exception {
		Play.start();
		PrepTest.toPrep();
		Play.tap(543, 366);
		Play.step(60);
		assertEquals(FaceManager.Face_Shop, FaceManager.CanvasIndex);
		assertEquals(103, Data.getItemMark());
		Play.tap(570, 112);

		// The first upgrade costs 1000, as the 500 left afterwards shows. The 500 then proves that
		// the refusal below takes nothing.
		Data.setGold(1000 + 500);
		Play.tap(278, 424);
		assertEquals(2, Data.PlayerLevel);
		assertEquals(500, Data.getGold());

		Data.PlayerLevel = 60;
		Play.tap(278, 424);
		assertEquals("已经满级哦~", WARN.Warn_Info);
		assertEquals(60, Data.PlayerLevel);
		assertEquals(500, Data.getGold());
	}
}
