/*
 * Opens help from the menu and closes it with a tap that lands on another menu button's spot.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {
	/** Help opens over the menu, takes the next tap (not the button under it) and closes. */
	@Test
	public void helpOpensOverTheMenuAndATapClosesIt() throws Exception {
		Play.start();
		Play.tap(714, 131);

		Play.tap(766, 442);
		assertTrue(MID.mc.Face.Menu.showHelp);
		Play.step(10);

		Play.tap(36, 442);
		assertFalse(MID.mc.Face.Menu.showHelp);
		// The sound flag still being 1 shows the tap went to help, not to the button beneath it.
		assertEquals(1, Data.isSound);
		Play.step(60);
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
	}
}
