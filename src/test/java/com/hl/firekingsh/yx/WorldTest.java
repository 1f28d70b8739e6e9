package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.GameEffects.GameBasicEffect;
import com.hl.GameMain.GameLandBase;
import com.hl.Util.TOOL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTest {
	/**
	 * The world of a level: land drawn and stood on, a jump onto the higher piece, coins and
	 * a red packet picked up by touch, effects freed after their last frame, reward 4 starts the crossing.
	 */
	@Test
	public void theWorldOfALevel() throws Exception {
		Play.start();
		FaceGame game = LevelTest.level1();
		for (int i = 0; i < game.rewardM.reward.length; i++)
			game.rewardM.reward[i] = null;
		Play.step(3);

		// the first piece of land: run on, not fallen through, and drawn
		GameLandBase land = game.landM.land[0];
		for (int i = 0; i < 10; i++) {
			Play.step(1);
			assertEquals(0, game.player.state);
			assertEquals(land.y + 22, game.player.y);
		}
		assertTrue(land.x < 0 && land.x + land.width > 400);
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		MID.mc.paint(new Canvas(screen));
		Bitmap tile = TOOL.readBitmapFromAssetFile("game/imMcLand01.png");
		assertEquals(tile.getPixel((400 - land.x - 33) % 100, 60), screen.getPixel(400, land.y + 60));

		// (opening coins cleared above) a coin the player touches adds its gold, one overhead does
		// not; a red packet touched opens, and its first tap pays
		int gold = GameData.GameCurGetGold;
		game.rewardM.create(0, game.player.x + 60, game.player.y - 40);
		game.rewardM.create(0, game.player.x + 60, 100);
		int coin = game.rewardM.reward[0].num;
		Play.step(5);
		assertNull(game.rewardM.reward[0]);
		assertNotNull(game.rewardM.reward[1]);
		assertEquals(gold + coin, GameData.GameCurGetGold);
		game.rewardM.create(5, game.player.x + 60, game.player.y - 40);
		assertFalse(game.mainUI.showRed);
		Play.step(5);
		assertNull(game.rewardM.reward[0]);
		assertTrue(game.mainUI.showRed);
		assertEquals(gold + coin, GameData.GameCurGetGold);
		int owned = Data.getGold();
		Play.tap(400, 240);
		assertFalse(game.mainUI.showRed);
		assertTrue(Data.getGold() >= owned + 1000);
		assertEquals(1, Data.OpenRedBoxTime);
		assertEquals(1, GameData.GameCurUseRed);

		// the next piece is higher: jump when it is near, land on it
		GameLandBase step = game.landM.land[1];
		assertTrue(step.y < land.y);
		while (step.x > 300)
			Play.step(1);
		Play.tap(40, 440);
		Play.step(12);
		assertEquals(0, game.player.state);
		assertEquals(step.y + 22, game.player.y);
		assertEquals(5, game.mainUI.getPlayerLifeNum());

		// an explosion (7 frames) and a damage number (10 updates) free their slots when done
		game.effectM.create(0, 400, 200, 0);
		game.effectM.create(3, 400, 200, 7);
		GameBasicEffect blast = null, number = null;
		for (GameBasicEffect e : game.effectM.effect)
			if (e != null && e.x == 400)
				if (e.id == 0)
					blast = e;
				else
					number = e;
		Play.step(6);
		assertTrue(holds(game.effectM.effect, blast));
		Play.step(1);
		assertFalse(holds(game.effectM.effect, blast));
		assertTrue(holds(game.effectM.effect, number));
		Play.step(3);
		assertFalse(holds(game.effectM.effect, number));

		// reward 4 homes onto the player and starts the crossing: the world cleared, its coins laid
		game.rewardM.create(4, game.player.x + 200, game.player.y - 40);
		assertFalse(game.getIsChuan());
		Play.step(10);
		assertTrue(game.getIsChuan());
		assertTrue(game.getAtChuanModeTime() > 250);
		int coins = 0, npcs = 0;
		for (int i = 0; i < game.rewardM.reward.length; i++)
			if (game.rewardM.reward[i] != null && game.rewardM.reward[i].id == 0)
				coins++;
		for (int i = 0; i < game.npcM.npc.length; i++)
			if (game.npcM.npc[i] != null)
				npcs++;
		assertTrue(coins >= 16);
		assertEquals(0, npcs);
	}

	private static boolean holds(Object[] slots, Object o) {
		assertNotNull(o);
		for (Object s : slots)
			if (s == o)
				return true;
		return false;
	}
}
