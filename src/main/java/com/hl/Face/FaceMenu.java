/*
 * Runs the main menu screen: an intro animation that brings in the title, hero and two pets, then
 * an idle loop with bobbing sprites and the exit, sound, help, level-mode and challenge-mode
 * buttons, with a seven-day login reward panel drawn on top. The frame loop calls upData to move
 * step from 0 to 1 to 2 and advance the counters, and render draws whatever the current step and
 * flags allow. The hasGet flag switches both drawing and touch handling between the menu buttons
 * and the reward panel buttons. Touch-down records the pressed button in downOption and touch-up
 * calls enterFun, while waitTime and showHelp gate every input path.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.CommData.UmSDK;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.AndGamePort;
import com.hl.firekingsh.yx.MC;
import com.hl.firekingsh.yx.MID;

public class FaceMenu extends FaceBase {
    private Bitmap imMcBackLogin;
    private Bitmap imMcBack;
    private Bitmap imMcBlock;
    private Bitmap imMcHand;
    private Bitmap imMcIconBack;
    private Bitmap imMcIconHelp;
    private Bitmap imMcIconVoice;
    private Bitmap imMcIconVoice1;
    private Bitmap imMcPet0;
    private Bitmap imMcPet1;
    private Bitmap imMcPlayer;
    private Bitmap imTextChanllgeMode;
    private Bitmap imTextGameName;
    private Bitmap imTextLvMode;
    private Bitmap imTextGetAll;
    private Bitmap imTextHasget;
    private Bitmap imTextTitleLogin;
    private Bitmap imIconSeven;
    private Bitmap imNumDay;

    private Bitmap imMcIcon0, imMcIcon1, imMcIcon2, imMcIcon3, imMcIcon4;
    private Bitmap imMcIconClose;

    /**
     * Current draw positions of the hero and the two pets; InitDatas places them off their resting
     * spots and upData slides them in during steps 0 and 1.
     */
    private int playerX, playerY;
    private int pet0X, pet0Y;
    private int pet1X, pet1Y;
    /**
     * Pixels per frame for the slide-in: the hero moves speed + 10 on each axis, the pets move
     * speed.
     */
    private int speed;
    /**
     * Intro phase: 0 slides the hero and grows the title, 1 slides the pets, 2 is the idle loop
     * where buttons are drawn and enterFun accepts input.
     */
    private int step;
    private Bitmap imBtnCicleBack;

    /*动画*/
    private int offerY, offerTime;
    /**
     * offerY is added to the hero and pet draws; offerTime counts frames and isUp flips every 20
     * of them, so offerY swings between 0 and 40 in steps of 2.
     */
    private boolean isUp;
    /**
     * Top-left points of the claimed stamp, one row per reward day; render draws a stamp for each
     * day already claimed.
     */
    private int[][] textHasGetData;
    private Bitmap imBtnClose;
    private Bitmap imBtnBackY;
    private Bitmap imBtnBackR;
    private FaceHelp Help;
    /**
     * While true, render, upData, touches and the back key go to the help screen instead of the
     * menu.
     */
    public boolean showHelp;

    /**
     * Hit rectangles {x, y, w, h} for the reward panel: indices 0 to 6 are the days, 7 is buy-all
     * and 8 is close. They are only built when today's reward is still unclaimed.
     */
    private int[][] btnPackagePosition;
    private Bitmap imTextPackage;
    /**
     * sf2 scales the title and grows from 0.1 to 1 in step 0; sfB scales the block under the hero
     * and pulses between about 0.8 and 1.0 in step 2.
     */
    public float sf2, sfB;
    /**
     * Frames left before the next package pop-up, and how many pop-ups remain; while showPNums is
     * positive and hasGet is true, menu touches and menu actions are ignored.
     */
    private int showPTime;
    private int showPNums;
    /**
     * True when there is no login reward to claim now, or the panel was closed; false shows the
     * reward panel and routes touches to btnPackagePosition.
     */
    public boolean hasGet;
    /**
     * Frames left before the reward panel accepts input or the back key; set to 20 when the panel
     * opens.
     */
    private int waitTime;
    private Bitmap imBtnUpLv;
    private Bitmap imBtnPacageClose;
    private Bitmap imBtnEffect;
    /**
     * Rows of fmBtnEffect are glow frames {srcX, srcY, width, height, offsetX, offsetY}, with the
     * offset taken from the buy-all button's corner. fsBtnEffect maps each tick to a frame, so
     * every frame lasts two ticks, and fiBtnEffect is the current tick.
     */
    private int[][] fmBtnEffect;
    private int[] fsBtnEffect;
    private int fiBtnEffect;
    private Bitmap imTextOK;
    private int comeMenuTimes = 0;

    @Override
    public void InitClass(byte time) {

    }

    @Override
    public void InitDatas(byte time) {
        // Only stage 1 does work here: it resets the menu hit areas, the intro positions, the bob
        // state and the login reward panel.
        switch (time) {
            case 1:
                Option = 5;
                // Rectangles {x, y, w, h} whose index is the option enterFun switches on: 0 exit,
                // 2 sound, 4 help, 5 level mode, 6 challenge mode; 1 and 3 have no action there.
                btnPositionData = new int[][]{{761, 35, 56, 56}, {30, 386, 58, 61}, {36, 442, 56, 56}, {768, 386, 58, 61}, {766, 442, 56, 56}, {264, 417, 216, 88}, {535, 417, 216, 88},};
                initSfArrData();
                /* 运动参数*/
                step = 0;
                speed = 60;
                // The hero starts at (581, 334) and moves 70 px per axis each frame. It reaches
                // its clamp of (273, 0) after 5 frames, so step 0 lasts until the title reaches
                // full size, about nine frames later from 0.1.
                playerX = 581;
                playerY = 334;
                // Pet 0 starts above the screen and drops 60 px a frame to y 160: -168 + 6 × 60 =
                // 192, clamped after 6 frames. Pet 1 starts at x 800 and reaches 574 in 4 frames,
                // so step 1 lasts 6 frames.
                pet0X = 79;
                pet0Y = -168;

                pet1X = 800;
                pet1Y = 155;

                offerY = 0;
                offerTime = 0;
                isUp = true;

                textHasGetData = new int[][]{{127, 267}, {126, 372}, {230, 372}, {335, 372}, {440, 372}, {585, 264}, {357, 235}};
                Help = new FaceHelp();
                showHelp = false;

                waitTime = 0;
                sf2 = 0.1f;
                sfB = 0.8f;
                if (comeMenuTimes == 0) {
                    showPNums = 2;
                } else {
                    showPNums = 1;
                }
                showPNums = 0;
                comeMenuTimes++;
                // The first package pop-up waits 20 frames.
                showPTime = 20;
                // Runs after waitTime is cleared above, because it sets waitTime to 20 when the
                // panel will open.
                initLoginRewardData();
                // Five glow frames at fixed positions in one sprite strip; the offsets roughly
                // centre each frame on the button's corner.
                fmBtnEffect = new int[][]{{0, 0, 263, 193, -132, -97}, {299, 0, 200, 193, -100, -97}, {527, 0, 245, 193, -138, -97}, {819, 0, 225, 193, -113, -97}, {1069, 0, 261, 193, -131, -99},};
                fsBtnEffect = new int[]{0, 0, 1, 1, 2, 2, 3, 3,};
                fiBtnEffect = 0;
                break;
            default:
                break;
        }
    }

    private void initLoginRewardData() {
        // Starting with hasGet true means a completed run of seven or more claims never opens the
        // panel.
        hasGet = true;
        if (Data.GetLoginRewardTimes >= 7) {
            return;
        }
        // The panel stays closed when the stored claim date equals today's date, so at most one
        // day can be claimed per calendar date.
        hasGet = TOOL.equalString(Data.LoginDate, MathUtils.getCurrentDate());
        if (!hasGet) {
            btnPackagePosition = new int[][]{{158, 288, 93, 102}, {158, 394, 93, 102}, {263, 394, 93, 102}, {369, 394, 93, 102}, {474, 394, 93, 102}, {615, 288, 93, 102},//领取按钮
                    {389, 271, 180, 120},//第7天奖励
                    {624, 385, 158, 62},//7天全部领取
                    {714, 131, 40, 40}//关闭
            };
            waitTime = 20;
        }
    }

    @Override
    public void InitImage(byte time) {
        // Stage 2 loads the bitmaps for the screen, the reward panel and its icons from assets,
        // then starts the looping background track.
        switch (time) {
            case 2:
                imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
                imTextGameName = TOOL.readBitmapFromAssetFile("faceMenu/imTextGameName.png");
                imMcPlayer = TOOL.readBitmapFromAssetFile("faceMenu/imMcPlayer.png");
                imMcPet0 = TOOL.readBitmapFromAssetFile("faceMenu/imMcPet0.png");
                imMcPet1 = TOOL.readBitmapFromAssetFile("faceMenu/imMcPet1.png");
                imMcIconHelp = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconHelp.png");
                imMcIconVoice = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconVoice.png");
                imMcIconVoice1 = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconVoice1.png");
                imBtnClose = TOOL.readBitmapFromAssetFile("facePay/imBtnClose.png");
                imBtnCicleBack = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
                imMcIconBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconBack.png");
                imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
                imMcBlock = TOOL.readBitmapFromAssetFile("faceMenu/imMcBlock.png");
                imBtnBackY = TOOL.readBitmapFromAssetFile("faceMenu/imBtnBackY.png");
                imBtnBackR = TOOL.readBitmapFromAssetFile("faceMenu/imBtnBackR.png");
                imTextLvMode = TOOL.readBitmapFromAssetFile("faceMenu/imTextLvMode.png");
                imTextChanllgeMode = TOOL.readBitmapFromAssetFile("faceMenu/imTextChanllgeMode.png");
                imTextGetAll = TOOL.readBitmapFromAssetFile("faceMenu/imTextGetAll.png");
                imTextHasget = TOOL.readBitmapFromAssetFile("faceMenu/imTextHasget.png");
                imMcBackLogin = TOOL.readBitmapFromAssetFile("faceMenu/imMcBackLogin.png");
                imTextPackage = TOOL.readBitmapFromAssetFile("faceMenu/imTextPackage.png");

                imTextTitleLogin = TOOL.readBitmapFromAssetFile("faceMenu/imTextTitleLogin.png");
                imIconSeven = TOOL.readBitmapFromAssetFile("faceMenu/imIconSeven.png");
                imNumDay = TOOL.readBitmapFromAssetFile("faceMenu/imNumDay.png");

                imMcIcon0 = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
                imMcIcon1 = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon8.png");
                imMcIcon2 = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
                imMcIcon3 = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon9.png");
                imMcIcon4 = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon10.png");
                imMcIconClose = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconClose.png");
                imBtnUpLv = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");

                imBtnEffect = TOOL.readBitmapFromAssetFile("faceMenu/imBtnEffect.png");
                imTextOK = TOOL.readBitmapFromAssetFile("faceMenu/imTextOK.png");
                imBtnPacageClose = TOOL.readBitmapFromAssetFile("faceMenu/imBtnPacageClose.png");
                MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
                break;
            default:
                break;
        }
    }

    @Override
    public void FreeClass() {

    }

    @Override
    public void FreeDatas() {

    }

    @Override
    public void FreeImage() {
        TOOL.freeImg(imBtnPacageClose);
        TOOL.freeImg(imMcIconClose);
        TOOL.freeImg(imTextOK);
        TOOL.freeImg(imBtnEffect);
        TOOL.freeImg(imMcBack);
        TOOL.freeImg(imTextGameName);
        TOOL.freeImg(imMcPlayer);
        TOOL.freeImg(imMcPet0);
        TOOL.freeImg(imMcPet1);
        TOOL.freeImg(imMcIconHelp);
        TOOL.freeImg(imMcIconVoice);
        TOOL.freeImg(imBtnClose);
        TOOL.freeImg(imBtnCicleBack);
        TOOL.freeImg(imMcIconBack);
        TOOL.freeImg(imMcHand);
        TOOL.freeImg(imMcBlock);
        TOOL.freeImg(imBtnBackY);
        TOOL.freeImg(imBtnBackR);
        TOOL.freeImg(imTextLvMode);
        TOOL.freeImg(imTextChanllgeMode);
        TOOL.freeImg(imTextGetAll);
        TOOL.freeImg(imTextHasget);
        TOOL.freeImg(imMcIconVoice1);
        TOOL.freeImg(imBtnUpLv);
        TOOL.freeImg(imMcBackLogin);
        TOOL.freeImg(imTextPackage);
        TOOL.freeImg(imTextTitleLogin);
        TOOL.freeImg(imIconSeven);
        TOOL.freeImg(imNumDay);
        TOOL.freeImg(imMcIcon0);
        TOOL.freeImg(imMcIcon1);
        TOOL.freeImg(imMcIcon2);
        TOOL.freeImg(imMcIcon3);
        TOOL.freeImg(imMcIcon4);
    }

    @Override
    public void render(Canvas g,
                       Paint paint, MC Mc) {
        // Drawing order sets the layers: background, then the block, then pets and hero, then the
        // title, then buttons, then the reward overlay, and help last over everything.
        TOOL.drawBitmap(g, imMcBack, 0, 0, paint);

        // The block and all buttons appear only once the intro reaches step 2.
        if (step >= 2) {
            TOOL.paintSF(imMcBlock, g, 450, 403 + 8, imMcBlock.getWidth() / 2, imMcBlock.getHeight() / 2, sfB,
                    paint);
        }
        // All three sprites share offerY, so they bob together.
        TOOL.drawBitmap(g, imMcPet1, pet1X, pet1Y + offerY, paint);
        TOOL.drawBitmap(g, imMcPlayer, playerX, playerY + offerY, paint);
        TOOL.drawBitmap(g, imMcPet0, pet0X, pet0Y + offerY, paint);
        TOOL.paintSF(imTextGameName, g, 180, 150, 175, 148, sf2, paint);

        if (step >= 2) {
            paintSfButton(g, imBtnCicleBack, 0, paint);
            paintSfButton(g, imBtnCicleBack, 2, paint);
            paintSfButton(g, imBtnCicleBack, 4, paint);
            // The icon follows Data.isSound, which enterFun case 2 toggles.
            if (Data.isSound == 1) {
                TOOL.drawBitmap(g, imMcIconVoice, 15, 424, paint);
            } else {
                TOOL.drawBitmap(g, imMcIconVoice1, 15, 424, paint);
            }
            TOOL.drawBitmap(g, imMcIconHelp, 745, 424, paint);
            TOOL.drawBitmap(g, imMcIconClose, 746, 18, paint);
            paintSfButton(g, imBtnBackY, 5, paint);
            paintSfButton(g, imBtnBackR, 6, paint);
            // The mode labels use the same btn_sf entries as their buttons, so they shrink with
            // the button to 0.9 on press.
            TOOL.paintSF(imTextLvMode, g, 264, 417,
                    imTextLvMode.getWidth() / 2, imTextLvMode.getHeight() / 2, btn_sf[5], paint);
            TOOL.paintSF(imTextChanllgeMode, g, 535, 417,
                    imTextChanllgeMode.getWidth() / 2, imTextChanllgeMode.getHeight() / 2, btn_sf[6], paint);
            // waitTime counts down only in step 2, so the panel appears 20 idle frames after the
            // intro ends.
            if (!hasGet && waitTime <= 0) {
                //7天奖励界面
                renderLoginPackage(g, Mc, paint);
            }
        }


        if (showHelp) {
            Help.render(g, paint, Data.instance);
        }
    }

    private void renderLoginPackage(Canvas g, MC Mc, Paint paint) {
        // Dims the whole screen with black at alpha 150 so the menu shows faintly behind the
        // panel.
        TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 150, paint);
        // 标题
        TOOL.drawBitmap(g, imMcBackLogin, 65, 21, paint);
        // A horizontal scale of -1 mirrors the banner half to form its right side.
        TOOL.drawBitmapScale(g, imMcBackLogin, 400, 21, -1, 1, paint);
        TOOL.drawBitmap(g, imTextTitleLogin, 230, 23, paint);
        TOOL.drawBitmap(g, imTextPackage, 175, 135, paint);
        // 标题上的配图
        TOOL.drawBitmap(g, imIconSeven, 213, 177, paint);
        // 每日凭证图片
        TOOL.drawBitmap(g, imMcIconBack, 113, 238, paint);
        TOOL.drawBitmap(g, imMcIconBack, 112, 343, paint);
        TOOL.drawBitmap(g, imMcIconBack, 216, 343, paint);
        TOOL.drawBitmap(g, imMcIconBack, 321, 343, paint);
        TOOL.drawBitmap(g, imMcIconBack, 426, 343, paint);
        TOOL.drawBitmap(g, imMcIconBack, 568, 235, paint);
        // 天数
        TOOL.paintNums(g, imNumDay, 1, 161, 253, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 2, 160, 358, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 3, 264, 358, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 4, 369, 358, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 5, 474, 358, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 6, 616, 250, (byte) 1, paint);

        // 图标
        TOOL.drawBitmap(g, imMcIcon0, 157 - imMcIcon0.getWidth() / 2, 288 - imMcIcon0.getHeight() / 2, paint);
        TOOL.drawBitmap(g, imMcIcon1, 156 - imMcIcon1.getWidth() / 2, 393 - imMcIcon1.getHeight() / 2, paint);
        TOOL.drawBitmap(g, imMcIcon2, 260 - imMcIcon2.getWidth() / 2, 393 - imMcIcon2.getHeight() / 2, paint);
        TOOL.drawBitmap(g, imMcIcon3, 365 - imMcIcon3.getWidth() / 2, 393 - imMcIcon3.getHeight() / 2, paint);
        TOOL.drawBitmap(g, imMcIcon4, 470 - imMcIcon4.getWidth() / 2, 393 - imMcIcon4.getHeight() / 2, paint);
        TOOL.drawBitmap(g, imMcIcon2, 612 - imMcIcon2.getWidth() / 2, 285 - imMcIcon2.getHeight() / 2, paint);

        //每日奖励
        TOOL.paintNums(g, imNumDay, 2000, 159, 318, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 5, 158, 423, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 100, 262, 423, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 5, 367, 423, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 5, 472, 423, (byte) 1, paint);
        TOOL.paintNums(g, imNumDay, 200, 614, 315, (byte) 1, paint);
        //绘制领取标志
        for (int i = 0; i < Data.GetLoginRewardTimes; i++) {
            TOOL.drawBitmap(g, imTextHasget, textHasGetData[i][0], textHasGetData[i][1], paint);
        }
        // 领取全部
        TOOL.paintString(g, Color.WHITE, TOOL.getTipText(GameData.getRmbPriceData(7), 0), 400, 470, 800, 12, Align.CENTER,
                paint);
        TOOL.drawBitmap(g, imBtnUpLv, btnPackagePosition[7][0], btnPackagePosition[7][1], btnPackagePosition[7][2], btnPackagePosition[7][3], paint);
        TOOL.drawBitmap(g, imTextOK, 583, 362, paint);
        TOOL.paintSF(imTextGetAll, g, 624, 399, 63, 16, 0.5f, paint);
        // Example: at fiBtnEffect 5, fsBtnEffect gives frame 2, so source {527, 0, 245, 193} is
        // drawn at (624 − 138, 385 − 97) = (486, 288).
        TOOL.paintImage(g, imBtnEffect, btnPackagePosition[7][0] + fmBtnEffect[fsBtnEffect[fiBtnEffect]][4],
                btnPackagePosition[7][1] + fmBtnEffect[fsBtnEffect[fiBtnEffect]][5], fmBtnEffect[fsBtnEffect[fiBtnEffect]][0],
                fmBtnEffect[fsBtnEffect[fiBtnEffect]][1], fmBtnEffect[fsBtnEffect[fiBtnEffect]][2], fmBtnEffect[fsBtnEffect[fiBtnEffect]][3], paint);
        TOOL.drawBitmap(g, imBtnPacageClose, 700, 112, paint);
    }

    @Override
    public void upData(MC Mc) {
        play();
        // Steps only move forward; step 2 has no exit and runs until the screen is left.
        switch (step) {
            case 0:
                sf2 += 0.1f;
                if (sf2 >= 1) {
                    sf2 = 1;
                }
                // 英雄移动
                playerX -= (speed + 10);
                playerY -= (speed + 10);
                if (playerX < 273) {
                    playerX = (273);
                }
                if (playerY < 0) {
                    playerY = 0;
                }
                // Moves on only when the title is full size and the hero has reached both clamps.
                if (sf2 >= 1 && playerX <= (273) && playerY <= 0) {
                    step++;
                }
                break;
            case 1:
                pet0Y += speed;
                if (pet0Y > 160) {
                    pet0Y = 160;
                }
                pet1X -= speed;
                if (pet1X < 574) {
                    pet1X = (574);
                }
                if (pet0Y >= 160 && pet1X <= (574)) {
                    step++;
                }
                break;
            case 2:
                // sfB moves by 0.01 a frame in step with the bob, so the block grows as the
                // sprites rise by 40 px and shrinks as they fall.
                if (isUp) {
                    offerY += 2;
                    sfB += 0.01;
                } else {
                    offerY -= 2;
                    sfB -= 0.01;
                }
                offerTime++;
                if (offerTime == 20) {
                    offerTime = 0;
                    isUp = !isUp;
                }
                // This countdown runs only in step 2, so the panel's input lock does not start
                // during the intro.
                if (waitTime > 0) {
                    waitTime--;
                    if (waitTime <= 0) {
                        waitTime = 0;
                    }
                }
                break;

            default:
                break;
        }
        // Package pop-ups run only when no reward panel is open and the previous pop-up is closed,
        // one every 20 frames.
        if (showPNums > 0) {
            if (hasGet && !Data.instance.twosPackage.show) {
                showPTime--;
                if (showPTime <= 0) {
                    showPTime = 20;
                    showPNums--;
                    Data.instance.twosPackage.Show(0, 0, 14);//弹出物品界面
                }
            }

        }
        // The glow advances only while the panel is open; with eight ticks it repeats every eight
        // frames.
        if (!hasGet) {
            fiBtnEffect++;
            if (fiBtnEffect > (fsBtnEffect.length - 1)) {
                fiBtnEffect = 0;
            }
        }
        if (showHelp) {
            Help.upData(Data.instance);
        }
    }

    private void play() {
    }

    @Override
    public void ComeFace(MC Mc, int _intype) {
        // Stores the entry type and the screen being left before switching; InitDatas acts on
        // stage value 1 and InitImage on 2.
        Intype = _intype;
        eFace = FaceManager.CanvasIndex;
        Mc.Face.GotoFace(new byte[]{1, 1, 1, 2}, FaceManager.Face_Menu);
    }

    @Override
    public void onTouchDown(float tx, float ty) {
        // Touches are dropped until the reward panel's lock has run out.
        if (waitTime > 0) {
            return;
        }
        if (showHelp) {
            Help.onTouchDown(tx, ty);
        } else {
            // Menu touches are ignored while package pop-ups are still pending.
            if (showPNums > 0 && hasGet) {
                return;
            }
            downOption = -1;
            if (hasGet) {
                // The first rectangle hit wins; the button shrinks to 0.9 as feedback and
                // downOption records it so onTouchUp can require press and release on the same
                // button.
                for (int i = 0; i < btnPositionData.length; i++) {
                    if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
                            btnPositionData[i][3])) {
                        Option = i;
                        btn_sf[Option] = 0.9f;
                        SoundUtil.getDis().play(0, 0, 0, 1);
                        downOption = Option;
                        return;
                    }
                }
            } else {
                // Panel buttons only record the option; they have no scale feedback because the
                // panel does not use btn_sf.
                for (int i = 0; i < btnPackagePosition.length; i++) {
                    if (TOOL.hitTestPoint1(tx, ty, btnPackagePosition[i][0], btnPackagePosition[i][1], btnPackagePosition[i][2],
                            btnPackagePosition[i][3])) {
                        Option = i;
                        SoundUtil.getDis().play(0, 0, 0, 1);
                        downOption = Option;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onTouchUp(float tx, float ty) {
        if (waitTime > 0) {
            return;
        }
        if (showHelp) {
            Help.onTouchUp(tx, ty);
        } else {
            if (showPNums > 0 && hasGet) {
                return;
            }
            if (hasGet) {
                // Restores button scales before hit testing, so a press that slides off a button
                // still springs back.
                initSfArrData();
                for (int i = 0; i < btnPositionData.length; i++) {
                    if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
                            btnPositionData[i][3])) {
                        Option = i;
                        // Releasing over a different button than the one pressed does nothing.
                        if (downOption == Option) {
                            enterFun(Option);
                        }
                        return;
                    }
                }
            } else {
                for (int i = 0; i < btnPackagePosition.length; i++) {
                    if (TOOL.hitTestPoint1(tx, ty, btnPackagePosition[i][0], btnPackagePosition[i][1], btnPackagePosition[i][2],
                            btnPackagePosition[i][3])) {
                        Option = i;
                        // Panel buttons fire on release alone, without checking downOption.
                        enterFun(Option);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Help is prepared by calling its InitDatas and InitImage with stages 1 and 2 directly, not
     * through a screen switch.
     */
    private void faceHelp(int type) {
        Help.Intype = type;
        Help.InitDatas((byte) 1);
        Help.InitImage((byte) 2);
        showHelp = true;
    }

    @Override
    public void enterFun(int _option) {
        Option = _option;
        // Nothing responds until the intro reaches step 2.
        if (step < 2) {
            return;
        }
        // Option means a menu button only when no reward panel is open and no pop-ups are pending;
        // otherwise it is a panel index.
        if (hasGet && showPNums <= 0) {
            switch (Option) {
                case 0:
                    // An empty online setting or the CLOSE value exits directly; any other value
                    // shows a confirm window tied to price 9.
                    String configs = UmSDK.getDis().getconfig(UmSDK.Online_Exit);
                    if (!configs.equals("")) {
                        if (configs.equals(UmSDK.CLOSE)) {
                            AndGamePort.getDis().exitTs();
                        } else {
                            Data.instance.twosWindow.ComeFace("退出游戏", "是否决定退出游戏？", 109, GameData.getRmbPriceData(9), 2);
                        }
                    } else {
                        AndGamePort.getDis().exitTs();
                    }
                    break;
                case 1:
                    break;
                case 2:
                    // Toggles between 0 and 1, pausing all media or restarting the background
                    // track to match.
                    Data.isSound = Data.isSound == 0 ? 1 : 0;
                    if (Data.isSound == 0) {
                        MediaUtil.getDis().pauseAll();
                    } else {
                        MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
                    }
                    break;
                case 4:
                    faceHelp(0);
                    break;
                case 5:
                    GameData.curMode = 0;
                    Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
                    break;
                case 6:
                    // Challenge mode needs the unlock flag or MaxLv of at least 24, then a
                    // finished new-player guide; otherwise the player is offered an unlock tied to
                    // price 8.
                    if (Data.canGotoSecondMode == 1 || Data.MaxLv >= 24) {
                        if (Data.newGuideStep >= GameData.maxStep) {
                            GameData.curMode = 1;
                            Data.instance.Face.rank.ComeFace(Data.instance, 0);
                        } else {
                            Data.instance.twosTips.ComeFace("系统提示", "新手引导未完成，请先到关卡1中完成新手引导", 11);
                        }
                    } else {
                        Data.instance.twosWindow.ComeFace("解锁挑战模式", "是否解锁挑战模式", 108, GameData.getRmbPriceData(8), 2);
                    }
                    break;
            }
        } else {
            switch (Option) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Only the next day in order can be claimed: with GetLoginRewardTimes at 2,
                    // tapping day 2 grants its reward, stores today's date, raises the count to 3
                    // and closes the panel; tapping any other day shows a warning.
                    if (Data.GetLoginRewardTimes == Option) {
                        getOneDayReward(Option);
                        hasGet = true;
                        Data.LoginDate = MathUtils.getCurrentDate();
                        Data.GetLoginRewardTimes += 1;
                        Data.instance.Effect.ComeFace(2, 0, 0);
                    } else {
                        WARN.ComeFace("请先领取本日奖励", 30, 0, 0, 0xff3fe4fc);
                    }
                    break;
                case 7://确定开通
                    // Only starts payment 7; the panel stays open here.
                    GameData.startPay(7, 0);
                    break;
                case 8://关闭界面
                    // Closing hides the panel without storing the date, so initLoginRewardData
                    // opens it again the next time InitDatas runs on the same day.
                    hasGet = true;
                    break;
            }
        }
    }

    /**
     * Grants all seven days' rewards in one call, whatever was claimed before, and sets the count
     * to 7 so the panel does not open again.
     */
    public void getSevenDayReward() {
        getOneDayReward(0);
        getOneDayReward(1);
        getOneDayReward(2);
        getOneDayReward(3);
        getOneDayReward(4);
        getOneDayReward(5);
        getOneDayReward(6);
        hasGet = true;
        Data.LoginDate = MathUtils.getCurrentDate();
        Data.GetLoginRewardTimes = 7;
        Data.instance.Effect.ComeFace(2, 0, 0);
    }

    private void getOneDayReward(int id) {
        // Maps a day index to its reward; ids outside 0 to 6 grant nothing.
        switch (id) {
            case 0:
                Data.setGold(2000);
                break;
            case 1:
                Data.ItemData[8] += 5;
                break;
            case 2:
                Data.setStone(100);
                break;
            case 3:
                Data.ItemData[9] += 5;
                break;
            case 4:
                Data.ItemData[10] += 5;
                break;
            case 5:
                Data.setStone(200);
                break;
            case 6:
                Data.setGold(5000);
                Data.setStone(500);
                break;
        }
    }

    @Override
    public void exitFun() {
        // The back key is ignored while the panel is locked or open; help gets it first, and
        // otherwise it goes to MID.mid.exitTs.
        if (waitTime > 0) {
            return;
        }
        if (!hasGet) {
            return;
        }
        if (showHelp) {
            Help.exitFun();
        } else {
            MID.mid.exitTs();
        }
    }

}
