/*
 * Works the shop screen from level select: a stone-to-gold trade, a refused trade and a declined
 * stone purchase. It then checks that back returns to whichever screen opened the shop, first
 * level select and then the challenge rank screen.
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaysTest {
	/** Pays: stones to gold, too few stones refused, an unpaid stone purchase changes nothing; back returns to level select and to rank. */
	@Test
	public void stonesBuyGoldAndBackReturnsToTheOpener() throws Exception {
		Play.start();
		Play.tap(714, 131);
		Play.tap(264, 417);
		Play.step(60);
		Data.setStone(150);
		// The top bar's gold button opens the shop on tab 1.
		Play.tap(336, 24);
		Play.step(60);
		assertEquals(FaceManager.Face_Pays, FaceManager.CanvasIndex);
		assertEquals(1, MID.mc.Face.Pays.Intype);

		// This offer takes 100 stones: 150 becomes 50, and gold lands on exactly 10000.
		Play.tap(538, 170);
		assertEquals(50, Data.getStone());
		assertEquals(10000, Data.getGold());
		// The next offer needs more than the 50 stones left, so nothing changes.
		Play.tap(538, 261);
		assertEquals("钻石不足，请先购买钻石！", WARN.Warn_Info);
		assertEquals(50, Data.getStone());
		assertEquals(10000, Data.getGold());

		// Switches to the stone tab; its purchase goes to billing and is declined.
		Play.tap(160, 24);
		Play.tap(538, 170);
		Play.idle();
		assertEquals("购买道具失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(50, Data.getStone());

		Play.tap(761, 35);
		Play.step(60);
		assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);

		Play.tap(761, 35);
		Play.step(60);
		Play.tap(714, 131);
		// Setting the unlock flag directly lets the challenge button go straight to the rank
		// screen.
		Data.canGotoSecondMode = 1;
		Play.tap(535, 417);
		Play.step(60);
		assertEquals(FaceManager.Face_Rank, FaceManager.CanvasIndex);
		Play.tap(160, 24);
		Play.step(60);
		Play.tap(761, 35);
		Play.step(60);
		assertEquals(FaceManager.Face_Rank, FaceManager.CanvasIndex);
	}
}
