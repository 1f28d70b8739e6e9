/*
 * Enemy bullet that loops four sprite frames and slides left 30 pixels per update, flagging itself
 * destroyed at the left edge or at Global.KF_SH.
 */
package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;

public class GameNpcBullet0 extends GameBasicNpcBullet {
	public int rotation = 0;
	private int speed = 30;

	public GameNpcBullet0(byte _id, int _x, int _y, int _w, int _h, float _angle) {
		super(_id, _x, _y, _w, _h, _angle);
		double ra = (angle / 180f) * Math.PI;
		vx = (int) (speed * Math.cos(ra));
		vy = (int) (speed * Math.sin(ra));
		// Each row holds the sheet rectangle (x, y, w, h) and then a draw offset; offsets near
		// half the size, e.g. -56,-55 for 111x110, center the frame on (x, y).
		fm = new int[][] { { 0, 0, 111, 110, -56, -55 },
				{ 116, 0, 108, 110, -54, -55 },
				{ 229, 0, 107, 110, -54, -55 },
				{ 339, 0, 113, 110, -57, -55 } };
		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;
		height = 110;
		width = 110;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint p) {
		TOOL.paintImage(g, im, x + fm[fs[fi]][4], y + fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2], fm[fs[fi]][3], p);
	}

	@Override
	public void update() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
		x -= speed;
		if (x <= 0 || y >= Global.KF_SH) {
			destroy = true;
		}
	}
}
