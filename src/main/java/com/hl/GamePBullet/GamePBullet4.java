/*
 * Player bullet that flies straight right, loops four frames, and removes itself through release
 * once it is past x = 750.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet4 extends GameBasicPBullet {

	public GamePBullet4(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, int _fireFps, float _angle, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _fireFps, _angle, _other);
		this.time = 0;
		// Starts hurt, so setIsHurt can never change it.
		this.isHurt = true;
		// Overrides the passed _speed, so the manager's speed table does not apply here; starting
		// from x = 0, the bullet is destroyed on the 26th update (x = 780).
		this.speed = 30;
		this.fm = new int[][] { { 0, 0, 80, 49, -40, -22 },
				{ 80, 0, 80, 49, -40, -22 }, { 161, 0, 80, 49, -40, -22 },
				{ 242, 0, 79, 49, -40, -22 } };
		this.fs = new int[] { 0, 1, 2, 3 };
		this.fi = 0;
		// The hit size comes from the first frame, 80 by 49, not from the sheet size the
		// constructor received.
		this.w = this.fm[0][2];
		this.h = this.fm[0][3];
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint p) {
		TOOL.paintImage(g, im, this.x
				+ this.fm[this.fs[this.fi]][4],
				this.y
						+ this.fm[this.fs[this.fi]][5],
				this.fm[this.fs[this.fi]][0],
				this.fm[this.fs[this.fi]][1],
				this.fm[this.fs[this.fi]][2],
				this.fm[this.fs[this.fi]][3], p);
	}

	@Override
	public void update() {
		this.fi++;
		if (this.fi > this.fs.length - 1) {
			this.fi = 0;
		}
		this.x += this.speed;
		release();
	}
}
