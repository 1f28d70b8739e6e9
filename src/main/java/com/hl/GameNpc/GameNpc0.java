package com.hl.GameNpc;

/**
 * An obstacle as GameNpc2; only its sheet differs.
 */
public class GameNpc0 extends GameNpc2 {
	public GameNpc0(int _id,int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id,_x, _y, _w, _h, _speed, _hp);
	}
}
