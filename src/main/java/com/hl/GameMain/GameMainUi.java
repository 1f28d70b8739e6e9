/*
 * Runs the in-game HUD for one play session. It draws the resource counters, life pips, distance,
 * item buttons, active-effect badges, the opening countdown and a red-envelope popup. It maps
 * touches on fixed button rectangles to player actions, item use or item purchase. After the
 * player's life reaches zero it counts down to a revive offer or a final result. initData and
 * initImage must run before render and update, and freeImage releases the bitmaps. Most state is
 * shared through the static Data and GameData globals and the FaceGame reached through
 * Data.instance.Face.Game.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

/**
 * Each tick the owner calls update once; render only reads the state that update, the touch
 * handlers and setPlayerLifeNum change.
 */
public class GameMainUi {

	/**
	 * ui的素材
	 */
	public Bitmap imIconPause;
	public Bitmap imBtnPause;
	public Bitmap imBtnIconBack;
	
	public Bitmap imBtnCicleJump;
	public Bitmap imBtnCicleGun;
	public Bitmap imBtnGuoguan;
	
	public Bitmap imMcIconHp0;//生命1
	public Bitmap imMcIconHp1;//生命2
	public Bitmap imMcIconGold;
	public Bitmap imMcNumMoney;
	public Bitmap imMcNumItem;
	public Bitmap imMcIconNot;
	public Bitmap imMcMainUiBack;
	public Bitmap imMcIconDistance;
	public Bitmap[] imMcItemIcon;//道具的icon
	public Bitmap imMcTWOG;
	public Bitmap imMcKeyTips;
	public Bitmap imMcPoint;
	public Bitmap imMcIconStone;
	public Bitmap imTextMax;
	/**
	 * Index into fsBtnG; delayUpdate advances it on every call and wraps after 3, so the
	 * skip-level button cycles through four sheet frames.
	 */
	private int fiBtnG;
	public Bitmap imMcRed;
	
	
	/**
	 * Index of the last button row that was hit; initData seeds it by device type and both touch
	 * handlers overwrite it.
	 */
	private int Option;
	public int curDistance;
	public int totalDistance;
	public static final int DIS_TIME=5;
	/**
	 * 0 sends delayUpdate down the death path; any other value shows the package screen when the
	 * delay expires.
	 */
	public int delayToDoType = 0;//延时执行类型
	public int curPlayTime;
	/**
	 * Draw scale for each button row, at the same index as btnPositionData; a touch down sets it
	 * to 0.9 and a touch up sets it back to 1.
	 */
	private float btn_sf[];
	/**
	 * Rows are button ids: enterFun and onTouchUp switch on the row index, and item slots use rows
	 * 2 to 12, so row minus 2 is the item id.
	 */
	private int[][] btnPositionData;
	
	private int playerTotalHp;
	private int playerCurHp;
	
	private boolean hasCreateBoss;
	private int[] frameSequence;
	/**
	 * -1 means no pending outcome; any other value is the number of ticks left before delayUpdate
	 * acts on delayToDoType.
	 */
	private int delay;
	private int frameIndex;
	/**
	 * Each row holds the sheet x, y, width and height of one countdown frame, then the draw offset
	 * that centres that frame on 400,240.
	 */
	private int[][] frameRects;
	private int[][] fmBtnG;
	private int[] fsBtnG;
	/**
	 * While true, update only advances the countdown, so play time, distance and timers stay
	 * frozen.
	 */
	private boolean timeDown;
	public boolean showRed;
	private float showRedSf;
	/**
	 * Ticks left before the red popup closes by itself; setRed starts it at 100.
	 */
	private int showTime;
	public int timeForTask;
	/**
	 * Ticks that the shoot-down button has been held, capped at 40; onTouchUp compares it against
	 * 40 to decide whether the release sends an event.
	 */
	private int downShootTime;
	private boolean downShootBtn;
	
	/**
	 * Resets every per-session value; it must run before update, because update and render index
	 * the arrays created here.
	 */
	public void initData() {
		// x and y are button centres, not corners: render subtracts half the width and height to
		// get the top-left. Row 14 covers the middle of the screen (x 60 to 740, y 80 to 400) and
		// overlaps some corner buttons; the touch handlers stop at the first hit, so the
		// lower-indexed row wins.
		btnPositionData=new int[][]{		
						//btnPositionData[i][0]横坐标 y[1] w[2] h[3]
							{40,460-20,80,79},//向上跳跃0
							{780-19,55-20,56,56},//暂停按钮1
							{20+19,200-20,59,59},//主武器2
							{20+19,261-20,59,59},//主武器3
							{20+19,322-20,59,59},//主武器4
							{20+19,383-20,59,59},//主武器5
							{130-19,470-20,59,59},//生命恢复6
							{194-19,470-20,59,59},//双连跳7
							{257-19,470-20,59,59},//宠物出战8
							{512-19,470-20,59,59},
							{578-19,470-20,59,59},
							{644-19,470-20,59,59},
							{710-19,470-20,59,59},
							{780-20,480-40,80,79},//向下射击13
							{400, 240, 680, 320},//跳跃14
							{676-20,55-25,130,57}//直接通关15
								};
		btn_sf = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1,
				1, 1, 1, 1,1,1,1 };
		
