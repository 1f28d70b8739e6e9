/*
 * Checks that a save survives a launch. Each field is given a value and written with
 * Data.SaveData, then changed in memory to something else. So the asserts after Start.launch pass
 * only if the launch reads the save back.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** What Data.SaveData wrote in an earlier run, the launcher's MID loads on its first screen change. */
	@Test
	public void theLauncherOpensTheMenuWithTheSavedGame() throws Exception {
		// Set before SaveData, which is given the Robolectric application to work with.
		Data.context = RuntimeEnvironment.getApplication();
		Data.setGold(1234);
		Data.setStone(56);
		Data.MaxLv = 7;
		Data.isSound = 0;
		Data.setRankData(900);
		Data.ItemData[10] = 9;
		Data.PetData[5] = 1;
		Data.gameLevelStars[23] = 3;
		Data.SaveData();
		// From here every saved field is moved away from its saved value, gold and stones to
		// negative amounts, so no assert below can pass by chance.
		Data.setGold(-1234);
		Data.setStone(-56);
		Data.MaxLv = 1;
		Data.isSound = 1;
		Data.getRankData()[0] = 0;
		Data.ItemData[10] = 1;
		Data.PetData[5] = 0;
		Data.gameLevelStars[23] = 0;

		Start.launch();

		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
		assertEquals(1234, Data.getGold());
		assertEquals(56, Data.getStone());
		assertEquals(7, Data.MaxLv);
		assertEquals(0, Data.isSound);
		// Only slot 0 was saved, as 900, and then zeroed in memory. The expected {900, 0, 0} shows
		// that setRankData put 900 first and left the other two slots at 0.
		assertArrayEquals(new int[] {900, 0, 0}, Data.getRankData());
		assertEquals(9, Data.ItemData[10]);
		assertEquals(1, Data.PetData[5]);
		assertEquals(3, Data.gameLevelStars[23]);
	}
}
