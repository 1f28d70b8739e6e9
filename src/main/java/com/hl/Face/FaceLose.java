/*
 * Shows the level-failed screen. Phase 1 pauses all media, resets the gold tally and reports the
 * failed level through UmSDK, and phase 2 loads the bitmaps. upData then runs a staged animation
 * that render mirrors: the panel slides down, the back light spins, three stars shrink into place
 * one after another, and only then does the gold count rise and the buttons slide in from the
 * right with two blinking sparkles. enterFun routes the buttons, and exitFun returns to the menu.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.CommData.UmSDK;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceLose extends FaceBase {
	private Bitmap imBtnPackageBig,imBtnPackagePay,imBtnGo,imMcTitleBack;
	private Bitmap imMcIconBackEffect,imMcBackLight,imMcInfoBack;
	private Bitmap imMcStarBlue,imIconGold,imMcNum;
	private int[][] starPosition;
	private int showAngle,gold,goldStep;
	private float sf1,sf2,sf3,sfE1,sfE2;
	private int starX1,starX2,starY1,starY2,angle1,angle2,hideTime1,hideTime2;
	private boolean toSmall1,toSmall2;
	private int curY,curX;
	
	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			MediaUtil.getDis().pauseAll();
			Option = 0;
			showAngle = 0;
			// Rows are button boxes indexed by Option, in the order package, big package,
			// continue; render adds curX to their x while they slide in.
			btnPositionData = new int[][] {
					//礼包
					{706, 138, 122, 88},
					//大礼包
					{706, 255, 134, 93},
					//继续
					{706, 397, 126, 69},
			};
			initSfArrData();
			starPosition = new int[][] {
					{304, 143},
					{400, 124},
					{496, 143},
			};
			// Stars start at five times their size; upData takes 0.8 away per frame and clamps at
			// 1, so each star settles in five or six frames, and the next one starts only then.
			sf1 = sf2 = sf3 = 5;
			// curY rises by 40 per frame and reaches 0 after 12 frames; curX falls by 20 per frame
			// from 200, so the buttons arrive 10 frames after they first show.
			curY = -480;
			curX = 200;
			// Sparkle 1 gets a random spot near the first button (x 680 to 740, y 122 to 172) and
			// stays hidden for 20 to 40 frames before its first pulse.
			starX1 = MathUtils.ranNumInt(680, 740);
			starY1 = MathUtils.ranNumInt(122, 172);
			angle1 = 0; 
			sfE1 = 0.1f;
			toSmall1 = false;
			hideTime1 = MathUtils.ranNumInt(20, 40);
			starX2 = MathUtils.ranNumInt(680, 740);
			starY2 = MathUtils.ranNumInt(236, 286);
			angle2 = 0; 
			sfE2 = 0.1f;
			toSmall2 = false;
			hideTime2 = MathUtils.ranNumInt(20, 40);
			
			GameData.GameCurGetGold = 0;
			gold = 0;
			goldStep = GameData.GameCurGetGold/20;
			UmSDK.getDis().failLevel(GameData.curLv+"");
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imMcBackLight = TOOL.readBitmapFromAssetFile("faceWin/imMcBackLight.png");
			imMcInfoBack = TOOL.readBitmapFromAssetFile("faceWin/imMcInfoBack.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("faceLose/imMcTitleBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcNum = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imMcStarBlue = TOOL.readBitmapFromAssetFile("faceWin/imMcStarBlue.png");
			imBtnPackagePay = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imBtnPackageBig = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imBtnGo = TOOL.readBitmapFromAssetFile("faceWait/imBtnGo.png");
			imMcIconBackEffect = TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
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
		TOOL.freeImg(imMcBackLight);
		TOOL.freeImg(imMcInfoBack);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcNum);
		TOOL.freeImg(imMcStarBlue);
		TOOL.freeImg(imBtnPackagePay);
		TOOL.freeImg(imBtnPackageBig);
		TOOL.freeImg(imBtnGo);
		TOOL.freeImg(imMcIconBackEffect);
	}
	@Override
	public void render(Canvas g,Paint paint,MC Mc) {
		//背景
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 200, paint);
		// Rotates the light about its own center by showAngle, which upData advances 60 degrees
		// per frame once the panel has landed.
		TOOL.drawBitmapAngle(g, imMcBackLight, 400-imMcBackLight.getWidth()/2, curY+(258-imMcBackLight.getHeight()/2), showAngle, imMcBackLight.getWidth()/2, imMcBackLight.getHeight()/2, paint);
		TOOL.drawBitmap(g, imMcTitleBack, 201, curY+207, paint);
		TOOL.drawBitmap(g, imMcInfoBack, 304, curY+333, paint);
		TOOL.drawBitmap(g, imIconGold, 309, curY+334, paint);
		TOOL.paintNums(g, imMcNum, gold, 487, curY+354, (byte)2, paint);
		//星星
		if(curY>=0){
			// Star 1 draws as soon as the panel rests; stars 2 and 3 wait until the star before
			// them has reached scale 1.
			TOOL.paintSF(imMcStarBlue, g, starPosition[0][0], starPosition[0][1], imMcStarBlue.getWidth()/2, imMcStarBlue.getHeight()/2, sf1, paint);
			if(sf1<=1)TOOL.paintSF(imMcStarBlue, g, starPosition[1][0], starPosition[1][1], imMcStarBlue.getWidth()/2, imMcStarBlue.getHeight()/2, sf2, paint);
			if(sf2<=1)TOOL.paintSF(imMcStarBlue, g, starPosition[2][0], starPosition[2][1], imMcStarBlue.getWidth()/2, imMcStarBlue.getHeight()/2, sf3, paint);
		}
		//按钮
		if(sf3<=1){ 
			TOOL.paintSF(imBtnPackagePay, g, btnPositionData[0][0]+curX, btnPositionData[0][1], btnPositionData[0][2]/2, btnPositionData[0][3]/2, btn_sf[0], paint);
			TOOL.paintSF(imBtnPackageBig, g, btnPositionData[1][0]+curX, btnPositionData[1][1], btnPositionData[1][2]/2, btnPositionData[1][3]/2, btn_sf[1], paint);
			TOOL.paintSF(imBtnGo, g, btnPositionData[2][0]+curX, btnPositionData[2][1], btnPositionData[2][2]/2, btnPositionData[2][3]/2, btn_sf[2], paint);
			//动画
			if(hideTime1<=0)TOOL.drawBitmapMatrix(g, imMcIconBackEffect, curX+starX1, starY1, angle1, sfE1, sfE1, imMcIconBackEffect.getWidth()/2, imMcIconBackEffect.getHeight()/2, paint);
			if(hideTime2<=0)TOOL.drawBitmapMatrix(g, imMcIconBackEffect, curX+starX2, starY2, angle2, sfE2, sfE2, imMcIconBackEffect.getWidth()/2, imMcIconBackEffect.getHeight()/2, paint);
			
		}
	}
	
	@Override
	public void upData(MC Mc) {
		curY+=40;
		if(curY>=0){
			curY = 0;
			showAngle+=60;
			if(showAngle>360)showAngle = 0;
			sf1-=0.8f;
			if(sf1<=1){
				sf1 = 1;
				sf2-=0.8f;
				if(sf2<=1){
					sf2 = 1;
					sf3-=0.8f;
					if(sf3<=1){
						sf3 = 1;
						// The clamp below keeps gold from passing GameCurGetGold, so the clamp,
						// not the step size, fixes the final number shown.
						gold+=goldStep;
						if(gold>GameData.GameCurGetGold){gold = GameData.GameCurGetGold;}
						curX-=20;
						if(curX<=0){curX = 0;}
					}
				}
			}
		}
		//动画刷新
		if(hideTime1<=0){
			if(toSmall1){
				sfE1-=0.2f;
				if(sfE1<=0.1f){
					sfE1 = 0.1f;
					toSmall1 = false;
					starX1 = MathUtils.ranNumInt(680, 740);
					starY1 = MathUtils.ranNumInt(122, 172);
					hideTime1 = MathUtils.ranNumInt(20, 40);
				}
			}else{
				sfE1+=0.2f;
				if(sfE1>=1){
					sfE1 = 1;
					toSmall1 = true;
				}
			}
		}else{
			hideTime1--;
			if(hideTime1<=0)hideTime1 = 0;
		}
		// The same cycle for sparkle 2, which is placed near the second button (y 236 to 286).
		if(hideTime2<=0){
			if(toSmall2){
				sfE2-=0.2f;
				if(sfE2<=0.1f){
					sfE2 = 0.1f;
					toSmall2 = false;
					starX2 = MathUtils.ranNumInt(680, 740);
					starY2 = MathUtils.ranNumInt(236, 286);
					hideTime2 = MathUtils.ranNumInt(20, 40);
				}
			}else{
				sfE2+=0.2f;
				if(sfE2>=1){
					sfE2 = 1;
					toSmall2 = true;
				}
			}
		}else{
			hideTime2--;
			if(hideTime2<=0)hideTime2 = 0;
		}
	}
	
	@Override
	public void ComeFace(MC Mc,int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 },FaceManager.Face_Fail);
	}
	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch(Option){
		case 0:
		case 1://购买礼包
			// Options 0 and 1 share one call and differ only in the third argument: 15 for option
			// 0 and 14 for option 1.
			Data.instance.twosPackage.Show(0, 0, Option==0?15:14);
			break;
		case 2:
			// Option 2, the continue button, hands over to the Dialog face.
			Data.instance.Face.Dialog.ComeFace(Data.instance,0);
			break;
		}
	}
	
	@Override
	public void exitFun() {
		Data.instance.Face.Menu.ComeFace(Data.instance,0);
	}
}