		// Each row holds the sheet x, y, width and height of one skip-level button frame, then its
		// draw offset.
		fmBtnG=new int[][]{{0,0,148,68,-74,-44},
							{0,72,148,64,-74,-40},
							{0,140,148,64,-74,-40},
							{0,204,148,67,-74,-44}};
		fsBtnG=new int[]{0,1,2,3};
		fiBtnG=0;
		playerTotalHp = 5;
		playerCurHp = playerTotalHp;
		
		curDistance = 0;
		
		// Integer arithmetic; because DIS_TIME is 5 this equals (curLv*5+20)*60, so level 1 gives
		// 25*20*15/5 = 1500.
		totalDistance = (GameData.curLv * DIS_TIME + 20) * 20 * 15 / DIS_TIME;
		
		// render draws the eleven item slots only when the device type is 0.
		if(Global.getDeviceType() == 0){
			Option = 0;
		}else {
			Option = 2;
		}
		
		curPlayTime = 0;
		
		frameRects = new int[][] { { 0, 0, 102, 100, -102 / 2, -100 / 2 },
				{ 102, 0, 98, 100, -98 / 2, -100 / 2 },
				{ 208, 0, 51, 100, -26, -100 / 2 } };
		// Thirty ticks in total: ten ticks for each of frames 0, 1 and 2.
		frameSequence = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
				1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		frameIndex = 0;
		// setTimedown resets frameIndex only when the flag changes, which is why frameIndex is
		// also set to 0 directly above.
		setTimedown(true);
		// setDelay only arms when delay is -1, so without this reset an outcome left pending from
		// an earlier session would block the next death.
		delayToDoType = -1;
		delay = -1;
		hasCreateBoss = false;
		showRed = false;
		showTime = 0;
		showRedSf = 0.1f;
		timeForTask = 0;
		downShootTime = 0;
		downShootBtn = false;
	}
	
	/**
	 * Must run after initData and before render. imMcKeyTips and imMcPoint load only when the
	 * device type is not 0; on type 0 they stay null. Item icons imMcIcon0 to imMcIcon10 are
	 * stored at indices equal to the item ids.
	 */
	public void initImage() {
		imBtnCicleJump = TOOL.readBitmapFromAssetFile("gameUi/imBtnCicleJump.png");
		imBtnCicleGun = TOOL.readBitmapFromAssetFile("gameUi/imBtnCicleGun.png");
		imBtnPause = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
		if(Global.getDeviceType()==0){
			imBtnIconBack = TOOL.readBitmapFromAssetFile("gameUi/imMcIconBackCicle.png");
		}else {
			imBtnIconBack = TOOL.readBitmapFromAssetFile("gameUi/imBtnIconBack.png");
			imMcKeyTips = TOOL.readBitmapFromAssetFile("gameUi/imMcKeyTips.png");
			imMcPoint = TOOL.readBitmapFromAssetFile("gameUi/imMcPoint.png");
		}
		imMcNumMoney = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
		imMcNumItem = TOOL.readBitmapFromAssetFile("gameUi/imMcNumItem.png");
		imMcItemIcon = new Bitmap[11];
		for (int i = 0,len = imMcItemIcon.length; i < len; i++) {
			imMcItemIcon[i] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon" +i+".png");
		}
		imMcIconNot = TOOL.readBitmapFromAssetFile("gameUi/imMcIconNot.png");
		imMcMainUiBack = TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
		imMcIconHp0 = TOOL.readBitmapFromAssetFile("gameUi/imMcIconHp0.png");
		imMcIconHp1 = TOOL.readBitmapFromAssetFile("gameUi/imMcIconHp1.png");
		imMcIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
		imMcIconDistance = TOOL.readBitmapFromAssetFile("gameUi/imMcIconDistance.png");
		imMcTWOG = TOOL.readBitmapFromAssetFile("gameUi/imMcTWOG.png");
		imMcIconStone = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
		imIconPause = TOOL.readBitmapFromAssetFile("gameUi/imIconPause.png");
		imBtnGuoguan = TOOL.readBitmapFromAssetFile("gameUi/imBtnGuoguan.png");
		imTextMax = TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
		imMcRed = TOOL.readBitmapFromAssetFile("gameUi/imMcRed.png");
	}
	

	/**
	 * Later draws cover earlier ones, so the countdown overlay, the guide banner and the red popup
	 * appear above the buttons and badges.
	 */
	public void render(Canvas g, Paint paint,FaceGame game) {
			// Four panels 145 px apart; mode 0 skips the fourth, which holds the distance counter.
			for (int i = 0; i < 4; i++) {
				if (GameData.curMode == 0 && i == 3){
					continue;
				}
				TOOL.drawBitmap(g, imMcMainUiBack, i*145 + 10, 4, paint);
			}
			TOOL.drawBitmap(g, imMcIconStone, 10,6, paint);
			// At or below TOKEN_SHOW_MAX the stone count is drawn digit by digit; above it only
			// the max label is shown.
			if (Data.getStone() <= Global.TOKEN_SHOW_MAX) {
				TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 139, 22, (byte)2, paint);
			} else {
				TOOL.drawBitmap(g, imTextMax,47, 16, paint);
			}
			TOOL.drawBitmap(g, imMcIconGold, 157,4, paint);
			TOOL.paintNums(g, imMcNumMoney, GameData.GameCurGetGold, 284,22, (byte)2, paint);
			
			// Every slot gets the empty pip, and the first playerCurHp slots get the full pip
			// drawn on top. With 3 of 5 that gives three full pips and two empty ones.
			for(int i = 0; i < playerTotalHp;i ++){
				TOOL.drawBitmap(g, imMcIconHp1, i*23+313,14, paint);
				if(playerCurHp>i)
					TOOL.drawBitmap(g, imMcIconHp0,i*23+313,14, paint);
			}

			// The distance counter shows only in mode 1, where it displays curDistance.
			if(GameData.curMode==1) {
				TOOL.drawBitmap(g, imMcIconDistance,449, 6,  paint);
				if(GameData.curMode==0){
					TOOL.paintNums(g, imMcNumMoney,totalDistance-curDistance, 570, 22, (byte)2, paint);
				}else {
					TOOL.paintNums(g, imMcNumMoney,curDistance, 570, 22, (byte)2, paint);
				}
			}
			
			TOOL.paintSF(imBtnCicleJump, g, btnPositionData[0][0],btnPositionData[0][1],btnPositionData[0][2]/2,btnPositionData[0][3]/2,btn_sf[0], paint);//向上跳跃
			TOOL.paintSF(imBtnCicleGun, g, btnPositionData[13][0],btnPositionData[13][1],btnPositionData[13][2]/2,btnPositionData[13][3]/2,btn_sf[13], paint);//向下开枪
			TOOL.paintSF(imBtnPause, g, btnPositionData[1][0],btnPositionData[1][1],btnPositionData[1][2]/2,btnPositionData[1][3]/2,btn_sf[1], paint);//暂停按钮
			TOOL.drawBitmap(g, imIconPause, 800-15-40, 20-4, paint);
			// The skip-level button's frame comes from fiBtnG, so it animates at the rate
			// delayUpdate is called.
			if (GameData.curMode == 0) {
				TOOL.paintImage(g, imBtnGuoguan, fmBtnG[fsBtnG[fiBtnG]][4]+800-150,
						fmBtnG[fsBtnG[fiBtnG]][5]+55-20, fmBtnG[fsBtnG[fiBtnG]][0], fmBtnG[fsBtnG[fiBtnG]][1], fmBtnG[fsBtnG[fiBtnG]][2], fmBtnG[fsBtnG[fiBtnG]][3], paint);//直接过关
			}
			
			if(Global.getDeviceType()==0){
				// Slot i draws at row i+2. Counts appear only for slots 4 and up. The "not
				// available" mark covers the pet slot (row 8) when no pet is fighting, and covers
				// slots 0, 1, 2, 3, 6 and 9 while getIsGril holds.
				for (int i = 0; i < 11; i++) {
					TOOL.drawBitmap(g, imBtnIconBack,btnPositionData[i+2][0]-btnPositionData[i+2][2]/2, btnPositionData[i+2][1]-btnPositionData[i+2][3]/2, paint);
					TOOL.drawBitmap(g,imMcItemIcon[i],btnPositionData[i+2][0]-imMcItemIcon[i].getWidth()/2, btnPositionData[i+2][1]-imMcItemIcon[i].getHeight()/2, paint);
					if(i>3)
						TOOL.paintNums(g,imMcNumItem, Data.ItemData[i], btnPositionData[i+2][0], btnPositionData[i+2][1]+btnPositionData[i+2][3]/2-imMcNumItem.getHeight(),(byte)1, paint);
					if(Data.CurFightPetID == -1)
						TOOL.drawBitmap(g, imMcIconNot, btnPositionData[8][0]-imMcIconNot.getWidth()/2, btnPositionData[8][1]-imMcIconNot.getHeight()/2, paint);
					if(Data.instance.Face.Game.player.getIsGril() && (i==0 || i==1|| i==2 || i==3 || i==6 || i==9))
						TOOL.drawBitmap(g, imMcIconNot, btnPositionData[i+2][0]-imMcIconNot.getWidth()/2, btnPositionData[i+2][1]-imMcIconNot.getHeight()/2, paint);
				}
			}
			
			// Active-effect badges sit in a row at y 75, 40 px apart. Each is its item icon at 0.7
			// scale with the player's remaining count beside it.
			if(game.player.getCanJump()){
				TOOL.paintSF(imMcItemIcon[5], g,  50, 75, imMcItemIcon[5].getWidth(), imMcItemIcon[5].getHeight(), 0.7f, paint);
				TOOL.paintNums(g, imMcNumItem, game.player.getJumpTime(), 50-15, 90, (byte)1, paint);
			}
			
			if(game.player.getPetCanShoot()){
				TOOL.paintSF(imMcItemIcon[6], g,  90, 75, imMcItemIcon[6].getWidth(), imMcItemIcon[6].getHeight(), 0.7f, paint);
				TOOL.paintNums(g, imMcNumItem, game.player.getPetShootTime(), 90-15, 90, (byte)1, paint);
			}
			
			if(game.player.getIsSave()){
				TOOL.paintSF(imMcItemIcon[7], g,  130, 75, imMcItemIcon[7].getWidth(), imMcItemIcon[7].getHeight(), 0.7f, paint);
				TOOL.paintNums(g, imMcNumItem, game.player.getSaveTime(), 130-15, 90, (byte)1, paint);
			}
			
			if(game.player.getIsAttract()){
				TOOL.paintSF(imMcItemIcon[8], g,  170, 75, imMcItemIcon[8].getWidth(), imMcItemIcon[8].getHeight(), 0.7f, paint);
				TOOL.paintNums(g, imMcNumItem, game.player.getAttractTime(), 170-15, 90, (byte)1, paint);
			}
			
			if(game.player.getIsFly()){
				TOOL.paintSF(imMcItemIcon[9], g,  210, 75, imMcItemIcon[9].getWidth(), imMcItemIcon[9].getHeight(), 0.7f, paint);
				TOOL.paintNums(g, imMcNumItem, game.player.getFlyTime(), 210-15, 90, (byte)1, paint);
			}
			
			if(game.player.getIsGril()){
				TOOL.paintSF(imMcItemIcon[10], g,  250, 75, imMcItemIcon[10].getWidth(), imMcItemIcon[10].getHeight(), 0.7f, paint);
				TOOL.paintNums(g, imMcNumItem, game.player.getGrilTime(), 250-15, 90, (byte)1, paint);
			}
				// The black cover fades as the countdown runs: alpha is 255 - frameIndex*5, which
				// is 255 at index 0 and 110 at index 29. paint.reset stops that color and alpha
				// from leaking into the frame image.
				if (timeDown) {
					paint.setColor(0xff000000);
					paint.setAlpha(255 - frameIndex * 5);
					g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, paint);
					paint.reset();
					TOOL.paintImage(g, imMcTWOG,
							400 + frameRects[frameSequence[frameIndex]][4],
							240 + frameRects[frameSequence[frameIndex]][5],
							frameRects[frameSequence[frameIndex]][0],
							frameRects[frameSequence[frameIndex]][1],
							frameRects[frameSequence[frameIndex]][2],
							frameRects[frameSequence[frameIndex]][3], paint);
				}
				
				// Shown during level 1 of mode 0 until the guide reaches step 12.
				if (GameData.curMode == 0 && GameData.curLv == 1 && Data.newGuideStep < 12) {
					TOOL.paintImage(g, game.effectM.im[8], 140, 73, 0, 0, 519, 76, paint);
					TOOL.drawText(g, "新手引导中，无法进行其他操作", 400, 120, 0xffffffff,	30, Paint.Align.CENTER, 255, paint);
				}
				
				// The popup scales about the screen centre. Its text appears only once the scale
				// has reached 1, with the seconds left taken as showTime/FPS. The wording depends
				// on whether OpenRedBoxTime is still 0.
				if (showRed) {
					TOOL.paintSF(imMcRed, g, 400.0f, 240.0f, imMcRed.getWidth() / 2,
							imMcRed.getHeight() / 2, showRedSf, paint);
					if (showRedSf >= 1) {
						TOOL.drawText(g, showTime / Global.FPS + "秒后消失", 400.0f, 250.0f,	30, Paint.Align.CENTER, 0xffffffff,255, paint);
						if ( Data.OpenRedBoxTime == 0) {
							TOOL.paintString(g, 0xffffffff,"百万金币红包任意撒，先抢先得，多枪多得。点击抢红包后获得金币奖励，本次抢红包免费。",244,338, 310, 12,Paint.Align.LEFT, paint);
						} else {
							TOOL.paintString(g, 0xffffffff,"百万金币红包任意撒，先抢先得，多枪多得。点击抢红包后获得金币奖励，仅需"+ GameData.getRmbPriceData(12) + "元。",244,338, 310, 12,Paint.Align.LEFT, paint);
						}
					}
				}
	}
	
	/**
	 * During the countdown only playTWOG runs. Otherwise game time advances only while life is
	 * above 0 and no red-envelope payment is in progress. delayUpdate runs on every call, so a
	 * death outcome still counts down after life reaches 0.
	 */
	public void update(FaceGame game) {
		if (timeDown) {
				playTWOG();
		} else {
			if (getPlayerLifeNum() > 0 && !GameData.showRed) {
				curPlayTime++;
				updateDistance();
				updateRedShow();
				updateTaskTime();
				if(downShootBtn){
					downShootTime++;
					if (downShootTime >= 40) {
						downShootTime = 40;
					}
				}
			}
		}
		delayUpdate();
	}

	/**
	 * Integer division truncates, so a partial second counts as the previous whole second.
	 */
	public int getCurSecond() {
		return curPlayTime / Global.FPS;
	}

	/**
	 * Adds nothing while getIsChuan is true. The integer division means a land speed below 5 also
	 * adds nothing.
	 */
	private void updateDistance() {
		if (!Data.instance.Face.Game.getIsChuan()) {
			curDistance += GameData.gameLandSpeed/DIS_TIME;
			
			// In mode 0 the distance is clamped at the goal, and hasCreateBoss makes sure the boss
			// is created only once even though this branch runs every tick after the goal.
			if (GameData.curMode == 0 && curDistance >= totalDistance) {
				curDistance = totalDistance;
				if (!hasCreateBoss) {
					hasCreateBoss = true;
					Data.instance.Face.Game.npcM.createBoss(0);
				}
			}
		}
	}

	/**
	 * A negative num is damage, a positive num is healing. Damage is dropped with a shield
	 * (setSaveTime(-2) is called instead), in player state 4, while getIsGril holds, or while an
	 * outcome is pending. Healing always applies and is capped at playerTotalHp.
	 */
	public void setPlayerLifeNum(int num) {
		if (num<0) {
			if (Data.instance.Face.Game.player.getIsSave()) {
				Data.instance.Face.Game.player.setSaveTime(-2);
				if ( GameData.curMode == 0 && GameData.curLv == 1) {
					WARN.ComeFace("碰到小怪后保护盾时间将减少",20,400, 120, 0xff3fe4fc);
				}
				return;
			}
			if ( Data.instance.Face.Game.player.state == 4) {
				return;
			}
			if (Data.instance.Face.Game.player.getIsGril() || delay != -1) {
				return;
			}
		}
		playerCurHp += num;
		if (playerCurHp > playerTotalHp) {
			playerCurHp = playerTotalHp;
		}
		// Reaching zero arms a 2-tick type-0 delay, so the death outcome appears two updates
		// later.
		if (playerCurHp <= 0) {
			playerCurHp = 0;
			setDelay(2, 0);
		} else {
			// Non-fatal damage plays sound 15 and spawns effect 3 above the player with the amount
			// lost.
			if(num<0){
				if (GameData.curMode == 0 && GameData.curLv == 1) {
					WARN.ComeFace("使用“生命恢复”可增加生命值",20,400,120, 0xff3fe4fc);
				}
				SoundUtil.getDis().play(15, 0, 0, 1);
				Data.instance.Face.Game.effectM.create(3,
						Data.instance.Face.Game.player.x,
						Data.instance.Face.Game.player.y
								- Data.instance.Face.Game.player.height,
						Math.abs(num));
			}
			
		}
	}

	/**
	 * The first call wins; later calls are ignored until delayUpdate puts delay back to -1.
	 */
	public void setDelay(int delayTime, int delayType) {
		if (delay == -1) {
			delay = delayTime;
			delayToDoType = delayType;
		}
	}

	/**
	 * Example: setDelay(2,0) gives delay 1 after the first call and 0 after the second, and the
	 * type-0 branch runs then. Afterwards delay returns to -1 so the next setDelay can arm.
	 */
	private void delayUpdate() {
		if (delay > 0) {
			delay--;
			if (delay == 0) {
				if (delayToDoType == 0) {
					// Once the guide is finished, a paid revive is offered while fewer than 5
					// revives have been used; after that the package screen is shown. During the
					// guide, mode 0 loses and other modes win.
					if (Data.newGuideStep >= GameData.maxStep) {
						if (GameData.playerReviveNums < 5) {
							int price = GameData.getRmbPriceData(11);
							Data.instance.twosWindow.ComeFace(
									GameData.payNameChinese[11], "名称：复活/价格："
											+ price + "元/", 111,
									price, 2);
						}else{
							if(GameData.curMode==0)
								Data.instance.twosPackage.Show(0, 2, 14);
							else
								Data.instance.twosPackage.Show(0, 1, 14);
						}
					} else {
						if (GameData.curMode == 0) {
							gameLose();
						} else {
							gameWin();
						}
					}
				} else {
					Data.instance.twosPackage.Show(0, 1, 14);
				}
				delay = -1;
			}
		}
		fiBtnG++;
		if(fiBtnG>fsBtnG.length-1){
			fiBtnG = 0;
		}
	}

	public int getPlayerLifeNum() {
		return playerCurHp;
	}

	/**
	 * On the first tick after a reset it plays the ready-go sound and shows the task. When
	 * frameIndex passes the last index it goes back to 0 before render can read frameSequence past
	 * its end, and the countdown ends.
	 */
	private void playTWOG() {
		frameIndex++;
		if (frameIndex == 1) {
			MediaUtil.getDis().play(MediaUtil.MEDIA_ID_ReadyGo, false, 0, 1000);
			 if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：100金币；进度："+ GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1],80,400,120, 0xffff0000);
			 } else {
				 WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：500金币；进度："+ GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1],80,400,120, 0xffff0000);
			 }
		}
		if (frameIndex > frameSequence.length - 1) {
			frameIndex = 0;
			setTimedown(false);
		}
	}

	/**
	 * On level 1 of mode 0 a hint appears every 100 ticks. Every 200 ticks the counter resets and
	 * the task progress is shown again unless the task is done; at 200 both messages fire.
	 */
	private void updateTaskTime() {
		timeForTask++;
		if (GameData.curMode == 0 && GameData.curLv == 1) {
			if (timeForTask % 100 == 0) {
				WARN.ComeFace("本关可免费体验所有满级武器", 80, 400, 120,0xffff0000);
			}
		}
		if (timeForTask % 200 == 0) {
			timeForTask = 0;
			if (GameData.getTaskDone()) {
				return;
			} else {
				if(GameData.curMode == 0 && GameData.curLv == 1) {
					WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：100金币；进度："+ GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1],80,400,120, 0xffff0000);
				} else {
					WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：500金币；进度："+ GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1],80,400,120, 0xffff0000);
				}
			}
		}
	}
	
	/**
	 * btnsn is the btnPositionData row. Item buttons pass btnsn - 2 as the item id and use stock
	 * if any is held, otherwise they try to buy.
	 */
	public void enterFun(int btnsn) {
		switch (btnsn) {
		case 0:
		case 14:
			Data.instance.Face.Game.player.setHandlerEvent(0, 0);
			break;
		// Row 2 switches straight to weapon state 0 without using an item.
		case 2:
			Data.instance.Face.Game.player.setStateOut( 0);
			break;
		case 3:
		case 4:
		case 5:
			// On level 1 of mode 0 the weapons at rows 3 to 5 are used without checking stock.
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				useItem(btnsn - 2, 0);
			} else {
				if (Data.ItemData[btnsn - 2] >= 1) {
					useItem(btnsn - 2, 0);
				} else {
					buyItem(btnsn - 2);
				}
			}
			break;
		case 6:
			// Healing (item 4) is refused at full life before stock or price are checked.
			if (playerCurHp >= playerTotalHp) {
				WARN.ComeFace("生命值已满，无需补充",30,0,200, 0xff3fe4fc);
			} else if (Data.ItemData[4] > 0) {
				useItem(btnsn - 2, 0);
			}else {
				buyItem(btnsn - 2);
			}break;
		case 7:
		case 11:
			if (Data.ItemData[btnsn - 2] > 0) {
				useItem(btnsn - 2, 0);
			} else {
				buyItem(btnsn - 2);
			}
			break;
		case 8://派宠物出来打人
			if(Data.CurFightPetID<0)
				WARN.ComeFace("当前没有宠物出战，无法使用该道具",30,0,0, 0xff3fe4fc);
			else{
				if (Data.ItemData[btnsn - 2] > 0) {
					useItem(btnsn - 2, 0);
				} else {
					buyItem(btnsn - 2);
				}
			}
			break;
		case 9:
		case 10:
			 // While the guide is below step 12, these rows send handler events 6 or 7 with 60
			 // instead of using an item.
			 if (Data.newGuideStep < 12) {
				Data.instance.Face.Game.player.setHandlerEvent(btnsn - 3, 60);
			} else {
				if (Data.ItemData[btnsn - 2] > 0) {
					useItem(btnsn - 2, 0);
				} else {
					buyItem(btnsn - 2);
				}
			}
			break;
		case 12:
			if (Data.ItemData[btnsn - 2] > 0) {
				useItem(btnsn - 2, 0);
			} else {
				buyItem(btnsn - 2);
			}
			break;
		case 13:
			// Each press resets the hold timer, but event 1 is sent only when the button is not
			// already marked as held.
			downShootTime = 0;
			if (!downShootBtn) {
				Data.instance.Face.Game.player.setHandlerEvent(1, 0);
				downShootBtn = true;
			}
			break;
		case 15:
			if (GameData.curMode == 0) {
				Data.instance.twosWindow.ComeFace(
						GameData.payNameChinese[10], "是否马上通过本关卡？", 110,
						GameData.getRmbPriceData(10), 2);
			}
			break;
		}

	}


	public boolean getTimedown() {
		return timeDown;
	}

	/**
	 * frameIndex resets only on a change from false to true, so setting true again leaves a
	 * running countdown alone.
	 */
	public void setTimedown(boolean _boo) {
		if (timeDown != _boo) {
			timeDown = _boo;
			if (timeDown) {
				frameIndex = 0;
			}
		}
	}

	/**
	 * Does nothing while the popup is open, so repeated calls do not restart its 100-tick timer.
	 */
	public void setRed() {
		if (!showRed) {
			showRed = true;
			showTime = 100;
			showRedSf = 0.1f;
		}
	}

	/**
	 * The scale grows by 0.1 per tick from 0.1 and is held at 1. The popup closes when showTime
	 * reaches 0.
	 */
	private void updateRedShow() {
		if (showRed) {
			showRedSf += 0.1f;
			if (showRedSf >= 1) {
				showRedSf = 1;
			}
			showTime--;
			if (showTime <= 0) {
				showTime = 0;
				showRed = false;
			}
		}
	}
	/**
	 * A tap on the red popup (140x174 at the screen centre) takes precedence over the buttons. The
	 * first opening is free and adds 1000 to 2000 gold. Later openings start payment 12 and set
	 * GameData.showRed, which freezes game time in update.
	 */
	public void onTouchDown(float tx, float ty) {
		if (showRed && TOOL.hitTestPoint1(tx, ty, 400, 240, 140, 174)) {
					showRed = false;
					if (Data.OpenRedBoxTime == 0) {
						int ranGold = MathUtils.ranNumInt(1000, 2000);
						Data.setGold(ranGold);
						WARN.ComeFace("恭喜获得红包奖励" + ranGold + "金币", 20,400, 120, 0xffffff);
						GameData.GameCurUseRed += 1;
						Data.OpenRedBoxTime = Data.OpenRedBoxTime + 1;
					} else {
						GameData.startPay(12, 0);
						GameData.showRed = true;
					}
					return;
		}
			// Stops at the first row that matches, so overlapping rows resolve to the lower index.
			for (int i = 0, len = btnPositionData.length; i < len; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
					Option = i;
					btn_sf[i]=0.9f;
					enterFun(Option);
					break;
				}
			}
	}
	
	/**
	 * 购买道具
	 */
	public void buyItem(int itemId){
		int priceType=GameData.GetPriceOfItem(itemId)[0];
		String itemPriceType=(GameData.GetPriceOfItem(itemId)[0]==0?"钻石":"金币");
		int itemPrice=GameData.GetPriceOfItem(itemId)[1];
		if(priceType==0){
			if(itemPrice<=Data.getStone()){
				Data.setStone(-itemPrice);
				useItem(itemId, 1);
			}else
				Data.instance.twosWindow.ComeFace("系统提示", itemPriceType+"不足，是否马上获得更多"+itemPriceType+"？", 80, 0, 0);
		}else{
			if(itemPrice<=Data.getGold()){
				Data.setGold(-itemPrice);
				useItem(itemId, 1);
			}else
				Data.instance.twosWindow.ComeFace("系统提示", itemPriceType+"不足，是否马上获得更多"+itemPriceType+"？", 80, 0, priceType);
		}
	}
	
	/**
	 * 道具使用
	 */
	public void useItem(int itemId, int type) {
		if (type == 1) {
			Data.ItemData[itemId] += 1;//买回来的，相当于买了再次点购买一样
		}
		switch (itemId) {
		case 1:
		case 2:
		case 3:
			Data.instance.Face.Game.player.setStateOut( itemId);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("武器更换成功", 20,400,120, 0xff3fe4fc);
			}
			break;
		case 4:
			Data.ItemData[4]--;
			setPlayerLifeNum(1);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("生命值增加",20,400,120,0xff3fe4fc);
			}
			break;
		case 5:
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(4, GameData.GetPlayerCurLvData(Data.PlayerLevel)[0]);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("获得双连跳技能",20, 400,120, 0xff3fe4fc);
			}
			break;
		case 6:
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(5, GameData.GetPlayerCurLvData(Data.PlayerLevel)[1]);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("宠物开始火力支援", 20,400,120, 0xff3fe4fc);
			}
			break;
		case 7:
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(6, GameData.GetPlayerCurLvData(Data.PlayerLevel)[2]);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("成功开启保护盾", 20,400,120, 0xff3fe4fc);
			}
			break;
		case 8:
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(7, GameData.GetPlayerCurLvData(Data.PlayerLevel)[3]);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("吸铁石使用成功", 20,400,120, 0xff3fe4fc);
			}
			break;
		case 9:
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(8, GameData.GetPlayerCurLvData(Data.PlayerLevel)[4]);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("获得飞翔技能，按跳跃键可飞翔",20,400,120, 0xff3fe4fc);
			}
			break;
		case 10:
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(9, 30);
			Data.instance.Face.Game.player.setHandlerEvent(10, 3);
			if (GameData.curMode == 0 && GameData.curLv == 1) {
				WARN.ComeFace("无敌战车更换成功",20, 400,120, 0xff3fe4fc);
			}
			break;
		default:
			break;
		}
		// Counts the use of each item id in GameData, including item 0, which has no effect in the
		// switch above.
		switch (itemId) {
		case 0:
			GameData.GameCurUseItem0+=1;
			break;
		case 1:
			GameData.GameCurUseItem1+=1;
			break;
		case 2:
			GameData.GameCurUseItem2+=1;
			break;
		case 3:
			GameData.GameCurUseItem3+=1;
			break;
		case 4:
			GameData.GameCurUseItem4+=1;
			break;
		case 5:
			GameData.GameCurUseItem5+=1;
			break;
		case 6:
			GameData.GameCurUseItem6+=1;
			break;
		case 7:
			GameData.GameCurUseItem7+=1;
			break;
		case 8:
			GameData.GameCurUseItem8+=1;
			break;
		case 9:
			GameData.GameCurUseItem9+=1;
			break;
		case 10:
			GameData.GameCurUseItem10+=1;
			break;
		default:
			break;
		}
	}
	
	/**
	 * A tap on the popup closes it without a reward. Every row restores its scale; row 1 pauses. A
	 * shoot-down release after 40 or more held ticks sends nothing and keeps downShootBtn set, so
	 * the next press only resets the timer.
	 */
	public void onTouchUp(float tx, float ty) {
		if (showRed && TOOL.hitTestPoint1(tx, ty, 400, 240, 140, 174)) {
					showRed = false;
					return;
		}
			for (int i = 0, len = btnPositionData.length; i < len; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
						btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					btn_sf[i] = 1;
					switch (Option) {
					case 0:
					case 14:
						 Data.instance.Face.Game.player.setHandlerEvent(3, 0);
						break;
					case 1:
						gamePause();
						break;
					case 13:
						if (downShootTime < 40) {
							Data.instance.Face.Game.player.setHandlerEvent(2, 0);
							downShootBtn = false;
						}
						break;
					}
					break;
				}
			}
	}  
	
	/**
	 * Closes the red popup, moves the game into state 1 and sets up the pause screen.
	 */
	public void gamePause() {
		showTime = 0;
		showRed = false;
		Data.instance.Face.Game.setGameState(1);
		Data.instance.Face.Game.pause.InitDatas((byte) 1);
		Data.instance.Face.Game.pause.InitImage((byte) 2);
	}
	/**
	 * Records result 1, plays sound 12, moves the game into state 2 and sets up the win screen.
	 */
	public void gameWin() {
		showTime = 0;
		showRed = false;
		GameData.gameResult = 1;
		SoundUtil.getDis().play(12, 0, 0, 1);
		Data.instance.Face.Game.setGameState(2);
		Data.instance.Face.Game.win.InitDatas((byte) 1);
		Data.instance.Face.Game.win.InitImage((byte) 2);
	}
	/**
	 * Records result 0, plays sound 13, moves the game into state 2 and sets up the lose screen.
	 */
	public void gameLose() {
		showTime = 0;
		showRed = false;
		GameData.gameResult = 0;
		SoundUtil.getDis().play(13, 0, 0, 1);
		Data.instance.Face.Game.setGameState(2);
		Data.instance.Face.Game.lose.InitDatas((byte) 1);
		Data.instance.Face.Game.lose.InitImage((byte) 2);
	}
	
	/**
	 * Releases the bitmaps loaded in initImage; initImage must run again before render is used.
	 */
	public void freeImage() {
		TOOL.freeImg(imBtnCicleJump);
		TOOL.freeImg(imBtnCicleGun);
		TOOL.freeImg(imBtnPause);
		TOOL.freeImg(imBtnIconBack);
		TOOL.freeImg(imMcNumMoney);
		TOOL.freeImg(imMcNumItem);
		TOOL.freeImg(imMcIconNot);
		TOOL.freeImg(imMcMainUiBack);
		TOOL.freeImg(imMcIconHp0);
		TOOL.freeImg(imMcIconHp1);
		TOOL.freeImg(imMcIconGold);
		TOOL.freeImg(imMcIconDistance);
		TOOL.freeImgArr(imMcItemIcon);
		TOOL.freeImg(imMcTWOG);
		TOOL.freeImg(imMcKeyTips);
		TOOL.freeImg(imMcPoint);
		TOOL.freeImg(imIconPause);
		TOOL.freeImg(imTextMax);
		TOOL.freeImg(imMcIconStone);
		TOOL.freeImg(imBtnGuoguan);
		TOOL.freeImg(imMcRed);
		}
	
	
}
