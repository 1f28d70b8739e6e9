package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * The damage number num, centred on x, rising 3 px an update for 10 updates.
 */
public class GameEffect3 extends GameBasicEffect {
	private int time;
	public GameEffect3(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		time = 0;
	}
	@Override
	public void render(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.paintNums(canvas, image, num, x, y, (byte) 1, paint);
	}
	@Override
	public void update() {
		y -= 3;
		time++;
		if (time >= 10)
			destroy = true;
	}
}
