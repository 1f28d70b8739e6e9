/*
 * Checks the daily login panel right after start. Tapping another day's slot is refused, and
 * tapping today's slot pays and records the date.
 */
package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginRewardTest {
	/** Only today's slot of the 7-day panel pays; another day is refused with a toast. */
	@Test
	public void todaysSlotPaysAndAnotherDayIsRefused() throws Exception {
		Play.start();
		assertFalse(MID.mc.Face.Menu.hasGet);

		Play.tap(158, 394);
		// The refused slot grants nothing: item 8 stays at 1 and the claim count at 0.
		assertEquals("请先领取本日奖励", WARN.Warn_Info);
		assertEquals(1, Data.ItemData[8]);
		assertEquals(0, Data.GetLoginRewardTimes);
		assertFalse(MID.mc.Face.Menu.hasGet);

		Play.tap(158, 288);
		// Today's claim leaves exactly 2000 gold, raises the count to 1 and stamps LoginDate with
		// today's date.
		assertEquals(2000, Data.getGold());
		assertEquals(1, Data.GetLoginRewardTimes);
		assertEquals(MathUtils.getCurrentDate(), Data.LoginDate);
		assertTrue(MID.mc.Face.Menu.hasGet);
	}
}
