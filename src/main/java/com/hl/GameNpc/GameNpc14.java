/*
 * A scenery obstacle drawn as a 119x110 body with a 14-pixel-wide post frame repeated twice above
 * it, forming a column from y-330 down to y. It scrolls at the land speed only and is marked
 * destroyed at x ≤ -50. It shows no hp bar, and its empty setHp means damage never changes hp or
 * removes it.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc14 extends GameBasicNpc {
	public GameNpc14(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
		fm=new int[][]{
				{0,0,119,110,-60,-110},//动体
				{119,0,14,110,-14/2,-110}//静体
		};
	}
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		// With the post offset at -110, the extra -220 and -110 place posts at y-330 to y-220 and
		// y-220 to y-110, stacked on the body.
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
