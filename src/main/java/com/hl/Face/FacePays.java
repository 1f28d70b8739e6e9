/*
 * A shop screen where the player gets "stone" through a payment call or trades stone for gold.
 * Intype picks the tab: 0 lists the stone packs, any other value lists gold packs priced in stone.
 * Option is the focused button and indexes btnPositionData; the arrow keys move it, and key 10
 * passes it to enterFun. ComeFace stores the calling face in eFace so that exitFun can go back to
 * it. InitDatas(1) has to run before render, because render reads btnPositionData and the pack
 * arrays.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Tooltip.WARN;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FacePays extends FaceBase {
	private Bitmap imMcUpBack;
	private Bitmap imMcIconGold;
	private Bitmap imMcIconStone;
	private Bitmap imMcNumMoney;
	private Bitmap imBtnAddToken;
	private Bitmap imBtnReturn;
	private Bitmap imMcIconBack;
	private Bitmap imMcBack;

	private Bitmap imMcItemBack;
	private Bitmap imMcItemInfoBack;
	private Bitmap imMcTitleBack;
	private Bitmap imBtnBack;
	private Bitmap imTextBuy;

	private Bitmap imMcNum;
	private Bitmap imTextMax;
	private Bitmap imTextTitleGold;
	private Bitmap imTextTitleStone;
	private Bitmap imMcIconRmb;
	private Bitmap imMcNumPrice;

	// stone price of each gold pack
	private int[] stoneToGold;
	/**
	 * Gold given by each gold pack, matched by index with stoneToGold; for example pack 1 costs
	 * 500 stone and gives 60000 gold.
	 */
	private int[] goldNum;
	/**
	 * Stone amounts drawn on the stone tab; the same index, 0 to 2, is passed to
	 * GameData.startPay.
	 */
	public int[] stoneNum;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// Focus starts on the first buy button.
			Option = 3;
			stoneToGold = new int[] { 100, 500, 1000 };
			goldNum = new int[] { 10000, 60000, 129999 };
			stoneNum = new int[] { 200, 700, 1300 };

			// Each row is x, y, width, height. Rows 0 and 1 are the add-token buttons, row 2 is
			// the return button, and rows 3 to 5 are the buy buttons, 91 px apart to match the i *
			// 91 row layout in render.
			btnPositionData = new int[][] { { 160, 24, 37, 39 },
					{ 336, 24, 37, 39 }, { 761, 35, 56, 56 },
					{ 511 + 27, 160 + 10, 62, 56 },
					{ 511 + 27, 160 + 101, 62, 56 },
					{ 511 + 27, 160 + 192, 62, 56 } };
			initSfArrData();
			break;
		default:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		// Images load only when time is 2; any other value loads nothing.
		switch (time) {
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			imMcUpBack = TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
			imMcIconGold = TOOL
					.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcIconStone = TOOL
					.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
			imMcNumMoney = TOOL
					.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imBtnAddToken = TOOL
					.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
			imBtnReturn = TOOL
					.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcIconBack = TOOL
					.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
			imTextTitleGold = TOOL
					.readBitmapFromAssetFile("facePay/imTextTitleGold.png");
			imTextTitleStone = TOOL
					.readBitmapFromAssetFile("facePay/imTextTitleStone.png");
			imMcNumPrice = TOOL
					.readBitmapFromAssetFile("faceWait/imMcNumPrice.png");
			imMcItemBack = TOOL
					.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
			imMcItemInfoBack = TOOL
					.readBitmapFromAssetFile("faceWait/imMcItemInfoBack.png");
			imMcTitleBack = TOOL
					.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("faceWait/imBtnBack.png");
			imTextBuy = TOOL.readBitmapFromAssetFile("faceWait/imTextBuy.png");
			imMcNum = TOOL.readBitmapFromAssetFile("faceRank/imMcNum.png");
			imMcIconRmb = TOOL
					.readBitmapFromAssetFile("facePay/imMcPayYuan.png");
			imTextMax = TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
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
		// Releases every bitmap loaded in InitImage, including imMcNum and imMcIconRmb.
		TOOL.freeImg(imMcUpBack);
		TOOL.freeImg(imMcIconGold);
		TOOL.freeImg(imMcIconStone);
		TOOL.freeImg(imMcNumMoney);
		TOOL.freeImg(imBtnAddToken);
		TOOL.freeImg(imBtnReturn);
		TOOL.freeImg(imMcIconBack);
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcItemBack);
		TOOL.freeImg(imMcItemInfoBack);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imTextBuy);
		TOOL.freeImg(imTextMax);
		TOOL.freeImg(imMcNumPrice);
		TOOL.freeImg(imTextTitleGold);
		TOOL.freeImg(imTextTitleStone);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imMcIconRmb);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		// Lays a black rectangle at alpha 100 over the whole screen to dim the menu background.
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 100, paint);
		paintSfButton(g, imBtnReturn, 2, paint);

		// 加金币、石头背景
		TOOL.drawBitmap(g, imMcIconBack, 741, 11, paint);
		TOOL.drawBitmap(g, imMcUpBack, 28, 5, paint);
		TOOL.drawBitmap(g, imMcUpBack, 204, 5, paint);
		TOOL.drawBitmap(g, imMcIconStone, 17, 9, paint);
		TOOL.drawBitmap(g, imMcIconGold, 191, 6, paint);

		// Totals above Global.TOKEN_SHOW_MAX are drawn as the max label instead of digits, for
		// both stone and gold.
		if (Data.getStone() <= Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 145, 25,
					(byte) 2, paint);
		} else {
			TOOL.drawBitmap(g, imTextMax, 65, 15, paint);
		}
		if (Data.getGold() <= Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 323, 25,
					(byte) 2, paint);
		} else {
			TOOL.drawBitmap(g, imTextMax, 240, 15, paint);
		}

		paintSfButton(g, imBtnAddToken, 0, paint);
		paintSfButton(g, imBtnAddToken, 1, paint);

		// 套底背景
		TOOL.drawBitmap(g, imMcItemBack, 208, 70, paint);
		TOOL.drawBitmap(g, imMcTitleBack, 287, 50, paint);
		TOOL.drawBitmap(g, imMcItemInfoBack, 227, 126, paint);
		TOOL.drawBitmap(g, imMcItemInfoBack, 227, 217, paint);
		TOOL.drawBitmap(g, imMcItemInfoBack, 227, 306, paint);

		// 按钮
		TOOL.drawBitmap(g, imBtnBack, btnPositionData[3][0],
				btnPositionData[3][1], btnPositionData[3][2],
				btnPositionData[3][3], paint);
		TOOL.drawBitmap(g, imBtnBack, btnPositionData[4][0],
				btnPositionData[4][1], btnPositionData[4][2],
				btnPositionData[4][3], paint);
		TOOL.drawBitmap(g, imBtnBack, btnPositionData[5][0],
				btnPositionData[5][1], btnPositionData[5][2],
				btnPositionData[5][3], paint);

		// On the stone tab the buy text sits 10 px higher than on the gold tab, where the price is
		// drawn under it.
		if (Intype == 0) {
			TOOL.drawBitmap(g, imTextBuy, 513, 154, paint);
			TOOL.drawBitmap(g, imTextBuy, 513, 245, paint);
			TOOL.drawBitmap(g, imTextBuy, 513, 336, paint);

			TOOL.drawBitmap(g, imTextTitleStone, 336, 75, paint);

			// Rows are 91 px apart, so row 2 puts its icon at y 333 and its number at y 354.
			for (int i = 0; i < 3; i++) {
				TOOL.drawBitmap(g, imMcIconStone, 253, i * 91 + 151, paint);
				TOOL.paintNums(g, imMcNum, stoneNum[i], 298, i * 91 + 172,
						(byte) 0, paint);
			}
			TOOL.paintString(
					g,
					Color.WHITE,
					"点击购买按钮产生扣费，信息费由合作方代收，客服热线400-000-0000", 400,
					465, 800, 15, Paint.Align.CENTER, paint);
		} else {

			TOOL.drawBitmap(g, imTextBuy, 513, 164, paint);
			TOOL.drawBitmap(g, imTextBuy, 513, 255, paint);
			TOOL.drawBitmap(g, imTextBuy, 513, 346, paint);

			TOOL.drawBitmap(g, imTextTitleGold, 336, 75, paint);

			for (int i = 0; i < 3; i++) {
				TOOL.drawBitmap(g, imMcIconGold, 253, i * 91 + 151, paint);
				TOOL.paintNums(g, imMcNum, goldNum[i], 298, i * 91 + 172,
						(byte) 0, paint);

				// A stone icon at half scale marks the stone price drawn to its right for each
				// gold pack.
				TOOL.paintSF(imMcIconStone, g, 510, i * 91 + 145, 0, 0, .5f,
						paint);
				TOOL.paintNums(g, imMcNumPrice, stoneToGold[i], 565, i * 91 + 154, (byte) 2,
						paint);

			}

		}

	}

	@Override
	public void upData(MC Mc) {

	}

	/** 进入面板 **/
	@Override
	public void ComeFace(MC Mc, int _intype) {
		// eFace must be saved before GotoFace changes the canvas index, since exitFun reads it to
		// return.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Pays);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		// Key 10 plays a sound and then confirms the focused button.
		case 10: {
			SoundUtil.getDis().play(0, 0, 0, 1);
			enterFun(Option);
		}
			break;
		case 13: {
			// Key 13 walks Option backwards through the buttons 0..5; 0 and 1 wrap to 5 and the
			// return button (2) goes to 1.
			switch (Option) {
			case 0:
			case 1:
				Option = 5;
				break;
			case 2:
				Option = 1;
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				Option -= 1;
				break;
			default:

				break;
			}

		}
			break;
		case 14: {
			// Key 14 walks forwards: 0 jumps to the first buy button (3) and the last (5) wraps
			// to 0.
			switch (Option) {
			case 0:
				Option = 3;
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				Option += 1;
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				Option = 0;
				break;
			default:
				break;
			}
		}
			break;
		case 15: {
			// Keys 15 and 16 behave the same: they toggle focus between the two add-token buttons,
			// and from any other button they jump to button 0.
			switch (Option) {
			case 0: {
				Option = 1;
			}
				break;
			case 1: {
				Option = 0;
			}
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8: {
				Option = 0;
			}
				break;

			default:
				break;
			}
		}
			break;
		case 16: {
			switch (Option) {
			case 0: {
				Option = 1;
			}
				break;
			case 1: {
				Option = 0;
			}
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8: {
				Option = 0;
			}
				break;
			default:
				break;
			}

		}
			break;

		default:
			break;
		}

	}

	@Override
	public void enterFun(int _option) {
		// Option takes the chosen index first, so focus follows the button that was acted on.
		Option = _option;
		switch (Option) {
		case 0:
		case 1:
			// Buttons 0 and 1 switch tabs: 0 shows stone packs and 1 shows gold packs.
			Intype = Option;
			break;
		case 2:
			exitFun();
			break;
		case 3:
		case 4:
		case 5:
			if (Intype == 0) {
				// Options 3 to 5 map to pack indexes 0 to 2; the stone purchase is handed to
				// GameData.startPay.
				int curid = Option - 3;
				GameData.startPay(curid, 0);
			} else {
				// setStone is given the cost negated, so both setters take a change rather than a
				// new total. For example, with Option 4 and 600 stone: 600 >= 500, so stone drops
				// by 500 and gold rises by 60000.
				if (Data.getStone() >= stoneToGold[Option - 3]) {
					Data.setStone(-stoneToGold[Option - 3]);
					Data.setGold(goldNum[Option - 3]);
					// Plays the purchase effect at screen point 400, 240.
					Data.instance.Effect.ComeFace(0, 400, 240);
				} else {
					// With too little stone, nothing changes; a red warning pops up at the same
					// point.
					WARN.ComeFace("钻石不足，请先购买钻石！", 40, 400, 240, 0xffff0000);
				}
			}
			break;
		// Option 12 also leaves the screen, though no button row here has that index.
		case 12:
			exitFun();
			break;
		default:
			break;
		}
	}

	@Override
	public void exitFun() {
		// Returns to the face stored by ComeFace. The game face is re-entered with type 1 and
		// every other face with type 0; an unknown value falls back to the dialog face.
		switch (eFace) {
		case FaceManager.Face_ChooseLv:
			Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_Game:
			Data.instance.Face.Game.ComeFace(Data.instance, 1);
			break;
		case FaceManager.Face_Shop:
			Data.instance.Face.Shop.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_DIALOG:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_Rank:
			Data.instance.Face.rank.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_PetShop:
			Data.instance.Face.PetShop.ComeFace(Data.instance, 0);
			break;
		default:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		}
	}

}
