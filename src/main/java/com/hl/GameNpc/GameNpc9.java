/*
 * Draws one whole bitmap bottom-centred on (x,y), scrolls it left at land speed plus its own speed
 * and destroys it past x -50; with id 10 it also bobs 5 px on a ten-tick cycle.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc9 extends GameBasicNpc{

	public GameNpc9(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp){
		super(_id, _x, _y, _w, _h, _speed, _hp);
		this.state=0;
	}
	@Override
	public void draw(Canvas _g, Bitmap _im, Paint paint) {
		TOOL.drawBitmap(_g, _im, this.x-this.width/2, this.y-this.height, paint);
	}
	@Override
	public void drawHp(Canvas _g, Bitmap _im, Paint paint) {
		
	}
	@Override
	public void update(FaceGame game) {
		this.x-=GameData.gameLandSpeed+this.speed;
		if(this.id==10){
			time++;
			if(time==5){
				this.y+=5;
			}
			if(time==10){
				this.y-=5;
				time=0;
			}
		}
		if(this.x<=-50){
			this.destroy=true;
		}
	}
	@Override
	public void setHp(int num) {
		if(this.x<600){
			this.hp+=num;
			if(this.hp>this.totalHp){
				this.hp=this.totalHp;
			}else{
				if(this.hp<=0){
					this.hp=0;
					this.destroy=true;
				}
			}
		}
	}

	private int time;
}
