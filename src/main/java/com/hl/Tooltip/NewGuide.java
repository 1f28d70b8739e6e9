/*
 * Walks the player through a fixed tutorial. It overlays a speech bubble and a pointing hand on
 * whichever screen the current step expects, and calls that screen's own enterFun when the player
 * taps the marked spot or presses the right key. The step index lives in Data.newGuideStep. Menu
 * steps are visible at once through initCanShow, while upData reveals in-game steps when the run
 * reaches set distances and pauses the game. Every input path goes through getCanShow, and
 * enterFun performs the step's action, advances the index and recomputes canShow.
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
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

/**
 * Tutorial overlay driven by Data.newGuideStep (0 to 22). Each step picks one row from talkText,
 * backPosition, btnPositionData and idToFaceId, so all four tables must keep 23 entries in the
 * same order.
 */
public class NewGuide extends FaceBase{
	
	/**
	 * One prompt per step; render draws the row for Data.newGuideStep inside the bubble image.
	 */
	private String[] talkText;
	/**
	 * Pointing hand, drawn at the top-left corner of the current step's button rectangle.
	 */
	private Bitmap imMcHand;
	/**
	 * Whether the current step's prompt may appear; initCanShow sets it on each step change, and
	 * upData switches it on for in-game steps 3 to 12.
	 */
	public boolean canShow;
	private Bitmap imMcNewguidBack;
	/**
	 * Once true, getCanShow returns false and upData does nothing; it is set when the step index
	 * reaches GameData.maxStep.
	 */
	public boolean guideEnd;
	/**
	 * Top-left x, y of the bubble image per step; the prompt text is drawn 159 to the right of and
	 * 53 below this point.
	 */
	private int[][] backPosition;
	/**
	 * Screen index, compared with FaceManager.CanvasIndex, that must be showing for each step; for
	 * example step 0 needs 2 and steps 3 to 13 need 6.
	 */
	private int[] idToFaceId;
	/**
	 * Data must be set up before images, because InitImage checks guideEnd, which InitDatas sets.
	 */
	public NewGuide(){
		InitDatas((byte)0);
		InitImage((byte)0);
	}

	@Override
	public void InitClass(byte infoID) {
	}

