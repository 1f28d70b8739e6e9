/*
 * Opens two gift packages from level select. The first claim is free while fewer than 3 openings
 * are counted, and the second, once the count reaches 3, goes to billing and is declined.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftPackageTest {
	/** A gift package: below 3 openings a claim is free, counted and grants the free pack; then it is a purchase, unpaid here. */
	@Test
	public void aFreeClaimIsCountedAndGrantsItsGoods() throws Exception {
		Play.start();
		Play.tap(714, 131);
		Play.tap(264, 417);
		Play.step(60);
		// These counts are read before the claim, so the grant is checked as +1 whatever the
		// starting stock.
		int magnets = Data.ItemData[8], shields = Data.ItemData[7];
		Play.tap(81, 441);
		assertTrue(MID.mc.twosPackage.show);
		assertEquals(14, MID.mc.twosPackage.payId);

		Play.tap(403, 327);
		assertFalse(MID.mc.twosPackage.show);
		assertEquals(1, Data.openPackageTime);
		// The balances are compared exactly after the free pack, not as a difference.
		assertEquals(1000, Data.getGold());
		assertEquals(100, Data.getStone());
		assertEquals(magnets + 1, Data.ItemData[8]);
		assertEquals(shields + 1, Data.ItemData[7]);
		assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);

		// Forcing the count to 3 turns the next claim into a purchase.
		Data.openPackageTime = 3;
		Play.tap(315, 441);
		assertEquals(15, MID.mc.twosPackage.payId);
		Play.tap(403, 327);
		Play.idle();
		assertEquals("购买道具失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, Data.openPackageTime);
		assertEquals(1000, Data.getGold());
	}
}
