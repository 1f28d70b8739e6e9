/*
 * Scrolling sky: the same bitmap is drawn at sky_x and sky_x + 800 so the second copy fills the
 * gap as update moves sky_x left by speed0 each call. For land ids 1 and 2 an extra bitmap is
 * drawn at a fixed spot; initImage loads it only when the id is not 0.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Util.TOOL;

public class GameMapBack {
	int speed0;
	int speed1;

	Bitmap imMcBack;
	Bitmap imMcElse;

	public int sky_x;
	public int hill_x;

	int curMapID;

	public GameMapBack() {

	}

	public void initData() {
		speed0 = 3;
		speed1 = 5;
		sky_x = 0;
		hill_x = 0;
	}

	public void initImage() {
		imMcBack=TOOL.readBitmapFromAssetFile("game/imMcBack0" + GameData.curGameLandID + ".jpg");
		if (GameData.curGameLandID != 0)
			imMcElse = TOOL.readBitmapFromAssetFile("game/imMcElse02.png");
	}

	public void render(Canvas canvas, Paint paint) {
		TOOL.drawBitmap(canvas, imMcBack, sky_x, 0, paint);
		TOOL.drawBitmap(canvas, imMcBack, sky_x + 800, 0, paint);
		
		switch (GameData.curGameLandID) {
		case 1:
		case 2:
			TOOL.drawBitmap(canvas, imMcElse, 628, 12, paint);
			break;
		case 0:
			break;
		}
	}

	public void update() {
		sky_x -= speed0;
		// With speed0 3, sky_x goes 0, -3 … -798, then -801 resets to 0.
		if (sky_x <= -800)
			sky_x = 0;
	}

	public void freeImage() {
		TOOL.freeImg(imMcElse);
		TOOL.freeImg(imMcBack);
	}
}
