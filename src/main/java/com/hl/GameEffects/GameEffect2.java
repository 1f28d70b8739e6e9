/*
 * Two-piece slide effect run by a three-state machine in update: the left piece enters from x -800
 * and the right from x1 800 at speed per update, both hold for 20 updates, then keep sliding until
 * x reaches 800 and destroy is set.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect2 extends GameBasicEffect {
	private int x1;
	private int state;
	private int time;
	private int speed;
	public GameEffect2(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		x = -800;
		x1 = 800;
		state = 0;
		time = 0;
		speed = 100;
	}
	@Override
	public void render(Canvas canvas, Bitmap image, Paint paint) {
		// The bitmap is split at column 800: the left 800 pixels follow x and the remainder
		// follows x1, both at y 138.
		TOOL.paintImage(canvas, image,x,138, 0, 0, 800, image.getHeight(), paint);
		TOOL.paintImage(canvas, image,x1,138, 800, 0, image.getWidth()-800, image.getHeight(), paint);
	}
	@Override
	public void update() {
		switch (state) {
		case 0:
			x+=speed;
			if(x>=0)x=0;
			x1-=speed;
			if(x1<=222)x1=222;
			// With speed 100, x reaches 0 after 8 updates while x1 hits its 222 clamp after 6 (800
			// - 600 = 200), so state 0 lasts 8 updates.
			if(x>=0&&x1<=222)state++;
			break;
		case 1:
			time++;
			if(time>=20)
			{
				time=0;
				state++;
			}
			break;
		case 2:
			x1-=speed;
			x+=speed;
			if(x>=800)
			{
				x=-800;
				state++;
				destroy=true;
			}
			break;
		}
	}
}
