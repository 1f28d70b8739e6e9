/*
 * Platform drawn as a left cap, num middle tiles and a right cap; upData moves it left by the
 * shared land speed and flags destroy once its right edge passes x 0.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Util.TOOL;

public class GameLand extends GameLandBase {
	public GameLand(int _id, int _x, int _y, int _num, boolean _visible) {
		super(_id, _x, _y, _num, _visible);
		widArr = new int[] { 33, 100, 33 };
		// For num 8 the width is 33 + 800 + 33 = 866.
		width = widArr[0] + widArr[1] * num + widArr[2];
	}

	public void render(Canvas canvas, Bitmap[] images, Paint paint) {
		// Platforms at x 900 or beyond are not drawn yet.
		if (x < 900) {
			TOOL.drawBitmap(canvas, images[0], x, y, paint);
			for (byte i = 0; i < num; i++)
				TOOL.drawBitmap(canvas, images[1], x + widArr[0] + widArr[1] * i, y, paint);
			// The right cap is placed from the total width, so it follows the last middle tile.
			TOOL.drawBitmap(canvas, images[2], x + width - widArr[2], y, paint);
		}
	}

	public void upData()
	{
		x -= GameData.gameLandSpeed;
		if (x + width < 0) {
			destroy = true;
		}
	}
}
