/*
 * Runs the victory result screen. On entry, InitDatas pays out the run's gold, updates level
 * progress and star ratings or the endless ranking, and records whether a new best was set;
 * InitImage then loads bitmaps, picking the title image from that flag. Each tick, upData slides
 * the panel down, pops the three stars in one after another, counts the gold and task rewards up,
 * slides the buttons in, and then opens a prize wheel whose first spin is free. render draws from
 * the same fields, and enterFun refuses the package and continue buttons until closing the wheel
 * has set canClick.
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
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

/**
 *  游戏胜利结算界面
 */
public class FaceWin extends FaceBase {

	private boolean isBestScore;
	
	
	/**
	 * 星星
	 */
	private int curLevelStar=0;
	/**
	 * Screen centres of the three stars, left to right; render scales each one about its centre.
	 */
	private int[][] starPosition;
	/**
	 * Per-star scale, starting at 5 and shrinking by 0.8 per tick to 1. Each star starts shrinking
	 * only after the previous one has reached 1.
	 */
	private float sf1,sf2,sf3;
	/**
	 * Vertical offset of the panel. It rises from -480 by 40 per tick, so the panel lands after 12
	 * ticks.
	 */
	private int curY;
	/**
	 * Horizontal offset of the buttons and twinkle sprites. It drops from 200 by 20 per tick, so
	 * they slide in over 10 ticks once the third star has landed.
	 */
	private int curX;
	
	/**
	 * Twinkle sprite near the first button: its position, rotation, scale, growing or shrinking
	 * phase, and the ticks it stays hidden before appearing again.
	 */
	private int starX1,starY1;
	private int angle1;
	private float sfE1;
	private boolean toSmall1;
	private int hideTime1;
	
	private int starX2,starY2;
	private int angle2;
	private float sfE2;
	private boolean toSmall2;
	private int hideTime2;
	
	
	private Bitmap imIconBest;
	
	private Bitmap imMcIconBackEffect;
	
