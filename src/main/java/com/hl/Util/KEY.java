package com.hl.Util;

import android.view.KeyEvent;

/**
 * Maps device key codes to the game's: 13 up, 14 down, 15 left, 16 right, 10 confirm. Every other
 * code comes back unchanged, so BACK, HOME, MENU and POWER still reach MID as they are.
 */
public class KEY {
	public static int keyTransform(int key)
	{
		switch(key)
		{
		case KeyEvent.KEYCODE_DPAD_UP:return 13;
		case KeyEvent.KEYCODE_DPAD_DOWN:return 14;
		case KeyEvent.KEYCODE_DPAD_LEFT:return 15;
		case KeyEvent.KEYCODE_DPAD_RIGHT:return 16;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:return 10;
		}
		return key;
	}
}
