package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FireRulesTest {
	/**
	 * Each press of the fire button counts its own 40 ticks, so a second 30-tick press stops firing on
	 * release; level 1 of mode 0 fires with the max level's damage.
	 */
	@Test
	public void theFireButtonStopsOnEachReleaseAndLevel1FiresAtMaxLevel() throws Exception {
		Play.start();
		FaceGame game = LevelTest.level1();
		for (int press = 0; press < 2; press++) {
			Play.touch(MotionEvent.ACTION_DOWN, 760, 440);
			Play.step(30);
			assertTrue(inFlight(game));
			Play.touch(MotionEvent.ACTION_UP, 760, 440);
			Play.step(25);
			assertFalse(inFlight(game));
		}

		// one volley of the owned gun 0 (level 1): its bullets carry gun 0's damage at its max level
		assertEquals(1, Data.ItemData[0]);
		Play.touch(MotionEvent.ACTION_DOWN, 760, 440);
		Play.step(1);
		Play.touch(MotionEvent.ACTION_UP, 760, 440);
		int damage = 0;
		for (int i = 0; i < game.pBulletM.bullet.length; i++)
			if (game.pBulletM.bullet[i] != null)
				damage += game.pBulletM.bullet[i].actVal;
		assertEquals(GameData.getItemGunFire(0, GameData.getItemGunLvMax(0)), damage);
	}

	private static boolean inFlight(FaceGame game) {
		for (int i = 0; i < game.pBulletM.bullet.length; i++)
			if (game.pBulletM.bullet[i] != null)
				return true;
		return false;
	}
}
