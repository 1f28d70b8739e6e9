package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Tooltip.WARN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LuckyWheelTest {
	/** The lucky wheel: a free spin is counted and grants its prize when it stops; a tap while it turns is refused. */
	@Test
	public void aFreeSpinGrantsItsPrizeAndATapWhileSpinningIsRefused() throws Exception {
		Play.start();
		Play.tap(714, 131);
		Play.tap(264, 417);
		Play.step(60);
		Data.TodayLuckyTime = 4;
		Play.tap(200, 265);
		Play.step(5);
		Play.tap(200, 265);
		assertEquals("抽奖中，请稍等~", WARN.Warn_Info);
		assertEquals(4, Data.TodayLuckyTime);

		for (int i = 0; i < 300 && Data.TodayLuckyTime == 4; i++)
			Play.step(1);
		assertEquals(3, Data.TodayLuckyTime);
		int gold = Data.getGold();
		if (gold > 0) {
			assertTrue(gold >= 600 && gold <= 2000);
			assertEquals("恭喜获得神秘宝箱：金币X" + gold, WARN.Warn_Info);
		} else
			assertEquals("很遗憾，没有抽中，请再接再厉！", WARN.Warn_Info);

		// the day's first spin draws reward 3, and the wheel stops on its slot, the sixth
		Data.TodayLuckyTime = 5;
		Play.tap(200, 265);
		for (int i = 0; i < 300 && Data.TodayLuckyTime == 5; i++)
			Play.step(1);
		assertEquals("恭喜获得10元手机充值卡，收集10张充值卡可兑换花费。", WARN.Warn_Info);
		int angle = ReflectionHelpers.getField(MID.mc.Face.ChooseLv, "angle");
		assertEquals(5, angle % 360 / 45);
	}
}
