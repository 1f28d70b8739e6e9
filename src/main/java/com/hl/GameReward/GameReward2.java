/*
 * A coin that pops upward in a random arc, drifts, and flies to the player once attraction reaches
 * it, adding num to the gold count. Each update advances the animation first, then runs either the
 * ballistic step or the homing step, and ends with release().
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

/**
 * 弹出后可被吸附的金币逻辑
 */

public class GameReward2 extends GameRewardBase {
    private int velocityX;//X轴移动速度
    private int velocityY;//Y轴移动速度
    private int[] frameSequence;
    private int frameIndex;
    private int gravity;//重力
    private int speed;
    private boolean playerXi;//主角是否吸附

    /**
     * In each row, the first four values are passed to paintImage unchanged after the position,
     * and columns 4 and 5 are offsets added to x and y.
     */
    private int[][] frameTable = {
            {1, 1, 91, 48, -46, -28},
            {94, 5, 97, 44, -49, -24}
    };

    public GameReward2(int _id, int _x, int _y, int _width, int _height, int _num) {
        super(_id, _x, _y, _width, _height, _num);
        // Each table row appears twice, so every image is held for two updates and the cycle
        // repeats every four.
        frameSequence = new int[]{0, 0, 1, 1};
        frameIndex = 0;
        velocityX = MathUtils.ranNumInt(4, 8);
        velocityY = MathUtils.ranNumInt(30, 40);
        gravity = MathUtils.ranNumInt(3, 5);
        speed = 60;
        playerXi = false;
    }

    public void render(Canvas canvas, Bitmap image, Paint paint) {
        if (x < 900)
            TOOL.paintImage(canvas, image, x + frameTable[frameSequence[frameIndex]][4], y + frameTable[frameSequence[frameIndex]][5], frameTable[frameSequence[frameIndex]][0], frameTable[frameSequence[frameIndex]][1], frameTable[frameSequence[frameIndex]][2], frameTable[frameSequence[frameIndex]][3], paint);
    }

    public void update(FaceGame game) {
        play();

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
                GameData.GameCurGetGold += num;//增加金币
                SoundUtil.getDis().play(1, 0, 0, 1);
            }
        }else{
            x -= velocityX;
            y -= velocityY;
            // Gravity only slows the rise, because velocityY is clamped at 0. With velocityY 30
            // and gravity 3, the coin rises 30+27+...+3 = 165 pixels over ten updates and then
            // moves only left.
            velocityY -= gravity;
            if (velocityY <= 0) {
                velocityY = 0;
            }
        }


        release();
    }

    private void play() {
        frameIndex++;
        if (frameIndex > frameSequence.length - 1) {
            frameIndex = 0;
        }
    }

}
