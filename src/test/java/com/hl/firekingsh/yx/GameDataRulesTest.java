package com.hl.firekingsh.yx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDataRulesTest {
	/** Unowned guns cost 48/68 stones (gun 3 money); an owned gun's next level costs gold by level. */
	@Test
	public void gunPricesFollowOwnershipAndLevel() {
		Data.ItemData[1] = 0;
		Data.ItemData[2] = 0;
		Data.ItemData[3] = 0;
		assertArrayEquals(new int[] {0, 48}, GameData.GetPriceOfItem(1));
		assertArrayEquals(new int[] {0, 68}, GameData.GetPriceOfItem(2));
		assertEquals(2, GameData.GetPriceOfItem(3)[0]);
		int[] base = {1000, 1200, 1500, 2000};
		int[] step = {100, 200, 300, 500};
		for (int id = 0; id < 4; id++) {
			for (int lv : new int[] {1, 39}) {
				Data.ItemData[id] = lv;
				assertArrayEquals(new int[] {1, lv * step[id] + base[id]}, GameData.GetPriceOfItem(id));
			}
		}
	}

	/** The level caps that refuse an upgrade ("装备已经满级") and that a paid 一键满级 sets. */
	@Test
	public void gunLevelCaps() {
		assertEquals(40, GameData.getItemGunLvMax(0));
		assertEquals(50, GameData.getItemGunLvMax(1));
		assertEquals(70, GameData.getItemGunLvMax(2));
		assertEquals(80, GameData.getItemGunLvMax(3));
	}

	/** Leaving level L costs 2000L-1000 gold up to 55000, then 60000 up to level 39, then 50 stones to 60. */
	@Test
	public void playerLevelUpCost() {
		assertArrayEquals(new int[] {1, 1000}, GameData.GetPriceOfPlayerUplv(1));
		assertArrayEquals(new int[] {1, 3000}, GameData.GetPriceOfPlayerUplv(2));
		assertArrayEquals(new int[] {1, 55000}, GameData.GetPriceOfPlayerUplv(28));
		assertArrayEquals(new int[] {1, 60000}, GameData.GetPriceOfPlayerUplv(29));
		assertArrayEquals(new int[] {1, 60000}, GameData.GetPriceOfPlayerUplv(39));
		assertArrayEquals(new int[] {0, 50}, GameData.GetPriceOfPlayerUplv(40));
		assertArrayEquals(new int[] {0, 50}, GameData.GetPriceOfPlayerUplv(59));
	}

	/** A pet's companion data is its row of the pet table: attack, gold bonus, flight, skill. */
	@Test
	public void petCompanionData() {
		assertArrayEquals(new int[] {350, 34, 20, 10}, GameData.getPetForPlayerData(5));
	}
}
