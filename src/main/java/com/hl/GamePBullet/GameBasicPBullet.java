/*
 * Base for player bullets: it holds position, size, speed, damage (actVal) and a frame table, and
 * gives subclasses a frame-cycling step, an off-screen check and a one-way hurt flag.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class GameBasicPBullet {
	public int id;
	public int x;
	public int y;
	public int w;
	public int h;
	public int speed;
	public int actVal;
	public int fireFps;
	public int other;
	public boolean destroy;
	public float angle;
	public int[][] fm;
	public int[] fs;
	public int fi;
	public int vx;
	public int vy;
	public boolean isHurt;
	public int time;

	public GameBasicPBullet(int _id, int _x, int _y, int _w, int _h,
			int _speed, int _actVal, int _fireFps, float _angle, int _other) {
		this.id = _id;
		this.x = _x;
		this.y = _y;
		this.w = _w;
		this.h = _h;
		this.speed = _speed;
		this.actVal = _actVal;
		this.fireFps = _fireFps;
		this.angle = _angle;
		this.other = _other;
		this.destroy = false;
		this.isHurt = false;
	}

	/**
	 * Cycles fi through fs and wraps to 0 after the last entry, e.g. 0,1,2,3,0.
	 */
	public void play() {
		this.fi++;
		if (this.fi > this.fs.length - 1) {
			this.fi = 0;
		}
	}

	/**
	 * Flags the bullet once it leaves the 0..750 box on either axis; exactly 0 or 750 still counts
	 * as inside.
	 */
	public void release() {
		if (this.x > 750) {
			this.destroy = true;
		} else if (this.x < 0) {
			this.destroy = true;
		} else if (this.y < 0) {
			this.destroy = true;
		} else if (this.y > 750) {
			this.destroy = true;
		}
	}

	/**
	 * Works as a latch: once isHurt is true, no later call can clear it.
	 */
	public void setIsHurt(boolean _isHurt) {
		if (!this.isHurt) {
			this.isHurt = _isHurt;
		}
	}

	public abstract void render(Canvas canvas, Bitmap bitmap, Paint paint);

	public abstract void update();
}
