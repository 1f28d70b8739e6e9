/*
 * Row of num small blocks that scrolls left at the shared land speed, drawn only while visible and
 * x is under 850, and flagged destroy once x + width passes 0.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Util.TOOL;

public class GameLandSmall extends GameLandBase {

	public GameLandSmall(int _id, int _x, int _y, int _num, boolean _visible) {
		super(_id, _x, _y, _num, _visible);
		// For num 1 the width is 123.
		width = num * 95 + 28;
	}

	public void render(Canvas canvas, Bitmap image, Paint paint) {
		if (x < 850 && visible) {
			for (int i = 0; i < num; i++)
				TOOL.drawBitmap(canvas, image, x + i * (66 + 32), y, paint);
		}
	}

	public void upData()
	{
		x -= GameData.gameLandSpeed;
		if (x + width < 0)
			destroy = true;
	}
}
