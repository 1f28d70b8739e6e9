/*
 * A scenery obstacle with a 147x145 body and a 23-pixel-wide post frame drawn three times. It
 * scrolls at land speed, is destroyed at x ≤ -50, shows no hp bar, and ignores damage through an
 * empty setHp.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc15 extends GameBasicNpc {
	int rotate;
	public GameNpc15(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
		fm=new int[][]{
				{0,0,147,145,-74,-145},//动体
				{148,0,23,145,-10,-145}//静体
		};
		rotate=0;
	}
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		// With the post's -145 offset, these two copies span y-418 to y-273 and y-323 to y-178,
		// overlapping by 50 pixels.
		TOOL.paintImage(g, im, x+fm[1][4], y+fm[1][5]-83-290+100, fm[1][0], fm[1][1], fm[1][2], fm[1][3], paint);
		TOOL.paintImage(g, im, x+fm[1][4], y+fm[1][5]-83-145+50, fm[1][0], fm[1][1], fm[1][2], fm[1][3], paint);
		TOOL.paintImage(g, im, x+fm[0][4], y+fm[0][5], fm[0][0], fm[0][1], fm[0][2], fm[0][3], paint);
		// Drawn after the body so it sits on top, spanning y-225 to y-80 over the body's y-145 to
		// y.
		TOOL.paintImage(g, im, x+fm[1][4], y+fm[1][5]-80, fm[1][0], fm[1][1], fm[1][2], fm[1][3], paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
	}
	@Override
	public void update(FaceGame game) {
		x-=GameData.gameLandSpeed;	
		if(x<=-50){
			destroy = true;
		}
		// Steps 0, 60, ..., 360. The next add gives 420, which is over 360, so it wraps to 0.
		rotate+=60;
		if(rotate>360){
			rotate=0;
		}
	}
	public void setHp(int num){}
}
