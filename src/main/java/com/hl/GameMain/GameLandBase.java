package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base for land pieces; x, y is the top-left and width the collision width. GameLand draws with
 * the array of cap and tile images, GameLandSmall with one image, so both forms are here.
 */
public abstract class GameLandBase {
	public int id;
	public int x;
	public int y;
	public int num;
	public int width;
	public int[] widArr;
	public boolean visible;
	public boolean destroy;

	public GameLandBase(int _id, int _x, int _y, int _num, boolean _visible) {
		id = _id;
		x = _x;
		y = _y;
		num = _num;
		visible = _visible;
		destroy = false;
	}

	public void render(Canvas canvas, Bitmap image, Paint paint) {
	}

	public void render(Canvas canvas, Bitmap[] images, Paint paint) {
	}

	public abstract void upData();
}
