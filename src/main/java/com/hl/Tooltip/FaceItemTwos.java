/*
 * Shows a modal tip box with a title, wrapped body text and one confirm button, and on confirm
 * runs an action chosen by the id passed to ComeFace. ComeFace stores the texts, loads the bitmaps
 * and sets show, and render draws only while show is true. Releasing key 10, or a call to enterFun
 * or exitFun, frees the bitmaps, runs BuyItem and clears show. The box must then be opened again
 * through ComeFace before it draws.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceBase;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceItemTwos extends FaceBase {
	private Bitmap imBtnBack;
	private Bitmap imMcHand;
	private Bitmap imTextEnter;
	private Bitmap imMcTwosBack;
	private Bitmap imMcTwosRect;
	private int Option;
	private String titleText;
	private String info;
	private int id;
	public boolean show = false;
	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// Option indexes btnPositionData for the hand pointer. Each row holds x, y, width and
		// height, with row 0 as the confirm button.
		Option = 0;
		btnPositionData = new int[][]{
		{403,327,158,62},
		{570,112,41,36},
	
		};
		initSfArrData();
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
		imMcTwosRect = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosRect.png");
		imTextEnter = TOOL.readBitmapFromAssetFile("faceMenu/imTextOK.png");
		imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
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
		TOOL.freeImg(imMcTwosRect);
	}

	// Draws str wrapped into rows of a fixed number of characters that fit in width w.
	private void paintString(Canvas g, int color, String str, int x, int y,
			int w, int textsize, Paint paint) {
		paint.setColor(color);
		paint.setTextAlign(Paint.Align.CENTER);
		int str_W = TOOL.getStrWH(g, paint, textsize)[0];
		int str_H = TOOL.getStrWH(g, paint, textsize)[1];
		// Characters per row are the box width divided by one character's width. With w 340 and a
		// width of 20 that gives 17, so a 40-character string needs 2 full rows plus 1 more for
		// the remaining 6.
		int word_Num = w / str_W;
		int row_Num = str.length() / word_Num;
		if (str.length() > word_Num * row_Num) {
			row_Num = row_Num + 1;
		}
		for (int i = 0; i < row_Num; i++) {
			// Each pass draws up to word_Num leading characters, then drops them from str so the
			// next row starts after them.
			g.drawText(str, 0, ((str.length() < word_Num) ? str.length()
					: word_Num), x, i * str_H + y, paint);
			if (str.length() > word_Num) {
				str = str.substring(word_Num);
			}
		}
		// Reset clears the colour and alignment set above so they do not carry over to later
		// drawing.
		paint.reset();
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (show) {
			TOOL.drawBitmap(g, imMcTwosBack, 205, 90, paint);
			TOOL.drawBitmap(g, imMcTwosRect, 228, 150, paint);
			TOOL.drawBitmap(g, imBtnBack, btnPositionData[0][0],btnPositionData[0][1], btnPositionData[0][2], btnPositionData[0][3],paint);
			
			TOOL.drawBitmap(g, imTextEnter,btnPositionData[0][0] - imTextEnter.getWidth()/2,btnPositionData[0][1]- imTextEnter.getHeight()/2, paint);
			
			TOOL.drawText(g, titleText, 400, 135, 30, Paint.Align.CENTER, 0xff3fe4fc,
					255, paint);
			this.paintString(g, 0xff3fe4fc, info, 400, 200, 340, 20, paint);
			// The hand pointer sits on the button row chosen by Option.
			TOOL.drawBitmapHand(g, imMcHand, btnPositionData[Option][0], btnPositionData[Option][1], paint);
		}
	}

	@Override
	public void upData(MC Mc) {

	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace(String _titleText, String _info,int _id) {
		titleText = _titleText;
		info = _info;
		id = _id;
		// Images are loaded before show is set, because render draws them as soon as show is true.
		LoadFace();
		show = true;
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public void BuyItem(MC Mc) {
		switch (id) {
		case 11:
			// The guide step only moves forward; a later step already reached is kept.
			if(Data.newGuideStep < 3){
				Data.newGuideStep = 3;
			}
			Mc.guide.initCanShow();
			// Id 11 starts the game in mode 0 at level 1. Any other id only closes the box.
			GameData.curMode = 0;
			GameData.curLv = 1;
			Mc.Face.Game.ComeFace(Mc, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {

	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch(pkey){
		case 10:
			SoundUtil.getDis().play(0, 0, 0, 1);
			break;

		default:
			break;
		}
	}

	@Override
	public void exitFun() {
		// Follows the same order as enterFun: free the images, run the action, then hide.
		ExitFace(Data.instance);
		BuyItem(Data.instance);
		show = false;
	}

	@Override
	public void keyRelease(int key, MC Mc) {
		switch(key){
		case 10:
			// Confirmation fires on release; pressing the key only plays the click sound.
			enterFun(Option);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void enterFun(int _option) {
		Option = _option;
		ExitFace(Data.instance);
		BuyItem(Data.instance);
		// Clearing show stops render from drawing the bitmaps just freed.
		show = false;
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		
	}
}
