/*
 * A coin that homes on the player from its first update, with no scrolling phase, and adds num to
 * GameData.GameCurGetGold on contact. Each update recomputes the angle to the player's centre (y
 * minus half the height), so the path bends as the player moves, and then calls release().
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

/**
 * 直接飞向主角的金币
 */

public class GameReward1 extends GameRewardBase {
    private int velocityX;//X轴移动速度
    private int velocityY;//Y轴移动速度
    private int speed = 60;//吸附速度

    public GameReward1(int _id, int _x, int _y, int _width, int _height, int _num) {
        super(_id, _x, _y, _width, _height, _num);
    }

    public void render(Canvas canvas, Bitmap image, Paint paint) {
        if (x < 850) {
            TOOL.drawBitmap(canvas, image, x - width / 2, y - height / 2, paint);
        }
    }

    public void update(FaceGame game) {
        float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
        // The angle is converted from degrees to radians, and the 60-pixel step is split by cos
        // and sin and truncated to int. For example, an angle of 0 gives a step of 60 in x and 0
        // in y.
        velocityX = (int) (speed * Math.cos(angle / 180 * Math.PI));
        velocityY = (int) (speed * Math.sin(angle / 180 * Math.PI));
        x -= velocityX;
        y -= velocityY;
        //销毁 once within one step of the player's centre, from whichever side it comes
        if (TOOL.hitTestPoint1(x, y, game.player.x, game.player.y - game.player.height / 2, speed * 2, speed * 2)) {
            x = game.player.x;
            y = game.player.y - game.player.height / 2;
            destroy = true;
            GameData.GameCurGetGold += num;//增加金币
            SoundUtil.getDis().play(1, 0, 0, 1);
        }
        release();
    }
}
