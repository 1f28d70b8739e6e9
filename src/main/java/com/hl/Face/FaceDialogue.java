/*
 * Runs the pre-battle screen: a left panel lists 11 items three rows at a time, and a right panel
 * shows the player, the pet and the navigation buttons. InitDatas(1) resets the slide-in, sparkle,
 * pet-frame and button-layout state. InitImage loads the bitmaps in three batches that render
 * needs together. Each frame, upData moves the shared fields forward and render draws from them. A
 * touch press and release on the same rectangle in btnPositionData runs enterFun, while a drag
 * over the list changes curArrowsIndex and rebuilds that rectangle table. Buying or upgrading
 * checks Data's stone or gold, charges it, then bumps Data.ItemData.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.CommData.UmSDK;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceDialogue extends FaceBase {
	private Bitmap imMcBack;
	private Bitmap imMcIconStone, imMcIconGold, imMcIconRmb, imMcIconCicle,
			imMcNumMoney, imTextMax;

	/**
	 * One icon per item id from 0 to 10, drawn in the list row that shows that id.
	 */
	private Bitmap[] imMcIcon;
	private Bitmap imBtnBack, imBtnPackageBig, imBtnPackagePay, imBtnPet,
			imBtnPlayer, imBtnGo, imBtnAddToken;
	private Bitmap imTextTitle, imMcTitleBack, imMcTitleName, imTextInfo;
	private Bitmap imMcItemBack, imMcItemInfoBack, imTextName[], imMcNumGun,
			imMcHand, imTextItemNum, imMcNumPrice, imMcBotton;
	private Bitmap imTextUpLv, imTextBuy, imTextMaxLvD;
	/**
	 * The press y and the list offset at touch-down, kept so onTouchMove measures a drag from the
	 * press rather than adding it up move by move.
	 */
	private int downY, downArrowsIndex;
	/**
	 * Set when the guide is finished, so that a package popup opens once the left panel has slid
	 * in; showTime counts the upData ticks it waits.
	 */
	private boolean showWindow;
	/** 角色信息 */
	private Bitmap imMcMaxLv, imMcPlayerInfoBack, imTextPlayerLv,
			imTextGoldAdd, imMcNumAdd, imMcPlayer, imMcPet, imMcIconTj;
	private Bitmap imTextMaxLv;
	private Bitmap imMcIconBack, imMcIconBackEffect, imMcUpBack;
	/**
	 * Each row is {srcX, srcY, w, h, offsetX, offsetY}: a source rectangle in a sprite sheet and
	 * the draw offset from the anchor point, as render's paintImage call uses it.
	 */
	private int[][] fm, fmPet;
	/**
	 * Frame sequences: each entry is a row index into fm or fmPet, played one entry per upData
	 * tick.
	 */
	private int[] fs, fsPet;
	private int fi, fiPet;// 当前帧指针
	/**
	 * Two sparkle effects: their spawn position, rotation, and a countdown in ticks before each
	 * one appears.
	 */
	private int starX1, starY1, angle1, hideTime1, starX2, starY2, angle2,
			hideTime2,showTime;
	/**
	 * Current scale of each sparkle, which moves between 0.1 and 1.
	 */
	private float sfE1, sfE2;
	private boolean toSmall1, toSmall2;
	/**
	 * leftX and rightX are the slide offsets of the two panels, which ease toward 0.
	 * curArrowsIndex is the item id in the top list row, from 0 to 8.
	 */
	private int leftX, rightX, leftSpeed, rightSpeed,curArrowsIndex;
	private Bitmap imBtnReturn;
	
	@Override
	public void InitDatas(byte model) {
		// Only model 1 sets anything; other model values leave the state as it was.
		switch (model) {
		case 1:
			// render draws the hand pointer at btnPositionData[Option], so 10 starts it on the go
			// button.
			Option = 10;
			curArrowsIndex = 0;
			// Sparkle 1 spawns within x 445–510 and sparkle 2 within x 555–620, both shifted by
			// rightX when drawn.
			starX1 = MathUtils.ranNumInt(445, 510);
			starY1 = MathUtils.ranNumInt(420, 470);
			angle1 = 0;
			sfE1 = 0.1f;
			toSmall1 = false;
			hideTime1 = MathUtils.ranNumInt(20, 40);
			starX2 = MathUtils.ranNumInt(555, 620);
			starY2 = MathUtils.ranNumInt(420, 470);
			angle2 = 0;
			sfE2 = 0.1f;
			toSmall2 = false;
			hideTime2 = MathUtils.ranNumInt(20, 40);
			// Both panels start 400 px off screen. upData adds 10 to the speed, then moves: -340,
			// -270, -190, -100, 0, so they arrive on the fifth tick.
			leftX = -400;
			rightX = 400;
			leftSpeed = 50;
			rightSpeed = 50;
			// Must run before the first render or touch, because btnPositionData is built only in
			// resetBtnPosition.
			resetBtnPosition();
			fm = new int[2][];
			fm[0] = new int[] { 0, 0, 177, 197, -155, -197 };
			fm[1] = new int[] { 180, 0, 175, 197, -155, -197 };
			fs = new int[6];
			// fs is {0,0,0,1,1,1}: frame row 0 for three ticks, then row 1 for three.
			fs[3] = 1;
			fs[4] = 1;
			fs[5] = 1;
			fi = 0;
			// Pet frame tables are built only when a pet is fighting; render and upData check the
			// same condition before reading fmPet or fsPet.
			if (Data.CurFightPetID >= 0) {
				switch (Data.CurFightPetID) {
				case 0:
					fmPet = new int[2][];
					fmPet[0] = new int[] { 1, 1, 42, 35, -21, -35 };
					fmPet[1] = new int[] { 45, 1, 38, 35, -20, -35 };
					// fsPet {0,0,1,1} shows each of the two rows for two ticks.
					fsPet = new int[4];
					fsPet[2] = 1;
					fsPet[3] = 1;
					break;
				case 1:
					fmPet = new int[6][];
					fmPet[0] = new int[] { 1, 1, 61, 59, -31, -59 };
					fmPet[1] = new int[] { 64, 2, 59, 58, -30, -58 };
					fmPet[2] = new int[] { 126, 2, 59, 58, -30, -58 };
					fmPet[3] = new int[] { 187, 5, 60, 55, -30, -55 };
					fmPet[4] = new int[] { 250, 2, 59, 58, -30, -58 };
					fmPet[5] = new int[] { 312, 1, 59, 59, -30, -59 };
					// The sequence {1,2,3,4,5} plays rows 1 through 5, one tick each.
					fsPet = new int[5];
					fsPet[0] = 1;
					fsPet[1] = 2;
					fsPet[2] = 3;
					fsPet[3] = 4;
					fsPet[4] = 5;
					break;
				case 2:
					fmPet = new int[4][];
					fmPet[0] = new int[] { 1, 1, 73, 72, -40, -72 };
					fmPet[1] = new int[] { 77, 16, 66, 58, -33, -58 };
					fmPet[2] = new int[] { 145, 15, 58, 80, -26, -58 };
					fmPet[3] = new int[] { 206, 16, 52, 76, -19, -58 };
					fsPet = new int[8];
					fsPet[2] = 1;
					fsPet[3] = 1;
					fsPet[4] = 2;
					fsPet[5] = 2;
					fsPet[6] = 3;
					fsPet[7] = 3;
					break;
				case 3:
					fmPet = new int[2][];
					fmPet[0] = new int[] { 2, 2, 46, 51, -23, -51 };
					fmPet[1] = new int[] { 51, 2, 46, 50, -23, -51 };
					fsPet = new int[4];
					fsPet[2] = 1;
					fsPet[3] = 1;
					break;
				case 4:
					fmPet = new int[4][];
					fmPet[0] = new int[] { 2, 1, 39, 67, -20, -64 };
					fmPet[1] = new int[] { 43, 1, 38, 60, -19, -64 };
					fmPet[2] = new int[] { 84, 1, 39, 67, -20, -64 };
					fmPet[3] = new int[] { 126, 1, 38, 67, -20, -64 };
					fsPet = new int[8];
					fsPet[2] = 1;
					fsPet[3] = 1;
					fsPet[4] = 2;
					fsPet[5] = 2;
					fsPet[6] = 3;
					fsPet[7] = 3;
					break;
				case 5:
					fmPet = new int[4][];
					fmPet[0] = new int[] { 2, 1, 72, 67, -36, -67 };
					fmPet[1] = new int[] { 77, 1, 73, 65, -37, -65 };
					fmPet[2] = new int[] { 152, 4, 76, 64, -38, -64 };
					fmPet[3] = new int[] { 230, 3, 69, 67, -35, -67 };
					// This sequence is {0,0,3,3,2,2,1,1}, so the rows play in reverse order, two
					// ticks each.
					fsPet = new int[8];
					fsPet[2] = 3;
					fsPet[3] = 3;
					fsPet[4] = 2;
					fsPet[5] = 2;
					fsPet[6] = 1;
					fsPet[7] = 1;
					break;
				}
				fiPet = 0;
			}
			showWindow = false;
			// With the guide done, showTime 2 makes upData open the package popup on the second
			// tick after leftX reaches 0.
			if (Data.newGuideStep >= GameData.maxStep) {
				showWindow = true;
				showTime = 2;
			}
			break;
		}
	}
	private void resetBtnPosition() {
		// Entry i is the {x, y, w, h} hit rectangle of button i, and i is the option number
		// enterFun gets. Entries 2–4 are the priced buy/upgrade button of list rows 0–2, and
		// entries 11–13 are the pay-to-max button of those rows. The four layouts swap these
		// between x 285 and x 347, depending on which rows hold ids above 3.
		switch (curArrowsIndex) {
		case 0:
		case 1:
			btnPositionData = new int[][] { { 160, 24, 37, 39 },
					{ 336, 24, 37, 39 }, { 285, 197, 62, 56 }, { 285, 287, 62, 56 },
					{ 285, 378, 67, 36 }, { 761, 35, 56, 56 }, { 543, 366, 112, 50 },
					{ 707, 366, 112, 50 }, { 479, 439, 134, 93 }, { 580, 440, 122, 88 },
					{ 718, 435, 126, 69 }, { 347, 197, 62, 56 }, { 347, 287, 62, 56 },
					{ 347, 378, 67, 36 } };
			break;
		// At offset 2, the bottom row shows id 4, which has only one button, so entries 4 and 13
		// swap columns.
		case 2:
			btnPositionData = new int[][] { { 160, 24, 37, 39 },
					{ 336, 24, 37, 39 }, { 285, 197, 62, 56 }, { 285, 287, 62, 56 },
					{ 347, 378, 67, 36 }, { 761, 35, 56, 56 }, { 543, 366, 112, 50 },
					{ 707, 366, 112, 50 }, { 479, 439, 134, 93 }, { 580, 440, 122, 88 },
					{ 718, 435, 126, 69 }, { 347, 197, 62, 56 }, { 347, 287, 62, 56 },
					{ 285, 378, 67, 36 } };
			break;
		// At offset 3, rows 1 and 2 show ids 4 and 5, so entries 3/12 and 4/13 swap.
		case 3:
			btnPositionData = new int[][] { { 160, 24, 37, 39 },
					{ 336, 24, 37, 39 }, { 285, 197, 62, 56 }, { 347, 287, 62, 56 },
					{ 347, 378, 67, 36 }, { 761, 35, 56, 56 }, { 543, 366, 112, 50 },
					{ 707, 366, 112, 50 }, { 479, 439, 134, 93 }, { 580, 440, 122, 88 },
					{ 718, 435, 126, 69 }, { 347, 197, 62, 56 }, { 285, 287, 62, 56 },
					{ 285, 378, 67, 36 } };
			break;
		// From index 4 on (up to 8) every visible row is an item with one buy button.
		case 4:
		default:
			btnPositionData = new int[][] { { 160, 24, 37, 39 },
					{ 336, 24, 37, 39 }, { 347, 197, 62, 56 }, { 347, 287, 62, 56 },
					{ 347, 378, 67, 36 }, { 761, 35, 56, 56 }, { 543, 366, 112, 50 },
					{ 707, 366, 112, 50 }, { 479, 439, 134, 93 }, { 580, 440, 122, 88 },
					{ 718, 435, 126, 69 }, { 285, 197, 62, 56 }, { 285, 287, 62, 56 },
					{ 285, 378, 67, 36 }, };
			break;
		}
		// Resets the per-button state from FaceBase after the layout changes, as onTouchUp also
		// does.
		initSfArrData();
	}
	
	@Override
	public void InitClass(byte model) {

	}

	@Override
	public void InitImage(byte model) {
		// All three batches must be loaded before render runs, since it draws bitmaps from each
		// one.
		switch (model) {
		case 2:
			imMcIcon = new Bitmap[11];
			for (int i = 0; i < imMcIcon.length; i++) {
				imMcIcon[i] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon"+i+".png");// 等待答复-图标
			}
			// The pet sheet is chosen by pet id, and it must match the fmPet rectangles that
			// InitDatas built for the same id.
			if (Data.CurFightPetID >= 0) {
				imMcPet = TOOL
						.readBitmapFromAssetFile("pet/imMcPet" + Data.CurFightPetID + ".png");// 等待答复-宠物动画
			}
			imBtnAddToken = TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");// 等待答复-加按钮
			imBtnBack = TOOL.readBitmapFromAssetFile("faceWait/imBtnBack.png");// 等待答复-按钮背景
			imBtnPackageBig = TOOL
					.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");// 等待答复-大礼包按钮
			imBtnPackagePay = TOOL
					.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imBtnPet = TOOL.readBitmapFromAssetFile("faceWait/imBtnPet.png");// 等待答复-宠物按钮
			imBtnPlayer = TOOL.readBitmapFromAssetFile("faceWait/imBtnPlayer.png");// 等待答复-玩家按钮
			imBtnGo = TOOL.readBitmapFromAssetFile("faceWait/imBtnGo.png");// 等待答复-出战按钮
			imTextTitle = TOOL.readBitmapFromAssetFile("faceWait/imTextTitle.png");// 等待答复-标题文字
			break;
		case 3:
			imBtnReturn = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcBotton = TOOL.readBitmapFromAssetFile("faceWait/imMcBotton.png");// 等待答复-按钮底
			imMcIconBackEffect = TOOL
					.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");// 等待答复-闪光
			imMcIconCicle = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");// 等待答复-圆底
			imMcIconStone = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");// 等待答复-钻石图标
			imMcItemBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");// 等待答复-页签背景
			imMcItemInfoBack = TOOL
					.readBitmapFromAssetFile("faceWait/imMcItemInfoBack.png");// 等待答复-道具信息背景
			imMcMaxLv = TOOL.readBitmapFromAssetFile("faceWait/imMcMaxLv.png");// 等待答复-满级标志
			imMcNumAdd = TOOL.readBitmapFromAssetFile("faceWait/imMcNumAdd.png");// 等待答复-加成数字
			imMcNumGun = TOOL.readBitmapFromAssetFile("faceWait/imMcNumGun.png");// 等待答复-道具图数字
			imMcNumMoney = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");// 等待答复-货币数字
			imMcNumPrice = TOOL.readBitmapFromAssetFile("faceWait/imMcNumPrice.png");// 等待答复-价格数字
			break;
		case 4:
			imMcPlayerInfoBack = TOOL
					.readBitmapFromAssetFile("faceWait/imMcPlayerInfoBack.png");// 等待答复-人物信息背景
			imMcTitleBack = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");// 等待答复-标题背景
			imMcTitleName = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleName.png");// 等待答复-标题名称
			imTextGoldAdd = TOOL.readBitmapFromAssetFile("faceWait/imTextGoldAdd.png");// 等待答复-加成文字
			imTextName = new Bitmap[11];
			for (int i = 0; i < imTextName.length; i++) {
				imTextName[i] = TOOL
						.readBitmapFromAssetFile("faceWait/imTextName"+i+".png");// 等待答复-道具名称
			}
			imTextPlayerLv = TOOL
					.readBitmapFromAssetFile("faceWait/imTextPlayerLv.png");// 等待答复-人物等级
			imTextUpLv = TOOL.readBitmapFromAssetFile("faceWait/imTextUpLv.png");// 等待答复-升级文字
			imMcIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");// 等待答复-金币图标
			imMcUpBack = TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");// 等待答复-货币面板
			imTextBuy = TOOL.readBitmapFromAssetFile("faceWait/imTextBuy.png");// 等待答复-购买文字
			imMcIconTj = TOOL.readBitmapFromAssetFile("faceWait/imMcIconTj.png");// 等待答复-推荐标志
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");// 主菜单-图片背景
			imMcPlayer = TOOL.readBitmapFromAssetFile("faceWait/imMcPlayer2.png");// 等待答复-人
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");// 主菜单-手
			imTextItemNum = TOOL.readBitmapFromAssetFile("faceWait/imTextItemNum.png");// 等待答复-拥有标题的图片
			imTextMaxLvD = TOOL.readBitmapFromAssetFile("faceWait/imTextMaxLvD.png");// 等待答复-升级的标题
			imMcIconRmb = TOOL.readBitmapFromAssetFile("faceWait/imMcIconRmb.png");// 等待答复-人民币
			imTextInfo = TOOL.readBitmapFromAssetFile("faceWait/imTextInfo.png");// 等待答复-信息图片
			imMcIconBack = TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");// 商店-背景图标
			imTextMaxLv = TOOL.readBitmapFromAssetFile("faceShop/imTextMaxLv.png");// 商店-满级图片

			imTextMax = TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");// 等待答复-最大图标
			// Background music starts with the last batch.
			MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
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
		// Releases every bitmap that InitImage loads, including both arrays.
		TOOL.freeImg(imBtnAddToken);
		TOOL.freeImg(imTextMax);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imBtnPackageBig);
		TOOL.freeImg(imBtnPackagePay);
		TOOL.freeImg(imBtnPet);
		TOOL.freeImg(imBtnPlayer);
		TOOL.freeImg(imBtnReturn);
		TOOL.freeImg(imMcBotton);
		TOOL.freeImg(imMcIconBackEffect);
		TOOL.freeImg(imMcIconCicle);
		TOOL.freeImg(imMcIconStone);
		TOOL.freeImg(imMcItemBack);
		TOOL.freeImg(imMcItemInfoBack);
		TOOL.freeImg(imMcMaxLv);
		TOOL.freeImg(imMcNumAdd);
		TOOL.freeImg(imMcNumGun);
		TOOL.freeImg(imMcNumMoney);
		TOOL.freeImg(imMcNumPrice);
		TOOL.freeImg(imMcPlayerInfoBack);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imMcTitleName);
		TOOL.freeImg(imTextGoldAdd);
		TOOL.freeImgArr(imTextName);
		TOOL.freeImg(imTextPlayerLv);
		TOOL.freeImg(imTextUpLv);
		TOOL.freeImg(imMcIconGold);
		TOOL.freeImg(imMcUpBack);
		TOOL.freeImg(imMcBack);
		TOOL.freeImgArr(imMcIcon);
		TOOL.freeImg(imTextBuy);
		TOOL.freeImg(imMcPlayer);
		TOOL.freeImg(imMcPet);
		TOOL.freeImg(imMcIconTj);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imTextItemNum);
		TOOL.freeImg(imTextMaxLvD);
		TOOL.freeImg(imMcIconRmb);
		TOOL.freeImg(imTextTitle);
		TOOL.freeImg(imTextInfo);
		TOOL.freeImg(imMcIconBack);
		TOOL.freeImg(imBtnGo);
		TOOL.freeImg(imTextMaxLv);
	}

	@Override
	public void render(Canvas canvas, Paint paint, MC gameView) {
		// Draws from back to front; later calls cover earlier ones.
		TOOL.drawBitmap(canvas, imMcBack, 0, 0, paint);
		// A black overlay at alpha 100 dims the background.
		TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, 0xFF000000, 100, paint);
		paintSfButton(canvas, imBtnReturn, 5, paint);
		TOOL.drawBitmap(canvas, imMcIconBack, 741, 11, paint);
		TOOL.drawBitmap(canvas, imMcUpBack, 28, 5, paint);
		TOOL.drawBitmap(canvas, imMcUpBack, 204, 5, paint);
		TOOL.drawBitmap(canvas, imMcIconStone, 17, 9, paint);
		TOOL.drawBitmap(canvas, imMcIconGold, 191, 6, paint);
		// Amounts above Global.TOKEN_SHOW_MAX are replaced by the max label, not by digits.
		if (Data.getStone() <= Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(canvas, imMcNumMoney, Data.getStone(), 145, 25,
					(byte) 2, paint);
		} else {
			TOOL.drawBitmap(canvas, imTextMax, 65, 15, paint);
		}
		if (Data.getGold() <= Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(canvas, imMcNumMoney, Data.getGold(), 323, 25,
					(byte) 2, paint);
		} else {
			TOOL.drawBitmap(canvas, imTextMax, 240, 15, paint);
		}

		// Options 0 and 1 open the pay face in enterFun.
		paintSfButton(canvas, imBtnAddToken, 0, paint);
		paintSfButton(canvas, imBtnAddToken, 1, paint);
		// 道具信息
		TOOL.drawBitmap(canvas, imMcItemBack, 17 + leftX, 90, paint);
		TOOL.drawBitmap(canvas, imMcTitleBack, 90 + leftX, 71, paint);
		TOOL.drawBitmap(canvas, imMcTitleName, 138 + leftX, 96, paint);
		TOOL.drawBitmap(canvas, imTextInfo, 24 + leftX, 425, paint);
		// Row i shows item id i + curArrowsIndex; at the largest offset, 8, the rows show ids 8, 9
		// and 10, the last of the 11 images.
		for (int i = 0; i < 3; i++) {
			int curID = i + curArrowsIndex;
			TOOL.drawBitmap(canvas, imMcItemInfoBack, 36 + leftX, 147 + i * 90,
					paint);
			TOOL.drawBitmap(canvas, imMcIconCicle, 40 + leftX, 160 + i * 90,
					paint);
			TOOL.drawBitmap(canvas, imMcIcon[curID], 69
					- (imMcIcon[curID].getWidth() / 2) + leftX,
					191 + i * 90 - (imMcIcon[curID].getHeight() / 2), paint);
			TOOL.drawBitmap(canvas, imTextName[curID],
					96 + leftX,
					188 + i * 90 - (imTextName[curID].getHeight() / 2), paint);// 道具名称
			// 按钮背景
			TOOL.drawBitmap(canvas, imBtnBack, 316 + leftX, 169 + i * 90, paint);// 按钮底
			// Ids 0–3 are levelled gear with two buttons. Higher ids are bought repeatedly and
			// show an owned count with one buy button.
			if (curID <= 3) {
				TOOL.drawBitmap(canvas, imBtnBack, 254 + leftX, 169 + i * 90, paint);// 按钮底
				TOOL.drawBitmap(canvas, imTextMaxLvD, 324 + leftX, 171 + i
						* 90, paint);
				int curLv = Data.ItemData[curID];
				// A stored level of 0 means not owned yet; level 1 and its power are shown in that
				// case.
				if (curLv == 0) {
					curLv = 1;
				}
				int maxLv = GameData.getItemGunLvMax(curID);
				TOOL.paintNums(canvas, imMcNumGun, curLv, 138 + leftX, 195 + i
						* 90, (byte) 0, paint);// 当前等级
				TOOL.paintNums(canvas, imMcNumGun, GameData.getItemGunFire(curID, curLv), 203 + leftX, 195 + i
						* 90, (byte) 0, paint);// 当前可用威力
				// Below max level, the label is "buy" when the item is not owned and "upgrade"
				// otherwise. GetPriceOfItem gives the currency in [0] and the amount in [1].
				if (curLv < maxLv) {
					if (Data.ItemData[curID] <= 0) {
						TOOL.drawBitmap(canvas, imTextBuy, 261 + leftX, 193
								+ i * 90, paint);
					} else {
						TOOL.drawBitmap(canvas, imTextUpLv, 261 + leftX, 193
								+ i * 90, paint);
					}
					int type = GameData.GetPriceOfItem(curID)[0];// 0钻石，1金币，其他人民币
					if (type == 0) {
						TOOL.paintSF(imMcIconStone, canvas, 256 + leftX, 173
								+ i * 90, 0, 0, 0.5f, paint);// 钻石图标
					} else if (type == 1) {
						TOOL.paintSF(imMcIconGold, canvas, 256 + leftX, 173
								+ i * 90, 0, 0, 0.5f, paint);// 金币图标
					} else {
						TOOL.paintSF(imMcIconRmb, canvas, 256 + leftX, 173
								+ i * 90, 0, 0, 0.5f, paint);// 人民币图标
					}
					TOOL.paintNums(canvas, imMcNumPrice, GameData.GetPriceOfItem(curID)[1], 310 + leftX,
							181 + i * 90, (byte) 2, paint);// 获得价格
				} else {
					TOOL.drawBitmap(canvas, imTextMaxLv, 257 + leftX, 185 + i
							* 90, paint);// 满级
				}
			} else {
				TOOL.drawBitmap(canvas, imTextBuy, 321 + leftX, 192 + i * 90,
						paint);
				TOOL.drawBitmap(canvas, imTextItemNum, 252 + leftX, 149 + i
						* 90, paint);
				TOOL.paintNums(canvas, imMcNumPrice, Data.ItemData[curID], 320 + leftX,
						158 + i * 90, (byte) 0, paint);// 拥有的数量
				int type = GameData.GetPriceOfItem(curID)[0];// 0钻石，1金币，其他人民币
				if (type == 0) {
					TOOL.paintSF(imMcIconStone, canvas, 319 + leftX, 173
							+ i * 90, 0, 0, 0.5f, paint);// 钻石图标
				} else if (type == 1) {
					TOOL.paintSF(imMcIconGold, canvas, 319 + leftX, 173
							+ i * 90, 0, 0, 0.5f, paint);// 金币图标
				} else {
					TOOL.paintSF(imMcIconRmb, canvas, 319 + leftX, 173
							+ i * 90, 0, 0, 0.5f, paint);// 人民币图标
				}
				TOOL.paintNums(canvas, imMcNumPrice, GameData.GetPriceOfItem(curID)[1], 371 + leftX,
						181 + i * 90, (byte) 2, paint);// 获得价格
			}
			
			// A non-zero item state adds the recommended badge over the row.
			if (GameData.getItemState(curID) != 0) {
				TOOL.drawBitmap(canvas, imMcIconTj, 36 + leftX, 147 + i * 90,
						paint);
			}
		}

		// 人物信息
		TOOL.drawBitmap(canvas, imMcBotton, 417 + rightX, 50, paint);
		TOOL.drawBitmap(canvas, imMcBotton, 581 + rightX, 50, paint);
		TOOL.drawBitmap(canvas, imMcPlayer, 499 + rightX, 125, paint);// 人
		// The frame row is fmPet[fsPet[fiPet]]. For pet 0, row 0 draws source (1,1) at size 42×35,
		// at 704-21=683, 350-35=315, plus rightX.
		if (Data.CurFightPetID >= 0) {
			TOOL.paintImage(canvas, imMcPet, 704 + rightX + fmPet[fsPet[fiPet]][4],
					350 + fmPet[fsPet[fiPet]][5], fmPet[fsPet[fiPet]][0], fmPet[fsPet[fiPet]][1],
					fmPet[fsPet[fiPet]][2], fmPet[fsPet[fiPet]][3], paint);
		}
		// The max-level badge shows from player level 60 on.
		if (Data.PlayerLevel >= 60) {
			TOOL.drawBitmap(canvas, imMcMaxLv, 388 + rightX, 90, paint);
		}
		TOOL.drawBitmap(canvas, imMcPlayerInfoBack, 575 + rightX, 105, paint);// 玩家信息背景
		TOOL.drawBitmap(canvas, imTextPlayerLv, 592 + rightX, 127, paint);// 玩家等级信息
		TOOL.drawBitmap(canvas, imTextGoldAdd, 592 + rightX, 157, paint);// 玩家加成信息
		// The level is drawn without a plus sign; the pet gold bonus is drawn with one, and is 0
		// when no pet is fighting.
		paintNumAddSym(canvas, imMcNumAdd, Data.PlayerLevel,
				639 + rightX, 135, false, paint);
		if (Data.CurFightPetID >= 0) {
			paintNumAddSym(canvas, imMcNumAdd,
					GameData.getPetGoldAdd(Data.CurFightPetID), 672 + rightX,
					164, true, paint);
		} else {
			paintNumAddSym(canvas, imMcNumAdd, 0, 672 + rightX, 164, true, paint);
		}

		// The navigation buttons appear only once the right panel has fully arrived.
		if (rightX <= 0) {
			paintSfButton(canvas, imBtnPlayer, 6, paint);
			paintSfButton(canvas, imBtnPet, 7, paint);
			paintSfButton(canvas, imBtnPackageBig, 8, paint);
			paintSfButton(canvas, imBtnPackagePay, 9, paint);
			paintSfButton(canvas, imBtnGo, 10, paint);// 出战按钮要最后画
		}
		// A sparkle is drawn only after its hide countdown ends. It is rotated and scaled about
		// its own centre.
		if (hideTime1 <= 0) {
			TOOL.drawBitmapMatrix(canvas, imMcIconBackEffect, starX1 + rightX,
					starY1, angle1, sfE1, sfE1, imMcIconBackEffect.getWidth()
							/ 2, imMcIconBackEffect.getHeight() / 2, paint);
		}
		if (hideTime2 <= 0) {
			TOOL.drawBitmapMatrix(canvas, imMcIconBackEffect, starX2 + rightX,
					starY2, angle2, sfE2, sfE2, imMcIconBackEffect.getWidth()
							/ 2, imMcIconBackEffect.getHeight() / 2, paint);
		}
		
		
		// The hand pointer follows Option, and it is hidden while the two-button window or the tip
		// is showing.
		if (!Data.instance.twosTips.show && !Data.instance.twosWindow.show) {
			TOOL.drawBitmapHand(canvas, imMcHand, btnPositionData[Option][0],
					btnPositionData[Option][1], paint);
		}
		
		TOOL.drawBitmap(canvas, imTextTitle, 383 + rightX, 0, paint);
		
	}

	/**
	 * 画数字的绝对值，isAdd 为真时在末尾画加号
	 */
	private void paintNumAddSym(Canvas canvas, Bitmap im, int _num, int x,
			int y, boolean isAdd, Paint paint) {
		// im is a strip of 11 equal cells: digits 0–9, then a plus sign in cell 10. For _num -25
		// the code draws cell 2 at x, cell 5 at x+w, and the plus sign at x+2w; a negative sign is
		// never drawn.
		String num_str = Math.abs(_num) + "";
		int w = im.getWidth() / 11;
		int h = im.getHeight();
		for (int i = 0; i < num_str.length(); i++) {
			int num = Integer.parseInt(num_str.charAt(i) + "");
			TOOL.paintImage(canvas, im, x + (w * i), y, w * num, 0, w, h,
					paint);
		}
		if (isAdd) {
			TOOL.paintImage(canvas, im, x + (w * (num_str.length())), y, w * 10,
					0, w, h, paint);
		}
	}

	@Override
	public void upData(MC gameView) {
		// 道具信息
		if (leftX >= 0) {
			leftX = 0;
		} else {
			leftSpeed += 10;
			leftX += leftSpeed;
		}
		// 人物信息
		if (rightX <= 0) {
			rightX = 0;
		} else {
			rightSpeed += 10;
			rightX -= rightSpeed;
		}
		// fi wraps to 0 after the last entry of fs.
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
		
		if (Data.CurFightPetID >= 0) {
			fiPet++;
			if (fiPet > fsPet.length - 1) {
				fiPet = 0;
			}
		}
		
		// Sparkle cycle: the scale grows 0.2 per tick from 0.1 to 1 (0.3, 0.5, 0.7, 0.9, then
		// clamped to 1), then shrinks back to 0.1. The sparkle then respawns at a new random spot
		// and hides for 20–40 ticks.
		if (hideTime1 <= 0) {
			if (toSmall1) {
				sfE1 -= 0.2f;
				if (sfE1 <= 0.1f) {
					sfE1 = 0.1f;
					toSmall1 = false;
					starX1 = MathUtils.ranNumInt(445, 510);
					starY1 = MathUtils.ranNumInt(420, 470);
					hideTime1 = MathUtils.ranNumInt(20, 40);
				}
			} else {
				sfE1 += 0.2f;
				if (sfE1 >= 1) {
					sfE1 = 1f;
					toSmall1 = true;
				}
			}
		} else {
			hideTime1--;
			if (hideTime1 <= 0) {
				hideTime1 = 0;
			}
		}
		
		if (hideTime2 <= 0) {
			if (toSmall2) {
				sfE2 -= 0.2f;
				if (sfE2 <= 0.1f) {
					sfE2 = 0.1f;
					toSmall2 = false;
					starX2 = MathUtils.ranNumInt(555, 620);
					starY2 = MathUtils.ranNumInt(420, 470);
					hideTime2 = MathUtils.ranNumInt(20, 40);
				}
			} else {
				sfE2 += 0.2f;
				if (sfE2 >= 1) {
					sfE2 = 1f;
					toSmall2 = true;
				}
			}
		} else {
			hideTime2--;
			if (hideTime2 <= 0) {
				hideTime2 = 0;
			}
		}
		
		// Waits until the left panel has arrived; with showTime 2 it reaches 0 on the second such
		// tick and opens the same package (14) as option 8, once.
		if (leftX>=0&&showWindow) {
			showTime--;
			if (showTime==0) {
				Data.instance.twosPackage.Show(0, 0, 14);
				showWindow = false;
			}
		}
		
	}

 
	@Override
	public void ComeFace(MC gameView, int _intype) {
		// eFace keeps the face that was showing before this one, so exitFun can go back to it.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		gameView.Face.GotoFace(
				new byte[] {1, 1, 1, 4},
				FaceManager.Face_DIALOG);
	}

	@Override
	public void onTouchDown(float x, float y) {
		// The press y and offset are saved for onTouchMove. downOption stays -1 when nothing is
		// hit, so the release cannot match any button.
		downY = (int) y;
		downArrowsIndex = curArrowsIndex;
		downOption = -1;
		// The first rectangle hit, in array order, takes the press.
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(x, y, btnPositionData[i][0], btnPositionData[i][1],
					btnPositionData[i][2], btnPositionData[i][3])) {
				Option = i;
				// The 0.9 scale is the press feedback that paintSfButton shows until initSfArrData
				// resets it.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(0, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		// Clears the press scaling before checking the release point.
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(x, y, btnPositionData[i][0], btnPositionData[i][1],
					btnPositionData[i][2], btnPositionData[i][3])) {
				Option = i;
				upOption = Option;
				// Fires only when the release lands on the same button as the press, so dragging
				// off a button cancels it.
				if (downOption == upOption) {
					enterFun(Option);
				}
				break;
			}
		}
	}

	@Override
	public void onTouchMove(float x, float y) {
		// Scrolling responds only to drags inside the list area, x 31–371 and y 136–400.
		if (x > 31 && x < 371 && y > 136 && y < 400) {
			if (MathUtils.abs(downY, (int) y) >= 50) {
				// Every 50 px of drag from the press point moves the list one row; dragging up
				// shows later ids. With MathUtils.abs as the distance, downY 300 and y 160 give
				// 140/50 = 2 rows.
				int num = MathUtils.abs(downY, (int) y) / 50;
				if (downY > y) {
					curArrowsIndex = downArrowsIndex + num;
					// 8 is the last offset, where three rows show ids 8–10 of the 11 items.
					if (curArrowsIndex > 8) {
						curArrowsIndex = 8;
					}
					resetBtnPosition();
				} else {
					curArrowsIndex = downArrowsIndex - num;
					if (curArrowsIndex < 0) {
						curArrowsIndex = 0;
					}
					resetBtnPosition();
				}
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		// Storing Option moves the hand pointer to the chosen button.
		Option = _option;
		switch (Option) {
		case 0:
		case 1:
			Data.instance.Face.Pays.ComeFace(Data.instance, Option);
			break;
		case 2:
		case 3:
		case 4:
			// The button's row plus the list offset gives the item id: Option 3 with offset 2 is
			// id 3.
			int curID = Option - 2 + curArrowsIndex;
			String moneyStr = "";
			// The currency word names stone for type 0 and gold for any other type.
			if (GameData.GetPriceOfItem(curID)[0] == 0) {
				moneyStr = "钻石";
			} else {
				moneyStr = "金币";
			}
			int gold = GameData.GetPriceOfItem(curID)[1];
			int type = GameData.GetPriceOfItem(curID)[0];
			if (curID >= 0 && curID <= 3) {// 升级
				// Item 3 cannot be bought with stone or gold while it is not owned; this opens the
				// paid window instead.
				if (curID == 3 && Data.ItemData[curID] <= 0) {
					Data.instance.twosWindow.ComeFace(GameData.getItemName(3),
							"是否马上获得毁灭者？/", 105,
							GameData.getRmbPriceData(5), 2);
				} else {
					int maxLv = GameData.getItemGunLvMax(curID);
					// Below max level the price is checked against the matching balance. The
					// negated price is passed to the setter before itemGunUpLv raises the level.
					if (Data.ItemData[curID] < maxLv) {
						if (type == 0) {// 钻石
							if (gold <= Data.getStone()) {
								Data.setStone(-gold);
								itemGunUpLv(curID,0);
							} else {
								// The short-balance window gets 0 as its last argument for stone
								// and the price type for gold.
								Data.instance.twosWindow.ComeFace("系统提示",
										moneyStr + "不足，是否马上获得更多" + moneyStr + "？",
										80, 0, 0);
							}
						} else {// 金币
							if (gold <= Data.getGold()) {
								Data.setGold(-gold);
								itemGunUpLv(curID,0);
							} else {
								Data.instance.twosWindow.ComeFace("系统提示",
										moneyStr + "不足，是否马上获得更多" + moneyStr
												+ "？", 80, 0, type);
							}
						}
					}else{
						WARN.ComeFace("装备已经满级", 30, 0, 0, 0xFF3FE4FC);
					}
				}
			} else {// 购买道具
				if (type == 0) {// 钻石
					if (gold <= Data.getStone()) {
						Data.setStone(-gold);
						itemGunUpLv(curID,1);
					} else {
						Data.instance.twosWindow.ComeFace("系统提示", moneyStr
								+ "不足，是否马上获得更多" + moneyStr + "？", 80, 0, 0);
					}
				} else {// 金币
					if (gold <= Data.getGold()) {
						Data.setGold(-gold);
						itemGunUpLv(curID,1);
					} else {
						Data.instance.twosWindow.ComeFace("系统提示", moneyStr
								+ "不足，是否马上获得更多" + moneyStr + "？", 80, 0, type);
					}
				}
			}
			break;
		case 5:
			exitFun();
			break;
		case 6:
			Data.instance.Face.Shop.ComeFace(Data.instance, 0);
			break;
		case 7:
			Data.instance.Face.PetShop.ComeFace(Data.instance, 0);
			break;
		case 8:
		case 9:
			// Options 8 and 9 open packages 14 and 15.
			Data.instance.twosPackage.Show(
					0,
					0,
					Option == 8 ? 14 : 15);
			break;
		case 10:
			// Reports the level start to analytics: the current level number in mode 0, otherwise
			// "25". Then it switches to the game face.
			if (GameData.curMode == 0) {
				UmSDK.getDis().startLevel(GameData.curLv+"");
			} else {
				UmSDK.getDis().startLevel("25");
			}
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			break;
		case 11:
		case 12:
		case 13:
			// These cases are rows whose id is above 3, which have no max-level button. Together
			// with the offset ≥4 check below, id stays within 0–3; for example, offset 2 with
			// Option 13 would be id 4.
			if ((curArrowsIndex == 2 && Option == 13)||(curArrowsIndex == 3 && Option == 12)||(curArrowsIndex == 3 && Option == 13)) {
				break;
			}
			if (curArrowsIndex >= 4) {
				break;
			}
			int id = Option - 11+curArrowsIndex;
			// The chosen id is recorded before the ownership and max-level checks.
			GameData.curUpLvGunID = id;
			if (Data.ItemData[id]<=0) {
				WARN.ComeFace("购买后才能升级，请先购买", 30, 0, 0, 0xFF3FE4FC);
				return;
			}
			if (Data.ItemData[id] >= GameData.getItemGunLvMax(id)) {
				WARN.ComeFace("装备已经满级", 30, 0, 0, 0xFF3FE4FC);
				return;
			}
			// Opens the paid window to raise the gear straight to max level, using price entry 4
			// and the pay name at index 4.
			int pay = GameData.getRmbPriceData(4);
			Data.instance.twosWindow.ComeFace(GameData.getItemName(id)+GameData.payNameChinese[4], "是否马上将装备升级到满级？/", 104, pay, 2);
			break;
		}
	}
	private void itemGunUpLv(int id,int type) {
		// For gear (type 0), effect 0 plays when the item has just become owned (count 1) and
		// effect 1 on later level-ups. Consumables always play effect 0, centred at 400,240.
		Data.ItemData[id]++;
		if (type == 0) {
			if (Data.ItemData[id]==1) {
				Data.instance.Effect.ComeFace(0, 400, 240);
			}else{
				Data.instance.Effect.ComeFace(1, 400, 240);
			}
		}else{
			Data.instance.Effect.ComeFace(0, 400, 240);
		}
	}
	
	@Override
	public void exitFun() {
		// The level select and rank screens get their own face back. Any other caller returns to the
		// main menu.
		switch (eFace) {
		// eFace is captured in ComeFace before the switch to this face.
		case FaceManager.Face_ChooseLv:
			Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_Rank:
			Data.instance.Face.rank.ComeFace(Data.instance, 0);
			break;
		default:
			Data.instance.Face.Menu.ComeFace(Data.instance, 0);
			break;
		}
		
	}


}
