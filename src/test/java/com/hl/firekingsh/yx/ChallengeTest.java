/*
 * Drives challenge mode end to end through the real screens. The test first shows the mode refused
 * while locked, then unlocks it by raising MaxLv. It plays until two bosses have appeared, dies to
 * settle the run, and checks the record and gold the run pays. It then claims the rank reward. The
 * boss helper works inside the running game by clearing the npc slots it scans.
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeTest {
	/** Plays until a boss comes, keeping the player's hearts full and the other npcs' slots free. */
	private static GameBasicNpc boss(FaceGame game) {
		// Gives up after 2000 frames and returns null, so a caller reading its id then fails with
		// an exception.
		for (int i = 0; i < 2000; i++) {
			for (int j = 0; j < game.npcM.npc.length; j++) {
				GameBasicNpc npc = game.npcM.npc[j];
				if (npc != null && (npc.id == 10 || npc.id == 11))
					return npc;
				// Each slot scanned before a boss is found is emptied, so enemies never build up
				// or kill the player.
				game.npcM.npc[j] = null;
			}
			game.mainUI.setPlayerLifeNum(1);
			Play.step(1);
		}
		return null;
	}

	/** Challenge mode: unlocking, a run, its record and the rank reward. */
	@Test
	public void challengeRunEntersTheRanking() throws Exception {
		Play.start();
		Play.tap(714, 131);
		Play.tap(535, 417);
		// While challenge mode is locked, its button raises the unlock offer instead of changing
		// screen.
		assertTrue(MID.mc.twosWindow.show);
		Play.tap(403, 332);
		Play.idle();
		assertEquals("购买道具失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Data.canGotoSecondMode);
		assertEquals(0, GameData.curMode);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);

		// With MaxLv at 24 the same button skips the offer and enters mode 1 on the rank screen.
		Data.MaxLv = 24;
		Play.tap(535, 417);
		Play.step(60);
		assertEquals(1, GameData.curMode);
		assertEquals(FaceManager.Face_Rank, FaceManager.CanvasIndex);
		int gold = Data.getGold();
		// Before any refresh, the claim is refused and no gold moves.
		Play.tap(436, 432);
		assertEquals("刷新排行榜才能领取哦~", WARN.Warn_Info);
		assertEquals(gold, Data.getGold());
		Play.tap(100, 441);
		Play.step(60);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
		FaceGame game = Play.go();
		assertEquals(FaceManager.Face_Game, FaceManager.CanvasIndex);
		GameBasicNpc boss = boss(game);
		int first = boss.id;
		boss.setHp(-boss.hp);
		Play.step(2);
		boss = boss(game);
		// The first boss is 10 or 11 and the next is the other one: 10 gives 21-10=11, and 11
		// gives 10.
		assertEquals(21 - first, boss.id);

		// An extra 500 in run gold makes the settled payout checkable.
		GameData.GameCurGetGold += 500;
		game.mainUI.setPlayerLifeNum(-5);
		Play.step(3);
		assertTrue(MID.mc.twosWindow.show);
		gold = Data.getGold();
		// Declining the offer ends the run (state 2).
		Play.tap(570, 112);
		assertEquals(2, game.gameState);
		int distance = game.mainUI.curDistance;
		assertTrue(distance > 0);
		assertEquals(distance, Data.getRankData()[0]);
		assertEquals(1, Data.RefreshRecordTime);
		// The run's gold is paid out, plus 500 only when the task is done.
		assertEquals(gold + GameData.GameCurGetGold + (GameData.getTaskDone() ? 500 : 0), Data.getGold());
		Play.step(60);
		Play.tap(754, 42);
		Play.tap(706, 397);
		Play.step(60);
		assertEquals(FaceManager.Face_Rank, FaceManager.CanvasIndex);
		gold = Data.getGold();
		Play.tap(436, 432);
		assertEquals(0, Data.RefreshRecordTime);
		// The claim consumes the refresh (back to 0) and pays between 300 and 600 gold.
		assertTrue(Data.getGold() >= gold + 300 && Data.getGold() <= gold + 600);
	}
}
