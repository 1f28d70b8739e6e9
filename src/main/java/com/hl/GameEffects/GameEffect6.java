package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/**
 * The spark where a player bullet hits: the whole image centred on x, y for 3 updates.
 */
public class GameEffect6 extends GameBasicEffect {
	public GameEffect6(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		fs = new int[] { 0, 0, 0 };
	}
	@Override
	public void render(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.drawBitmap(canvas, image, x - image.getWidth() / 2, y - image.getHeight() / 2, paint);
	}
	@Override
	public void update() {
		play();
	}
}
