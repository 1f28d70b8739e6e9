/*
 * Scrolls with the ground like the basic coin, but when the player's attraction catches it, it
 * calls game.mainUI.setRed() instead of adding gold. Movement switches from scrolling to a
 * 60-pixel homing step once playerXi is set, and release() runs at the end of every update.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

/**
 * 被主角拾取后调用界面setRed的道具逻辑
 */

public class GameReward5 extends GameRewardBase {
    private int velocityX;//X轴移动速度
    private int velocityY;//Y轴移动速度
    private int speed = 60;//吸附速度
    private boolean playerXi = false;//主角是否吸附

    public GameReward5(int _id, int _x, int _y, int _width, int _height, int _num) {
        super(_id, _x, _y, _width, _height, _num);
    }

    public void render(Canvas canvas, Bitmap image, Paint paint) {
        if (x < 850) {
            TOOL.drawBitmap(canvas, image, x - width / 2, y - height / 2, paint);
        }
    }

    public void update(FaceGame game) {
        if (game.player.getIsAttract()) {
            if (x < game.player.x + 300) {
                playerXi = true;
            }
        }

        if (playerXi) {
            float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
            velocityX = (int) (speed * Math.cos(angle / 180 * Math.PI));
            velocityY = (int) (speed * Math.sin(angle / 180 * Math.PI));
            x -= velocityX;
            y -= velocityY;
            //销毁
            if (x < game.player.x && y > (game.player.y - game.player.height / 2)) {
                x = game.player.x;
                y = game.player.y - game.player.height / 2;
                destroy = true;
                game.mainUI.setRed();
            }
        } else {
            x -= GameData.gameLandSpeed;//滚动
        }

        release();
    }
}
