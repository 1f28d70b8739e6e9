/*
 * Runs the character upgrade screen. InitDatas sets the button rectangles, the slide offsets and
 * an optional prompt, and InitImage loads the bitmaps. The frame loop then alternates upData and
 * render: upData slides the left level panel in from -400 and the right attribute panel in from
 * 400, and render draws both panels at those offsets. Key and touch input both set Option and end
 * in enterFun, which opens the token purchase face, exits, offers a jump to level 60, or spends
 * stones or gold on one level. Prices, attribute values, level and balances come from the shared
 * Data and GameData state, and level 60 acts as the cap.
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

/**
 * @discription 角色升级界面
 */
public class FaceShop extends FaceBase {

	// 图片素材
	private Bitmap imMcUpBack;
	private Bitmap imMcIconGold;
	private Bitmap imMcNumMoney;
	private Bitmap imMcIconStone;
	private Bitmap imBtnAddToken;
	private Bitmap imBtnReturn;
	private Bitmap imMcPlayer;
	private Bitmap imMcBack;
	private Bitmap imBtnUpLv;
	private Bitmap imMcItemBack;
	private Bitmap imMcBarUp;
	private Bitmap imMcBarDown;
	private Bitmap imMcJt;
	private Bitmap imMcNumLv;
	private Bitmap imMcTitleName;
	private Bitmap imTextLv;
	private Bitmap imMcTitleBack;
	private Bitmap imMcHand;
	private Bitmap imMcBotton;
	private Bitmap imTextUpLv;
	private Bitmap imTextMaxLv;
	private Bitmap imMcNum;
	/**
	 * Five attribute icons; index i lines up with attribute row i in render and with name[i].
	 */
	private Bitmap[] imMcIcon;
	private Bitmap imTextMaxLvS;
	private Bitmap imMcIconBack;
	private Bitmap imMcLine;
	private Bitmap imMcInfoBack;
	private Bitmap imTextInfo;
	private Bitmap imTextMax;

	// 数据表
	private int[][] moveTable;
	private int[] frameSteps;

	// 数值变量
	private int frameIndex;
	/**
	 * Offset of the left panel. It is negative while sliding in and is held at 0 once it arrives;
	 * the upgrade buttons and the delayed prompt wait for that.
	 */
	private int leftX;
	/**
	 * Offset of the right panel, mirroring leftX from the positive side.
	 */
	private int rightX;
	/**
	 * Per-update step of the slide, which grows by 10 before each move so the panel accelerates.
	 */
	private int leftSpeed;
	private int rightSpeed;
	private String[] name;// 角色各属性的名字
	/**
	 * Set when the one-click max-level prompt should open automatically; showTime counts the
	 * settled updates left before it does.
	 */
	private boolean showWindow;
	private int showTime;

