package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base for effects. fm rows hold a frame's source rect and draw offset, fs the frame order and fi
 * the index into fs; num is the value an effect shows (the damage of effect 3).
 */
public abstract class GameBasicEffect {
	public int id;
	public int x;
	public int y;
	public int num;
	public boolean destroy;
	public int[][] fm;
	public int[] fs;
	public int fi;

	public GameBasicEffect(int _id, int _x, int _y, int _num) {
		id = _id;
		x = _x;
		y = _y;
		num = _num;
		destroy = false;
		fi = 0;
	}

	/**
	 * Plays fs once: after the last frame fi stays on it and destroy is set.
	 */
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = fs.length - 1;
			destroy = true;
		}
	}

	public abstract void render(Canvas canvas, Bitmap image, Paint paint);

	public abstract void update();
}
