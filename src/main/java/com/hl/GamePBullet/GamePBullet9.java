package com.hl.GamePBullet;

/**
 * Moves and draws as GamePBullet0; only its sheet differs.
 */
public class GamePBullet9 extends GamePBullet0 {

	public GamePBullet9(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, int _fireFps, float _angle, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _fireFps, _angle, _other);
	}
}
