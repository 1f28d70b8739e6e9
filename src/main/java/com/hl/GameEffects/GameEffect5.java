/*
 * Flashing effect fixed at 400,220 that alternates two frames in pairs through a 24-step sequence
 * advanced by the inherited play, sounding 10 whenever the frame index is a multiple of 7.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameEffect5 extends GameBasicEffect
{
	public GameEffect5(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		x=400;
		y=220;
		fm=new int[][]{{0,2,134,36,-67,-18},{134,0,151,40,-76,-20}};
		fs=new int[]{0,0,1,1,0,0,1,1,0,0,1,1,0,0,1,1,0,0,1,1,0,0,1,1};
		fi=0;
	}
	@Override
	public void render(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.paintImage(canvas, image, x+fm[fs[fi]][4], y+fm[fs[fi]][5], fm[fs[fi]][0],
				fm[fs[fi]][1], fm[fs[fi]][2], fm[fs[fi]][3], paint);
	}
	@Override
	public void update() {
		play();
		// This runs after play, so it tests the index play left; within 24 steps, indices 0, 7, 14
		// and 21 pass.
		if(fi%7==0)
			SoundUtil.getDis().play(10, 0, 0, 1);
	}
}
