package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc13 extends GameBasicNpc {
	public GameNpc13(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
		// Raises the prop 30 pixels above its spawn y.
		this.y-=30;
		///漂漂体
		fm=new int[][]{
				{0,0,50,152,-29,-152},//Frame_0
				{50,0,50,152,-29,-152},//Frame_1
		};
	
		fs=new int[][]{
				{0,0,1,1},//上下漂移动画效果
		};
		fi=0;
		
	}
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		TOOL.paintImage(g, im, x+fm[fs[0][fi]][4], y+fm[fs[0][fi]][5], 
				fm[fs[0][fi]][0], fm[fs[0][fi]][1], fm[fs[0][fi]][2], fm[fs[0][fi]][3], paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
	}
	@Override
	public void update(FaceGame game) {
		///上下漂移动效果
		play();
		x-=GameData.gameLandSpeed;	
		// Scrolls at land speed only, ignoring speed, and is destroyed at x ≤ -50.
		if(x<=-50){
			destroy = true;
		}	
	}
	/**
	 * The empty override keeps the base setHp from spawning damage effects or setting destroy, so
	 * only scrolling removes it.
	 */
	public void setHp(int num){}
	
}