	@Override
	public void InitDatas(byte infoID) {
		guideEnd = false;
		if (!guideEnd){
			// Run before the tables are filled: it only reads Data.newGuideStep and sets canShow
			// for the current step.
			initCanShow();
			// Device type 0 and every other type differ only in btnPositionData rows 0 (y 435
			// versus 340), 14 and 16; the text, bubble and screen tables hold the same values in
			// both branches.
			if (Global.getDeviceType() == 0) {
				// Each row is x, y, width, height of the tap target for that step; the touch
				// handlers hit-test these raw values, while render adds Data.instance.offsetX and
				// offsetY to place the hand.
				btnPositionData = new int[][] { 
						{  400,  435,  580,  270},
						{  495,  429,  151,   50},
						{  101,  128,  53,  52},
						
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  690,  450,  48,  48},
						{  757,  447,  80,  79},
						{  773,  198,  48,  48},
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  622,  380,  50,  53},
						{  557,  440,  96,  35},
						{  275,  174,  67,  36},
						
						{  530,  376,  96,  33},
						{  216,  397,  139,  41},
						{  656,   99,  57,  58},
						
						{  671,  376,  96,  33},
						{  166,  396,  80,  38},
						{  656,  118,  56,  58},
						{  495,  429,  151,   50},
						{  201,  128,  53, 52},
				};
				initSfArrData();
				talkText = new String[] {
						"你好，欢迎进入《火力冒险王》，点击屏幕开始你的冒险之旅吧！",      //0
						"点击“选关模式”选择关卡",       //1
						"点击当前关卡，进入游戏",  //2
						"点击”跳跃按钮“跳跃",    //3
						"点击“跳跃按钮”跳跃",      //4
						"点击”跳跃按钮“跳跃",       //5
						"道路上的障碍物会对人物造成伤害，可以通过跳跃来躲避它，点击“跳跃按钮”跳跃", //6
						"“保护盾”可以保护人物不受到伤害，点击“保护盾”按钮使用”保护盾“（新手引导中他会一直保护人物不受伤害哦）",   //7
						"点击”跳跃按钮“跳跃",   //8
						"使用“吸铁石”可以吸取道路上的金币和积分，金币可以同来升级装备和人物，点击小手位置使用“吸铁石”（新手引导中吸铁石效果时间延长）", // 9
						" BOSS来临！消灭BOSS会有冲刺奖励哦，赶紧消灭它吧！点击”跳跃按钮“跳跃", // 10
						"通过跳跃提升高度可以更容易的攻击BOSS，点击”跳跃按钮“跳跃", //11
						"刷新积分记录可获得免费礼包，点击小手位置打开礼包",              //12
						"请点击”主菜单“按钮切换到主菜单界面",               //13
						"请点击”升级“按钮，将破坏者升级到10级",                //14
						"请点击”人物升级按钮“",               //15
						"请点击”升级“按钮将人物升级到5级",                  //16
						"人物升级成功，请点击”关闭”按钮",   //17
						"请点击”更换宠物“按钮",           //18
						"请点击小手位置购买宠物",        //19
						"宠物购买成功，请点击”关闭”按钮",    //20
						"请点击”选关模式“按钮",                 //21
						"请点击当前关卡按钮开始游戏"    //22
				};
				backPosition = new int[][] { {0, 250}, {255, 221}, {155, 8}, 
						{295, 130}, {295, 130}, {295, 130}, {295, 130},
						{295, 130}, {295, 130}, {295, 130},
						{295, 130}, {295, 130}, {388, 140},
						{325, 233}, {385, 59}, {139, 226}, {305, 237},
						{287, 11},{264, 226}, {196, 203}, {282, 1},
						{255, 221}, {255, 8}
				};
				idToFaceId = new int[] {2, 13, 5, 6, 6, 6, 6, 6, 6, 6, 6, 
						6, 6, 6, 13, 13, 9, 9, 13, 26, 26, 13,
						5};
			}else{
				btnPositionData = new int[][] { 
						{  400,  340,  580,  270},
						{  495,  429,  151,   50},
						{  101,  128,  53,  52},
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  690,  450,  48,  48},
						{  757,  447,  80,  79},
						{  773,  198,  48,  48},
						{  757,  447,  80,  79},
						{  757,  447,  80,  79},
						{  622,  380,  50,  53},
						{  557,  440,  96,  35},
						{  314,  174,  76,  41},
						
						{  530,  376,  96,  33},
						{  216,  388,  139,  41},
						{  656,   99,  57,  58},
						
						{  671,  376,  96,  33},
						{  166,  396,  80,  38},
						{  656,  118,  56,  58},
						{  495,  429,  151,   50},
						{  201,  128,  53,  52},
				};
				initSfArrData();
				talkText = new String[] {
						"你好，欢迎进入《火力冒险王》，点击屏幕开始你的冒险之旅吧！",      //0
						"点击“选关模式”选择关卡",       //1
						"点击当前关卡，进入游戏",  //2
						"点击”跳跃按钮“跳跃",    //3
						"点击“跳跃按钮”跳跃",      //4
						"点击”跳跃按钮“跳跃",       //5
						"道路上的障碍物会对人物造成伤害，可以通过跳跃来躲避它，点击“跳跃按钮”跳跃", //6
						"“保护盾”可以保护人物不受到伤害，点击“保护盾”按钮使用”保护盾“（新手引导中他会一直保护人物不受伤害哦）",   //7
						"点击”跳跃按钮“跳跃",   //8
						"使用“吸铁石”可以吸取道路上的金币和积分，金币可以同来升级装备和人物，点击小手位置使用“吸铁石”（新手引导中吸铁石效果时间延长）", // 9
						" BOSS来临！消灭BOSS会有冲刺奖励哦，赶紧消灭它吧！点击”跳跃按钮“跳跃", // 10
						"通过跳跃提升高度可以更容易的攻击BOSS，点击”跳跃按钮“跳跃", //11
						"刷新积分记录可获得免费礼包，点击小手位置打开礼包",              //12
						"请点击”主菜单“按钮切换到主菜单界面",               //13
						"请点击”升级“按钮，将破坏者升级到10级",                //14
						"请点击”人物升级按钮“",               //15
						"请点击”升级“按钮将人物升级到5级",                  //16
						"人物升级成功，请点击”关闭”按钮",   //17
						"请点击”更换宠物“按钮",           //18
						"请点击小手位置购买宠物",        //19
						"宠物购买成功，请点击”关闭”按钮",    //20
						"请点击”选关模式“按钮",                 //21
						"请点击当前关卡按钮开始游戏"    //22
				};
			}
			// Assigned for every device type, so on type 0 these rows replace the identical ones
			// set inside the branch above.
			backPosition = new int[][] { {0, 250}, {255, 221}, {155, 8}, 
					{295, 130}, {295, 130}, {295, 130}, {295, 130},
					{295, 130}, {295, 130}, {295, 130},
					{295, 130}, {295, 130}, {388, 140},
					{325, 233}, {385, 59}, {139, 226}, {305, 237},
					{287, 11},{264, 226},  {196, 203}, {282, 1},
					{255, 221}, {255, 8}
			};
			idToFaceId = new int[] {2, 13, 5, 6, 6, 6, 6, 6, 6, 6, 6, 
					6, 6, 6, 13, 13, 9, 9, 13, 26, 26, 13,
					5};
		}
	}

	@Override
	public void InitImage(byte infoID) {
		// InitDatas sets guideEnd false first, so construction always loads both images.
		if (!guideEnd){
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
			imMcNewguidBack = TOOL.readBitmapFromAssetFile("faceTwos/imMcNewguidBack.png");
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
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcNewguidBack);
	}

	@Override
	public void ComeFace(MC activity, int infoID) {
	}

	@Override
	public void exitFun() {
	}

	@Override
	public void render(Canvas canvas, Paint paint, MC view) {
		// getCanShow first rejects steps at or past GameData.maxStep, so every table lookup below
		// uses an index the tables hold.
		if (getCanShow()){
			TOOL.drawBitmap(canvas, imMcNewguidBack, backPosition[Data.newGuideStep][0], backPosition[Data.newGuideStep][1], paint);
			TOOL.paintString(canvas, 0xff000000, talkText[Data.newGuideStep], backPosition[Data.newGuideStep][0] + 159, backPosition[Data.newGuideStep][1] + 53, 175, 14, Paint.Align.LEFT, paint);		
			TOOL.drawBitmap(canvas, imMcHand, btnPositionData[Data.newGuideStep][0] + Data.instance.offsetX, btnPositionData[Data.newGuideStep][1] + Data.instance.offsetY, paint);
		}
	}

	@Override
	public void upData(MC activity) {
		// upData only decides when an in-game prompt is revealed; it never advances the step
		// itself.
		if (!guideEnd){
			if (FaceManager.CanvasIndex == FaceManager.Face_Gaps){
				return;
			}
			if (!Data.instance.Face.Menu.hasGet){
				return;
			}
			if (!getCurFaceDoneNew()){
				return;
			}
			// pause the game once the run reaches the distance of the current guide step
			switch (Data.newGuideStep) {
				// Example: step 3 starts with canShow false; once curDistance reaches 390 the
				// prompt appears and stopUpdate freezes the game until enterFun clears it. Later
				// steps wait for 450, 520, 600, 690, 820, 970, 1070 and 1380.
				case 3:{
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 390) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 4: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 450) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 5: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 520) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 6: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 600) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 7: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 690) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 8: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 820) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 9: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 970) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 10: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 1070) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 11: {
					if (!canShow){
						if (activity.Face.Game.mainUI.curDistance < 1380) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				break;
				case 12: {
					if (!canShow){
						// Step 12 waits for gameState 2 instead of a distance; control then
						// reaches the default return, which ends the method just as a break would.
						if (activity.Face.Game.gameState != 2) return;
						canShow = true;
						activity.Face.Game.stopUpdate = true;
					}
				}
				default:{
					return;
				}
			}
		}
	}
	
	/**
	 * Steps 0 to 2 and 13 to 22 are menu steps shown at once; every other value, including 3 to 12
	 * and anything past 22, starts hidden so upData can reveal it.
	 */
	public void initCanShow(){
		switch (Data.newGuideStep) {
		case 0:{
			canShow = true;
		}
		break;
		case 1:{
			canShow = true;
		}
		break;
		case 2:{
			canShow = true;
		}
		break;
		case 13:{
			canShow = true;
		}
		break;
		case 14:{
			canShow = true;
		}
		break;
		case 15:{
			canShow = true;
		}
		break;
		case 16:{
			canShow = true;
		}
		break;
		case 17:{
			canShow = true;
		}
		break;
		case 18:{
			canShow = true;
		}
		break;
		case 19:{
			canShow = true;
		}
		break;
		case 20:{
			canShow = true;
		}
		break;
		case 21:{
			canShow = true;
		}
		break;
		case 22:{
			canShow = true;
		}
		break;
		default:{
			canShow = false;
		}
		}
	}
	
	public boolean getCanShow(){
		// This must run before getCurFaceDoneNew, which would index idToFaceId past its 23
		// entries. It also latches guideEnd.
		if (Data.newGuideStep >= GameData.maxStep){
			guideEnd = true;
			return false;
		}
		if (guideEnd){
			return false;
		}
		// The remaining checks hide the overlay while the gap screen runs, before the menu's
		// hasGet flag is set, until the step is revealed, while a tips or window popup is open,
		// and while a screen other than the expected one is showing.
		if (FaceManager.CanvasIndex == FaceManager.Face_Gaps){
			return false;
		}
		if (!Data.instance.Face.Menu.hasGet){
			return false;
		}
		if (!canShow){
			return false;
		}
		if (Data.instance.twosTips.show){
			return false;
		}
		if (Data.instance.twosWindow.show){
			return false;
		}
		if (!getCurFaceDoneNew()){
			return false;
		}
		return true;
	}
	
	public boolean getCurFaceDoneNew(){
		// Example: at step 19 this holds only when CanvasIndex equals 26.
		return FaceManager.CanvasIndex == idToFaceId[Data.newGuideStep];
	}


	@Override
	public void keyPressed(int keyCode, MC activity) {
		if (getCanShow()){
			// Key code 10 confirms the menu, shield (7), magnet (9) and later menu steps, and key
			// code 13 confirms the jump steps; any other key and step pair leaves the step
			// unchanged.
			switch (keyCode) {
			case 10:{
				switch (Data.newGuideStep) {
				case 0:
				case 1:
				case 2:
				case 7:{//保护盾
					enterFun(Data.newGuideStep);
				}break;
				case 9:{//吸铁石
					enterFun(Data.newGuideStep);
				}break;
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:{
					enterFun(Data.newGuideStep);
				}break;
				default:{
					return;
				}
				}
			}break;
			case 13:{
				switch (Data.newGuideStep) {
				case 3:
				case 4:
				case 5:
				case 6:
				case 8:
				case 10:
				case 11:{
					enterFun(Data.newGuideStep);
				}break;
				default:return;
				}
			}
			default:{
			}
			}
		}
	}

	@Override
	public void keyRelease(int keyCode, MC activity) {
		// Called only for its side effect of setting guideEnd once every step is done.
		getCanShow();
	}

	@Override
	public void onTouchDown(float touX, float touY) {
		if (getCanShow()){
			 // Cleared on every press, so a release counts only when it lands on the same
			 // rectangle that was pressed.
			 downOption = -1;
			 // Runs exactly once, testing only the current step's rectangle.
			 for (int i = Data.newGuideStep; i < Data.newGuideStep + 1; i++) {
				if (TOOL.hitTestPoint1(touX, touY,
						btnPositionData[i][0],
						btnPositionData[i][1],
						btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					btn_sf[i] = 0.9f;
					SoundUtil.getDis().play(0, 0, 0, 1);
					downOption = Option;
					return;
				}
			}
		}
	}

	@Override
	public void onTouchUp(float touX, float touY) {
		if (getCanShow()){
	        if (btnPositionData != null && btn_sf != null){
	        	// initSfArrData is called on every release, before the hit test.
	        	initSfArrData();
	            // Starts at the current step's row, so a hit on it wins over later rows that share
	            // the same rectangle, such as 757, 447, 80, 79 used by most of steps 3 to 11.
	            for (int i = Data.newGuideStep; i < btnPositionData.length; i++) {
	                if (TOOL.hitTestPoint1(touX, touY,
	                        btnPositionData[i][0],
	                        btnPositionData[i][1],
	                        btnPositionData[i][2],
	                        btnPositionData[i][3])) {
	                    Option = i;
	                    // Advances only when press and release both hit the current step's
	                    // rectangle; a release on a later step's rectangle is swallowed by the
	                    // return below.
	                    if (downOption == Option && Option == Data.newGuideStep){
	                		enterFun(Data.newGuideStep);
	                    }
	                    return;
	                }
	            }
	        }
		}
	}
	
    @Override
    public void enterFun(int Option) {
		// Checked again here because enterFun is also public and can be called from outside the
		// input handlers.
		if (getCanShow()){
            boolean doSome = true;
			switch (Data.newGuideStep) {

			case 0:
                Data.instance.Face.Menu.enterFun(5);
				break;
			case 1:
                Data.instance.Face.Dialog.enterFun(10);
				break;
			case 2:case 22:
                Data.instance.Face.ChooseLv.enterFun(1);
				break;
			case 3:case 4:case 5:case 6:
			case 8:case 10:case 11:
                // Clears the pause set by upData before forwarding the jump, so the run resumes.
                Data.instance.Face.Game.stopUpdate = false;
                Data.instance.Face.Game.mainUI.enterFun(0);
				break;				
			case 7:
                Data.instance.Face.Game.stopUpdate = false;
                Data.instance.Face.Game.mainUI.enterFun(9);
				break;
			case 9:
                Data.instance.Face.Game.stopUpdate = false;
                Data.instance.Face.Game.mainUI.enterFun(10);
				break;
			case 12:
                Data.instance.Face.Game.stopUpdate = false;
                Data.instance.Face.Game.win.enterFun(2);
				break;
			case 13:
                Data.instance.Face.Game.stopUpdate = false;
                Data.instance.Face.Game.win.enterFun(1);
				break;				
			case 14:{
                Data.instance.Face.Dialog.enterFun(2);
				// ItemData[0] is read after the dialog call; while it is below 10 the step stays
				// at 14 and each tap calls Dialog.enterFun(2) again.
				if (Data.ItemData[0] < 10){
					doSome = false;
				}
			}
				break;
			case 15:
                Data.instance.Face.Dialog.enterFun(8);
				break;
			case 16:{
                Data.instance.Face.Shop.enterFun(1);
				// Likewise, step 16 repeats Shop.enterFun(1) on each tap until PlayerLevel is read
				// as 5 or more.
				if (Data.PlayerLevel < 5){
					doSome = false;
				}
			}
				break;
			case 17:
                Data.instance.Face.Shop.enterFun(0);
				break;
			case 18:
                Data.instance.Face.Dialog.enterFun(9);
				break;
			case 19:
                Data.instance.Face.PetShop.enterFun(3);
				break;
			case 20:
                Data.instance.Face.PetShop.enterFun(2);
				break;
			case 21:
                Data.instance.Face.Dialog.enterFun(10);
				break;				
			default:
				// Steps with no case leave the index unchanged.
				doSome = false;
				break;
			}
			// After advancing, initCanShow decides whether the next prompt shows at once; for
			// example leaving step 2 makes step 3 hidden until upData sees distance 390. Reaching
			// GameData.maxStep latches guideEnd here as well.
			if (doSome){
				Data.newGuideStep++;
				initCanShow();
				if (Data.newGuideStep >= GameData.maxStep){
					guideEnd = true;
				}
			}
		}
	}

}
