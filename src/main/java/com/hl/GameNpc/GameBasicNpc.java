/*
 * Base class for scrolling game characters. It holds position, size, speed and hit points, plus
 * the animation state: fm holds frame rectangles, fs holds frame sequences per state, and fi
 * indexes into fs[state]. Subclasses supply update, draw and drawHp. render calls draw only while
 * x < 900 and the NPC is not destroyed, and calls drawHp while hp > 0.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;

public abstract class GameBasicNpc {
	public int id,time;
	public int x, y, width, height,speed,totalHp,hp,fi,state,direction;
	public boolean isHurt;
	public int[][] fm;
	public int[][] fs;
	public GameBasicNpc(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp){	
		id=_id;
		x = _x;
		y = _y;
		width = _w;
		height = _h;
		totalHp=_hp;
		hp=_hp;
		speed=_speed;
		state=0;
		direction=0;
		isHurt=false;
		time=0;
	}
	public boolean destroy;
	abstract public void update(FaceGame game);
	public void render(Canvas g, Bitmap im,Paint paint) {
		if (x < 900 &&!destroy) { 
			draw(g, im,paint); 
		}
		if(hp>0){
			drawHp(g, im, paint);
		}
	}
	abstract public void draw(Canvas g, Bitmap im,Paint paint);
	abstract public void drawHp(Canvas g, Bitmap im, Paint paint);
	public void setDirection(int _direction){
		if(direction!=_direction){
			direction = _direction;
		}
	}
	/**
	 * Adds num to hp, which may be negative, then clamps hp into [0, totalHp]. A negative num also
	 * spawns a floating effect showing abs(num) above the head. Reaching zero sets destroy.
	 */
	public void setHp(int num){
		hp+=num;
		if(num<0){
			Data.instance.Face.Game.effectM.create(3, x, y-height-30, Math.abs(num));
		}
		if(hp>totalHp){
			hp = totalHp;
		} else if(hp<=0){
			hp = 0;
			destroy = true;
		}
	}
	/**
	 * Steps fi and wraps it to 0 once it passes the last index of fs[state]. For example, with
	 * length 8, fi goes 7 → 8 → 0.
	 */
	public void play(){
		fi++;
		if(fi>fs[state].length-1){
			fi=0;
		}
	}
	/**
	 * Once isHurt is true, later calls cannot reset it to false.
	 */
	public void setIsHurt(boolean _isHurt){
		if(!isHurt){
			isHurt=_isHurt;
		}	
	}
}
