/*
 * A simple enemy drawn as a single bitmap, centered on x with its bottom at y, with a small hp bar
 * 20 pixels above it. Each update it moves left by the land speed plus its own speed. It is marked
 * destroyed once its center is half its width past the left edge.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc1 extends GameBasicNpc{
	
	public GameNpc1(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);	
	}
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		TOOL.drawBitmap(g, im, x-(width/2), y-height,paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imMcSmappHpBack, x-(Data.instance.Face.Game.npcM.imMcSmappHpBack.getWidth()/2), y-height-20, paint);
		TOOL.paintImage(g, Data.instance.Face.Game.npcM.imMcSmappHpUp, x-(Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth()/2), y-height-18, 0, 0, 
				TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth()), 
				Data.instance.Face.Game.npcM.imMcSmappHpUp.getHeight(),paint);	
	}
	@Override
	public void update(FaceGame game) {
		x-=GameData.gameLandSpeed+speed;	
		// Since x is the sprite's center, a width of 80 destroys it at x ≤ -40, when it is fully
		// off screen.
		if(x<=-width/2){
			destroy = true;
		}
	}
	@Override
	public void setHp(int num){
		hp+=num;
		if(hp<=0){
			hp=0;
			destroy = true;
		}
	}

}
