/*
 * Shows the help screen: render darkens the screen, draws a panel with the title and the
 * '#'-separated help text, and upData slides the panel down from 480 pixels above until it rests
 * at 0. InitDatas (phase 1) sets the text, the start offset and one button box, and InitImage
 * (phase 2) loads the two bitmaps that render and FreeImage use. The hand pointer appears only
 * after the slide ends, and both exit paths leave through ExitFace and then clear the menu's
 * showHelp flag.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

/**
 * 游戏帮助
 */
public class FaceHelp extends FaceBase {
	private Bitmap imMcBack,imMcHand;
	private int curY; 
	private String titleName,text;
	
	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			Option = 0;
			btnPositionData = new int[][] {
					{400, 240, Global.KF_SW, Global.KF_SH}
			};
			initSfArrData();
			titleName = "游戏帮助";
			text = "游戏操作介绍：" +
					"#   点击跳跃按钮跳跃，点击开枪按钮开枪" +
					"#   点击相应道具按钮使用道具" +
					"#     " +
					"#游戏规则介绍：" +
					"#   选关模式：消灭BOSS，游戏胜利；生命值为0，游戏失败。" +
					"#   极限模式：生命值为0游戏结束。" +
					"#     " +
					"#游戏攻略：" +
					"#   <1> 游戏中使用道具可以有效的帮助你过关" +
					"#   <2> 升级玩家等级可以提升道具使用时间" +
					"#   <3> 升级玩家等级可以提升玩家生命值" +
					"#   <4> 携带宠物出战可以获得开局冲刺" +
					"#   <5> 使用道具“无敌战车”会有意外惊喜" +
					"#   ";
			// With 50 added per upData call, -480 becomes 0 on the tenth frame (-430, ..., -30,
			// then 20 clamped to 0).
			curY = -480;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("faceShop/imMcBackRect.png");
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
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
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcBack);
	}
	@Override
	public void render(Canvas g,Paint paint,MC Mc) {
		//背景
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, 0xff000000, 200, paint);
		// render reads imMcBack's width, so InitImage phase 2 must have run before the first
		// render.
		TOOL.drawBitmap(g, imMcBack, 400-imMcBack.getWidth()/2, curY+50, paint);
		
		//标题
		TOOL.drawText(g, titleName, 400.0F, curY+80, 25, Paint.Align.CENTER, -1, 255, paint);
		TOOL.paintString(g, -1, text, "#", 130, curY+135, 20, "", Paint.Align.LEFT, paint);
		
		//指针
		if(curY>=0){
			TOOL.drawBitmapHand(g, imMcHand, btnPositionData[Option][0], btnPositionData[Option][1], paint);
		}
	}
	
	@Override
	public void upData(MC Mc) {
		curY+=50;
		if(curY>=0){
			curY = 0;
		}
	}
	
	@Override
	public void ComeFace(MC Mc,int _intype) {
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 },FaceManager.Face_Help);
	}
	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		// Key code 10 is the only key handled; it plays a sound and confirms the current option,
		// which closes the screen.
		case 10:
			SoundUtil.getDis().play(0, 0, 0, 1);
			enterFun(Option);
			break;
		}
	}
	
	@Override
	public void enterFun(int _option) {
		Option = _option;
		ExitFace(Data.instance);
		Data.instance.Face.Menu.showHelp = false;
	}
	
	@Override
	public void exitFun() {
		ExitFace(Data.instance);
		Data.instance.Face.Menu.showHelp = false;
	}
}
