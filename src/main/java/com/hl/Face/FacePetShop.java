/*
 * Runs the pet shop screen: it shows six pet cards with their stats, a price or a fight/rest
 * label, and lets the player buy a pet or pick which pet fights. InitDatas(1) builds the button
 * table, names, rush texts and sprite tables, and InitImage(2) loads every bitmap; render reads
 * all of these, so both must run first. upData steps the shared frame counter imMcFi, which render
 * uses to animate only the fighting pet. enterFun acts on the pressed button index and changes the
 * global Data.PetData ownership flags and Data.CurFightPetID. The render method reads that same
 * state, so any change shows on the next frame.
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
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FacePetShop extends FaceBase {

	
	private Bitmap imMcBack;//背景图片
	private int imMcFi;
	private Bitmap[] imMcPet;
	private Bitmap imMcUpBack;
	private Bitmap imMcIconStone;
	private Bitmap imMcIconGold;
	private Bitmap imMcIconRmb;
	private Bitmap imMcNumMoney;
	private Bitmap imMcNumPrice;
	private Bitmap imBtnAddToken;//加款的按钮	
	private Bitmap imBtnReturn;
	private Bitmap imMcIconBack;
	private Bitmap imBtnBack;
	private Bitmap imMcHand;//手形
	private Bitmap imMcBackRect;
	private Bitmap imMcTitleBack;
	private Bitmap imTextTitleName;
	private Bitmap imMcInfoBack;
	private Bitmap imMcIconFight;
	private Bitmap imTextFight;
	private Bitmap imTextFree;
	private Bitmap imTextMax;

	private String[] petName;
	private String[] petInfo;
	
	private int[][] imMcFsData;
	private int[][][] imMcFrameData;
	
	private boolean showWindow;
	private int showTime;
	
	
	
	@Override
	public void InitDatas(byte type) {
		switch(type){
		case 1:{
			// The cursor starts on button 3, the first pet card; each btnPositionData row is
			// indexed by the same Option value that enterFun receives.
			Option = 3;
			btnPositionData=new int[][]{
					{160,24,37,39},//购买钻石
					{336,24,37,39},//购买金币
					{761,35,56,56},//回到父菜单
					{144,391,90,35},//宠物乐乐
					{246,391,90,35},//宠物飞天喵
					{348,391,90,35},//宠物萌小飞
					{450,391,90,35},//宠物乐精灵
					{552,391,90,35},//宠物机甲宝宝
					{654,391,90,35},//宠物雷电兽
			};
			initSfArrData();//自动初始化变长按钮的数据
			petName= new String[]{"乐乐","飞天喵","萌小飞","乐精灵","机甲宝宝","雷电兽"};
			// The rush texts are built once here, so the distances stay fixed until InitDatas runs
			// again.
			petInfo= new String[]{"开局冲刺"+getRushDistance(0)+"米","开局冲刺"+getRushDistance(1)+"米",
					"开局冲刺"+getRushDistance(2)+"米","开局冲刺"+getRushDistance(3)+"米","开局冲刺"+getRushDistance(4)+"米",
					"开局冲刺"+getRushDistance(5)+"米"};
			//图片data
			imMcFrameData = new int[][][]		
			{	
				//图片数据0
				{
					{0,1,42,35,-21,-35},
					{45,1,38,35,-20,-35},
				},
				//图片数据1
				{
					{0,1,61,59,-31,-59},
					{64,2,59,58,-30,-58},
					{126,2,59,58,-30,-58},
					{187,5,60,55,-30,-55},
					{250,2,59,58,-30,-58},
					{312,1,59,59,-30,-59},
				},
				//图片数据2
				{
					{1,1,73,72,-40,-87},
					{77,16,66,58,-33,-73},
					{145,15,58,80,-26,-73},
					{206,16,52,76,-19,-73},
				},
				//图片数据3
				{
					{2,2,46,51,-23,-51},
					{51,2,46,50,-23,-51},
				},
				//图片数据4
				{
					{2,1,39,67,-20,-64},
					{43,1,38,60,-19,-64},
					{84,1,39,67,-20,-64},
					{126,1,38,67,-20,-64},
				},
				//图片数据5
				{
					{2,1,72,67,-36,-67},//左下
					{77,1,73,65,-37,-65},//右下
					{152,4,76,64,-38,-64},//右上
					{230,3,69,67,-35,-67},//左上
				},
				
				
				};	
			//所有时间快帧数
			imMcFsData = new int[][]		
			{				
				{0,0,1,1,0,0,1,1},						
				{0,0,1,1,2,2,3,3,4,4,5,5},
				{0,0,1,1,2,2,3,3},
				{0,0,1,1,0,0,1,1,},							
				{0,0,1,1,2,2,3,3},	
				{0,0,3,3,2,2,1,1},							
			};
			// The frame counter is reset so the fighting pet's animation starts from its first
			// step each time the screen opens.
			imMcFi=0;
			showWindow=false;
			// The window flag is set only after the guide has reached its last step and pet 5 is
			// still not owned.
			if(Data.newGuideStep>=GameData.maxStep&&Data.PetData[5]==0){
				showWindow=true;
				showTime=2;
			}
		}
		// Case 1 has no break and falls into default, which only breaks.
		default:break;		
		}

	}
	
	@Override
	public void InitClass(byte type) {

	}
	private int getRushDistance(int petId) {
		
		// The arithmetic is integer and multiplies before dividing, so a run distance of 3 gives
		// 3*20*40/5 = 480 with nothing lost to rounding.
		return GameData.getPetRunDistance(petId)*20*40/5;
	}

	@Override
	public void FreeDatas() {

	}
	
	@Override
	public void FreeClass() {

	}

	@Override
	public void InitImage(byte type) {
		switch(type){
		case 2:{
			imMcUpBack=TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
			imMcIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");//金币小图标
			imMcIconStone = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");//钻石小图标
			imMcNumMoney = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");//钻石,金币数字
			imBtnAddToken  = TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");//加款的按钮
			imMcPet=new Bitmap[6];
			// The index i of each pet image must match row i of imMcFrameData, imMcFsData and
			// petName, because render uses one index for all of them.
			for(int i=0; i<6;i++)imMcPet[i] = TOOL.readBitmapFromAssetFile("pet/imMcPet" + i + ".png");
			imMcBackRect= TOOL.readBitmapFromAssetFile("faceShop/imMcBackRect.png");//皮肤框
			imMcTitleBack= TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");//标题模板
			imTextTitleName= TOOL.readBitmapFromAssetFile("facePetshop/imTextTitleName.png");//模板中的名称
			imMcInfoBack =TOOL.readBitmapFromAssetFile("facePetshop/imMcInfoBack.png");//个人信息面板
			imMcIconFight =TOOL.readBitmapFromAssetFile("facePetshop/imMcIconFight.png");//出战图标
			imTextFight = TOOL.readBitmapFromAssetFile("facePetshop/imTextFight.png");//出战
			imTextFree= TOOL.readBitmapFromAssetFile("facePetshop/imTextFree.png");//休息
			imBtnBack= TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");//价格按钮背景
			imMcNumPrice=TOOL.readBitmapFromAssetFile("faceShop/imMcNum.png");//价格数字
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");//背景图片
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");//手形
			imMcIconRmb=TOOL.readBitmapFromAssetFile("faceWait/imMcIconRmb.png");//人民币图标
			imBtnReturn = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");//返回键
			imMcIconBack = TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");//首页菜单
			imTextMax=TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");//数值超过显示上限时显示
			
		}
		// As in InitDatas, the case falls through to a default that only breaks.
		default:break;		
		}

	}
	/**
	 * Passes every bitmap that InitImage loads, including the six-entry pet array, to the TOOL
	 * release helpers.
	 */
	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcBackRect);
		TOOL.freeImg(imMcTitleBack);
		TOOL.freeImg(imTextTitleName);
		TOOL.freeImg(imMcInfoBack);
		TOOL.freeImg(imMcIconFight);
		TOOL.freeImg(imTextFight);
		TOOL.freeImg(imTextFree);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImgArr(imMcPet);
		
		TOOL.freeImg(imMcUpBack);
		TOOL.freeImg(imMcIconStone);
		TOOL.freeImg(imMcIconGold);
		TOOL.freeImg(imMcNumMoney);
		TOOL.freeImg(imBtnAddToken);
		TOOL.freeImg(imMcNumPrice);
		TOOL.freeImg(imMcBack);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcIconRmb);
		TOOL.freeImg(imTextMax);
		TOOL.freeImg(imBtnReturn);
		TOOL.freeImg(imMcIconBack);
		
	}

	@Override
	public void render(Canvas canvas, Paint paint, MC view) {
		TOOL.drawBitmap(canvas, imMcBack, 0, 0, paint);
		TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 100, paint);//画黑色透明背景
		TOOL.drawBitmap(canvas, imMcBack, 0, 0, paint);
		TOOL.paintRect(canvas, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 86, paint);//画黑色透明背景
		
		
		paintSfButton(canvas, imBtnReturn, 2, paint);//回到父菜单			
		TOOL.drawBitmap(canvas, imMcIconBack, 741, 11, paint);
		
		TOOL.drawBitmap(canvas, imMcUpBack, 28, 5, paint);
		TOOL.drawBitmap(canvas, imMcUpBack, 204, 5, paint);
		TOOL.drawBitmap(canvas, imMcIconStone, 17, 9, paint);
		TOOL.drawBitmap(canvas, imMcIconGold, 191, 6, paint);
		// Any balance above TOKEN_SHOW_MAX is shown with the imTextMax image instead of digits;
		// the gold balance below follows the same rule.
		if( Data.getStone() <=Global.TOKEN_SHOW_MAX)//钻石
			TOOL.paintNums(canvas, imMcNumMoney, Data.getStone(), 145, 25, (byte) 2, paint);
		else
			TOOL.drawBitmap(canvas, imTextMax, 65, 15, paint);
		if( Data.getGold()<=Global.TOKEN_SHOW_MAX)//金币
			TOOL.paintNums(canvas, imMcNumMoney, Data.getGold(), 323, 25, (byte) 2, paint);
		else
			TOOL.drawBitmap(canvas, imTextMax, 240, 15, paint);
		// These draw the add buttons for options 0 and 1, which enterFun sends to the payment
		// face.
		paintSfButton(canvas, imBtnAddToken, 0, paint);
		paintSfButton(canvas, imBtnAddToken, 1, paint);
		
		TOOL.drawBitmap(canvas, imMcBackRect, 82, 60, paint);
		TOOL.drawBitmap(canvas, imMcTitleBack, 287, 42, paint);
		TOOL.drawBitmap(canvas, imTextTitleName, 328, 63, paint);
		//画个人信息
		for(int i=0;i<6;i++){
			// The cards are spaced 102 px apart, so card 2 starts at x = 99+2*102 = 303.
			TOOL.drawBitmap(canvas, imMcInfoBack, 99+i*102, 125, paint);
			TOOL.drawText(canvas, petName[i], 143+i*102, 170, Color.WHITE,14, Paint.Align.CENTER,255, paint);
			
			//出战宠物播放动画，其他宠物只画第一帧
			if(Data.CurFightPetID==i){
				// imMcFsData[i][imMcFi] picks a frame. Columns 0 to 3 of that frame row are the
				// source rectangle, and columns 4 and 5 are offsets added to the anchor. For pet 0
				// at imMcFi=2 the frame is 1, which is {45,1,38,35,-20,-35}, so x = 144-20 = 124.
				// Because imMcFi only reaches 7, the 12-entry row of pet 1 is never read past its
				// first eight entries.
				TOOL.paintImage(canvas, imMcPet[i],144+i*102+this.imMcFrameData[i][imMcFsData[i][imMcFi]][4],217+this.imMcFrameData[i][imMcFsData[i][imMcFi]][5]+imMcPet[i].getHeight()/2, this.imMcFrameData[i][imMcFsData[i][imMcFi]][0],this.imMcFrameData[i][imMcFsData[i][imMcFi]][1],this.imMcFrameData[i][imMcFsData[i][imMcFi]][2],this.imMcFrameData[i][imMcFsData[i][imMcFi]][3], paint);//画人物
			}else{
				// Entry 0 of every imMcFsData row is 0, so a pet that is not fighting always shows
				// frame 0.
				TOOL.paintImage(canvas, imMcPet[i],144+i*102+this.imMcFrameData[i][imMcFsData[i][0]][4],217+this.imMcFrameData[i][imMcFsData[i][0]][5]+imMcPet[i].getHeight()/2, this.imMcFrameData[i][imMcFsData[i][0]][0],this.imMcFrameData[i][imMcFsData[i][0]][1],this.imMcFrameData[i][imMcFsData[i][0]][2],this.imMcFrameData[i][imMcFsData[i][0]][3], paint);//画人物
			}
			//画基本属性
			TOOL.drawText(canvas, "攻击力："+GameData.getPetAct(i), 106+i*102, 278.0f, 11,Paint.Align.LEFT,Color.WHITE,255, paint);
			TOOL.drawText(canvas, "金币加："+GameData.getPetGoldAdd(i)+"%", 106+i*102, 294.0f,11,Paint.Align.LEFT, Color.WHITE, 255, paint);
			// The rush text is wrapped to a 70 px width under the stats.
			TOOL.paintTextLines(canvas, petInfo[i],Color.WHITE, 106+i*102, 322, 70, 11, 0, paint);
			
			TOOL.paintSF(imBtnBack,canvas, 99+i*102, 374, 0,0, 0.55f, paint);
			// A PetData value of 0 means the pet is not owned. GetPetPrice returns {type, amount}:
			// type 0 shows the diamond icon, type 1 shows the gold icon, and any other type shows
			// the rmb icon.
			if(Data.PetData[i] == 0){//还没购买:
				int lPriceType=GameData.GetPetPrice(i)[0];
				int lPrice= GameData.GetPetPrice(i)[1];
				if(lPriceType==0){//钻石
					TOOL.paintSF(imMcIconStone,canvas, 101+102*i, 383, 0,0, 0.5f, paint);
				}else if(lPriceType==1){//金币
					TOOL.paintSF(imMcIconGold,canvas, 101+102*i, 383, 0,0, 0.5f, paint);
				}else {//rmb
					TOOL.paintSF(imMcIconRmb,canvas, 101+102*i, 383, 0,0, 0.5f, paint);
				}
				TOOL.paintNums(canvas, imMcNumPrice, lPrice,  182+102*i, 391, (byte) 2, paint);
			}else{
				// The label names the action a press would take: the fighting pet shows the rest
				// label plus the fight badge, and the other owned pets show the fight label.
				if(Data.CurFightPetID==i){
					//当前宠物 出现
					TOOL.drawBitmap(canvas, imTextFree, 125+102*i, 380, paint);
					TOOL.drawBitmap(canvas, imMcIconFight, 159+102*i, 122, paint);
										
				}else{
					TOOL.drawBitmap(canvas, imTextFight, 125+102*i, 380, paint);
				}	
			}
		}
		// The hand cursor is hidden while either popup is showing.
		if(Data.instance.twosTips.show||Data.instance.twosWindow.show){
			
		}else{
			// The hand is drawn at the first two numbers of the row for the selected button.
			TOOL.drawBitmapHand(canvas, imMcHand, btnPositionData[Option][0],btnPositionData[Option][1], paint);//画光标
		}
	}

	@Override
	public void upData(MC view) {
		// The counter wraps from 7 back to 0, so one animation cycle lasts eight updates.
		imMcFi++;
		if(imMcFi>7)imMcFi=0;
	
	}

	@Override
	public void ComeFace(MC view, int type) {
		// The entry type and the current canvas index are stored before switching to this screen.
		Intype = type;		
		eFace = FaceManager.CanvasIndex;
		view.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_PetShop);
	}




	@Override
	public void enterFun(int option) {
		// Option is updated first, so the cursor stays on the button that was pressed.
		Option = option;
		switch(Option){
		// The diamond and the gold add buttons open the payment face on their own tab.
		case 0:
		case 1:
			Data.instance.Face.Pays.ComeFace(Data.instance,Option);
			break;
		case 2://回到父菜单
			exitFun();
			break;
		case 3:
		case 4:	
		case 5:
		case 6:
		case 7:
		case 8:
		{
			// Buttons 3 to 8 map to pets 0 to 5, so option 7 selects pet 4.
			int curID=Option-3;
			if(Data.PetData[curID]==0){//宠物没购买
				// Pet 5 is never bought here. The popup takes the price from getRmbPriceData(6),
				// and this method does not check any balance for it.
				if(curID==5)
				{	
					//购买雷电兽
					int price=GameData.getRmbPriceData(6);
					Data.instance.twosWindow.ComeFace(petName[curID], "是否马上获得雷电兽？/", 106, price, 2);
				}
				else{
					// Any price type other than 0 is named gold in the messages.
					String itemPriceTypeName;
					if(GameData.GetPetPrice(curID)[0]==0){//钻石
						itemPriceTypeName="钻石";
					}else{
						itemPriceTypeName="金币";
					}
					int itemPrice=  GameData.GetPetPrice(curID)[1];
					int itemPriceType=GameData.GetPetPrice(curID)[0];
					if(itemPriceType==0){
						// The purchase goes through only when the balance covers the price.
						// setStone is called with the negated price to take it off, and the pet is
						// then marked owned and set to fight.
						if(Data.getStone() >=itemPrice){
							//扣除对于的金钻
							Data.setStone(-itemPrice);
							Data.PetData[curID] = 1;//可以携带
							Data.CurFightPetID=curID;//设置裁当前出战宠物
							//播放购买成功的效果
							Data.instance.Effect.ComeFace(0,400,240);//购买成功
							Data.instance.Effect.ComeFace(0,400,240);//取得宠物
						}else{
							//提示相关内容
							Data.instance.twosWindow.ComeFace("系统提示",itemPriceTypeName+"不足，无法购买！是否马上获得更多"+itemPriceTypeName+"？",80,0,itemPriceType);
						}
					}else{
						// Every non-zero price type takes this branch and is checked against the
						// gold balance.
						if(Data.getGold() >=itemPrice){
							//扣除对于的金钻
							Data.setGold(-itemPrice);
							Data.PetData[curID] = 1;//可以携带
							Data.CurFightPetID=curID;//设置裁当前出战宠物
							//播放购买成功的效果
							Data.instance.Effect.ComeFace(0,400,240);//购买成功
						}else{
							//提示相关内容
							Data.instance.twosWindow.ComeFace("系统提示",itemPriceTypeName+"不足，无法购买！是否马上获得更多"+itemPriceTypeName+"？",80,0,itemPriceType);
						}
					}
				}
				
			}else{//宠物已经购买了
				// Pressing an owned pet makes it fight. Pressing the pet that is already fighting
				// sets the id to -1, so no pet fights, every card draws frame 0 and every owned
				// card shows the fight label.
				if(Data.CurFightPetID!=curID){					
					Data.CurFightPetID=curID;//设置当前宠物出战
					WARN.ComeFace(petName[curID]+"出战成功", 30, 0,0, 0xff3fe4fc);
				}
				else{
					Data.CurFightPetID=-1;//宠物休息
					WARN.ComeFace(petName[curID]+"开始休息", 30, 0,0, 0xff3fe4fc);

				}
				

			}
			
		}
		break;
		default :break;
		}

	}

	@Override
	public void exitFun() {
		// Leaving the shop opens the Dialog face with argument 0 instead of returning to a stored
		// screen.
		Data.instance.Face.Dialog.ComeFace(Data.instance,0);
		
	}

}
