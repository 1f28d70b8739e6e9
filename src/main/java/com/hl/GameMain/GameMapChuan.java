/*
 * Alternate backdrop drawn and scrolled only while game.getIsChuan() is true: a tiled sky, a
 * single decoration bitmap and a tiled ground strip each move left at their own speed. Sky and
 * ground use two copies 800 apart that wrap at -800, while the decoration re-enters from the right
 * at a random offset once fully off screen. initData and initImage must run before render or
 * update.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameMapChuan
{
	int speed0;
	int speed1;
	
	Bitmap imMcMapChuanBack;
	Bitmap imMcMapChuanLand;
	Bitmap imMcCaiHong;
	
	public int sky_x;
	public int hill_x;
	public int land_x;
	public GameMapChuan() {
		
	}
	public void initData()
	{
		speed0=3;
		speed1=5;
		// The decoration starts at a random x between 0 and 312.
		hill_x=MathUtils.ranNumInt(0, 312);
		sky_x=0;
		land_x=0;
	}
	public void initImage()
	{
		imMcMapChuanBack=TOOL.readBitmapFromAssetFile("game/imMcBack00.jpg");
		imMcCaiHong=TOOL.readBitmapFromAssetFile("game/imMcCaiHong.png");
		imMcMapChuanLand=TOOL.readBitmapFromAssetFile("game/imMcMapChuanLand.png");
	}
	public void render(Canvas canvas,Paint paint,FaceGame game)
	{
		if(game.getIsChuan())
		{
			TOOL.drawBitmap(canvas, imMcMapChuanBack, sky_x, 0, paint);
			TOOL.drawBitmap(canvas, imMcMapChuanBack, sky_x+800, 0, paint);
			TOOL.drawBitmap(canvas, imMcCaiHong, hill_x, 0, paint);
			// Subtracting its height anchors the ground strip to the bottom of a 480-pixel area.
			TOOL.drawBitmap(canvas, imMcMapChuanLand, land_x, 480-imMcMapChuanLand.getHeight(), paint);
			TOOL.drawBitmap(canvas, imMcMapChuanLand, land_x+800, 480-imMcMapChuanLand.getHeight(), paint);
		}
	}
	public void update(FaceGame game)
	{
		if(game.getIsChuan())
		{
			sky_x-=speed0;
			if(sky_x<=-800)sky_x=0;
			hill_x-=speed1;
			// Once fully past the left edge it returns about 10 to 50 pixels beyond x 800.
			if(hill_x<=-imMcCaiHong.getWidth())hill_x=800+MathUtils.ranNumInt(10, 50);
			// The ground follows the shared land speed, keeping pace with platforms rather than
			// with the sky.
			land_x-=GameData.gameLandSpeed;
			if(land_x<=-800)land_x=0;
		}
	}
	public void freeImage()
	{
		TOOL.freeImg(imMcMapChuanBack);
		TOOL.freeImg(imMcCaiHong);
		TOOL.freeImg(imMcMapChuanLand);
	}
}
