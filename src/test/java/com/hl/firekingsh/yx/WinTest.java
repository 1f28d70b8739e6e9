/*
 * Plays level 21 to a win. The level is reached by raising Data.MaxLv before the level taps, the
 * run is jumped to its end by setting the distance, and the boss is found among the NPC slots and
 * killed. The test then checks the win's bookkeeping: the next level unlocked, the stars, and gold
 * paid in. It also checks that the next button is refused with a warning until another tap has
 * been made.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameNpc.GameBasicNpc;
import com.hl.Tooltip.WARN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WinTest {
	/** Killing level 21's boss wins it; next starts level 22. */
	@Test
	public void killingTheBossWinsTheLevel() throws Exception {
		Play.start();
		Play.tap(714, 131);
		// With MaxLv at 21, the level taps below open level 21, as the curLv assert confirms.
		Data.MaxLv = 21;
		Play.tap(264, 417);
		Play.step(60);
		Play.tap(461, 355);
		Play.step(60);
		assertEquals(21, GameData.curLv);
		FaceGame game = Play.go();
		assertEquals(FaceManager.Face_Game, FaceManager.CanvasIndex);
		Play.step(30);
		int gold = Data.getGold();
		// Setting the distance to its total brings on the boss within one step.
		game.mainUI.curDistance = game.mainUI.totalDistance;
		Play.step(1);
		GameBasicNpc boss = null;
		// Both ids 10 and 11 are looked for, and the last match wins; the assert then requires
		// level 21's boss to be 10.
		for (GameBasicNpc npc : game.npcM.npc)
			if (npc != null && (npc.id == 10 || npc.id == 11))
				boss = npc;
		assertEquals(10, boss.id);
		// Passing minus its hp to setHp kills the boss, as GameCurKillBoss of 1 after 20 steps
		// shows.
		boss.setHp(-boss.hp);
		Play.step(20);
		assertEquals(1, GameData.GameCurKillBoss);
		assertTrue(MID.mc.twosPackage.show);
		game.mainUI.setPlayerLifeNum(5);
		Play.tap(612, 139);
		assertEquals(2, game.gameState);
		assertEquals(1, GameData.gameResult);
		assertEquals(22, Data.MaxLv);
		// Stars are read at index 20, the zero-based slot of level 21.
		assertEquals(3, Data.gameLevelStars[20]);
		// Gold held before the kill plus the level's takings, paid in on the win.
		assertEquals(gold + GameData.GameCurGetGold, Data.getGold());
		Play.tap(706, 397);
		assertEquals("亲 ，别乱点，先抽奖~", WARN.Warn_Info);
		assertEquals(21, GameData.curLv);
		Play.step(60);
		// This tap lets the next one through: the same tap on next was refused above, and
		// afterwards it moves curLv to 22.
		Play.tap(754, 42);
		Play.tap(706, 397);
		assertEquals(22, GameData.curLv);
		Play.step(60);
		assertEquals(FaceManager.Face_Game, FaceManager.CanvasIndex);
		// gameState goes back to 0 in the new level, from 2 on the result screen.
		assertEquals(0, game.gameState);
	}
}
