/*
 * Runs a screen with a daily prize wheel in the left panel and a rank panel in the right panel.
 * InitDatas sets button hit data, slide-in offsets and a wheel result picked ahead of time.
 * InitImage loads the bitmaps that render draws and that FreeImage releases. Each frame, upData
 * slides both panels into place, pulses some scales and advances a running spin. When the wheel
 * reaches its target angle, the reward for ranID is granted and Data.TodayLuckyTime drops by one.
 * enterFun turns the index of the pressed button into an action, and the result of every spin is
 * fixed in resetZhuanData before the wheel moves.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceRank extends FaceBase {

	private Bitmap imMcBack;
	private Bitmap imMcNum;
	private Bitmap imBtnReturn;
	private Bitmap imMcHand;
	private Bitmap imTextRank;
	private Bitmap imMcItemBack;
	private Bitmap imMcTitleBack;
	private Bitmap imMcPlayer;
	private Bitmap imMcPet0;
	private Bitmap imBtnPackageBig;
	private Bitmap imMcIconBack;
	private Bitmap imBtnBack;
	private Bitmap imTextStart;
	private Bitmap imIcon0;
	private Bitmap imIcon1;
	private Bitmap imIcon2;
	private Bitmap imTextDis;
	private Bitmap imMcItemInfoBack;
	private Bitmap imMcIconBackEffect;
	private Bitmap imMcUpBack;
	private Bitmap imMcIconGold;
	private Bitmap imMcIconStone;
	private Bitmap imMcNumMoney;
	private Bitmap imBtnAddToken;
	private Bitmap imTextMax;
	// 整个面板左右移动的参数
	private int leftX;
	private int rightX;
	private int leftSpeed;
	private int rightSpeed;
	// 抽奖次数数字缩放 按钮闪光的参数
	private float sfNum;
	private int timeSf;
	// 上下浮动的参数
	private int offerY;
	private boolean isUp;
	private int offerTime;

	/**
	 * Position, scale and wait counter of a twinkling star. upData cycles it through waiting,
	 * growing to 1.0, shrinking to 0.1 and moving to a new random spot.
	 */
	private int starX1;
	private int starY1;
	private float sfE1;
	private int angle1;
	private boolean toSmall1;
	private int hideTime1;
	// 转盘
	private boolean isZhuan;// 是否正在转盘
	private int angle;// 转盘上的图片转了多少度
	private int ranID;// 最终转的结果
	private int ranQuan;// 转多少圈
	private int spinSpeed;// 转动角度速度
	private int spinTicks;// 转动帧数 每5帧减速一次
	/**
	 * Maps wheel slot to reward ID. Every ranID is taken from this array, which is what lets the
	 * slot search in resetZhuanData end.
	 */
	private int[] rewardData;// 转盘各格对应的奖励编号
	private int targetAngle;// 目标角度
	// 转盘图片
	private Bitmap imMcZhuanBack;
	private Bitmap imMcZhuanUp;
	private Bitmap imTextToday;
	private Bitmap imTextZhuan;
	/**
	 * Indexed by Data.TodayLuckyTime in render, so that count must stay between 0 and 5.
	 */
	private Bitmap[] imNum;
	private Bitmap imText50;
	// 排行榜奖励领取
	private Bitmap imBtnPackage;
	private Bitmap imTextTip;
	// 新手引导步骤达到后的标记
	private boolean showWindow;
	private int showTime;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		// Only step 1 does work here; any other step value leaves the fields as they were.
		case 1:
			Option = 3;
			// Each entry is x, y, and half the width and height of the image. Index 5 is the rank
			// reward button, and Option 3 sets where the hand first points.
			btnPositionData = new int[][] { { 10 + 150, 10 + 14, 74 / 2, 78 / 2 }, { 10 + 326, 10 + 14, 74 / 2, 78 / 2 }, { 750 + 11, 25 + 10, 112 / 2, 112 / 2 }, { 200, 441, 432 / 2, 176 / 2 }, { 200, 265, 210 / 2, 280 / 2 },
					{ 375 + 61, 410 + 22, 96 / 2, 100 / 2 } };
			initSfArrData();
			// Each panel starts 400 px off to the side, and its speed grows by 10 before every
			// move. The left panel goes -400, -340, -270, -190, -100, then reaches 0 in exactly
			// five frames; the right panel mirrors this.
			leftX = -400;
			rightX = 400;
			leftSpeed = 50;
			rightSpeed = 50;
			isUp = false;
			offerY = 0;
			offerTime = 0;
			starX1 = MathUtils.ranNumInt(44, 109);
			starY1 = MathUtils.ranNumInt(392, 442);
			angle1 = 0;
			sfE1 = 0.1f;
			toSmall1 = false;
			hideTime1 = MathUtils.ranNumInt(20, 40);
			showWindow = false;
			// Set only once the new-player guide has reached its last step.
			if (Data.newGuideStep >= GameData.maxStep) {
				showWindow = true;
				showTime = 2;
			}
			sfNum = 1.0f;
			timeSf = 0;
			// Slot i of the wheel pays reward rewardData[i]. This array must exist before
			// resetZhuanData runs.
			rewardData = new int[] { 1, 2, 6, 0, 4, 3, 5, 7 };
			resetZhuanData();
			break;
		}

	}

	private void resetZhuanData() {
		angle = 0;
		// With more than one draw left, the result comes from a fixed set of slots instead of the
		// random early slots.
		if (Data.TodayLuckyTime > 1) {
			// 物品递减
			if (Data.GetTenGoldTime < 4 && Data.TodayLuckyTime == 5) {
				// With exactly five draws left and GetTenGoldTime under 4, the result is forced to
				// reward 3.
				ranID = rewardData[5];
			} else {
				// Otherwise the result is reward 4 when the draw from ranNumInt(0, 100) is below
				// 70, and otherwise reward 5, whose message tells the player nothing was won.
				if (MathUtils.ranNumInt(0, 100) < 70) {
					ranID = rewardData[4];
				} else {
					ranID = rewardData[6];
				}
			}
		} else {
			// With one draw left or none, the result is read from the first entries of rewardData,
			// as far as ranNumInt(0, 3) reaches.
			ranID = rewardData[MathUtils.ranNumInt(0, 3)];
		}

		ranQuan = 3;
		spinSpeed = 40;
		// The wheel stops on the slot that holds reward ranID. Each of the eight slots spans 45
		// degrees, and the random offset stays 10 degrees inside the slot edges. Example: ranID 3
		// is in slot 5, so three turns give 1080 plus a value between 235 and 260.
		int slot = 0;
		// Finds the slot holding ranID. It always stops inside the array because ranID was read
		// from rewardData.
		while (rewardData[slot] != ranID) {
			slot++;
		}
		targetAngle = ranQuan * 360 + MathUtils.ranNumInt(slot * 45 + 10, slot * 45 + 35);
		// Speed starts at 40 and drops by 5 after every 5 ticks, with a floor of 10. After 30
		// ticks the angle is 825, and from then on it gains 10 per tick. A target of 1315 is
		// therefore passed after about 79 ticks.
		spinTicks = 0;
		// A reset alone does not spin the wheel; startZhuan sets this flag afterwards.
		isZhuan = false;
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:

			imMcUpBack = TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
			imMcIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcIconStone = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
			imMcNumMoney = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imBtnAddToken = TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			imMcNum = TOOL.readBitmapFromAssetFile("faceRank/imMcNum.png");
			imBtnReturn = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
			imTextRank = TOOL.readBitmapFromAssetFile("faceRank/imTextRank.png");
			imMcItemBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
			imMcPlayer = TOOL.readBitmapFromAssetFile("faceMenu/imMcPlayer.png");
			imMcPet0 = TOOL.readBitmapFromAssetFile("faceMenu/imMcPet0.png");
			imBtnPackageBig = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imMcIconBack = TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("faceMenu/imBtnBackY.png");
			imTextStart = TOOL.readBitmapFromAssetFile("faceRank/imTextStart.png");
			imIcon0 = TOOL.readBitmapFromAssetFile("faceRank/imIcon0.png");
			imIcon1 = TOOL.readBitmapFromAssetFile("faceRank/imIcon1.png");
			imIcon2 = TOOL.readBitmapFromAssetFile("faceRank/imIcon2.png");
			imTextDis = TOOL.readBitmapFromAssetFile("faceRank/imTextDis.png");
			imMcItemInfoBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemInfoBack.png");
			imMcIconBackEffect = TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
			imTextMax = TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
			// 转盘图片
			imMcZhuanBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanBack.png");
			imMcZhuanUp = TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanUp.png");
			imTextToday = TOOL.readBitmapFromAssetFile("faceMenu/imTextToday.png");
			imTextZhuan = TOOL.readBitmapFromAssetFile("faceMenu/imTextZhuan.png");
			imNum = new Bitmap[6];
			imNum[0] = TOOL.readBitmapFromAssetFile("faceMenu/imNum0.png");
			imNum[1] = TOOL.readBitmapFromAssetFile("faceMenu/imNum1.png");
			imNum[2] = TOOL.readBitmapFromAssetFile("faceMenu/imNum2.png");
			imNum[3] = TOOL.readBitmapFromAssetFile("faceMenu/imNum3.png");
			imNum[4] = TOOL.readBitmapFromAssetFile("faceMenu/imNum4.png");
			imNum[5] = TOOL.readBitmapFromAssetFile("faceMenu/imNum5.png");
			imText50 = TOOL.readBitmapFromAssetFile("faceMenu/imText50.png");
			// 排行榜奖励领取
			imBtnPackage = TOOL.readBitmapFromAssetFile("faceRank/imBtnPackage.png");
			imTextTip = TOOL.readBitmapFromAssetFile("faceRank/imTextTip.png");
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
		// Releases each bitmap that InitImage loads, including the imNum array.
		TOOL.freeImg(imMcUpBack);
		TOOL.freeImg(imBtnPackage);
		TOOL.freeImg(imTextTip);
		TOOL.freeImg(imMcIconGold);
		TOOL.freeImg(imMcIconStone);
		TOOL.freeImg(imText50);
		TOOL.freeImg(imMcNumMoney);
		TOOL.freeImg(imBtnAddToken);
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imTextMax);
		TOOL.freeImg(imBtnReturn);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imTextRank);
		TOOL.freeImg(imMcItemBack);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imMcPlayer);
		TOOL.freeImg(imMcPet0);
		TOOL.freeImg(imBtnPackageBig);
		TOOL.freeImg(imMcIconBack);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imTextStart);
		TOOL.freeImg(imIcon0);
		TOOL.freeImg(imIcon1);
		TOOL.freeImg(imIcon2);
		TOOL.freeImg(imTextDis);
		TOOL.freeImg(imMcItemInfoBack);
		TOOL.freeImg(imMcIconBackEffect);
		TOOL.freeImg(imMcZhuanBack);
		TOOL.freeImg(imMcZhuanUp);
		TOOL.freeImg(imTextToday);
		TOOL.freeImg(imTextZhuan);
		TOOL.freeImgArr(imNum);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		// Darkens the background with a black rectangle at alpha 100 before any panel is drawn.
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xFF000000, 100, paint);
		paintSfButton(g, imBtnReturn, 2, paint);

		TOOL.drawBitmap(g, imMcIconBack, 741, 11, paint);
		// 钻石
		TOOL.drawBitmap(g, imMcUpBack, 28, 5, paint);
		TOOL.drawBitmap(g, imMcUpBack, 204, 5, paint);
		// icon
		TOOL.drawBitmap(g, imMcIconStone, 17, 9, paint);
		TOOL.drawBitmap(g, imMcIconGold, 191, 6, paint);
		// num
		if (Data.getStone() <= Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 145, 25, (byte) 2, paint);
		} else {
			TOOL.drawBitmap(g, imTextMax, 65, 15, paint);
		}

		if (Data.getGold() <= Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 323, 25, (byte) 2, paint);
		} else {
			TOOL.drawBitmap(g, imTextMax, 240, 15, paint);
		}

		// button
		paintSfButton(g, imBtnAddToken, 0, paint);
		paintSfButton(g, imBtnAddToken, 1, paint);

		// 转盘构造
		TOOL.drawBitmap(g, imTextToday, leftX + 35, 59, paint);
		TOOL.drawBitmap(g, imTextZhuan, leftX + 102, 59, paint);
		// Draws the remaining-draw digit, chosen by Data.TodayLuckyTime and pulsed by sfNum.
		TOOL.paintSF(imNum[Data.TodayLuckyTime], g, leftX + 201, 78, imNum[Data.TodayLuckyTime].getWidth() / 2, imNum[Data.TodayLuckyTime].getHeight() / 2, sfNum, paint);
		TOOL.drawBitmap(g, imMcZhuanBack, leftX + 72, 112, paint);
		// The wheel cover turns by angle, which goes past 360 after full turns.
		TOOL.drawBitmapAngle(g, imMcZhuanUp, leftX + 148, 154, angle, 52, 86, paint);
		if (Data.TodayLuckyTime == 1) {
			// The price line shows only when one draw is left. That draw is the paid one, and its
			// price comes from pay item 13, the same ID enterFun passes to startPay.
			TOOL.paintString(g, 0xFFFFFFFF, TOOL.getTipText(GameData.getRmbPriceData(13), 0), leftX, 390, 400, 15, Paint.Align.LEFT, paint);
		}

		// 左侧面板开始按钮
		if (leftX >= 0) {

			// The start button and its label appear only after the left panel has settled at x 0.
			TOOL.paintSF(imBtnBack, g, btnPositionData[3][0], btnPositionData[3][1], btnPositionData[3][2] / 2, btnPositionData[3][3] / 2, 0.9f, paint);
			TOOL.drawBitmap(g, imTextStart, 127, 421, paint);
		}

		// 右侧面板首页排名
		TOOL.drawBitmap(g, imMcItemBack, rightX + 404, 82, paint);
		TOOL.drawBitmap(g, imMcTitleBack, rightX + 483, 66, paint);
		TOOL.drawBitmap(g, imTextRank, rightX + 547, 92, paint);
		// 三个信息底板
		TOOL.drawBitmap(g, imMcItemInfoBack, rightX + 422, 139, paint);
		TOOL.drawBitmap(g, imMcItemInfoBack, rightX + 422, 228, paint);
		TOOL.drawBitmap(g, imMcItemInfoBack, rightX + 422, 317, paint);
		// 名次图标
		TOOL.drawBitmap(g, imIcon0, rightX + 438, 146, paint);
		TOOL.drawBitmap(g, imIcon1, rightX + 438, 232, paint);
		TOOL.drawBitmap(g, imIcon2, rightX + 438, 319, paint);
		// 第级
		TOOL.drawBitmap(g, imTextDis, rightX + 521, 180, paint);
		TOOL.drawBitmap(g, imTextDis, rightX + 521, 266, paint);
		TOOL.drawBitmap(g, imTextDis, rightX + 521, 351, paint);
		// 名次
		TOOL.paintNums(g, imMcNum, Data.getRankData()[0], rightX + 600, 198, (byte) 0, paint);
		TOOL.paintNums(g, imMcNum, Data.getRankData()[1], rightX + 600, 284, (byte) 0, paint);
		TOOL.paintNums(g, imMcNum, Data.getRankData()[2], rightX + 600, 371, (byte) 0, paint);

		// The reward button and the count of claims left appear only once the right panel has
		// arrived.
		if (rightX <= 0) {
			// 排行榜奖励领取
			paintSfButton(g, imBtnPackage, 5, paint);
			TOOL.drawBitmap(g, imTextTip, 477, 419, paint);
			TOOL.paintNums(g, imMcNumMoney, Data.RefreshRecordTime, 450, 446, (byte) 0, paint);
		}

		// The hand is drawn last so it lies above everything, at the button stored in Option.
		TOOL.drawBitmapHand(g, imMcHand, btnPositionData[Option][0], btnPositionData[Option][1], paint);
	}

	@Override
	public void upData(MC Mc) {
		// Every sixth frame, sfNum flips between 1.1 and 0.8. The exact float compare works
		// because only these two literals are ever assigned.
		timeSf++;
		if (timeSf > 5) {
			timeSf = 0;
			sfNum = sfNum == 1.1f ? 0.8f : 1.1f;
			// 排行刷新
			if (Data.RefreshRecordTime > 0) {
				// The reward button pulses only while Data.RefreshRecordTime shows claims left.
				btn_sf[5] = btn_sf[5] == 1.0f ? 0.9f : 1.0f;
			}
		}

		if (isZhuan) {
			// The angle is checked before it is advanced, so the reward is granted on the frame
			// after the target is passed, and the wheel is snapped back to the target.
			if (angle >= targetAngle) {
				// 校正到目标角度
				angle = targetAngle;
				switch (ranID) {
				case 0:
					Data.setGold(100 * 1300);
					WARN.ComeFace("恭喜获得金币130000", 40, 400, 240, 0xFF3FE4FC);
					break;
				case 1:
					Data.setStone(1500);
					WARN.ComeFace("恭喜获得1500钻石", 40, 400, 240, 0xFF3FE4FC);
					break;
				case 2:
					Data.ItemData[10] += 20;
					WARN.ComeFace("恭喜获得无敌战车X20", 40, 400, 240, 0xFF3FE4FC);
					break;
				case 3:
					WARN.ComeFace("恭喜获得10元手机充值卡，收集10张充值卡可兑换花费。", 40, 400, 240, 0xFF3FE4FC);
					break;
				case 4:
					int ran = MathUtils.ranNumInt(600, 2000);
					Data.setGold(ran);
					WARN.ComeFace("恭喜获得神秘宝箱：金币X" + ran, 40, 400, 240, 0xFF3FE4FC);
					break;
				case 5:
					WARN.ComeFace("很遗憾，没有抽中，请再接再厉！", 40, 400, 240, 0xFF3FE4FC);
					break;
				case 6:
					Data.ItemData[7] += 20;
					WARN.ComeFace("恭喜获得保护盾X20", 40, 400, 240, 0xFF3FE4FC);
					break;
				case 7:
					WARN.ComeFace("恭喜获得50元手机充值卡，收集10张充值卡可兑换花费。", 40, 400, 240, 0xFF3FE4FC);
					break;
				}
				// Uses up one draw only after the reward has been handled. enterFun reads this
				// count to choose between a free spin and a paid one.
				Data.TodayLuckyTime--;
				isZhuan = false;
			} else {
				// Slows the wheel as described in resetZhuanData; the floor of 10 keeps it moving
				// until it reaches the target.
				angle += spinSpeed;
				spinTicks++;
				if (spinTicks % 5 == 0) {
					spinSpeed -= 5;
					if (spinSpeed < 10) {
						spinSpeed = 10;
					}
				}
			}
		}

		// Both panels stop at 0 and are clamped there. Their speeds are reset only in InitDatas.
		if (leftX >= 0) {
			leftX = 0;
		} else {
			leftSpeed += 10;
			leftX += leftSpeed;
		}

		if (rightX <= 0) {
			rightX = 0;
		} else {
			rightSpeed += 10;
			rightX -= rightSpeed;
		}
		// The offset moves 2 per frame and changes direction every 20 frames, so it swings between
		// -40 and 0.
		if (isUp) {
			offerY += 2;
		} else {
			offerY -= 2;
		}
		offerTime++;
		if (offerTime == 20) {
			offerTime = 0;
			isUp = !isUp;
		}
		// While hideTime1 is above 0 the star only counts down. It then grows by 0.2 per frame,
		// shrinks back, and gets a new spot and wait.
		if (hideTime1 <= 0) {
			if (toSmall1) {
				sfE1 -= 0.2f;
				if (sfE1 <= 0.1f) {
					sfE1 = 0.1f;
					toSmall1 = false;
					starX1 = MathUtils.ranNumInt(44, 109);
					starY1 = MathUtils.ranNumInt(392, 442);
					hideTime1 = MathUtils.ranNumInt(20, 40);
				}
			} else {
				sfE1 += 0.2f;
				if (sfE1 >= 1.0f) {
					sfE1 = 1.0f;
					toSmall1 = true;
				}
			}
		} else {
			hideTime1--;
			if (hideTime1 <= 0) {
				hideTime1 = 0;
			}
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		// Records the entry type and the current canvas index before switching to this face.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Rank);
	}

	@Override
	public void enterFun(int _option) {
		// Storing the pressed index also moves the hand to that button in render.
		Option = _option;
		switch (Option) {
		case 0:
		case 1:
			// The two add-token buttons open the payment face with their own index.
			Data.instance.Face.Pays.ComeFace(Data.instance, Option);
			break;
		case 2:
			exitFun();
			break;
		case 3:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		case 4:
			// A spin needs at least one draw left and no spin running. With more than one draw
			// left the spin starts at once; the last draw goes through payment instead.
			if (Data.TodayLuckyTime > 0) {
				if (isZhuan) {
					WARN.ComeFace("抽奖中，请稍等~", 40, 400, 240, 0xFFFF0000);
				} else {

					if (Data.TodayLuckyTime > 1) {
						// 剩余次数大于1时直接转盘
						startZhuan();
					} else {
						// 剩余最后一次为收费抽奖
						GameData.startPay(13, 1);
					}

				}
			} else {
				WARN.ComeFace("今日抽奖次数已经用完，明日登陆“免费抽奖”~", 40, 400, 240, 0xFFFF0000);
			}

			break;
		case 5:
			// 领取排行榜奖励
			if (Data.RefreshRecordTime > 0) {
				// Each claim grants a random gold amount from ranNumInt(300, 600), plays effect 2
				// and uses up one refresh credit.
				int ran = MathUtils.ranNumInt(300, 600);
				Data.setGold(ran);
				WARN.ComeFace("恭喜获得金币" + ran, 30, 400, 120, 0xFFFFFF00);

				// 特效
				Data.instance.Effect.ComeFace(2, 400, 240);
				Data.RefreshRecordTime--;
			} else {
				WARN.ComeFace("刷新排行榜才能领取哦~", 40, 400, 240, 0xFFFF0000);
			}
			break;
		}

	}

	public void startZhuan() {
		// Picks the result again from the current draw count before the spin starts, so each spin
		// uses the count as it stands at that moment.
		resetZhuanData();
		isZhuan = true;
	}

	@Override
	public void exitFun() {
		// Leaving this screen always goes to the menu face with entry type 0.
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
	}

}
