package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PressReleaseTest {
	/** FaceBase's rule (on Rank): a button acts only when released where it was pressed. */
	@Test
	public void releaseOnAnotherButtonDoesNothing() throws Exception {
		Play.start();
		// the game face has no buttons, so its keys step through nothing
		MID.mc.Face.Game.keyPressed(13, MID.mc);
		MID.mc.Face.Game.keyPressed(14, MID.mc);
		Play.tap(714, 131);
		Data.canGotoSecondMode = 1;
		Play.tap(535, 417);
		Play.step(60);
		assertEquals(15, FaceManager.CanvasIndex);

		Play.touch(MotionEvent.ACTION_DOWN, 761, 35);
		Play.touch(MotionEvent.ACTION_UP, 436, 432);
		assertEquals("", WARN.Warn_Info);
		Play.step(60);
		assertEquals(15, FaceManager.CanvasIndex);

		Play.tap(761, 35);
		Play.step(60);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
	}
}
