/*
 * A hovering enemy drawn in two layers: a looping four-frame flame from a separate bitmap, with
 * its body on top, both shifted by the same vertical bob. In state 0 it scrolls left until pinned
 * at x 700. A random 60 to 160 tick timer counts down whether or not it has arrived. When the
 * timer expires, state 1 plays a six-step attack, fires a type 1 bullet, and returns to state 0.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNpc11 extends GameBasicNpc {
	/**
	 * Hides the inherited public time, which stays unused by this class.
	 */
	private int time;
	private int[][] fmFire;
	private int[] fsFire;
	private int fiFire;
	public GameNpc11(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
		time=MathUtils.ranNumInt(60, 160);
		fm=new int[][]{
				{0,0,147,180,-73,-148},//Frame_0
				{147,0,140,180,-78,-148},//Frame_1
				{287,0,179,180,-118,-152},//Frame_2

		};
	
		fs=new int[][]{
				{0},//左移攻击
				{0,0,1,1,2,2},//停止攻击
		};
		fi=0;
		// The bob starts rising, because decreasing tweenY moves both layers up on the canvas.
		tweenSpeed=1;
		isUp=true;
		
		fmFire = new int[][]{
				{0,0,132,128,-33,0},//Frame_0
				{140,0,124,128,-27,0},//Frame_1
				{276,0,131,128,-27,-4},//Frame_2
				{409,0,135,128,-31,0},//Frame_3
		};
	
		fsFire=new int[]{0,1,2,3};
		fiFire=0;
	}
	/**
	 * tweenY bobs both layers vertically. With tweenSpeed 1 it runs 0 down to -14 and back to 0, a
	 * 28-update cycle.
	 */
	private int tweenSpeed, tweenY;
	private boolean isUp;
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		// The flame is drawn first so the body covers it. The extra -30 lifts the flame relative
		// to the body.
		TOOL.paintImage(g, Data.instance.Face.Game.npcM.imMcNpc12_0, x+fmFire[fsFire[fiFire]][4], y+fmFire[fsFire[fiFire]][5]-30+tweenY, 
				fmFire[fsFire[fiFire]][0], fmFire[fsFire[fiFire]][1], fmFire[fsFire[fiFire]][2], fmFire[fsFire[fiFire]][3], paint);
		TOOL.paintImage(g, im, x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5]+tweenY, 
		fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);
	}
	
	/**
	 * Overrides the abstract drawHp even without the annotation. The bar sits at y-height, 3
	 * pixels of border inside the back image.
	 */
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imMcBossHpBack, x-65, y-height, paint);
		TOOL.paintImage(g, Data.instance.Face.Game.npcM.imMcBossHpUp, x-62, y-height+3, 0, 0, 
				TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imMcBossHpUp.getWidth()), 
				Data.instance.Face.Game.npcM.imMcBossHpUp.getHeight(),paint);	
	}
	@Override
	public void update(FaceGame game) {
		if(isUp){
			this.tweenY-=tweenSpeed;
			if(this.tweenY<=-14){
				isUp=false;	
			}
		}else{
			this.tweenY+=tweenSpeed;
			if(this.tweenY>=0){
				isUp=true;
			}
		}
		///火焰效果
		fiFire++;
		if(fiFire>fsFire.length-1){
			fiFire=0;
		}
		///  状态
		switch (state) {			
		case 0:
			if(this.x<=700){
				this.x=700;
			}else{
				this.x-=GameData.gameLandSpeed+speed;	
			}
			// Unlike the other boss, the countdown runs while still moving in, so it can attack
			// before reaching 700.
			this.time--;
			if(this.time<=0){
				this.time=MathUtils.ranNumInt(60, 160);
				state=1;
				fi=0;
			}
			break;
		case 1:
			this.fi++;
			// fs[1] has 6 entries, so the bullet fires on the sixth update in state 1, when fi
			// reaches 6.
			if(this.fi>this.fs[1].length-1){
				game.nBulletM.create((byte) 1, x-103, y-57,0);
				this.state=0;
				this.fi=0;
			}
			
			break;
		}
	}

}
