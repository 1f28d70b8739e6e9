/*
 * Enemy bullet aimed at the player when it is built: it then keeps that heading, moving by vx and
 * vy each update, until it reaches the left edge or Global.KF_SH.
 */
package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.TOOL;

public class GameNpcBullet1 extends GameBasicNpcBullet {
	public int rotation = 0;
	private int speed = 30;

	public GameNpcBullet1(byte _id, int _x, int _y, int _w, int _h, float _angle) {
		// The _angle argument is replaced below, so the player must already exist, since it is
		// read through Data.instance.
		super(_id, _x, _y, _w, _h, _angle);
		// aim at the middle of the player's body
		angle = TOOL.getAngle(x, y, Data.instance.Face.Game.player.x,
				Data.instance.Face.Game.player.y
						- Data.instance.Face.Game.player.height / 2);
		// The angle is in degrees; e.g. 180 gives vx = -30, and vy = 0 once the int cast drops the
		// tiny sine.
		double ra = (angle / 180f) * Math.PI;
		vx = (int) (speed * Math.cos(ra));
		vy = (int) (speed * Math.sin(ra));
		fm = new int[][] { { 0, 0, 90, 90, -45, -45 },
				{ 90, 0, 89, 90, -45, -45 },
				{ 180, 0, 89, 90, -45, -45 },
				{ 271, 0, 86, 90, -43, -45 } };
		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;
		height = 90;
		width = 90;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint p) {
		TOOL.paintImage(g, im, x + fm[fs[fi]][4], y + fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2], fm[fs[fi]][3], p);

	}

	@Override
	public void update() {
		x += vx;
		y += vy;
		play();
		if (x <= 0 || y >= Global.KF_SH) {
			destroy = true;
		}
	}
}
