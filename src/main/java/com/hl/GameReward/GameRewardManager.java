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
 * 奖励品管理：0 地面金币, 1 飞向主角的金币, 2/3 弹出的金币, 4 穿越道具, 5 红包
 */

public class GameRewardManager {
    public GameRewardBase[] reward;
    private Bitmap[] images;

    public void initData() {
        // Fixed pool; create does nothing when every slot is taken.
        reward = new GameRewardBase[100];
    }

    public void initImage() {
        // The image index equals the reward id; sheets 2, 3 and 4 hold two frames side by side.
        images = new Bitmap[6];
        for (int i = 0; i < images.length; i++)
            images[i] = TOOL.readBitmapFromAssetFile("gameReward/imMcReward" + i + ".png");
    }

    public void render(Canvas g, Paint p) {
        for (int i = 0; i < reward.length; i++)
            if (reward[i] != null)
                reward[i].render(g, images[reward[i].id], p);
    }

    public void update(FaceGame game) {
        for (int i = 0; i < reward.length; i++) {
            if (reward[i] != null) {
                reward[i].update(game);
                if (reward[i].destroy)
                    reward[i] = null;
            }
        }
        // Pick-up pass: the reward box is centred on x, y; the player box is centred on x with y
        // the feet.
        for (int i = 0; i < reward.length; i++) {
            if (reward[i] != null && MathUtils.IsRectCrossing(new int[] {
                    reward[i].x - reward[i].width / 2, reward[i].y - reward[i].height / 2,
                    reward[i].x + reward[i].width / 2, reward[i].y + reward[i].height / 2 },
                    new int[] { game.player.x - game.player.width / 2, game.player.y - game.player.height,
                            game.player.x + game.player.width / 2, game.player.y })) {
                switch (reward[i].id) {
                case 4:
                    // The crossing clears and refills the rewards itself.
                    game.setChuanData();
                    return;
                case 5:
                    game.mainUI.setRed();
                    break;
                default:
                    GameData.GameCurGetGold += reward[i].num;//增加金币
                    SoundUtil.getDis().play(1, 0, 0, 1);
                    break;
                }
                reward[i] = null;
            }
        }
    }

    /**
     * Fills the first free slot; nothing for an unknown id or a full pool. The last argument is
     * the gold the reward adds.
     */
    public void create(int _id, int _x, int _y) {
        for (int i = 0; i < reward.length; i++) {
            if (reward[i] == null) {
                switch (_id) {
                case 0:
                    reward[i] = new GameReward0(_id, _x, _y, images[0].getWidth(), images[0].getHeight(), 10);
                    return;
                case 1:
                    reward[i] = new GameReward1(_id, _x, _y, images[1].getWidth(), images[1].getHeight(), 10);
                    return;
                case 2:
                    reward[i] = new GameReward2(_id, _x, _y, images[2].getWidth() / 2, images[2].getHeight(), 50);
                    return;
                case 3:
                    reward[i] = new GameReward3(_id, _x, _y, images[3].getWidth() / 2, images[3].getHeight(), 20);
                    return;
                case 4:
                    reward[i] = new GameReward4(_id, _x, _y, images[4].getWidth() / 2, images[4].getHeight(), 0);
                    return;
                case 5:
                    reward[i] = new GameReward5(_id, _x, _y, images[5].getWidth(), images[5].getHeight(), 0);
                    return;
                default:
                    return;
                }
            }
        }
    }

    /**
     * One coin over each middle tile of a land piece (x its left edge, y its top), at the height
     * of the running player's body; about one call in ten puts a red packet in place of a coin.
     */
    public void createZl(int _x, int _y, int num) {
        int red = MathUtils.ranNumInt(0, 100) < 10 ? MathUtils.ranNumInt(0, num - 1) : -1;
        for (int i = 0; i < num; i++)
            create(i == red ? 5 : 0, _x + 33 + 50 + 100 * i, _y - 20);
    }

    /**
     * A screen of coins from x to x + 800 for the crossing, whose floor is at y 346: one row at
     * body height and one within a jump.
     */
    public void createThroughReward(int _x) {
        for (int i = 0; i < 8; i++) {
            create(0, _x + 50 + 100 * i, 306);
            create(0, _x + 50 + 100 * i, 226);
        }
    }

    public void freeImage() {
        TOOL.freeImgArr(images);
    }
}
