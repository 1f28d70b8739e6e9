package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet6 extends GameBasicPBullet {

	public GamePBullet6(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, int _fireFps, float _angle, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _fireFps, _angle, _other);
		// angle is in degrees; negative goes up.
		double ra = (this.angle / 180f) * Math.PI;
		this.vx = (int) (this.speed * Math.cos(ra));
		this.vy = (int) (this.speed * Math.sin(ra));
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint p) {
		TOOL.drawBitmap(g, im, this.x - this.w / 2, this.y - this.h / 2, p);
	}

	@Override
	public void update() {
		this.x += this.vx;
		this.y += this.vy;
		release();
	}
}
