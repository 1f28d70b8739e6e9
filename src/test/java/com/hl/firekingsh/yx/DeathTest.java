package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeathTest {
	/**
	 * At HP 0 the revive offer (mark 111) is bought (paid: HP 5, counted as a revive) and, the next time, declined by billing: the lose screen, the run's gold lost.
	 */
	@Test
	public void aPaidReviveGoesOnAndADeclinedOneLoses() throws Exception {
		Play.start();
		Data.setGold(500);
		FaceGame game = LevelTest.level1();
		Play.step(3);
		game.rewardM.create(0, game.player.x + 60, game.player.y - 40);
		Play.step(5);
		assertTrue(GameData.GameCurGetGold > 0);

		game.mainUI.setPlayerLifeNum(-5);
		Play.step(3);
		assertTrue(Data.instance.twosWindow.show);
		assertEquals(111, Data.getItemMark());
		Play.tap(403, 332);
		Play.paid();
		assertFalse(Data.instance.twosWindow.show);
		assertEquals(0, game.gameState);
		assertEquals(5, game.mainUI.getPlayerLifeNum());
		assertEquals(1, GameData.playerReviveNums);
		assertEquals(1, GameData.GameCurUseFuhuo);
		assertEquals(0, GameData.GameCurUseGuoguan);

		// the revive's rush and shield spent, a second death: billing declines, the run is lost
		for (int i = 0; i < 400 && (game.player.state == 4 || game.player.getIsSave()); i++)
			Play.step(1);
		game.mainUI.setPlayerLifeNum(-5);
		Play.step(3);
		assertTrue(Data.instance.twosWindow.show);
		assertEquals(111, Data.getItemMark());
		Play.tap(403, 332);
		assertFalse(Data.instance.twosWindow.show);
		Play.idle();
		assertEquals(2, game.gameState);
		assertEquals(0, GameData.gameResult);
		assertEquals(0, GameData.GameCurGetGold);
		assertEquals(500, Data.getGold());
	}
}