	public FaceShop() {

	}

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 1;
			// Each row is x, y, width, height, and the row index is the Option value: 0 and 1 are
			// the add buttons beside the stone and gold counts, 2 is return, 3 is full level and 4
			// is single level.
			btnPositionData = new int[][] { { 160, 24, 37, 39 },
					{ 336, 24, 37, 39 },
					{ 761, 35, 56, 56 },
					{ 116, 424, 158, 62 }, // 升级
					{ 278, 424, 158, 62 } };
			initSfArrData();
			moveTable = new int[][] {
					{ 0, 0, 177, 197, -155, -197 },// 进入动画
					{ 180, 0, 175, 197, -155, -197 } };
			frameSteps = new int[] { 0, 0, 0, 1, 1, 1 };
			frameIndex = 0;
			name = new String[] { "助跳器(S)：", "宠物火力(S)：", "保护盾(S)：", "吸金器(S)：",
					"飞翔(S)：" };
			// With speeds starting at 50 and growing by 10, the steps are 60, 70, 80, 90 and 100,
			// which add up to exactly 400, so both panels land on 0 after five updates.
			leftX = -400;
			rightX = 400;
			leftSpeed = 50;
			rightSpeed = 50;
			showWindow = false;
			// The prompt is only queued once the guide has reached its last step and the player is
			// still below the cap.
			if (Data.newGuideStep >= GameData.maxStep && Data.PlayerLevel < 60) {
				showWindow = true;
				showTime = 2;//延迟2帧
			}
			break;
		}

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
			imBtnReturn = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcPlayer = TOOL.readBitmapFromAssetFile("faceWait/imMcPlayer2.png");
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			imBtnUpLv = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
			imMcItemBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
			imMcBarUp = TOOL.readBitmapFromAssetFile("faceShop/imMcBarUp.png");
			imMcBarDown = TOOL.readBitmapFromAssetFile("faceShop/imMcBarDown.png");
			imMcJt = TOOL.readBitmapFromAssetFile("faceShop/imMcJt.png");
			imMcNumLv = TOOL.readBitmapFromAssetFile("faceShop/imMcNumLv.png");
			imMcTitleName = TOOL.readBitmapFromAssetFile("faceShop/imMcTitleName.png");
			imTextLv = TOOL.readBitmapFromAssetFile("faceShop/imTextLv.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
			imMcBotton = TOOL.readBitmapFromAssetFile("faceWait/imMcBotton.png");
			imTextUpLv = TOOL.readBitmapFromAssetFile("faceShop/imTextUpLv.png");
			imTextMaxLv = TOOL.readBitmapFromAssetFile("faceShop/imTextMaxLv.png");
			imMcNum = TOOL.readBitmapFromAssetFile("faceShop/imMcNum.png");
			// 加载 imMcIcon5.png-imMcIcon9.png
			imMcIcon = new Bitmap[5];
			// The loop index is shifted by 5, so slot 0 loads imMcIcon5 and slot 4 loads
			// imMcIcon9.
			int length = imMcIcon.length;
			for (int i = 0; i < length; i++) {
				imMcIcon[i] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon"
						+ (i + 5) + ".png");
			}
			imTextMaxLvS = TOOL.readBitmapFromAssetFile("faceShop/imTextMaxLvS.png");
			imMcIconBack = TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
			imMcLine = TOOL.readBitmapFromAssetFile("faceShop/imMcLine.png");
			imMcInfoBack = TOOL.readBitmapFromAssetFile("faceShop/imMcInfoBack.png");
			imTextInfo = TOOL.readBitmapFromAssetFile("faceShop/imTextInfo.png");
			imTextMax = TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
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
		// Only bitmaps are released here; the arrays built in InitDatas are replaced the next time
		// InitDatas runs.
		TOOL.freeImg(imBtnUpLv);
		TOOL.freeImg(imMcItemBack);
		TOOL.freeImg(imMcBarUp);
		TOOL.freeImg(imMcBarDown);
		TOOL.freeImg(imMcJt);
		TOOL.freeImg(imMcNumLv);
		TOOL.freeImg(imMcTitleName);
		TOOL.freeImg(imTextLv);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imMcPlayer);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcBotton);
		TOOL.freeImg(imBtnReturn);
		TOOL.freeImg(imMcUpBack);
		TOOL.freeImg(imMcIconStone);
		TOOL.freeImg(imMcIconGold);
		TOOL.freeImg(imMcNumMoney);
		TOOL.freeImg(imBtnAddToken);
		TOOL.freeImg(imTextUpLv);
		TOOL.freeImg(imTextMaxLv);
		TOOL.freeImg(imMcNum);
		TOOL.freeImgArr(imMcIcon);
		TOOL.freeImg(imTextMaxLvS);
		TOOL.freeImg(imTextInfo);
		TOOL.freeImg(imTextMax);
		TOOL.freeImg(imMcIconBack);
		TOOL.freeImg(imMcLine);
		TOOL.freeImg(imMcInfoBack);
	}

	@Override
	public void render(Canvas g, Paint paint, MC gameView) {
		// 绘制背景
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		// Black rectangle at alpha 100 dims the background under every later layer.
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 100, paint);

		// 绘制按钮
		paintSfButton(g, imBtnReturn, 2, paint);

		// 绘制左侧装饰
		TOOL.drawBitmap(g, imMcIconBack, 741, 11, paint);
		TOOL.drawBitmap(g, imMcUpBack, 28, 5, paint);
		TOOL.drawBitmap(g, imMcUpBack, 204, 5, paint);
		TOOL.drawBitmap(g, imMcIconStone, 17, 9, paint);
		TOOL.drawBitmap(g, imMcIconGold, 191, 6, paint);
		// A balance above TOKEN_SHOW_MAX is shown as the imTextMax image instead of digits; the
		// gold count below follows the same rule.
		if (Data.getStone() <= Global.TOKEN_SHOW_MAX)
			TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 145, 25,
					(byte) 2, paint);
		else
			TOOL.drawBitmap(g, imTextMax, 65, 15, paint);
		if (Data.getGold() <= Global.TOKEN_SHOW_MAX)
			TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 323, 25,
					(byte) 2, paint);
		else
			TOOL.drawBitmap(g, imTextMax, 240, 15, paint);
		paintSfButton(g, imBtnAddToken, 0, paint);
		paintSfButton(g, imBtnAddToken, 1, paint);

		// 绘制人物和等级显示
		TOOL.drawBitmap(g, imMcBotton, leftX + 70, 57, paint);
		// 人物
		TOOL.drawBitmap(g, imMcPlayer, leftX + 154, 132, paint);
		// Lv和数字
		TOOL.drawBitmap(g, imTextLv, leftX + 37, 90, paint);
		TOOL.paintNums(g, imMcNumLv, Data.PlayerLevel, leftX + 130, 113,
				(byte) 0, paint);
		// 升级按钮和所需道具显示
		if (leftX >= 0) {
			paintSfButton(g, imBtnUpLv, 3, paint);
			TOOL.drawBitmap(g, imTextMaxLvS, 52, 410, paint);
			paintSfButton(g, imBtnUpLv, 4, paint);
			// At level 60 no price exists to show, so only the max-level text is drawn.
			if (Data.PlayerLevel != 60) {
				// The price entry holds the currency type at index 0 (0 for stones, anything else
				// for gold) and the amount at index 1.
				TOOL.paintNums(g, imMcNum,
						GameData.GetPriceOfPlayerUplv(Data.PlayerLevel)[1],
						296, 425, (byte) 2, paint);
				int priceType = GameData
						.GetPriceOfPlayerUplv(Data.PlayerLevel)[0];
				if (priceType == 0) {// 表示钻石
					TOOL.paintSF(imMcIconStone, g, 203, 413, 0, 0, 0.5f,
							paint);
				} else {// 表示金币
					TOOL.paintSF(imMcIconGold, g, 203, 413, 0, 0, 0.5f,
							paint);
				}
				TOOL.drawBitmap(g, imTextUpLv, 306, 416, paint);
				TOOL.drawBitmap(g, imMcLine, 299, 398, paint);
			} else {
				TOOL.drawBitmap(g, imTextMaxLv, 252, 416, paint);
			}
		}

		// 绘制右侧属性条
		TOOL.drawBitmap(g, imMcItemBack, rightX + 366, 77, paint);
		TOOL.drawBitmap(g, imMcTitleBack, rightX + 445, 61, paint);
		TOOL.drawBitmap(g, imMcTitleName, rightX + 492, 85, paint);
		for (int i = 0; i < 5; i++) {
			// 当前属性背景
			TOOL.drawBitmap(g, imMcInfoBack, rightX + 395, 135 + 54 * i,
					paint);
			// icon+当前属性条
			TOOL.drawBitmap(g, imMcIcon[i], rightX + 420, 160 + 54 * i,
					imMcIcon[i].getWidth(), imMcIcon[i].getHeight(), paint);
			TOOL.drawBitmap(g, imMcBarDown, rightX + 445, 159 + 54 * i,
					paint);
			// The filled part of the bar is sized by getCurHpWidth, which receives the current
			// value, the same attribute's level-60 value as the maximum, and the full bar width.
			TOOL.paintImage(
					g,
					imMcBarUp,
					rightX + 445,
					159 + 54 * i,
					0,
					0,
					TOOL.getCurHpWidth(
							GameData.GetPlayerCurLvData(Data.PlayerLevel)[i],
							GameData.GetPlayerCurLvData(60)[i],
							imMcBarUp.getWidth()), imMcBarUp.getHeight(), paint);
			TOOL.drawText(g, name[i]
					+ GameData.GetPlayerCurLvData(Data.PlayerLevel)[i],
					rightX + 445, 159 + 54 * i - 9, 12, Paint.Align.LEFT, Color.WHITE, 255, paint);
			// 升级后属性
			int nextLevel = Data.PlayerLevel + 1;
			// 升级后属性背景
			TOOL.drawBitmap(g, imMcInfoBack, rightX + 575, 135 + 54 * i,
					paint);
			// icon+升级后属性属性条
			TOOL.drawBitmap(g, imMcIcon[i], rightX + 600, 160 + 54 * i,
					imMcIcon[i].getWidth(), imMcIcon[i].getHeight(), paint);
			TOOL.drawBitmap(g, imMcBarDown, rightX + 625, 159 + 54 * i,
					paint);
			TOOL.paintImage(
					g,
					imMcBarUp,
					rightX + 625,
					159 + 54 * i,
					0,
					0,
					TOOL.getCurHpWidth(
							GameData.GetPlayerCurLvData(nextLevel)[i],
							GameData.GetPlayerCurLvData(60)[i],
							imMcBarUp.getWidth()), imMcBarUp.getHeight(), paint);
			// The right column repeats the row for PlayerLevel + 1, so each attribute shows its
			// current value beside the value after one more level.
			TOOL.drawText(g, name[i]
					+ GameData.GetPlayerCurLvData(nextLevel)[i], rightX + 625,
					159 + 54 * i - 9, 12, Paint.Align.LEFT, Color.WHITE, 255, paint);
			// 绘制" > "
			TOOL.drawBitmap(g, imMcJt, rightX + 545, 158 + 54 * i, paint);
			// 提示
			TOOL.drawBitmap(g, imTextInfo, rightX + 400, 415, paint);
		}
	}

	@Override
	public void upData(MC gameView) {
		// 界面切入，左侧
		if (leftX >= 0) {
			leftX = 0;
			// frameIndex cycles through 0 to frameSteps.length - 1 (0 to 5), and only while the
			// left panel is settled.
			frameIndex++;
			if (frameIndex > frameSteps.length - 1) {
				frameIndex = 0;
			}
			if (showWindow) {
				// showTime starts at 2 and only counts down on settled updates. With the
				// five-update slide, leftX reaches 0 on update 5, and the dialog opens on update
				// 7. Clearing showWindow keeps it from reopening.
				showTime--;
				if (showTime == 0) {
					// 角色一键满级
					int price = GameData.getRmbPriceData(3);
					Data.instance.twosWindow.ComeFace("角色一键满级", "是否确认将角色升级到满级？/", 103, price, 2);
					showWindow = false;
				}
			}
		} else {
			// The check comes before the move, so the update that lands on 0 is not yet counted as
			// settled.
			leftSpeed += 10;
			leftX += leftSpeed;
		}
		// 界面切入，右侧
		if (rightX <= 0) {
			rightX = 0;
		} else {
			rightSpeed += 10;
			// Mirrors the left slide: 400 drops by 60, 70, 80, 90 and 100 to reach exactly 0.
			rightX -= rightSpeed;
		}
	}

	@Override
	public void ComeFace(MC gameView, int _intype) {
		Intype = _intype;
		// eFace records the face that was on screen before the switch. The byte array passed to
		// GotoFace contains 1 and 2, the values that InitDatas and InitImage switch on.
		eFace = FaceManager.CanvasIndex;

		// 进入人物升级界面
		gameView.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Shop);

	}

	@Override
	public void keyPressed(int pkey, MC gameView) {
		// Keys 13 to 16 move the selection among Options 0 to 3 with fixed transitions. If Option
		// is 4 (set by touch), no direction case matches and it stays 4.
		switch (pkey) {
		// Key 14: 0 goes to 1, 1 to 2, and 2 or 3 go back to 1.
		case 14:
			switch (Option) {
			case 0: {
				Option++;
				break;
			}
			case 1: {
				Option = 2;
				break;
			}
			case 2:
			case 3: {
				Option = 1;
				break;
			}
			}
			break;
		// Key 13: 0 or 1 go to 2, and 2 or 3 go to 1.
		case 13:
			switch (Option) {
			case 0:
			case 1: {
				Option = 2;
				break;
			}
			case 2:
			case 3: {
				Option = 1;
				break;
			}
			}
			break;
		// Key 16: 0 goes to 2, 1 to 0, 2 to 3, and 3 to 0.
		case 16:
			switch (Option) {
			case 0: {
				Option = 2;
				break;
			}
			case 1: {
				Option = 0;
				break;
			}
			case 2: {
				Option = 3;
				break;
			}
			case 3: {
				Option = 0;
				break;
			}
			}
			break;
		// Key 15: 0 goes to 3, 1 to 2, 2 to 0, and 3 to 2.
		case 15:
			switch (Option) {
			case 0: {
				Option = 3;
				break;
			}
			case 1: {
				Option = 2;
				break;
			}
			case 2: {
				Option = 0;
				break;
			}
			case 3: {
				Option = 2;
				break;
			}
			}
			break;
		// Key 10 confirms the current Option with a click sound, through the same enterFun used by
		// touch.
		case 10: {
			SoundUtil.getDis().play(0, 0, 0, 1);
			enterFun(Option);
			break;
		}
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// downOption is cleared first, so a press outside every rectangle leaves -1 and no later
		// release can fire. The first rectangle hit wins.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				SoundUtil.getDis().play(0, 0, 0, 1);
				downOption = Option;
				return;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// A button fires only when the release lands on the same button the press
				// selected; dragging off it cancels the action.
				if (downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		// Option is overwritten so the selection follows whatever button was triggered, including
		// from keys.
		Option = _option;
		switch (Option) {
		case 0:
		case 1: {
			// Options 0 and 1 are passed through unchanged, letting the purchase face tell stones
			// from gold.
			Data.instance.Face.Pays.ComeFace(Data.instance, Option);
			break;
		}
		case 2: {// 返回按钮
			exitFun();
			break;
		}
		case 3: {// 满级
			// Below the cap, a confirmation window opens with code 103 and the price from entry 3
			// of the RMB price table. At the cap, only a warning is shown.
			if (Data.PlayerLevel < 60) {
				// 角色一键满级
				int price = GameData.getRmbPriceData(3);
				Data.instance.twosWindow.ComeFace(GameData.payNameChinese[3],
						TOOL.getTipText(price, 0), 103, price, 2);
			} else {
				WARN.ComeFace("已经满级哦~", 30, 0, 0, 0xff3fe4fc);
			}
			break;
		}
		case 4: {// 单级提升
			if (Data.PlayerLevel < 60) {
				String priceTypeName;
				// The price is looked up for the current level, so each press costs the price of
				// the next step from that level.
				int priceType = GameData
						.GetPriceOfPlayerUplv(Data.PlayerLevel)[0];
				if (priceType == 0) {// 表示钻石
					priceTypeName = "钻石";
				} else {// 表示金币
					priceTypeName = "金币";
				}

				int price = GameData
						.GetPriceOfPlayerUplv(Data.PlayerLevel)[1];
				// 升级判定
				if (priceType == 0) {// 钻石升级
					// If stones are short, a window with code 80 opens. The break leaves the
					// switch before any charge or level change.
					if (price > Data.getStone()) {// 钻石不足
						Data.instance.twosWindow.ComeFace(
								"系统提示",
								priceTypeName
										+ "不足，无法升级！是否马上获得更多"
										+ priceTypeName + "？", 80, 0,
								0);
						break;
					} else {// 升级
						// The balance call receives the negated price. The level then rises by
						// exactly one, and an effect plays at 400, 240.
						Data.setStone(-price);
						Data.PlayerLevel += 1;
						Data.instance.Effect.ComeFace(1, 400, 240);
					}

				} else {// 金币升级
					if (price > Data.getGold()) {// 金币不足
						// Same flow for gold, but the last window argument is priceType instead of
						// 0, so the window can tell which currency ran out.
						Data.instance.twosWindow.ComeFace(
								"系统提示",
								priceTypeName
										+ "不足，无法升级！是否马上获得更多"
										+ priceTypeName + "？", 80, 0,
								priceType);
						break;
					} else {// 升级
						Data.setGold(-price);
						Data.PlayerLevel += 1;
						Data.instance.Effect.ComeFace(1, 400, 240);
					}

				}
			} else {
				WARN.ComeFace("已经满级哦~", 30, 0, 0, 0xff3fe4fc);
			}
			break;
		}
		}

	}

	@Override
	public void exitFun() {
		// Leaving opens the dialog face with argument 0 rather than returning directly to eFace.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

}
