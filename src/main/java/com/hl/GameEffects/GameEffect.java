/*
 * Animated sprite effect: the constructor picks a frame table by id, render draws the current
 * frame, and update advances it through the inherited play. Each fm row holds six numbers: columns
 * 4 and 5 offset the draw point from x,y, and columns 0 to 3 go to TOOL.paintImage as the source
 * region; fs lists which fm row each step shows, indexed by fi.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect extends GameBasicEffect {
	public GameEffect(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		switch (id)
		{
		case 0:
			// Id 0 moves its anchor down 20 before the frame offsets apply.
			y += 20;
			fm = new int[][] { { 0, 7, 81, 109, -38, -107 }, { 81, 7, 92, 119, -40, -122 }, { 173, 0, 100, 137, -50, -137 },
					{ 274, 0, 98, 137, -49, -137 }, { 373, 0, 99, 137, -50, -137 }, { 473, 0, 79, 122, -46, -119 }, { 553, 0, 76, 107, -41, -109 } };
			fs = new int[] { 0, 1, 2, 3, 4, 5, 6 };
			break;
		case 1:
			fm = new int[][] { { 0, 0, 61, 63, -32, -31 }, { 61, 15, 34, 34, -17, -18 } };
			fs = new int[] { 0, 1, 0, 1 };
			break;
		}
	}
	@Override
	public void render(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.paintImage(canvas, image, x + fm[fs[fi]][4], y + fm[fs[fi]][5], fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}
	@Override
	public void update() {
		play();
	}
}