	private Bitmap imMcBackLight;
	private Bitmap imMcInfoBack;
	private Bitmap imMcTitleBack;
	private Bitmap imTextTitle;
	private Bitmap imIconGold;
	private Bitmap imMcNum;
	private Bitmap imMcStarBlue;
	private Bitmap imMcStarYellow;
	private Bitmap imBtnPackagePay;
	private Bitmap imBtnPackageBig;
	private Bitmap imBtnGo;
	private Bitmap imMcZhuanBack;
	private Bitmap imMcZhuanUp;
	private Bitmap imTextZhuan;
	private Bitmap[] imNum;
	private Bitmap imMcIconClose;
	private Bitmap imMcIconTask;
	private Bitmap imText50;
	
	
	/**
	 * 初始化函数，每次切换界面表更新一次，在upData与render之前
	 */
	public void InitDatas(byte time) {
		// InitDatas does work only for time 1, and InitImage only for time 2.
		switch(time){
		case 1:
			MediaUtil.getDis().pauseAll();
			
			Option=0;
			showAngle=0;
			isBestScore=false;
			// Rows are x, y, width and height. For rows 0 to 2, render uses half the width and
			// height as the scale pivot.
			btnPositionData=new int[][]{
					{706,138,122,88},
					{706,255,134,93},
					{706,397,126,69},
					{398,216,105,140},
					{754,42,70,70},
			};
			initSfArrData();
			
			starPosition=new int[][]{
					{304,143},
					{400,124},
					{496,143},
			};
			sf1=5;sf2=5;sf3=5;
			curY=-480;
			curX=200;
			
			starX1=MathUtils.ranNumInt(680, 740);
			starY1=MathUtils.ranNumInt(122, 172);
			angle1=0;
			sfE1=0.1f;
			toSmall1=false;
			hideTime1=MathUtils.ranNumInt(20, 40);
			
			starX2=MathUtils.ranNumInt(680, 740);
			starY2=MathUtils.ranNumInt(236, 286);
			angle2=0;
			sfE2=0.1f;
			toSmall2=false;
			hideTime2=MathUtils.ranNumInt(20, 40);
			
			
			isBestScore=false;
			//关卡模式
			if(GameData.curMode==0){
				//统计通关信息
				UmSDK.getDis().finishLevel(GameData.curLv+"");
				
				//奖励吉祥物
				if(Data.CurFightPetID>=0){
					// Pet bonus is a percentage. For example, 1000 gold with a 20 percent pet
					// gives 1000 + 1000*20/100 = 1200.
					GameData.GameCurGetGold+=(GameData.GameCurGetGold*GameData.getPetGoldAdd(Data.CurFightPetID))/100;
				}
				
				//增加金币
				Data.setGold(GameData.GameCurGetGold);
				 //刷新纪录
				if(Data.MaxLv<=GameData.curLv){
					// MaxLv advances only when the cleared level is the furthest reached. For
					// example, clearing level 5 with MaxLv 5 gives 6, while replaying level 3
					// leaves it alone. It is capped at 24.
					Data.MaxLv++;
					if(Data.MaxLv>=24){
						Data.MaxLv=24;
					}
				}
				//保存关卡星星
				switch(Data.instance.Face.Game.mainUI.getPlayerLifeNum()){
				case 1:curLevelStar=1;break;
				case 2: case 3: case 4: curLevelStar=2;break;
				case 5:curLevelStar=3;break;
				}
				
				//是否是新纪录
				if(Data.getGameLevelStars()[GameData.curLv-1]<curLevelStar){
					isBestScore=true;
				}
				Data.setGameLevelStars(GameData.curLv-1, curLevelStar);
				
			}
			//无尽模式
			else{
				UmSDK.getDis().finishLevel("25");
				Data.setGold(GameData.GameCurGetGold);
				// A new endless record is detected by setRankData raising RefreshRecordTime above
				// the value saved just before the call.
				int curRefreshTime=Data.RefreshRecordTime;
				Data.setRankData(Data.instance.Face.Game.mainUI.curDistance);
				if(Data.RefreshRecordTime>curRefreshTime){
					isBestScore=true;
				}
			}
			
			gold=0;
			// The counter reaches the total in about 20 ticks. For example, 250 gold gives a step
			// of 12: after 20 ticks that is 240, and the 21st tick clamps to 250. Totals under 20
			// would give 0, hence the minimum of 1.
			goldStep=GameData.GameCurGetGold/20;
			if(goldStep<1){
				goldStep=1;
			}
			
			taskGoldNum=0;
			if(GameData.getTaskDone()){
				taskGoldNum=500;
				// The task reward is 500, or 100 for level 1 in level mode. When the task is not
				// done, taskGoldNum stays 0, and its step of 0 still finishes because 0 >= 0.
				if(GameData.curMode==0&&GameData.curLv==1){
					taskGoldNum=100;
				}
			}
			Data.setGold(taskGoldNum);
			
			
			taskGold=0;
			taskGoldStep=taskGoldNum/20;
			
			sfNum=1;
			timeSf=0;
			
			
			// Wheel slot order: index = slot, value = ranID handled by the reward switch in
			// upData.
			rewardData=new int[]{1, 2, 6, 0, 4, 3, 5, 7};
			resetZhuanData();
			showZhuan=false;
			canClick=false;
			chouTime=3;
			break;
		}
	}
	
	
	private void resetZhuanData() {
		angle=0;
		//首次抽奖固定为神秘宝箱
		if(chouTime==3){
			// Later draws choose an index from ranNumInt(0, 3). The reward therefore comes from
			// the front of rewardData (1, 2, 6, 0) and is never 3, 5 or 7.
			ranID=rewardData[4];
		}else{
			ranID=rewardData[MathUtils.ranNumInt(0, 3)];
		}
		ranQuan=3;
		spinSpeed=40;
		// Each of the 8 slots owns a 45-degree sector, and the stop angle lands 10 to 35 degrees
		// into the slot that holds reward ranID after ranQuan full turns. Example: ranID 4 is in
		// slot 4 and stops between 1080+190 and 1080+215, so 1270 to 1295.
		int slot=0;
		// This search always ends, because ranID was taken from rewardData itself.
		while(rewardData[slot]!=ranID){
			slot++;
		}
		spinTarget=ranQuan*360+MathUtils.ranNumInt(slot*45+10, slot*45+35);
		spinTicks=0;
		isZhuan=false;
	}


