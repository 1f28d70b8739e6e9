package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTest {
	/** Level 1 from GO: jump, fire and kill, a weapon switch, items, pause, resume, restart. */
	@Test
	public void aLevelIsPlayedPausedAndRestarted() throws Exception {
		Play.start();
		FaceGame game = level1();
		assertEquals(FaceManager.Face_Game, FaceManager.CanvasIndex);
		assertEquals(0, game.gameState);
		assertEquals(5, game.mainUI.getPlayerLifeNum());
		assertEquals(1500, game.mainUI.totalDistance);

		// HP at full: the HP item is refused and kept
		Play.tap(111, 450);
		assertEquals("生命值已满，无需补充", WARN.Warn_Info);
		assertEquals(1, Data.ItemData[4]);
		// pet fire without a fighting pet: refused and kept
		Play.tap(238, 450);
		assertEquals("当前没有宠物出战，无法使用该道具", WARN.Warn_Info);
		assertEquals(1, Data.ItemData[6]);

		// jump: up off the land, then back on it
		int ground = game.player.y;
		Play.tap(40, 440);
		assertEquals(1, game.player.state);
		assertTrue(game.player.y < ground);
		Play.step(14);
		assertEquals(0, game.player.state);
		assertEquals(ground, game.player.y);

		// fire at an enemy in front: it dies and counts as a kill
		game.npcM.create(1, 600, 340);
		Play.touch(MotionEvent.ACTION_DOWN, 760, 440);
		Play.step(10);
		Play.touch(MotionEvent.ACTION_UP, 760, 440);
		for (int i = 0; i < game.npcM.npc.length; i++)
			assertTrue(game.npcM.npc[i] == null || game.npcM.npc[i].x > 800);
		assertEquals(1, GameData.GameCurKillNpc);

		// weapon switch: level 1 lends gun 1 for free
		Play.tap(39, 241);
		assertEquals(1, game.player.getStateOut());
		assertEquals("武器更换成功", WARN.Warn_Info);
		assertEquals(0, Data.ItemData[1]);
		assertEquals(1, GameData.GameCurUseItem1);

		// the land step ahead costs a life; the HP item gives it back
		Play.step(40);
		assertEquals(4, game.mainUI.getPlayerLifeNum());
		Play.tap(111, 450);
		assertEquals(5, game.mainUI.getPlayerLifeNum());
		assertEquals(0, Data.ItemData[4]);
		assertEquals(1, GameData.GameCurUseItem4);

		// pause freezes the run, resume goes on
		Play.tap(761, 35);
		assertEquals(1, game.gameState);
		int time = game.mainUI.curPlayTime;
		Play.step(20);
		assertEquals(time, game.mainUI.curPlayTime);
		Play.tap(286, 209);
		assertEquals(0, game.gameState);
		Play.step(5);
		assertTrue(game.mainUI.curPlayTime > time);

		// restart: the same level again from the start
		Play.tap(761, 35);
		Play.tap(400, 209);
		Play.step(60);
		game = Data.instance.Face.Game;
		assertEquals(FaceManager.Face_Game, FaceManager.CanvasIndex);
		assertEquals(0, game.gameState);
		assertEquals(1, GameData.curLv);
		assertEquals(5, game.mainUI.getPlayerLifeNum());
		assertEquals(0, game.player.getStateOut());
		assertEquals(0, GameData.GameCurKillNpc);
		assertEquals(0, GameData.GameCurUseItem4);
		assertTrue(game.mainUI.curDistance < 100);
	}

	/** From a fresh menu through level 1's prep screen and its GO into play. */
	static FaceGame level1() {
		PrepTest.toPrep();
		Play.tap(718, 435);
		Play.step(60);
		return Data.instance.Face.Game;
	}
}
