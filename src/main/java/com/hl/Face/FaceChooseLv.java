/*
 * Runs a level-select screen that also holds a daily prize wheel, the diamond and gold counters
 * and two package buttons. InitDatas builds the 18 button rectangles and the opening state, and
 * InitImage loads the bitmaps that FreeImage releases. upData advances every animation, and render
 * draws from the same fields. Key and touch handlers move Option over btnPositionData and pass the
 * chosen index to enterFun, which opens another face, starts a spin or picks a level. A spin is
 * prepared by resetZhuanData and turned tick by tick in upData until angle reaches targetAngle;
 * only then is the prize paid and Data.TodayLuckyTime decremented.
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
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceChooseLv extends FaceBase{
	/**
	 * Shown page of the level grid, 0 or 1; cell i on it stands for level curPage*12+i+1.
	 */
	private int 	curPage;
	/**
	 * Wheel layout: slot s, the sector from s*45 to s*45+45 degrees past the full turns, holds
	 * reward id rewardData[s].
	 */
	private int[]	rewardData;
	//lottory
	private int 	angle,targetAngle,spinSpeed,spinTicks;
	/**
	 * ranID is a reward id, not a slot; ranQuan is the number of full turns made before the stop
	 * sector.
	 */
	private int 	ranID,ranQuan;
	/**
	 * True while the wheel turns; enterFun refuses a new spin while it is set.
	 */
	private boolean isZhuan;
	//position
	private int 	leftX,rightX;
	private int 	leftSpeed,rightSpeed;
	/**
	 * offerY bobs between -40 and 0, changing direction every 20 ticks.
	 */
	private int 	offerTime,offerY;
	private boolean isUp;
	/**
	 * Each sparkle waits hideTime ticks, grows, shrinks and then jumps to a new random spot.
	 */
	private int 	starX1,starY1,angle1,hideTime1;
	private float 	sfE1;
	private boolean toSmall1;
	private int 	starX2,starY2,angle2,hideTime2;
	private float 	sfE2;
	private boolean toSmall2;
	private boolean showWindow;
	private int 	showTime;
	/**
	 * x of the last touch-down, the origin for page swipes in onTouchMove.
	 */
	private int 	downX;
	/**
	 * Pulse scale of the spin-count digit; timeSf counts ticks between toggles.
	 */
	private float 	sfNum;
	private int 	timeSf;
	//imgs
	private Bitmap[] imNum;
	private Bitmap 	imMcBack,imMcTitleBack,imMcLock,imMcStarYellow,imMcStarBlue,imMcJt,
					imMcHand,imMcZhuanBack,imMcZhuanUp,imMcIconBack,imMcItemBack,imMcIconBackEffect,
					imMcPlayer,imMcPet0,imMcUpBack,imMcNum,imMcNumMoney,imMcIconGold,imMcIconStone,imMcBtnBack;
	private Bitmap 	imTextMax,imTextTiyan,imTextToday,imTextZhuan,imText50,imTextChooseLv;
	private Bitmap 	imBtnAddToken,imBtnReturn;
	private Bitmap 	imBtnPackageBig,imBtnPackagePay;

	@Override
	public void InitClass(byte time)
	{
	}
	@Override
	public void FreeClass()
	{
	}
	@Override
	public void InitDatas(byte time)
	{
		
		switch(time)
		{
		case 1:
			Option = Data.MaxLv+2;
			// Rows are {x, y, width, height}: 0 and 1 the add-token buttons, 2 return, 3 to 14 the
			// twelve level cells in rows of four, 15 and 16 the package buttons, 17 the wheel,
			// which enterFun treats as the lottery.
			btnPositionData = new int[][]{
					{160,24,37,39},{336,24,37,39},{761,35,56,56},
					{464,175,69,69},{551,175,69,69},{641,175,69,69},{731,175,69,69},
					{461,265,69,69},{551,265,69,69},{641,265,69,69},{731,265,69,69},
					{461,355,69,69},{551,355,69,69},{641,355,69,69},{731,355,69,69},
					{81,441,122,88},{315,441,134,93},{200,265,105,140}
					};
			initSfArrData();
			curPage = 0;
			// The screen opens on the page of MaxLv, the highest open level, with the cursor on
			// its cell: grid index MaxLv+2, or MaxLv-12+2 on the second page.
			if(Data.MaxLv > 12)
			{
				Option = Data.MaxLv+2-12;
				curPage = 1;
			}
			{//left 
				leftX = -400;
				rightX = 400;
				leftSpeed = 50;
				rightSpeed = 50;
				isUp = false;
				offerY = 0;
				offerTime = 0;
				// Sparkle 1 spawns around package button 15 and sparkle 2 around button 16, each
				// after a 20 to 40 tick wait.
				starX1 = MathUtils.ranNumInt(54, 119);
				starY1 = MathUtils.ranNumInt(423, 473);
				angle1 = 0;
				sfE1 = 0.1f;
				toSmall1 = false;
				hideTime1 = MathUtils.ranNumInt(20, 40);
				starX2 = MathUtils.ranNumInt(283, 348);
				starY2 = MathUtils.ranNumInt(423, 473);
				angle2 = 0;
				sfE2 = 0.1f;
				toSmall2 = false;
				hideTime2 = MathUtils.ranNumInt(20, 40);
			}
			showWindow = false;
			// showWindow is set, with showTime 2, only once the guide step has reached
			// GameData.maxStep.
			if(Data.newGuideStep >= GameData.maxStep)
			{
				showWindow = true;
				showTime  = 2;
			}
			sfNum = 1;
			timeSf = 0;
			{
				// resetZhuanData prepares a target but leaves isZhuan false; only startZhuan sets
				// the wheel turning.
				rewardData = new int[]{1,2,6,0,4,3,5,7};
				resetZhuanData();
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void FreeDatas()
	{
	}
	@Override
	public void InitImage(byte time)
	{
		switch (time)
		{
		case 2:
			imMcUpBack= TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
			imMcIconGold= TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcIconStone= TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
			imMcNumMoney= TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imBtnAddToken= TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
			imMcBack= TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			imMcBtnBack= TOOL.readBitmapFromAssetFile("faceChoose/imMcBtnBack.png");
			imMcLock= TOOL.readBitmapFromAssetFile("faceChoose/imMcLock.png");
			imMcNum= TOOL.readBitmapFromAssetFile("faceChoose/imMcNum.png");
			imBtnReturn= TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcHand= TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
			imTextChooseLv= TOOL.readBitmapFromAssetFile("faceChoose/imTextChooseLv.png");
			imMcItemBack= TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
			imMcTitleBack= TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
			imMcPlayer= TOOL.readBitmapFromAssetFile("faceMenu/imMcPlayer.png");
			imMcPet0= TOOL.readBitmapFromAssetFile("faceMenu/imMcPet0.png");
			imBtnPackageBig= TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imBtnPackagePay= TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imMcStarBlue= TOOL.readBitmapFromAssetFile("faceWin/imMcStarBlue.png");
			imMcStarYellow= TOOL.readBitmapFromAssetFile("faceWin/imMcStarYellow.png");
			imMcJt= TOOL.readBitmapFromAssetFile("faceShop/imMcJt.png");
			imMcIconBack= TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
			imMcIconBackEffect= TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
			imTextMax= TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
			imMcZhuanBack= TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanBack.png");
			imMcZhuanUp= TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanUp.png");
			imTextToday= TOOL.readBitmapFromAssetFile("faceMenu/imTextToday.png");
			imTextZhuan= TOOL.readBitmapFromAssetFile("faceMenu/imTextZhuan.png");
			{
				imNum = new Bitmap[6];
				imNum[0]= TOOL.readBitmapFromAssetFile("faceMenu/imNum0.png");
				imNum[1]= TOOL.readBitmapFromAssetFile("faceMenu/imNum1.png");
				imNum[2]= TOOL.readBitmapFromAssetFile("faceMenu/imNum2.png");
				imNum[3]= TOOL.readBitmapFromAssetFile("faceMenu/imNum3.png");
				imNum[4]= TOOL.readBitmapFromAssetFile("faceMenu/imNum4.png");
				imNum[5]= TOOL.readBitmapFromAssetFile("faceMenu/imNum5.png");
			}
			imTextTiyan= TOOL.readBitmapFromAssetFile("faceChoose/imTextTiyan.png");
			imText50= TOOL.readBitmapFromAssetFile("faceMenu/imText50.png");
			break;
		default:
			break;
		}
	}
	@Override
	public void FreeImage()
	{
		TOOL.freeImg(imMcUpBack);
		TOOL.freeImg(imText50);
		TOOL.freeImg(imMcIconGold);
		TOOL.freeImg(imMcIconStone);
		TOOL.freeImg(imMcNumMoney);
		TOOL.freeImg(imBtnAddToken);
		TOOL.freeImg(imMcBtnBack);
		TOOL.freeImg(imMcLock);
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imBtnReturn);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imTextChooseLv);
		TOOL.freeImg(imMcItemBack);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imMcPlayer);
		TOOL.freeImg(imMcPet0);
		TOOL.freeImg(imBtnPackageBig);
		TOOL.freeImg(imBtnPackagePay);
		TOOL.freeImg(imMcStarBlue);
		TOOL.freeImg(imMcStarYellow);
		TOOL.freeImg(imMcJt);
		TOOL.freeImg(imMcIconBack);
		TOOL.freeImg(imMcIconBackEffect);
		TOOL.freeImg(imTextMax);
		// Releases each bitmap InitImage loads, the six digit images through freeImgArr.
		TOOL.freeImgArr(imNum);
		TOOL.freeImg(imTextTiyan);
		TOOL.freeImg(imMcZhuanUp);
		TOOL.freeImg(imTextToday);
		TOOL.freeImg(imTextZhuan);
		TOOL.freeImg(imMcZhuanBack);
	}
	@Override
	public void render(Canvas g,Paint paint,MC Mc)
	{
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		// Darkens the whole backdrop with a black rectangle of screen size so the panels stand
		// out.
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 100, paint);
		paintSfButton(g, imBtnReturn, 2, paint);
		TOOL.drawBitmap(g, imMcIconBack, 741, 11, paint);
		{//钻石金币
			TOOL.drawBitmap(g, imMcUpBack, 28, 5, paint);
			TOOL.drawBitmap(g, imMcUpBack, 204, 5, paint);
			TOOL.drawBitmap(g, imMcIconStone, 17, 9, paint);
			TOOL.drawBitmap(g, imMcIconGold, 191, 6, paint);
			
			// Counts above Global.TOKEN_SHOW_MAX show the imTextMax picture instead of digits.
			if(Data.getStone() <= Global.TOKEN_SHOW_MAX )
				TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 145, 25, (byte)2, paint);
			else
				TOOL.drawBitmap(g, imTextMax, 65, 15, paint);
			if(Data.getGold() <= Global.TOKEN_SHOW_MAX)
				TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 323, 25, (byte)2, paint);
			else
				TOOL.drawBitmap(g, imTextMax, 240, 15, paint);
			paintSfButton(g, imBtnAddToken, 0, paint);
			paintSfButton(g, imBtnAddToken, 1, paint);
		}
		//luck
		{
			TOOL.drawBitmap(g, imTextToday, leftX+35, 59, paint);
			TOOL.drawBitmap(g, imTextZhuan, leftX+102, 59, paint);
			// The digit image is picked by Data.TodayLuckyTime, so that count must stay within 0
			// to 5 for imNum's six entries.
			TOOL.paintSF(imNum[Data.TodayLuckyTime], g, leftX+201, 78, imNum[Data.TodayLuckyTime].getWidth()/2, 
					imNum[Data.TodayLuckyTime].getHeight()/2, sfNum, paint);
			TOOL.drawBitmap(g, imMcZhuanBack, leftX+72, 112, paint);
			TOOL.drawBitmapAngle(g, imMcZhuanUp, leftX+148, 154, angle, 52, 86, paint);
			// With one spin left the next spin is paid (enterFun calls GameData.startPay(13, 0)),
			// so the price text of item 13 is shown.
			if(Data.TodayLuckyTime == 1)
				TOOL.paintString(g, -1,TOOL.getTipText(GameData.getRmbPriceData(13),0), leftX, 390, 400, 15, Paint.Align.LEFT, paint);
		}
		{//buttons
			// Package buttons and sparkles appear only once the left panel has slid fully in.
			if(leftX >= 0)
			{
				TOOL.paintSF(imBtnPackageBig, g, btnPositionData[15][0], btnPositionData[15][1], 
							btnPositionData[15][2]/2, btnPositionData[15][3]/2, 0.9f, paint);
				TOOL.paintSF(imBtnPackagePay, g, btnPositionData[16][0], btnPositionData[16][1],
							btnPositionData[16][2]/2, btnPositionData[16][3]/2, 0.9f, paint);
				if(hideTime1 <= 0)
				TOOL.drawBitmapMatrix(g, imMcIconBackEffect, starX1+rightX, starY1, angle1, sfE1, sfE1, imMcIconBackEffect.getWidth()/2, 
						imMcIconBackEffect.getHeight()/2, paint);
				if(hideTime2 <= 0)
				TOOL.drawBitmapMatrix(g, imMcIconBackEffect, starX2+rightX, starY2, angle2, sfE2, sfE2, imMcIconBackEffect.getWidth()/2, 
						imMcIconBackEffect.getHeight()/2, paint);
			}
		}
		{//view lvs
			TOOL.drawBitmap(g, imMcItemBack, rightX+404, 82, paint);
			TOOL.drawBitmap(g, imMcTitleBack, rightX+483, 66, paint);
			TOOL.drawBitmap(g, imTextChooseLv, rightX+530, 91, paint);
			for(int i = 0;i<12;i++)
			{
				int index = i+3;
				TOOL.drawBitmap(g, imMcBtnBack, btnPositionData[index][0]+rightX, btnPositionData[index][1], 
						btnPositionData[index][2], btnPositionData[index][3], paint);
				// Locked when the cell's level, curPage*12+i+1, exceeds MaxLv; with MaxLv 5 on
				// page 0, cells 0 to 4 show levels 1 to 5 and cells 5 to 11 are locked.
				if(curPage*12+i >= Data.MaxLv)
				{
					TOOL.drawBitmap(g, imMcLock, btnPositionData[index][0]+rightX, btnPositionData[index][1], 
							imMcLock.getWidth(), imMcLock.getHeight(), paint);
				}
				else
				{
					int curNum = i+1+curPage*12;
					TOOL.paintNums(g, imMcNum, curNum,btnPositionData[index][0]+rightX, btnPositionData[index][1]-10, (byte)1, paint);
					// Stars are stored per level at index level-1; starPosition has three entries,
					// so curStar must not exceed 3.
					int curStar = Data.getGameLevelStars()[curNum-1];
					if(curStar > 0)
					{
						int[][] starPosition = new int[3][];
						starPosition[0]= new int[] {-42,10};
						starPosition[1]= new int[] {-15,17};
						starPosition[2]= new int[] {12,10};
						{
							
							{
								// Three blue stars are drawn first and yellow ones cover the first
								// curStar of them; curStar 2 leaves only the right star blue.
								TOOL.paintSF(imMcStarBlue, g, btnPositionData[index][0]+starPosition[0][0]+rightX, btnPositionData[index][1]+starPosition[0][1], 0, 0, 0.4f, paint);
								TOOL.paintSF(imMcStarBlue, g, btnPositionData[index][0]+starPosition[1][0]+rightX, btnPositionData[index][1]+starPosition[1][1], 0, 0, 0.4f, paint);
								TOOL.paintSF(imMcStarBlue, g, btnPositionData[index][0]+starPosition[2][0]+rightX, btnPositionData[index][1]+starPosition[2][1], 0, 0, 0.4f, paint);
								for(int j = 0;j<curStar;j++)
								{
									TOOL.paintSF(imMcStarYellow, g, btnPositionData[index][0]+starPosition[j][0]+rightX, btnPositionData[index][1]+starPosition[j][1], 0, 0, 0.4f, paint);
								}
							}
						}
						
					}
				}
			}
			if(Data.MaxLv == 1)
			{
				TOOL.drawBitmap(g, imTextTiyan, 464-imTextTiyan.getWidth()/2+rightX, 180, paint);
			}
			// Page indicator, "1/2" or "2/2", between the two arrows.
			TOOL.drawText(g, (curPage+1)+"/2", rightX+596, 440, 0xFF680200, 20, Paint.Align.CENTER, 255, paint);
			TOOL.drawBitmapAngle(g, imMcJt, rightX+562, 444, 180, 0, 0, paint);
			TOOL.drawBitmap(g, imMcJt, rightX+628, 422, paint);
		}
		{//option
			// The hand uses the unshifted button position, without rightX.
			TOOL.drawBitmapHand(g, imMcHand, btnPositionData[Option][0], btnPositionData[Option][1], paint);
		}
	}

	@Override
	public void upData(MC Mc)
	{
		timeSf ++;
		// timeSf reaches 6 before the reset, so the scale flips every sixth tick: 1, then 1.1,
		// 0.8, 1.1 and so on.
		if(timeSf > 5)
		{
			timeSf = 0;
			sfNum = sfNum==1.1f?0.8f:1.1f;
		}
		{//luck
			if(isZhuan)
			{
				// The last step can overshoot, so angle is snapped back to targetAngle to stop
				// inside the chosen slot.
				if(angle >= targetAngle)
				{
					angle = targetAngle;
					switch(ranID)
					{
					// Each case grants its reward through Data and shows a message; cases 3, 5 and
					// 7 only show the message.
					case 0:Data.setGold(130000);WARN.ComeFace("恭喜获得金币130000", 40, 400, 240, 0xff3fe4fc);
						break;
					case 1:Data.setStone(1500);WARN.ComeFace("恭喜获得1500钻石", 40, 400, 240, 0xff3fe4fc);
						break;
					case 2:Data.ItemData[10] += 20;WARN.ComeFace("恭喜获得无敌战车X20", 40, 400, 240, 0xff3fe4fc);
						break;
					case 3:WARN.ComeFace("恭喜获得10元手机充值卡，收集10张充值卡可兑换花费。", 40, 400, 240, 0xff3fe4fc);
						break;
					case 4:int curChooseMoney = MathUtils.ranNumInt(600, 2000);
							Data.setGold(curChooseMoney);WARN.ComeFace("恭喜获得神秘宝箱：金币X"+curChooseMoney, 40, 400, 240, 0xff3fe4fc);
						break;
					case 5:WARN.ComeFace("很遗憾，没有抽中，请再接再厉！", 40, 400, 240, 0xff3fe4fc);
						break;
					case 6:Data.ItemData[7] += 20;WARN.ComeFace("恭喜获得保护盾X20", 40, 400, 240, 0xff3fe4fc);
						break;
					case 7:WARN.ComeFace("恭喜获得50元手机充值卡，收集10张充值卡可兑换花费。", 40, 400, 240, 0xff3fe4fc);
						break;
					default:
						break;
					}
					// Every finished spin uses one count here, not at the start, so the shown
					// count stays the same while the wheel turns.
					Data.TodayLuckyTime -- ;
					isZhuan = false;
				}
				else
				{
					angle += spinSpeed;
					spinTicks++;
					// Speed drops by 5 after every fifth tick, down to 10: ticks 1 to 5 add 40
					// each (200), ticks 6 to 10 add 35 (375), and from tick 31 on 10 per tick
					// after 825 degrees.
					if(spinTicks % 5 == 0)
					{
						spinSpeed -= 5 ;
						if(spinSpeed < 10)
						{
							spinSpeed = 10 ;
						}
					}
				}
			}
		}
		{//left
			// Speed grows by 10 before each move: -400 goes -340, -270, -190, -100, 0, so both
			// panels arrive in five ticks and are clamped from then on.
			if(leftX >= 0)
			leftX = 0;
			else
			{
				leftSpeed += 10;
				leftX += leftSpeed;
			}
			if(rightX <= 0)
			rightX = 0;
			else
			{
				rightSpeed += 10;
				rightX -= rightSpeed;
			}
			if(isUp)
				offerY += 2;
			else
				offerY -= 2;
			offerTime ++;
			if(offerTime == 20)
			{
				offerTime = 0;
				isUp = !isUp;
			}
			// The first else belongs to if(toSmall1) and the second to if(hideTime1 <= 0), so the
			// scale changes only after the countdown ends.
			if(hideTime1 <= 0)
			if(toSmall1)
			{
				sfE1 -= 0.2f;
				// Scale steps by 0.2 from 0.1 to a clamp at 1 and back; reaching the floor
				// respawns the sparkle with a fresh wait.
				if(sfE1 <= 0.1f)
				{
					sfE1 = 0.1f;
					toSmall1 = false;
					starX1 = MathUtils.ranNumInt(54, 119);
					starY1 = MathUtils.ranNumInt(423, 473);
					hideTime1 = MathUtils.ranNumInt(20, 40);
				}
			}
			else
			{
				sfE1 += 0.2f;
				if(sfE1 >= 1)
				{
					sfE1 = 1;
					toSmall1 = true;
				}
			}
			else
			{
				hideTime1 -- ;
				if(hideTime1 <= 0)
					hideTime1 = 0;
			}
			if(hideTime2 <= 0)
			if(toSmall2)
			{
				sfE2 -= 0.2f;
				if(sfE2 <= 0.1f)
				{
					sfE2 = 0.1f;
					toSmall2 = false;
					starX2 = MathUtils.ranNumInt(283, 348);
					starY2 = MathUtils.ranNumInt(423, 473);
					hideTime2 = MathUtils.ranNumInt(20, 40);
				}
			}
			else
			{
				sfE2 += 0.2f;
				if(sfE2 >= 1)
				{
					sfE2 = 1;
					toSmall2 = true;
				}
			}
			else
			{
				hideTime2 -- ;
				if(hideTime2 <= 0)
					hideTime2 = 0;
			}
			
		}
	}
	
	@Override
	public void ComeFace(MC Mc,int _intype)
	{
		Intype = _intype;
		// eFace records the face that was current before this one.
		eFace = FaceManager.CanvasIndex;
		// InitDatas acts only when passed 1 and InitImage only when passed 2.
		Mc.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_ChooseLv);
	}
	@Override
	public void keyPressed(int pkey,MC Mc)
	{
		switch(pkey)
		{
		case 10:
			// Key 10 confirms: plays sound 0 and runs the current button.
			SoundUtil.getDis().play(0, 0, 0, 1);
			enterFun(Option);
			break;
		case 13:
			// The four direction keys treat indices as rows of seven, 1 to 7, 8 to 14 and 15 to
			// 21, with the middle row in reverse; vertical moves mirror across rows, for example 9
			// goes to 6 and 16 goes to 13.
			if(Option == 0)
				Option = 1;
			else if(Option >= 1 && Option <= 7)
				Option += 14;
			else if(Option >= 8 && Option <= 14)
				Option -= new int[]{1,3,5,7,9,11,13}[Option-8];
			else if(Option >= 15 && Option <= 21)
				Option -= new int[]{1,3,5,7,9,11,13}[Option-15];
			break;
		case 14:
			// Moves down a row: 7 goes to 8, 1 to 14, and 8 to 21; the bottom row goes back up by
			// 14.
			if(Option >= 1 && Option <= 7)
				Option += new int[]{1,3,5,7,9,11,13}[7-Option];
			else if(Option >= 8 && Option <= 14)
				Option += new int[]{1,3,5,7,9,11,13}[14-Option];
			else if(Option >= 15 && Option <= 21)
				Option -= 14;
			break;
		case 15:
			if(Option == 0)
				Option = 1;
			else if(Option >= 1 && Option <= 7)
				Option --;
			else if(Option >= 8 && Option <= 14)
				Option ++;
			else if(Option >= 15 && Option <= 21)
				Option --;
			break;
		case 16:
			if(Option == 0)
				Option = 1;
			else if(Option >= 1 && Option <= 7)
				Option ++;
			else if(Option >= 8 && Option <= 14)
				Option --;
			else if(Option >= 15 && Option <= 21)
			{
				Option ++;
				if(Option > 21)
					Option = 21;
			}
			break;
		default:break;
		}
		// The steps above can pass the last button (17, the wheel); the cursor stops there.
		if(Option > btnPositionData.length-1)
			Option = btnPositionData.length-1;
	}
	
	@Override
	public void onTouchDown(float tx,float ty)
	{
		downX = (int) tx;
		// Returns at the first hit, so the lowest index wins where rectangles overlap; downOption
		// stays -1 when nothing is hit.
		if(btnPositionData != null && btn_sf != null)
		{
			downOption = -1;
			for(int i = 0;i<btnPositionData.length;i++)
			if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3]))
			{
				Option = i;
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(0, 0, 0, 1);
				downOption = Option;
				return ;
			}
		}
	}
	@Override
	public void onTouchUp(float tx,float ty)
	{
		if(btnPositionData != null && btn_sf != null)
		{
			// Runs on every release before the hit test.
			initSfArrData();
			for(int i = 0;i<btnPositionData.length;i++)
			if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3]))
			{
				Option = i;
				// A button fires only when press and release land on the same button; releasing on
				// another one only moves the cursor there.
				if(downOption == Option)
					enterFun(Option);
				return ;
			}
		}
	}
	@Override
	public void onTouchMove(float tx,float ty)
	{
		// Only drags inside the level grid area turn pages; 100 pixels from downX is one page,
		// clamped to 0 and 1.
		if(tx>411&&tx<781&&ty>137&&ty<407)
		{
			if(MathUtils.abs(downX, (int) tx) >= 100)
			{
				if(downX > tx)
				{
					curPage ++ ;
					if(curPage > 1)
						curPage = 1;
				}
				else
				{
					curPage -- ;
					if(curPage < 0)
						curPage = 0;
				}
			}
		}
	}
	
	@Override
	public void enterFun(int _option)
	{
		Option = _option;
		switch (Option)
		{
		case 0:
		case 1:
			Data.instance.Face.Pays.ComeFace(Data.instance, Option);
			break;
		case 2:
			exitFun();
			break;
		case 15:
		case 16:
			// Button 15 opens package 14 and button 16 package 15.
			Data.instance.twosPackage.Show(0, 0, Option==15?14:15);
			break;
		case 17:
			{
				if(Data.TodayLuckyTime > 0)
				{
					if(isZhuan)
					{
						WARN.ComeFace("抽奖中，请稍等~", 40, 400, 240, 0xffff0000);
					}
					else
					{
						// Spins are free while more than one remains; the last one goes through
						// payment item 13.
						if(Data.TodayLuckyTime > 1)
						{
							startZhuan();
						}
						else
							GameData.startPay(13, 0);
					}
				}
				else
					WARN.ComeFace("今日抽奖次数已经用完，明日登陆“免费抽奖”~",40, 400, 240, 0xffff0000);
			}
			break;
		default:
			{
				// Cell to level: Option 5 on page 1 gives 5-2+12 = 15, matching the lock test in
				// render.
				int curChooseLv = Option-2+curPage*12;
				if(curChooseLv > Data.MaxLv)
					WARN.ComeFace("请先解锁之前的关卡", 30, 0, 0, 0xff3fe4fc);
				else
				{
					GameData.curLv = curChooseLv;
					Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				}
			}
			break;
		}
	}
	public void startZhuan()
	{
		// resetZhuanData clears isZhuan, so the flag must be set after it.
		resetZhuanData();
		isZhuan = true;
	}
	// picks the prize slot and the total rotation at which the wheel stops
	private void resetZhuanData()
	{
		angle = 0;
		// While free spins remain, the fifth count with GetTenGoldTime under 4 gives reward 3;
		// otherwise reward 4 comes about 70% of the time and reward 5 the rest.
		if(Data.TodayLuckyTime > 1)
		{
			if(Data.GetTenGoldTime < 4 && Data.TodayLuckyTime == 5)
				ranID = rewardData[5] ;
			else 
			{
				if(MathUtils.ranNumInt(0, 100) < 70)
					ranID = rewardData[4];
				else
					ranID = rewardData[6];
			}
		}
		else
			ranID = rewardData[MathUtils.ranNumInt(0,3)];
		ranQuan = 3;
		spinSpeed = 40;
		// Each slot owns a 45-degree sector, and the wheel stops in the slot that holds reward
		// ranID. The +10..+35 window keeps the stop point inside that sector and away from its
		// edges. Example: ranID 4 is in slot 4 and gives 1080 plus ranNumInt(190, 215).
		int slot = 0;
		// ranID always comes from rewardData, a table of eight distinct ids, so the search stops
		// within eight steps; reward 3 sits in slot 5 and gives 1080 plus 235 to 260.
		while(rewardData[slot] != ranID)
			slot++;
		targetAngle = ranQuan*360+MathUtils.ranNumInt(slot*45+10, slot*45+35);
		spinTicks = 0;
		isZhuan = false;
	}
	@Override
	public void exitFun()
	{
		// Always returns to the menu face, not the one saved in eFace.
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
	}
}
