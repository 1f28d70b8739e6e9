package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base for enemy bullets, centred on x, y; the hit box is width by height. fm rows hold a frame's
 * source rect and draw offset, fs the frame order and fi the index into fs.
 */
public abstract class GameBasicNpcBullet {
	public byte id;
	public int x;
	public int y;
	public int width;
	public int height;
	public float angle;
	public int vx;
	public int vy;
	public int[][] fm;
	public int[] fs;
	public int fi;
	public boolean destroy;

	public GameBasicNpcBullet(byte _id, int _x, int _y, int _w, int _h, float _angle) {
		id = _id;
		x = _x;
		y = _y;
		width = _w;
		height = _h;
		angle = _angle;
		destroy = false;
	}

	/**
	 * Loops fs, wrapping fi back to 0 after the last frame.
	 */
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}

	public abstract void render(Canvas g, Bitmap im, Paint p);

	public abstract void update();
}
