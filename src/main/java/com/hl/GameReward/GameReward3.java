/*
 * A smaller coin thrown upward on spawn that slows under gravity and is pulled to the player's
 * centre once attraction covers it, adding num to GameData.GameCurGetGold. update advances the
 * animation, moves the coin in one of two modes, and ends with release(). That call flags coins
 * that pass the top, bottom or left edge.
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
 * 金币逻辑
 */

public class GameReward3 extends GameRewardBase {
    private int velocityX;//X轴移动速度
    private int velocityY;//Y轴移动速度
    private int[] frameSequence;
    private int frameIndex;
    private int gravity;//重力
    private int speed;
    private boolean playerXi;//主角是否吸附

    /**
     * There is one row per image. The first four values go to paintImage as given, the last two
     * are offsets from (x, y), and frameSequence picks the row.
     */
    private int[][] frameTable = {
            {1, 1, 49, 25, -25, -15},
            {53, 3, 51, 23, -26, -14}
    };

    public GameReward3(int _id, int _x, int _y, int _width, int _height, int _num) {
        super(_id, _x, _y, _width, _height, _num);
        frameSequence = new int[]{0, 0, 1, 1};
        frameIndex = 0;
        velocityX = MathUtils.ranNumInt(4, 8);//随机移动的速度
        velocityY = MathUtils.ranNumInt(30, 40);//向上移动的速度
        gravity = MathUtils.ranNumInt(3, 5);//每次增加重力速度
        speed = 60;//吸附速度
        playerXi = false;
    }

    public void render(Canvas canvas, Bitmap image, Paint paint) {
        if (x < 900)
            TOOL.paintImage(canvas, image, x + frameTable[frameSequence[frameIndex]][4], y + frameTable[frameSequence[frameIndex]][5],
                    frameTable[frameSequence[frameIndex]][0], frameTable[frameSequence[frameIndex]][1],
                    frameTable[frameSequence[frameIndex]][2], frameTable[frameSequence[frameIndex]][3],
                    paint);
    }

    public void update(FaceGame game) {
        play();

        if (game.player.getIsAttract()) {
            // The 300-pixel window is measured from the player's x. Any coin left of that point is
            // captured while attraction is on, and playerXi is never cleared afterwards.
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
            // After the clamp, velocityY stays 0, so a coin that is never attracted drifts left by
            // velocityX each update until release() flags it at x < 0.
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
