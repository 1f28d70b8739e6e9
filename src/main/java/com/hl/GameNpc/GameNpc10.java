/*
 * A boss enemy animated from a sprite sheet. Each fm row gives source x, y, width and height plus
 * a draw offset from (x, y). In state 0 it sways while scrolling left until x reaches 650, then
 * holds there and counts down a random 60 to 160 tick timer. State 1 plays an attack sequence,
 * fires a type 0 bullet in front of it, and returns to state 0.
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

public class GameNpc10 extends GameBasicNpc {
	public GameNpc10(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
		// Offsets of -w/2 and -h center each frame on x with its bottom on y.
		fm=new int[][]{
				{10,19,206,180,-206/2,-180},//Frame_0
				{225,16,192,183,-192/2,-183},//Frame_1
				{441,12,192,187,-192/2,-187},//Frame_2
				{657,16,191,183,-96,-183},//Frame_3
				{872,0,189,199,-95,-199},//Frame_4
				{1087,19,206,180,-206/2,-180},//Frame_5
				{1293,38,216,161,-216/2,-161}//Frame_6
		};
	
		fs=new int[][]{
				{0,0,1,1,2,2,3,3},//左右晃动
				{4,4,5,5,6},//向下移动攻击
		};
		fi=0;
	}
	/**
	 * This hides the inherited public time field. The countdown used here lives in this private
	 * field, seeded with 60 to 160.
	 */
	private int time=MathUtils.ranNumInt(60, 160);
	@Override
	public void draw(Canvas g, Bitmap im,Paint paint) {
		TOOL.paintImage(g, im, x+fm[fs[state][fi]][4], y+fm[fs[state][fi]][5], 
				fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);
	}
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imMcBossHpBack, x-100, y-height-10, paint);
		TOOL.paintImage(g, Data.instance.Face.Game.npcM.imMcBossHpUp, x-98, y-height-7, 0, 0, 
				TOOL.getCurHpWidth(hp, totalHp, Data.instance.Face.Game.npcM.imMcBossHpUp.getWidth()), 
				Data.instance.Face.Game.npcM.imMcBossHpUp.getHeight(),paint);	
	}
	

	@Override
	public void update(FaceGame game) {
		switch (state) {
		case 0:
			fi++;
			if(fi>fs[0].length-1){//执行全部动作序列帧跳转下一个动作
				fi=0;
			}

			// The timer only counts down once the boss is pinned at 650, so it always attacks from
			// that spot.
			if(this.x<=650){
				this.x=650;
				time--;
				if(time<=0){
					time=MathUtils.ranNumInt(60, 160);
					state=1;
					fi=0;
				}
			}else{ 
				x-=GameData.gameLandSpeed+speed;
			}
			break;
		case 1:
			fi++;
			// fs[1] has 5 entries. After entering state 1, fi climbs 1 through 4, and on the fifth
			// update it hits 5, fires, and resets before draw can index past the array.
			if(fi>fs[1].length-1){//执行全部动作序列帧跳转下一个动作
				game.nBulletM.create((byte) 0, x-127, y-88,0);
				state=0;
				fi=0;
			}
			
			break;
		}
	}
}
