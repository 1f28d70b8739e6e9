package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.GameNpc.GameBasicNpc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PetTest {
	/** Pet bullets: with a fighting pet the run opens with its rush; pet fire's shots hit an enemy for the pet's attack. */
	@Test
	public void theFightingPetRushesAndItsShotsHit() throws Exception {
		Play.start();
		Data.PetData[0] = 1;
		Data.CurFightPetID = 0;
		FaceGame game = LevelTest.level1();
		Play.step(13);
		assertEquals(4, game.player.state);
		assertEquals(40, GameData.gameLandSpeed);

		Play.tap(238, 450);
		assertTrue(game.player.getPetCanShoot());
		assertEquals(0, Data.ItemData[6]);
		assertEquals(1, GameData.GameCurUseItem6);
		// a boss holds at x 650 (walkers outrun the shots at the rush's speed): each shot takes the
		// pet's attack
		game.npcM.create(10, 650, 400);
		GameBasicNpc boss = null;
		for (GameBasicNpc n : game.npcM.npc)
			if (n != null && n.id == 10)
				boss = n;
		assertNotNull(boss);
		for (int i = 0; i < 30 && boss.hp == boss.totalHp; i++)
			Play.step(1);
		assertEquals(GameData.getPetAct(0), boss.totalHp - boss.hp);
		Play.step(10);
		assertEquals(0, (boss.totalHp - boss.hp) % GameData.getPetAct(0));
		assertTrue(boss.totalHp - boss.hp > GameData.getPetAct(0));
	}
}
