/*
 * A reward that homes on the player from its first update at 40 pixels per step and then sticks to
 * the player's centre instead of being collected. It never sets destroy or adds to a score, so
 * only release() ends it when it crosses the left, top or bottom limit. The random vx and vy from
 * the constructor are replaced by the homing step before they are first used.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

/**
 * 跟随主角移动的奖励品逻辑（自身不销毁，只在出界时销毁）
 */

public class GameReward4 extends GameRewardBase {
    private int frameIndex;
    public int vx;//X轴移动速度
    public int vy;//Y轴移动速度
    public int g;//重力
    public int speed;//吸附速度
    public boolean playerXi;//主角是否吸附

    private int[] frameSequence;
    private int[][] frameTable = {
            {1, 1, 91, 47, -46, -28},
            {95, 6, 97, 42, -49, -24}
    };

    public GameReward4(int _id, int _x, int _y, int _width, int _height, int _num) {
        super(_id, _x, _y, _width, _height, _num);
        frameSequence = new int[]{0, 0, 1, 1};
        frameIndex = 0;
        vx = MathUtils.ranNumInt(4, 8);
        vy = MathUtils.ranNumInt(30, 40);
        g = MathUtils.ranNumInt(3, 5);
        speed = 40;
        playerXi = false;
    }

    public void render(Canvas canvas, Bitmap image, Paint paint) {
        if (x < 900)
            TOOL.paintImage(canvas, image, x + frameTable[frameSequence[frameIndex]][4], y + frameTable[frameSequence[frameIndex]][5], frameTable[frameSequence[frameIndex]][0], frameTable[frameSequence[frameIndex]][1], frameTable[frameSequence[frameIndex]][2], frameTable[frameSequence[frameIndex]][3], paint);
    }

    public void update(FaceGame game) {
        play();

        if (game.player.getIsAttract()) {
            if (x < Global.KF_SW) {
                playerXi = true;
            }
        }

        // Unlike the other rewards, this homing step runs on every update regardless of
        // attraction.
        float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
        vx = (int) (speed * Math.cos(angle / 180 * Math.PI));
        vy = (int) (speed * Math.sin(angle / 180 * Math.PI));
        x -= vx;
        y -= vy;

        //到达主角位置后停在主角身上
        if (x < game.player.x && y > (game.player.y - game.player.height / 2)) {
            x = game.player.x;
            y = game.player.y - game.player.height / 2;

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
