/*
 * Goes from the prep screen into the pet shop. It buys pet 0, toggles it between fighting and
 * resting, hits the stone shortage prompt on pet 1, and leaves through the gold button to the
 * shop.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Face.FacePetShop;
import com.hl.Tooltip.WARN;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PetShopTest {
	/**
	 * A bought pet fights, tapped again it rests; too few stones opens the shortage prompt.
	 * Also 乐乐's sprint reads 米, and +gold opens Pays on the gold tab.
	 */
	@Test
	public void boughtPetFightsThenRests() throws Exception {
		Play.start();
		PrepTest.toPrep();
		Play.tap(707, 366);
		Play.step(60);
		assertEquals(FaceManager.Face_PetShop, FaceManager.CanvasIndex);
		// petInfo is private, so reflection reads pet 0's description text.
		Field info = FacePetShop.class.getDeclaredField("petInfo");
		info.setAccessible(true);
		assertTrue(((String[]) info.get(MID.mc.Face.PetShop))[0].endsWith("米"));

		Data.setGold(10000);
		Play.tap(144, 391);
		// One purchase both owns pet 0 and sends it to fight, spending the whole gold balance.
		assertEquals(1, Data.PetData[0]);
		assertEquals(0, Data.CurFightPetID);
		assertEquals(0, Data.getGold());
		Play.tap(144, 391);
		// A second tap on an owned, fighting pet rests it (-1 means none fighting).
		assertEquals(-1, Data.CurFightPetID);
		assertEquals("乐乐开始休息", WARN.Warn_Info);

		Play.tap(246, 391);
		assertTrue(MID.mc.twosWindow.show);
		// Pet 1 is not bought; the shortage window opens with mark 80.
		assertEquals(80, Data.getItemMark());
		assertEquals(0, Data.PetData[1]);
		// Closes the shortage window so the top bar takes taps again.
		Play.tap(570, 112);

		Play.tap(336, 24);
		Play.step(60);
		assertEquals(FaceManager.Face_Pays, FaceManager.CanvasIndex);
		assertEquals(1, MID.mc.Face.Pays.Intype);
	}
}
