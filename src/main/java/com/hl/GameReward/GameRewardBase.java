/*
 * Abstract base holding a reward's position, size, value and destroy flag. Subclasses implement
 * update and render and finish each update with release().
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

/**
 * 奖励品基类
 */

public abstract class GameRewardBase {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public int num;
    public boolean destroy;//状态 是否销毁
    public int state;//状态

    public GameRewardBase(int _id, int _x, int _y, int _width, int _height, int _num) {
        id = _id;
        x = _x;
        y = _y;
        width = _width;
        height = _height;
        num = _num;
        destroy = false;
        setState(0);
    }

    public void setState(int _state) {
        if (state != _state) {
            state = _state;
        }
    }

    /**
     * Flags the reward when x is below 0 or y is outside 0 to 750. There is no right-hand limit,
     * so y = 751 is flagged, y = 750 is not, and a large x is kept.
     */
    public void release() {
        if (x < 0) {
            destroy = true;
        } else if (y < 0) {
            destroy = true;
        } else if (y > 750) {
            destroy = true;
        }
    }

    public abstract void render(Canvas canvas, Bitmap image, Paint paint);

    public abstract void update(FaceGame game);
}
