/*
 * Checks that the menu's exit button opens a confirm dialog, and that cancelling it leaves the
 * activity running on the menu.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hl.Face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitDialogTest {
	/** The menu's X asks to confirm the exit; cancelling keeps the game on the menu. */
	@Test
	public void exitAsksFirstAndCancelKeepsPlaying() throws Exception {
		MID mid = Play.start();
		Play.tap(714, 131);
		// No alert exists yet, so the next lookup can only return the exit dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		Play.tap(761, 35);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// The negative button is cancel; idle then lets the dismissal run on the main looper.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Play.idle();
		assertFalse(dialog.isShowing());
		assertFalse(mid.isFinishing());
		assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);
	}
}
