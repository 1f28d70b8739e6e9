/*
 * A scenery obstacle: a 119x110 body frame with a 14-pixel-wide post frame drawn twice above it.
 * It moves only at the land speed, is destroyed at x ≤ -50, draws no hp bar, and its empty setHp
 * means hits never lower hp or remove it.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc12 extends GameBasicNpc {
	public GameNpc12(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
		fm=new int[][]{
				{0,0,119,110,-60,-110},//动体
				{119,0,14,110,-14/2,-110}//静体
		};
	} 
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		// Each post frame is 110 tall with a -110 offset. The extra -220 and -110 stack the posts
		// from y-330 to y-110, directly above the body at y-110 to y.
		TOOL.paintImage(g, im, x+fm[1][4], y+fm[1][5]-220, 
				fm[1][0], fm[1][1], fm[1][2], fm[1][3], paint);
		TOOL.paintImage(g, im, x+fm[1][4], y+fm[1][5]-110, 
				fm[1][0], fm[1][1], fm[1][2], fm[1][3], paint);
		TOOL.paintImage(g, im, x+fm[0][4], y+fm[0][5], 
				fm[0][0], fm[0][1], fm[0][2], fm[0][3], paint);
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
	}
	public void setHp(int num){}

}
