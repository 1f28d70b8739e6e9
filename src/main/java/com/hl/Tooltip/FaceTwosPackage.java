/*
 * A gift-package popup that, when GameData.openTwosWindow is set, loads its images and shows four
 * rewards (gold, stone and two item icons) over a dimmed screen; otherwise Show goes straight to
 * GameData.startPay. While show is true, render draws the panel, the amounts and a confirm button
 * with a looping glow, and upData advances that glow one frame per tick. Confirming frees the
 * images, then either grants the free rewards (while Data.openPackageTime is under 3) or starts
 * payment. Granting or cancelling ends in cancelFun, which resumes the game's win or lose handling
 * chosen by doID.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceTwosPackage extends FaceBase {
    /**
     * Gates both render and upData; it is cleared before ExitFace frees the bitmaps, so nothing
     * draws freed images.
     */
    public boolean show;

    /**
     * showID picks the BuyItem branch, doID picks the follow-up in cancelFun, and payId picks the
     * title, the reward set and the price text.
     */
    public int showID;
    public int doID;
    public int payId;

    private Bitmap imMcPackageBigBack;
    private Bitmap imMcPackageBigTitle;

    private Bitmap imBtnUpLv;
    private Bitmap imTextGetAll;
    private Bitmap imBtnPacageClose;

    private Bitmap imMcPackageIconBack;
    private Bitmap imMcIcon0;
    private Bitmap imMcIcon1;
    private Bitmap imMcIcon2;
    private Bitmap imMcIcon3;

    private Bitmap imMcNum;

    /**
     * 按钮效果
     */
    private Bitmap imBtnEffect;
    /**
     * 按钮效果每帧的数据--[在Image中的x, 在Image中的y, 宽, 高, 相对按钮的x偏移, 相对按钮的y偏移]
     */
    private int[][] fmBtnEffect;
    /**
     * 按钮效果帧序列数组
     */
    private int[] fsBtnEffect;
    /**
     * 按钮效果当前帧数序号
     */
    private int fiBtnEffect = 0;

    /**
     * Each array holds four amounts in icon order: gold, stone, ItemData[8], ItemData[7]. mianData
     * is the free set shown and granted while openPackageTime is under 3; bestData goes with payId
     * 14 and firstData with 15.
     */
    private int[] mianData;
    private int[] bestData;
    private int[] firstData;

    @Override
    public void InitClass(byte InitType) {

    }

    @Override
    public void InitDatas(byte InitType) {
        Option = 0;

        // Entry 0 is the confirm button and entry 1 the close button. render centres the confirm
        // text on entry 0's x,y and anchors the glow offsets there.
        btnPositionData = new int[][]{
                new int[]{403, 327, 158, 62},
                new int[]{612, 139, 28, 37},
        };

        initSfArrData();

        fmBtnEffect = new int[][]{
                new int[]{0, 0, 263, 193, -132, -97},
                new int[]{299, 0, 200, 193, -100, -97},
                new int[]{527, 0, 245, 193, -138, -97},
                new int[]{819, 0, 225, 193, -113, -97},
                new int[]{1069, 0, 261, 193, -131, -99},
        };

        // Each glow frame is held for two ticks, so the cycle repeats every 8 upData calls.
        fsBtnEffect = new int[]{0, 0, 1, 1, 2, 2, 3, 3};
        fiBtnEffect = 0;

        mianData = new int[]{1000, 100, 1, 1};
        bestData = new int[]{10000, 500, 5, 5};
        firstData = new int[]{60000, 100, 3, 3};
    }

    @Override
    public void InitImage(byte InitType) {
        imMcPackageBigBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcPackageBigBack.png");
        // Only payId 14 gets the first title; every other payId gets the second.
        if (payId == 14) {
            imMcPackageBigTitle = TOOL.readBitmapFromAssetFile("faceMenu/imMcPackageBigTitle.png");
        } else {
            imMcPackageBigTitle = TOOL.readBitmapFromAssetFile("faceMenu/imMcPackageTitlefirst.png");
        }

        // The same threshold of 3 is used in render and BuyItem, so the first three claims show OK
        // text and are free; later ones show buy text.
        if (Data.openPackageTime < 3) {
            imTextGetAll = TOOL.readBitmapFromAssetFile("faceMenu/imTextOK.png");
        } else {
            imTextGetAll = TOOL.readBitmapFromAssetFile("faceMenu/imTextBuy.png");
        }

        imMcPackageIconBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcPackageIconBack.png");
        imMcIcon0 = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
        imMcIcon1 = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
        imMcIcon2 = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon8.png");
        imMcIcon3 = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon7.png");

        imBtnUpLv = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");

        imMcNum = TOOL.readBitmapFromAssetFile("faceWait/imMcNumPrice.png");
        imBtnPacageClose = TOOL.readBitmapFromAssetFile("faceMenu/imBtnPacageClose.png");

        imBtnEffect = TOOL.readBitmapFromAssetFile("faceMenu/imBtnEffect.png");
    }

    @Override
    public void FreeClass() {

    }

    @Override
    public void FreeDatas() {

    }

    @Override
    public void FreeImage() {
        TOOL.freeImg(imMcPackageBigBack);
        TOOL.freeImg(imMcPackageBigTitle);

        TOOL.freeImg(imMcPackageIconBack);
        TOOL.freeImg(imMcIcon0);
        TOOL.freeImg(imMcIcon1);
        TOOL.freeImg(imMcIcon2);
        TOOL.freeImg(imMcIcon3);

        TOOL.freeImg(imTextGetAll);
        TOOL.freeImg(imBtnUpLv);
        TOOL.freeImg(imMcNum);
        TOOL.freeImg(imBtnPacageClose);

        TOOL.freeImg(imBtnEffect);
    }

    @Override
    public void render(Canvas c, Paint p, MC g) {
        if (show) {
            //遮罩
            TOOL.paintRect(c, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 150, p);

            TOOL.drawBitmap(c, imMcPackageBigBack, 174, 74, p);
            // The same back image is drawn mirrored (scale -1, 1) at x 400 to form the right half
            // of the panel.
            TOOL.drawBitmapScale(c, imMcPackageBigBack, 400, 74, -1, 1, p);
            //商品名
            TOOL.drawBitmap(c, imMcPackageBigTitle, 270, 78, p);

            TOOL.drawBitmap(
                    c, imBtnUpLv,
                    btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2], btnPositionData[0][3],
                    p
            );
            TOOL.drawBitmap(
                    c, imTextGetAll,
                    btnPositionData[0][0] - imTextGetAll.getWidth() / 2,
                    btnPositionData[0][1] - imTextGetAll.getHeight() / 2,
                    p
            );
            TOOL.drawBitmap(
                    c, imBtnPacageClose,
                    btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2], btnPositionData[1][3],
                    p
            );

            TOOL.drawBitmap(c, imMcPackageIconBack, 216, 183, p);
            TOOL.drawBitmap(c, imMcPackageIconBack, 312, 183, p);
            TOOL.drawBitmap(c, imMcPackageIconBack, 407, 183, p);
            TOOL.drawBitmap(c, imMcPackageIconBack, 503, 183, p);

            TOOL.drawBitmap(c, imMcIcon0, 256, 215, imMcIcon0.getWidth(), imMcIcon0.getHeight(), p);
            TOOL.drawBitmap(c, imMcIcon1, 352, 215, imMcIcon1.getWidth(), imMcIcon1.getHeight(), p);
            TOOL.drawBitmap(c, imMcIcon2, 447, 215, imMcIcon2.getWidth(), imMcIcon2.getHeight(), p);
            TOOL.drawBitmap(c, imMcIcon3, 543, 215, imMcIcon3.getWidth(), imMcIcon3.getHeight(), p);

            // Once paid mode starts, only payId 14 or 15 draws amounts; any other payId shows the
            // icons without numbers.
            if (Data.openPackageTime < 3) {
                TOOL.paintNums(c, imMcNum, mianData[0], 255, 247, (byte) 1, p);
                TOOL.paintNums(c, imMcNum, mianData[1], 351, 247, (byte) 1, p);
                TOOL.paintNums(c, imMcNum, mianData[2], 447, 247, (byte) 1, p);
                TOOL.paintNums(c, imMcNum, mianData[3], 543, 247, (byte) 1, p);
            } else {
                switch (payId) {
                    case 14: {
                        TOOL.paintNums(c, imMcNum, bestData[0], 255, 247, (byte) 1, p);
                        TOOL.paintNums(c, imMcNum, bestData[1], 351, 247, (byte) 1, p);
                        TOOL.paintNums(c, imMcNum, bestData[2], 447, 247, (byte) 1, p);
                        TOOL.paintNums(c, imMcNum, bestData[3], 543, 247, (byte) 1, p);
                    }
                    break;
                    case 15: {
                        TOOL.paintNums(c, imMcNum, firstData[0], 255, 247, (byte) 1, p);
                        TOOL.paintNums(c, imMcNum, firstData[1], 351, 247, (byte) 1, p);
                        TOOL.paintNums(c, imMcNum, firstData[2], 447, 247, (byte) 1, p);
                        TOOL.paintNums(c, imMcNum, firstData[3], 543, 247, (byte) 1, p);
                    }
                    break;
                }
            }

            // Paid mode prints the price text for payId; free mode prints a fixed centred label
            // above the icons instead.
            if (Data.openPackageTime >= 3) {
                TOOL.paintString(c, 0xff000000, TOOL.getTipText(GameData.getRmbPriceData(payId), 0),
                        185, 280, 430, 16, Paint.Align.LEFT, p);
            } else {
                //免费领取
                TOOL.drawText(c, "免费领取", 400, 173, 0xff850400, 15, Paint.Align.CENTER, 255, p);
            }

            // Drawn last so the glow lies over the button. Example: fiBtnEffect 3 gives
            // fsBtnEffect[3] = 1, so source rect 200x193 at (299,0) is drawn at (403-100, 327-97)
            // = (303,230).
            TOOL.paintImage(
                    c,
                    imBtnEffect,
                    btnPositionData[0][0] + fmBtnEffect[fsBtnEffect[fiBtnEffect]][4],
                    btnPositionData[0][1] + fmBtnEffect[fsBtnEffect[fiBtnEffect]][5],
                    fmBtnEffect[fsBtnEffect[fiBtnEffect]][0],
                    fmBtnEffect[fsBtnEffect[fiBtnEffect]][1],
                    fmBtnEffect[fsBtnEffect[fiBtnEffect]][2],
                    fmBtnEffect[fsBtnEffect[fiBtnEffect]][3],
                    p
            );
        }
    }

    @Override
    public void upData(MC g) {
        if (show) {
            if (fsBtnEffect != null) {
                // Wraps after index 7 back to 0, keeping the index inside fsBtnEffect.
                fiBtnEffect++;
                if (fiBtnEffect > (fsBtnEffect.length - 1)) {
                    fiBtnEffect = 0;
                }
            }
        }
    }

    @Override
    public void onTouchMove(float x, float y) {
    }

    @Override
    public void keyRelease(int key, MC g) {
        switch (key) {
            // Key 10 confirms with the current Option, which InitDatas resets to 0, so it buys.
            case 10:
                enterFun(Option);
                break;
            default:
                break;
        }
    }

    @Override
    public void ComeFace(MC g, int InType) {

    }

    @Override
    public void ExitFace(MC g) {
        // Only images are released; FreeDatas is empty, so mianData stays readable when bugSuccess
        // runs after this.
        FreeImage();
        FreeDatas();
        FreeClass();
    }

    public void LoadFace() {
        InitClass((byte) 1);
        InitDatas((byte) 1);
        InitImage((byte) 1);
    }

    public void Show(int showID, int doID, int payId) {
        this.showID = showID;
        this.doID = doID;

        this.payId = payId;

        // With the popup disabled, payment starts immediately and cancelFun is never reached from
        // here.
        if (GameData.openTwosWindow) {
            eFace = FaceManager.CanvasIndex;

            Data.setItemData(this.payId, GameData.getRmbPriceData(this.payId), 2);

            // Must follow the payId assignment, because InitImage picks the title by payId.
            LoadFace();
            show = true;
        } else {
            GameData.startPay(this.payId, 0);
        }
    }

    @Override
    public void enterFun(int i) {
        Option = i;
        // Hidden and freed before acting, so the popup stops drawing before the grant or payment
        // begins.
        show = false;

        ExitFace(Data.instance);

        if (Option == 0) {
            BuyItem(Data.instance);
        } else {
            cancelFun();
        }
    }

    @Override
    public void exitFun() {
        show = false;

        ExitFace(Data.instance);

        cancelFun();
    }

    public void BuyItem(MC g) {
        // showID 0 to 3 all behave the same; any other showID does nothing, not even cancelFun.
        switch (showID) {
            case 0:
            case 1:
            case 2:
            case 3:
                if (Data.openPackageTime < 3) {
                    // Passes 0, not payId, so the free grant always uses mianData whatever the
                    // package.
                    bugSuccess(0);
                } else {
                    // No call in this class grants bestData or firstData; those branches run only
                    // when bugSuccess receives 14 or 15.
                    GameData.startPay(payId, 0);
                }
                break;
        }
    }

    /**
     * The parameter shadows the payId field: 0 grants the free set with effect 2, while 14 and 15
     * grant their sets with effect 0.
     */
    public void bugSuccess(int payId) {
        // Counted before the grant and for every id, so paid grants also use up the three free
        // claims.
        Data.openPackageTime++;

        switch (payId) {
            case 0:
                Data.setGold(mianData[0]);
                Data.setStone(mianData[1]);

                Data.ItemData[8] += mianData[2];
                Data.ItemData[7] += mianData[3];

                Data.instance.Effect.ComeFace(2, 400, 240);
                break;
            case 14:
                Data.setGold(bestData[0]);
                Data.setStone(bestData[1]);

                Data.ItemData[8] += bestData[2];
                Data.ItemData[7] += bestData[3];

                Data.instance.Effect.ComeFace(0, 400, 240);
                break;
            case 15:
                Data.setGold(firstData[0]);
                Data.setStone(firstData[1]);

                Data.ItemData[8] += firstData[2];
                Data.ItemData[7] += firstData[3];

                Data.instance.Effect.ComeFace(0, 400, 240);
                break;
        }

        // Runs after any id, even one with no matching case, so the game always resumes after a
        // grant.
        cancelFun();
    }

    private void cancelFun() {
        // doID 1 resumes via gameWin and 2 via gameLose; any other value returns without a
        // follow-up.
        switch (doID) {
            case 1:
                Data.instance.Face.Game.mainUI.gameWin();
                break;
            case 2:
                Data.instance.Face.Game.mainUI.gameLose();
                break;
            default:
                break;
        }
    }
}
