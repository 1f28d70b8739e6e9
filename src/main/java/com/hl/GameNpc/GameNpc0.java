package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

/**
 * A ground obstacle: scrolls with the land, cannot be shot and shows no HP bar.
 */
public class GameNpc0 extends GameBasicNpc {
	public GameNpc0(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
	}
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		// Bottom-centre: x is the centre and y the bottom edge.
		TOOL.drawBitmap(g, im, x-(width/2), y-height,paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
	}
	@Override
	public void update(FaceGame game) {
		x-=GameData.gameLandSpeed+speed;
		if(x<=-50){
			destroy = true;
		}
	}
}