	public void InitClass(byte time) {}

	
	/**
	 * 初始化图片数据
	 * @param  time   
	 */
	public void InitImage(byte time) {
		switch(time){
		case 2:
			
			imIconBest=TOOL.readBitmapFromAssetFile("faceWin/imIconBest.png");
			imMcBackLight=TOOL.readBitmapFromAssetFile("faceWin/imMcBackLight.png");
			
			
			imMcInfoBack=TOOL.readBitmapFromAssetFile("faceWin/imMcInfoBack.png");
			imMcTitleBack=TOOL.readBitmapFromAssetFile("faceWin/imMcTitleBack.png");
			if(GameData.curMode==0){
				imTextTitle=TOOL.readBitmapFromAssetFile("faceWin/imTextTitle.png");
			}else{
				// This reads isBestScore, so InitDatas must have run for this visit before the
				// images load.
				imTextTitle=TOOL.readBitmapFromAssetFile(isBestScore?"faceWin/imTextNewScore.png":"faceWin/imTextFighting.png");
			}
			imIconGold=TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcNum=TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");	
			
			
			imMcStarBlue=TOOL.readBitmapFromAssetFile("faceWin/imMcStarBlue.png");
			imMcStarYellow=TOOL.readBitmapFromAssetFile("faceWin/imMcStarYellow.png");
			
			imBtnPackagePay=TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imBtnPackageBig=TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imBtnGo=TOOL.readBitmapFromAssetFile("faceWait/imBtnGo.png");
			
			imMcIconBackEffect=TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
			
			
			imMcZhuanBack=TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanBack.png");
			imMcZhuanUp=TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanUp.png");
			imTextZhuan=TOOL.readBitmapFromAssetFile("faceMenu/imTextZhuan.png");
			// Digit images for the remaining draw count. render indexes them with chouTime, which
			// is at most 3.
			imNum=new Bitmap[6];
			imNum[0]=TOOL.readBitmapFromAssetFile("faceMenu/imNum0.png");
			imNum[1]=TOOL.readBitmapFromAssetFile("faceMenu/imNum1.png");
			imNum[2]=TOOL.readBitmapFromAssetFile("faceMenu/imNum2.png");
			imNum[3]=TOOL.readBitmapFromAssetFile("faceMenu/imNum3.png");
			imNum[4]=TOOL.readBitmapFromAssetFile("faceMenu/imNum4.png");
			imNum[5]=TOOL.readBitmapFromAssetFile("faceMenu/imNum5.png");
			imMcIconClose=TOOL.readBitmapFromAssetFile("faceMenu/imMcIconClose.png");
			
			imMcIconTask=TOOL.readBitmapFromAssetFile("faceWin/imMcIconTask.png");
			imText50=TOOL.readBitmapFromAssetFile("faceMenu/imText50.png");
			break;
		}
		
	}

	
	/**
	 * 清理类变量
	 */
	public void FreeClass() {}

	
	/**
	 * 清理数据变量
	 */
	public void FreeDatas() {}
	
	
	/**
	 * 清理图片
	 */
	public void FreeImage() {
		TOOL.freeImg(imMcIconBackEffect);
		
		TOOL.freeImg(imIconBest);
		TOOL.freeImg(imMcBackLight);
		
		
		
		TOOL.freeImg(imText50);
		
		
		TOOL.freeImg(imMcInfoBack);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imTextTitle);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcNum);
		
		

		TOOL.freeImg(imMcStarBlue);
		TOOL.freeImg(imMcStarYellow);
		
		TOOL.freeImg(imBtnPackagePay);
		TOOL.freeImg(imBtnPackageBig);
		TOOL.freeImg(imBtnGo);
		TOOL.freeImg(imMcIconTask);
		
		TOOL.freeImg(imMcZhuanBack);
		TOOL.freeImg(imMcZhuanUp);
		TOOL.freeImg(imTextZhuan);
		TOOL.freeImgArr(imNum);
		TOOL.freeImg(imMcIconClose);
	}

	/**
	 * Reward IDs in wheel slot order.
	 */
	private int[] rewardData;
	private int timeSf;
	private int gold;
	private int taskGold;
	private int taskGoldNum;
	private int goldStep,taskGoldStep;
	/**
	 * Draws left. It starts at 3; the first draw is free, and it decreases after each finished
	 * spin.
	 */
	private int chouTime;
	/**
	 * Pulse scale of the draw counter, toggled between 1.1 and 0.8.
	 */
	private float sfNum;
	/**
	 * Wheel overlay is open. It is set once the counting animation ends, but only while canClick
	 * is still false, so closing the wheel keeps it from reopening.
	 */
	private boolean showZhuan;
	private int spinTicks;
	private int angle;
	private int spinSpeed;
	private int spinTarget;
	/**
	 * Becomes true only when the wheel is closed. Until then, enterFun blocks options 0 to 2.
	 */
	private boolean canClick;
	private int showAngle;
	private int ranID;
	private int ranQuan;
	/**
	 * A spin is in progress. While it lasts, drawing and closing are refused.
	 */
	private boolean isZhuan;


	/**
	 * 画界面
	 * @param canvas
	 * @param paint
	 */
	public void render(Canvas canvas, Paint paint,MC gameView) {
		// Dim the game behind with a translucent black rectangle. Everything on the panel is
		// offset by curY so it slides in together.
		TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000,200,paint);
		
		TOOL.drawBitmapAngle(canvas, imMcBackLight, 400-imMcBackLight.getWidth()/2, 258-imMcBackLight.getHeight()/2+curY
				,showAngle,imMcBackLight.getWidth()/2, imMcBackLight.getHeight()/2, paint);
		
		TOOL.drawBitmap(canvas, imMcTitleBack, 201, 207+curY, paint);
		
		if(GameData.curMode==0){
			TOOL.drawBitmap(canvas, imTextTitle, 233, 201+curY, paint);
		}else{
			if(isBestScore){
				TOOL.drawBitmap(canvas, imTextTitle, 280, 222+curY, paint);
			}else{
				TOOL.drawBitmap(canvas, imTextTitle, 297, 220+curY, paint);
			}
		}
		
		TOOL.drawBitmap(canvas, imMcInfoBack, 304, curY+318, paint);
		TOOL.drawBitmap(canvas, imIconGold, 309, curY+319, paint);
		
		TOOL.paintNums(canvas, imMcNum, gold, 487, 339+curY, (byte)2, paint);
		
		
		TOOL.drawBitmap(canvas, imMcInfoBack, 304, curY+366, paint);
		TOOL.drawBitmap(canvas, imMcIconTask, 309, curY+367, paint);
		TOOL.paintNums(canvas, imMcNum, taskGold, 487, 387+curY, (byte)2, paint);
		
		// Stars appear only after the panel has landed. Each later star waits until the previous
		// one has scaled down to 1, and it uses the yellow image only if curLevelStar reaches its
		// rank.
		if(curY>=0){
			TOOL.paintSF(imMcStarYellow, canvas, starPosition[0][0], starPosition[0][1],
					imMcStarYellow.getWidth()/2, imMcStarYellow.getHeight()/2,sf1,paint);
			if(sf1<=1){
				TOOL.paintSF((curLevelStar>=2?imMcStarYellow:imMcStarBlue), canvas, starPosition[1][0], starPosition[1][1],
						imMcStarYellow.getWidth()/2, imMcStarYellow.getHeight()/2,sf2,paint);
			}
			if(sf2<=1){
				TOOL.paintSF((curLevelStar>=3?imMcStarYellow:imMcStarBlue), canvas, starPosition[2][0], starPosition[2][1],
						imMcStarYellow.getWidth()/2, imMcStarYellow.getHeight()/2,sf3,paint);
			}
		}
		
		if(sf3<=1){
			
			if(isBestScore){
				TOOL.drawBitmap(canvas, imIconBest, 181, 193, paint);
			}
			
			
			TOOL.paintSF(imBtnPackagePay, canvas, (btnPositionData[0][0]+curX), btnPositionData[0][1],
					btnPositionData[0][2]/2, btnPositionData[0][3]/2, btn_sf[0],paint);
			
			TOOL.paintSF(imBtnPackageBig, canvas, (btnPositionData[1][0]+curX), btnPositionData[1][1],
					btnPositionData[1][2]/2, btnPositionData[1][3]/2, btn_sf[1],paint);
			TOOL.paintSF(imBtnGo, canvas, (btnPositionData[2][0]+curX), btnPositionData[2][1],
					btnPositionData[2][2]/2, btnPositionData[2][3]/2, btn_sf[2],paint);
			
			// Twinkles are offset by curX so they move with the buttons, and they are drawn only
			// outside their hidden countdown.
			if(hideTime1<=0){
				TOOL.drawBitmapMatrix(canvas, imMcIconBackEffect, curX+starX1, starY1, angle1, sfE1, sfE1, imMcIconBackEffect.getWidth()/2, imMcIconBackEffect.getHeight()/2, paint);
			}
			if(hideTime2<=0){
				TOOL.drawBitmapMatrix(canvas, imMcIconBackEffect, curX+starX2, starY2, angle2, sfE2, sfE2, imMcIconBackEffect.getWidth()/2, imMcIconBackEffect.getHeight()/2, paint);
			}
			
		}
		
		
		//抽奖转盘
		if(showZhuan){
			TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000,200,paint);
			
			TOOL.drawBitmap(canvas, imTextZhuan, 252, 30, paint);
			
			// The counter image shows draws left, scaled by the pulsing sfNum.
			TOOL.paintSF(imNum[chouTime],canvas, 350, 50, imNum[chouTime].getWidth()/2, imNum[chouTime].getHeight()/2, sfNum,paint);
			
			
			TOOL.drawBitmap(canvas, imMcZhuanBack, 270, 88, paint);
			
			TOOL.drawBitmapAngle(canvas, imMcZhuanUp, 346, 129, angle, 52f, 86f, paint);
		
			// The price line appears only after the free first draw has been used.
			if(chouTime!=3){
				TOOL.paintString(canvas, 0xffffffff, TOOL.getTipText(GameData.getRmbPriceData(13),0), 400, 370, 800, 16, Paint.Align.CENTER, paint);
			}
			
			TOOL.drawBitmap(canvas, imText50, 286, 376, paint);
			TOOL.drawText(canvas, "小惊喜：胜利后可获得免费抽奖的机会！", 400, 430,30, Paint.Align.CENTER, 0xffffff00,150, paint);
			
			TOOL.drawBitmap(canvas, imMcIconClose, 762, 26,28,28,paint);
		}
	}

	
	/**
	 * 更新数据
	 * @param gameView   
	 */
	public void upData(MC gameView) {
		
		if(showZhuan){
			
			timeSf++;
			// sfNum starts at 1, so the first toggle goes to 1.1. After that it alternates every 6
			// ticks.
			if(timeSf>5){
				timeSf=0;
				sfNum=sfNum==1.1f?0.8f:1.1f;
			}
			
			if(isZhuan){
				
					
				// The last step can pass the target by less than one speed step. The next tick
				// snaps angle back to spinTarget, so the pointer rests in the chosen sector.
				if(angle>=spinTarget){
					angle=spinTarget;
					
					//发放奖励
					switch(ranID){
					case 0://金币
						Data.setGold(130000);
						WARN.ComeFace("恭喜获得金币130000", 40, 400, 240, 0xff3fe4fc);
						break;
					case 1://钻石
						Data.setStone(1500);
						WARN.ComeFace("恭喜获得1500钻石", 40, 400, 240, 0xff3fe4fc);
						break;
					case 2://无敌战车
						Data.ItemData[10]+=20;
						WARN.ComeFace("恭喜获得无敌战车X20", 40, 400, 240, 0xff3fe4fc);
						break;
					case 3://手机充值
						WARN.ComeFace("恭喜获得10元手机充值卡，收集10张充值卡可兑换花费。", 40, 400, 240, 0xff3fe4fc);
						break;
					case 4://神秘宝箱
						int ran=MathUtils.ranNumInt(1000, 5000);
						Data.setGold(ran);
						WARN.ComeFace("恭喜获得神秘宝箱：金币X"+ran, 40, 400, 240, 0xff3fe4fc);
						break;
					case 5://未中奖
						WARN.ComeFace("很遗憾，没有抽中，请再接再厉！", 40, 400, 240, 0xff3fe4fc);
						break;
					case 6://保护盾
						Data.ItemData[7]+=20;
						WARN.ComeFace("恭喜获得保护盾X20", 40, 400, 240, 0xff3fe4fc);
						break;
					case 7://手机充值
						WARN.ComeFace("恭喜获得50元手机充值卡，收集10张充值卡可兑换花费。", 40, 400, 240, 0xff3fe4fc);
						break;
					}
					
					chouTime--;
					isZhuan=false;
				}else{
					
					angle+=spinSpeed;
					spinTicks++;
					// Speed falls by 5 every 5 ticks, down to a floor of 10. For example, the
					// first 30 ticks cover 200+175+150+125+100+75 = 825 degrees. A target of 1270
					// then needs 45 more ticks at 10 degrees each.
					if(spinTicks%5==0){
						spinSpeed-=5;
						if(spinSpeed<10){spinSpeed=10;}
					}
				}
			}
		}
		
		
		curY+=40;
		if(curY>=0){
			curY=0;
			// showAngle steps through 0, 60, ... 360 and wraps to 0, rotating the back light while
			// the panel is shown.
			showAngle+=60;
			if(showAngle>360){
				showAngle=0;
			}
			
			sf1-=0.8f;
			if(sf1<=1){
				sf1=1;
				sf2-=0.8f;
				if(sf2<=1){
					sf2=1;
					sf3-=0.8f;
					if(sf3<=1){
						sf3=1;
						
						gold+=goldStep;
						if(gold>=GameData.GameCurGetGold){
							gold=GameData.GameCurGetGold;
						}
						
						taskGold+=taskGoldStep;
						if(taskGold>=taskGoldNum){
							taskGold=taskGoldNum;
						}
						
						
						
						curX-=20;
						if(curX<=0){
							curX=0;
						}
						
						// The wheel opens only after both counters are full and the buttons have
						// finished sliding in.
						if(gold>=GameData.GameCurGetGold
								&&taskGold>=taskGoldNum
								&&curX<=0){
							if(!canClick){
								showZhuan=true;
							}
						}
					}
				}
			}
		}
		
		// Twinkle cycle: hidden for 20 to 40 ticks, then grows from 0.1 to 1 in steps of 0.2,
		// shrinks back, and takes a fresh random spot and hide time.
		if(hideTime1>0){
			hideTime1--;
			if(hideTime1<=0){
				hideTime1=0;
			}
		}else{
			if(toSmall1){
				sfE1-=0.2f;
				if(sfE1<=0.1f){
					sfE1=0.1f;
					toSmall1=false;
					starX1=MathUtils.ranNumInt(680, 740);
					starY1=MathUtils.ranNumInt(122, 172);
					hideTime1=MathUtils.ranNumInt(20, 40);
				}
			}else{
				sfE1+=0.2f;
				if(sfE1>=1){
					sfE1=1;
					toSmall1=true;
				}
			}
		}
		
		if(hideTime2>0){
			hideTime2--;
			if(hideTime2<=0){
				hideTime2=0;
			}
		}else{
			if(toSmall2){
				sfE2-=0.2f;
				if(sfE2<=0.1f){
					sfE2=0.1f;
					toSmall2=false;
					starX2=MathUtils.ranNumInt(680, 740);
					starY2=MathUtils.ranNumInt(236, 286);
					hideTime2=MathUtils.ranNumInt(20, 40);
				}
			}else{
				sfE2+=0.2f;
				if(sfE2>=1){
					sfE2=1;
					toSmall2=true;
				}
			}
		}
		
	}
	
	public void ComeFace(MC gameView,int _intype) {
		Intype = _intype;
		// Remembers the current canvas index in eFace before switching to this screen.
		eFace=FaceManager.CanvasIndex;
		gameView.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_Past);
	}
	
	public void enterFun(int _option) {
		Option=_option;
		switch(Option){
		case 0:
		case 1:
			if(canClick){
				// Option 0 opens package 15 and option 1 opens package 14.
				Data.instance.twosPackage.Show(0, 0, (Option==0?15:14));
			}else{
				WARN.ComeFace("亲 ，别乱点，先抽奖~", 40, 400, 240, 0xffff0000);
			}
			break;
		case 2:
			
			if(canClick){
				if(GameData.curMode==0){
					// In level mode, curLv is never advanced beyond 24.
					if(GameData.curLv<24){
						GameData.curLv++;
					}
					Data.instance.Face.Game.ComeFace(Data.instance, 0);
				}
				//无尽模式
				else{
					Data.instance.Face.rank.ComeFace(Data.instance, 0);
				}
			}else{
				WARN.ComeFace("亲 ，别乱点，先抽奖~", 40, 400, 240, 0xffff0000);
			}
			
			break;
			
		case 3://抽奖
			if(showZhuan){
				if(chouTime>0){
					
					if(isZhuan){
						WARN.ComeFace("抽奖中，请稍等~", 40, 400, 240, 0xffff0000);
					}else{
						// Only the first, free draw spins straight away. Later draws go through
						// GameData.startPay with item 13, the same price that render shows.
						if(chouTime>=3){
							startZhuan();
						}else{
							GameData.startPay(13,2);
						}
					}
					
				}else{
					WARN.ComeFace("抽奖次数已经用完", 40, 400, 240, 0xffff0000);
				}
			}
			break;
		case 4://关闭
			if(showZhuan){
				
				if(isZhuan){
					WARN.ComeFace("抽奖中，请稍等~", 40, 400, 240, 0xffff0000);
				}else{
					showZhuan=false;
					canClick=true;
				}
				
			}
			break;
			
		
		}
	}
	
	public void startZhuan() {
		// Each spin picks a new prize and target and resets angle to 0, so the wheel restarts from
		// its rest position.
		resetZhuanData();
		isZhuan=true;
	}
	
	public void exitFun() {
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
	}


	
}
