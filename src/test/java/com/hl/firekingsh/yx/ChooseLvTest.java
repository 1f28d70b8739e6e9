package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseLvTest {
	/** Level mode: the screen opens on MaxLv's page and cell; a locked level is refused, an open one goes to the prep screen. */
	@Test
	public void choosingALevelOpensThePrepScreenAndALockedOneIsRefused() throws Exception {
		Play.start();
		Play.tap(714, 131);
		Data.MaxLv = 12;
		Play.tap(264, 417);
		Play.step(60);
		assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);
		assertEquals(0, GameData.curMode);
		assertEquals(14, MID.mc.Face.ChooseLv.Option);
		// a key step past the last button stops on it (17, the wheel), where the hand is drawn
		MID.mc.Face.ChooseLv.Option = 8;
		MID.mc.Face.ChooseLv.keyPressed(14, MID.mc);
		Play.step(1);
		assertEquals(17, MID.mc.Face.ChooseLv.Option);

		Play.touch(MotionEvent.ACTION_DOWN, 700, 220);
		Play.touch(MotionEvent.ACTION_MOVE, 500, 220);
		Play.touch(MotionEvent.ACTION_UP, 500, 220);
		Play.tap(464, 175);
		assertEquals("请先解锁之前的关卡", WARN.Warn_Info);
		Play.step(60);
		assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);

		Play.touch(MotionEvent.ACTION_DOWN, 500, 220);
		Play.touch(MotionEvent.ACTION_MOVE, 700, 220);
		Play.touch(MotionEvent.ACTION_UP, 700, 220);
		Play.tap(731, 355);
		Play.step(60);
		assertEquals(12, GameData.curLv);
		assertEquals(FaceManager.Face_DIALOG, FaceManager.CanvasIndex);
	}
}
