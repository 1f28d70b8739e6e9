package com.hl.firekingsh.yx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hl.CommData.Data;
import com.hl.Face.FaceGaps;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	/** Gold and diamonds: setGold/setStone add, and a balance never drops below 0. */
	@Test
	public void moneyAddsAndStopsAtZero() {
		Data.setGold(-Data.getGold());
		Data.setGold(30);
		Data.setGold(-10);
		assertEquals(20, Data.getGold());
		Data.setGold(-50);
		assertEquals(0, Data.getGold());
		Data.setStone(-Data.getStone());
		Data.setStone(7);
		assertEquals(7, Data.getStone());
		Data.setStone(-8);
		assertEquals(0, Data.getStone());
	}

	/** The top three: a better score is inserted in order; a duplicate or a score not above the lowest is refused. */
	@Test
	public void rankKeepsTheTopThree() {
		Data.RefreshRecordTime = 0;
		Data.setRankData(50);
		Data.setRankData(90);
		Data.setRankData(20);
		assertArrayEquals(new int[] {90, 50, 20}, Data.getRankData());
		Data.setRankData(60);
		assertArrayEquals(new int[] {90, 60, 50}, Data.getRankData());
		assertEquals(4, Data.RefreshRecordTime);
		Data.setRankData(60);
		Data.setRankData(50);
		Data.setRankData(40);
		assertArrayEquals(new int[] {90, 60, 50}, Data.getRankData());
		assertEquals(4, Data.RefreshRecordTime);
	}

	/** A level's stars only rise. */
	@Test
	public void levelStarsOnlyRise() {
		Data.setGameLevelStars(4, 2);
		Data.setGameLevelStars(4, 1);
		assertEquals(2, Data.getGameLevelStars()[4]);
		Data.setGameLevelStars(4, 3);
		assertEquals(3, Data.getGameLevelStars()[4]);
	}

	/** FaceGaps: the first screen change (from -123) loads the save; a later one saves and does not load. */
	@Test
	public void aScreenChangeSavesAndOnlyTheFirstLoads() {
		Data.context = RuntimeEnvironment.getApplication();
		Data.setGold(100 - Data.getGold());
		Data.SaveData();
		Data.setGold(-100);
		FaceManager faces = new FaceManager();
		faces.Gaps = new FaceGaps();
		FaceManager.CanvasIndex = -123;
		faces.GotoFace(new byte[] {1, 1, 1, 2}, FaceManager.Face_ChooseMode);
		while (FaceManager.CanvasIndex == FaceManager.Face_Gaps)
			faces.Gaps.upData(null);
		assertEquals(FaceManager.Face_ChooseMode, FaceManager.CanvasIndex);
		assertEquals(100, Data.getGold());

		Data.setGold(50);
		faces.GotoFace(new byte[] {1, 1, 1, 2}, FaceManager.Face_Honor);
		faces.Gaps.upData(null);
		faces.Gaps.upData(null);
		assertEquals(150, Data.getGold());
		assertEquals("150", TOOL.splitString(TOOL.readString(Data.context), "|")[1]);
		while (FaceManager.CanvasIndex == FaceManager.Face_Gaps)
			faces.Gaps.upData(null);
		assertEquals(FaceManager.Face_Honor, FaceManager.CanvasIndex);
		assertEquals(150, Data.getGold());
	}
}
