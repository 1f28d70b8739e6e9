/*
 * Shows a two-choice confirm dialog for buying items, reviving, paying and exiting, and carries
 * out the chosen outcome. ComeFace records the item through Data.setItemData, then either starts
 * payment at once or loads images and sets show. InitImage and render both switch on that item
 * mark, so the mark must be set before LoadFace runs. While show is true, upData steps the button
 * glow animation and render draws it. Keys or enterFun pick Option 0, which runs BuyItem, or any
 * other option, which runs cancelFun; both paths first hide the dialog and free its images.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.UmSDK;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;
import com.hl.firekingsh.yx.MID;

/*
 * 作用：二次确认弹窗及提示
 */
public class FaceTwos extends FaceBase{

	private Bitmap imMcElseBack,imMcTwosBack,imBtnBack,imTextEnter,imMcHand,imMcElse,imBtnEffect,imMcTwosRect;


	private String info;


	private int fiBtnEffect;
	/**
	 * Rows of the glow sprite sheet: columns 0-3 are passed to paintImage as the slice, and
	 * columns 4-5 are added to the confirm button point.
	 */
	private int[][] fmBtnEffect;
	/**
	 * Maps the tick index fiBtnEffect to a row of fmBtnEffect, so each of rows 0-3 stays on screen
	 * for two ticks.
	 */
	private int[] fsBtnEffect;
	/**
	 * strType 0 draws info split on "/", and 1 draws it through TOOL.paintString; only the default
	 * render case reads it.
	 */
	private int textColor,textAlpha,strType;
	private int priceTextSize;
	private String titleText;
	/**
	 * Gates both render and upData; ComeFace sets it, and enterFun and exitFun clear it.
	 */
	public boolean show;
	
	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		Option=0;
		// Row 0 is the confirm button: render draws the button and the glow from its x and y.
		btnPositionData=new int[][]{{403,332,158,62},{570,112,41,36}};
		initSfArrData();
		fmBtnEffect = new int[][]{
				{0,0,263,193,-132,-97},
				{299,0,200,193,-100,-97},
				{527,0,245,193,-138,-97},
				{819,0,225,193,-113,-97},
				{1069,0,261,193,-131,-99},};
		fsBtnEffect=new int[]{0,0,1,1,2,2,3,3};
		fiBtnEffect=0;
		textColor = 0xff00e0ff;
		textAlpha = 0xff;
		priceTextSize=15;
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
		imMcTwosRect = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosRect.png");
		imTextEnter = TOOL.readBitmapFromAssetFile("faceMenu/imTextOK.png");
		imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
		imBtnEffect = TOOL.readBitmapFromAssetFile("faceMenu/imBtnEffect.png");
		// Picks the icon or text image by the item mark that ComeFace stored, so marks not listed
		// here load only the shared images.
		switch(Data.getItemMark())
		{
		case 99:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imMcFhInfo.png");
			break;
		case 103:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imMcIconPlayer.png");
			break;
		case 104:

			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			// The icon file name is built from the current gun id.
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon"+GameData.curUpLvGunID+".png");
			break;
		case 105:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon3.png");
			break;
		case 106:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("pet/imMcPet5.png");
			break;
		case 108:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imTextUnlock.png");
			break;
		case 109:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imTextExitGame.png");
			break;
		case 110:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imTextGuoGuan.png");
			break;
		case 111:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imMcFhInfo.png");
			break;
		// The red packet and the two packages (pay ids 12, 14, 15) show the icons they have
		// elsewhere in the game.
		case 112:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("gameUi/imMcRed.png");
			break;
		case 114:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			break;
		case 115:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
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
		TOOL.freeImg(imMcTwosBack);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imTextEnter);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcElse);
		TOOL.freeImg(imMcElseBack);
		TOOL.freeImg(imMcTwosRect);
		TOOL.freeImg(imBtnEffect);
	}

	@Override
	public void render(Canvas g, Paint paint,MC Mc) {
		if(show){
			TOOL.drawBitmap(g, imMcTwosBack, 205, 90, paint);
			int textSize=20;
			// Each case lays out the body for one item mark, and the confirm button is drawn after
			// the switch for every mark.
			switch(Data.getItemMark()){
			case 99:
				TOOL.drawText(g, titleText, 400, 135, 30, Paint.Align.CENTER, 0xff3fe4fc, 0xff, paint);
				TOOL.drawBitmap(g, imMcTwosRect, 228,150, paint);
				TOOL.drawBitmap(g, imMcElse, 247,157, paint);
				// Right-aligned line that says the revive needs the item price in diamonds.
				TOOL.drawText(g,  "需"+Data.getItemPrice()+"钻石", 578, 350,12,Paint.Align.RIGHT, 0xff3acfe7, textAlpha, paint);
				break;
			case 103:
			case 104:
			case 105:
			case 106:
			case 112:
			case 114:
			case 115:
				TOOL.drawText(g, titleText, 400, 135, 30, Paint.Align.CENTER, 0xff3fe4fc, 0xff, paint);
				TOOL.drawBitmap(g, imMcTwosRect, 228,150, paint);
				if(Data.getItemMark()!=106){
					TOOL.drawBitmap(g, imMcElseBack, 247+123, 157+8, paint);
					TOOL.drawBitmap(g, imMcElse, 247+150, 157+40, imMcElse.getWidth() , imMcElse.getHeight() , paint);
				}else{
					// The pet image is a sheet, so only a 73x65 slice starting at (77,1) is drawn.
					TOOL.paintImage(g, imMcElse, 115+247, 3+150, 77, 0+1, 73, 65, paint);
				}		
				// info lines are separated by "/", including the shortage line that ComeFace
				// appends.
				paintString(g, 0xff3fe4fc, info, "/", 400, 250, textSize,Paint.Align.CENTER, paint);
				TOOL.paintString(g, 0xffffffff, TOOL.getTipText(Data.getItemPrice(), 0), 215, 270, 365, 14, Paint.Align.LEFT, paint);
				break;
			case 107:
				paintString(g, 0xff3fe4fc, info, "/", 400, 190, textSize,Paint.Align.CENTER, paint);
				TOOL.paintString(g, 0xffffffff, TOOL.getTipText(Data.getItemPrice(), 0), 215, 300, 365, 14, Paint.Align.LEFT, paint);
				break;
			case 108:
				TOOL.drawBitmap(g, imMcElse, 208+9, 96+52, paint);
				TOOL.paintString(g, 0xffffffff, TOOL.getTipText(Data.getItemPrice(), 0), 215, 270, 365, 14, Paint.Align.LEFT, paint);
				break;
			case 109:
				TOOL.drawBitmap(g, imMcElse, 224,135, paint);
				TOOL.drawBitmap(g, imMcTwosRect, 228,201, paint);
				paintString(g, 0xffffff00, "点击确认立即退出游戏，可马上获得超值大礼包66666金币加100钻石", 400, 230, 340, 20, paint);
				TOOL.paintString(g, 0xffffffff, TOOL.getTipText(Data.getItemPrice(), 0), 215, 270, 365, 14, Paint.Align.LEFT, paint);
				break;
			case 110:
				TOOL.drawBitmap(g, imMcElse, 208+53, 96+26, paint);
				TOOL.paintString(g, 0xffffffff, TOOL.getTipText(Data.getItemPrice(), 0), 215, 270, 365, 14, Paint.Align.LEFT, paint);
				break;
			case 111:
				TOOL.drawBitmap(g, imMcElse, 208+39, 96+21, paint);
				TOOL.paintString(g, 0xffffffff, TOOL.getTipText(Data.getItemPrice(), 0), 215, 270, 365, 14, Paint.Align.LEFT, paint);
				break;
			case 113:
				TOOL.drawText(g, titleText, 400, 135, 30, Paint.Align.CENTER, 0xff3fe4fc, 0xff, paint);
				TOOL.drawBitmap(g, imMcTwosRect, 228,150, paint);
				paintString(g, 0xff3fe4fc, info, "/", 400, 250, textSize,Paint.Align.CENTER, paint);
				TOOL.paintString(g, 0xffffffff, TOOL.getTipText(Data.getItemPrice(), 0), 215, 230, 365, 14, Paint.Align.LEFT, paint);
				break;
			default:
				// Marks without their own case get a smaller white title and no icon.
				TOOL.drawText(g, titleText, 400, 148, 20, Paint.Align.CENTER, 0xffffffff, 0xff, paint);
				if(strType==0){
					paintString(g, 0xff3fe4fc, info, "/", 400, 186, 15,Paint.Align.CENTER, paint);
				}else{
					TOOL.paintString(g, 0xff3fe4fc, info, 400,186,250,15, Paint.Align.CENTER, paint);
				}			
				break;
			}
			TOOL.drawBitmap(g, imBtnBack, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2], btnPositionData[0][3], paint);
			TOOL.drawBitmap(g, imTextEnter, btnPositionData[0][0]-imTextEnter.getWidth()/2,btnPositionData[0][1]-imTextEnter.getHeight()/2, paint);
			
			// Example: at fiBtnEffect 5, fsBtnEffect gives row 2, so the 245x193 slice at x 527 is
			// drawn at (403-138, 332-97) = (265, 235).
			TOOL.paintImage(g, imBtnEffect,btnPositionData[0][0]+fmBtnEffect[fsBtnEffect[fiBtnEffect]][4],btnPositionData[0][1]+fmBtnEffect[fsBtnEffect[fiBtnEffect]][5],fmBtnEffect[fsBtnEffect[fiBtnEffect]][0],fmBtnEffect[fsBtnEffect[fiBtnEffect]][1],fmBtnEffect[fsBtnEffect[fiBtnEffect]][2],fmBtnEffect[fsBtnEffect[fiBtnEffect]][3],paint);
		}

	}
	//固定x绘制多行文字,超出宽度换行
	private void paintString(Canvas g,int colorID,String str,int x, int y,int w,int textsize,Paint paint){
		paint.setColor(colorID);
		paint.setTextAlign(Paint.Align.CENTER);
		// Only the width of one character is used, so the line length is counted in characters and
		// not in measured text width.
		int str_W=TOOL.getStrWH(g, paint, textsize)[0];
		int str_H=TOOL.getStrWH(g, paint, textsize)[1];
		// Example: w 340 with 20-pixel characters gives 17 per line; 40 characters give 2 full
		// rows, and the remainder adds a third.
		int word_Num=w/str_W;//一行显示汉字个数
		int row_Num = str.length()/word_Num;//汉字的总行数
		if(str.length()>word_Num*row_Num){
			row_Num+=1;
		}	
		for(int i=0;i<row_Num;i++){
			// Draws up to word_Num characters, then drops them from str, so each row starts where
			// the last one ended.
			g.drawText(str, 0, (str.length()<word_Num)?str.length():word_Num, x, i*str_H+y, paint);
			if(str.length()>word_Num){
				str=str.substring(word_Num);
			}		
		}	
		// Resetting the paint clears the color and alignment set here, and every other setting
		// too, before the next drawing call.
		paint.reset();
	}
	
	private void paintString(Canvas g,int color,String str,String sign,int x, int y,int textsize,Paint.Align _align,Paint paint){
		paint.setColor(color);
		paint.setTextAlign(_align);
		String[] strArr = TOOL.splitString(str, sign);
		for(int i=0;i<strArr.length;i++){
			// Row i is placed at y plus i times (text height + 5).
			g.drawText(strArr[i], x, (TOOL.getStrWH(g, paint, textsize)[1]+5)*i+y, paint);
		}
		paint.reset();
	}
	
	@Override
	public void upData(MC Mc) {
		if(show){
			if(fsBtnEffect!=null)
			{
				// Cycles 0..7 once per update while shown, then wraps to 0.
				fiBtnEffect++;
				if(fiBtnEffect>fsBtnEffect.length-1)
				{
					fiBtnEffect=0;
				}
			}
		}
	}
	
	//加载界面
	public void LoadFace() {
		// The images depend on the item mark, so this must run after Data.setItemData.
		InitClass((byte)1);
		InitDatas((byte)1);
		InitImage((byte)1);
	}

	public void ComeFace(String _titleText,String _info,int _id,int _price,int _priceType) {
		eFace=FaceManager.CanvasIndex;
		titleText = _titleText;
		info=_info;
		switch(_priceType){
		case 0:
			if(Data.getStone()<_price){
				// The trailing "/" makes the shortage notice its own line when render splits info.
				info=info+"钻石不足，是否获取更多钻石？"+"/";
			}
			break;
		case 1:
			if(Data.getGold()<_price){
				info=info+"金币不足，是否获取更多金币？"+"/";
			}
			break;
		}
		strType=0;
		// strType becomes 1 only when splitting info on "/" yields no parts; render then wraps the
		// text by width.
		if(TOOL.splitString(info, "/").length==0){
			strType=1;
		}
		Data.setItemData(_id, _price, _priceType);
		// Marks 100-115 skip the dialog when the two-step window is off: payment starts right away
		// with id mark-100, and show stays false.
		if(!GameData.openTwosWindow && (Data.getItemMark()>=100 && Data.getItemMark()<=115)){
			//调用支付
			int curid=Data.getItemMark()-100;
			GameData.startPay(curid, 0);
		}else{
			LoadFace();
			show = true;
		}
	}
	
	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	
	//购买商品
	public void BuyItem(final MC Mc){
		switch(Data.getItemMark()){
		case -1:
			Data.instance.Face.Menu.ComeFace(Mc,0);
			break;
		case 0:
		case 1:
		case 2:
		case 3:
			if(getPriceEnough()){
				// The effect type depends on whether the player held none of this item before the
				// count is raised.
				if(Data.ItemData[Data.getItemMark()]<=0){
					Data.instance.Effect.ComeFace(0, 400, 240);	
				}else{
					Data.instance.Effect.ComeFace(1, 400, 240);
				}				
				Data.ItemData[Data.getItemMark()]++;
				// During play the bought item is also handed to the player at once.
				if(FaceManager.CanvasIndex==FaceManager.Face_Game){
					Data.instance.Face.Game.player.setStateOut(Data.getItemMark());
				}
			}else{
				getGold();
			}
			break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			if(getPriceEnough()){
				WARN.ComeFace("购买成功", 30,0,0, 0xff3fe4fc);
				Data.ItemData[Data.getItemMark()]++;				
				Data.instance.Effect.ComeFace(0, 400, 240);
			}else{
				getGold();
			}
			break;
		case 11:
			if(getPriceEnough()){
				Data.PlayerLevel++;		
				Data.instance.Effect.ComeFace(1, 400, 240);				
			}else{
				getGold();
			}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			if(getPriceEnough()){
				WARN.ComeFace("宠物获得", 30,0,0, 0xff3fe4fc);
				// Marks 12-17 map to pets 0-5; the pet is marked as owned and made the current
				// fighting pet.
				Data.PetData[Data.getItemMark()-12]=1;	//Data.getItemMark()-12 是宠物id
				Data.instance.Effect.ComeFace(0, 400, 240);		
				Data.CurFightPetID =Data.getItemMark()-12;
			}else{
				getGold();
			}			
			break;
		case 19:
			if(getPriceEnough()){
				openBoxGetReward();
			}else{
				getGold();
			}
			break;
		case 80:
			// The package shown depends on the price type: 14 for type 0, 15 for any other type.
			if(Data.getItemPriceType()==0){
				Data.instance.twosPackage.Show(0,0,14);
			}else{
				Data.instance.twosPackage.Show(0,0,15);
			}		
			break;
		case 99:
			if(getPriceEnough()){
				//复活逻辑
				Data.instance.Face.Game.mainUI.setPlayerLifeNum(5);
				Data.instance.Face.Game.player.setHandlerEvent(10, 5);
				Data.instance.Face.Game.player.setHandlerEvent(6, 7);
				GameData.playerReviveNums+=1;
			}else{
				getGold();
			}
			break;
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
		case 109:
		case 110:
		case 111:
		case 112:
		case 113:
		case 114:
		case 115:
			//调用支付
			int curid=Data.getItemMark()-100;
			GameData.startPay(curid, 0);
			break;
		case 9999:
			MID.mid.onDestroy();
			break;
		}
	}
	/**
	 * Charges the price only when the balance covers it: type 0 uses stones, type 1 uses gold, and
	 * type 2 succeeds without charging; any other type fails.
	 */
	private boolean getPriceEnough(){
		boolean _getSuc=false;
		if(Data.getItemPriceType()==0 && Data.getStone()>=Data.getItemPrice()){
			// The setter is called with the negated price.
			Data.setStone(-Data.getItemPrice());
			_getSuc=true;
		}else if(Data.getItemPriceType()==1 && Data.getGold()>=Data.getItemPrice()){
			Data.setGold(-Data.getItemPrice());
			_getSuc=true;
		}else if(Data.getItemPriceType()==2){
			_getSuc=true;
		}	
		return _getSuc;
	}
	/**
	 * Opens the payment face for the stored price type, so a shortage of stones or gold leads to
	 * the matching top-up.
	 */
	private void getGold(){
		Data.instance.Face.Pays.ComeFace(Data.instance, Data.getItemPriceType());
	}
	private void openBoxGetReward(){
		Data.openLuckyBoxTimes++;
		int ran = MathUtils.ranNumInt(0, 100);
		String tipsText ="恭喜获得：";
		int ranItemId=-1;
		int ranGold=0;
		// On the first open an item and a gold amount are rolled, and the branches below may
		// replace one of them.
		if(Data.openLuckyBoxTimes==1){//首次打开
			ranItemId=MathUtils.ranNumInt(0, 9);
			ranGold = MathUtils.ranNumInt(500, 900);
		}
		// Example: on a first open, ran 30 replaces the gold with 1300-1600 and keeps the rolled
		// item; ran 95 rolls a new item and keeps the 500-900 gold. Later opens give only gold
		// below 90 and only an item from 90 up.
		if(ran<60){
			ranGold = MathUtils.ranNumInt(1300, 1600);
		}else if(ran<80){
			ranGold = MathUtils.ranNumInt(1500, 2000);
		}else if(ran<90){
			ranGold = MathUtils.ranNumInt(2000, 3000);
		}else{
			ranItemId=MathUtils.ranNumInt(0, 9);
			//随机道具
		}	
		if(ranItemId>=0){
			Data.ItemData[ranItemId]++;
			String itemName=GameData.getItemName(ranItemId);
			tipsText=tipsText+"极品道具-"+itemName;
		}
		if(ranGold>0){
			Data.setGold(ranGold);
			tipsText=tipsText+" 金币"+ranGold;
		}
		// Both rewards, when present, go into a single tips message.
		Data.instance.twosTips.ComeFace("系统提示", tipsText, 0);
		
	}
	/**
	 * Runs the cancel outcome for marks 20, 99 and 111; other marks just close the dialog.
	 */
	private void cancelFun(){	
		switch(Data.getItemMark()){
		case 20:
			// Mode 0 counts the cancel as a loss, and any other mode as a win.
			if(GameData.curMode==0){
				Data.instance.Face.Game.mainUI.gameLose();	
			}else{
				Data.instance.Face.Game.mainUI.gameWin();
			}
			break;
		case 99:
			if(GameData.curMode==0){
				Data.instance.twosPackage.Show(0,2,14);
			}else{
				Data.instance.twosPackage.Show(0,1,14);
			}	
			break;
		case 111:
			// An empty online config or the CLOSE value ends the round; any other value offers the
			// package instead.
			if(!UmSDK.getDis().getconfig(UmSDK.Online_Libao).equals("")){
				if(UmSDK.getDis().getconfig(UmSDK.Online_Libao).equals(UmSDK.CLOSE)){
					if(GameData.curMode==0){
						Data.instance.Face.Game.mainUI.gameLose();	
					}else{
						Data.instance.Face.Game.mainUI.gameWin();
					}
				}else{
					if(GameData.curMode==0){
						Data.instance.twosPackage.Show(0,2,14);
					}else{
						Data.instance.twosPackage.Show(0,1,14);
					}	
				}
			}else{
				if(GameData.curMode==0){
					Data.instance.Face.Game.mainUI.gameLose();	
				}else{
					Data.instance.Face.Game.mainUI.gameWin();
				}
			}
			break;
		}
	}
	@Override
	public void keyPressed(int pkey,MC Mc) {
		TOOL.OutPut("twos keydown");
		switch (pkey) {
		case 15:
			Option--;
			// Option holds only 0 and 1; key 15 steps down and key 16 steps up, both wrapping
			// around.
			if(Option<0) Option=1;	
			break;		
		case 16:
			Option++;
			if(Option>1) Option=0;	
			break;
		case 10:	
			// Key 10 only plays a sound when pressed; the choice is made when the key is released.
			SoundUtil.getDis().play(0, 0, 0, 1);
			break;
		}
	}
	@Override
	public void keyRelease(int key,MC Mc) {
		switch (key) {			
		case 10:	
			enterFun(Option);
			break;
		}
	}
	@Override
	public void enterFun(int _option) {
		Option=_option;
		// The dialog is hidden and its images freed before the action runs; the item mark stays in
		// Data, so BuyItem and cancelFun still read it.
		show=false;
		ExitFace(Data.instance);
		if (Option==0)
		{
			BuyItem(Data.instance);
		}else{
			cancelFun();
		}
	}
	@Override
	public void exitFun() {
		show=false;
		ExitFace(Data.instance);
		cancelFun();
	}
	@Override
	public void onTouchMove(float tx, float ty) {
		
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		
	}
	

}
