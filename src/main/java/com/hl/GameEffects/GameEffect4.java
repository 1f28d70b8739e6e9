/*
 * Timed effect: each update counts time, plays sound 11 on every multiple of 6, and render always
 * draws the left 519 pixels while the remaining part shows only on those same multiples.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameEffect4 extends GameBasicEffect {
	private int time;
	public GameEffect4(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		y = 73;
		time = 0;
	}
	@Override
	public void render(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.paintImage(canvas, image,140,y, 0, 0, 519, image.getHeight(), paint);
		if(time%6==0)
			TOOL.paintImage(canvas, image,350,y+10, 519, 0, image.getWidth()-519, image.getHeight(), paint);
	}
	@Override
	public void update() {
		time++;
		if(time%6==0)
			SoundUtil.getDis().play(11, 0, 0, 1);
		// Time reaches 41 on the destroying update, so sound 11 plays at 6, 12, 18, 24, 30 and 36,
		// six times in all.
		if(time>40)
		{
			time=0;
			destroy=true;
		}
	}
}
