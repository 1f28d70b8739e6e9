/*
 * Shows a splash screen: render fills the screen white and centers the logo at (400, 240), and
 * upData counts frames until the 40th, where it hands over to the menu through Menu.ComeFace.
 * LoadFace runs the three Init steps with one phase, and only phase 1 acts, resetting the counter
 * and loading the logo; ExitFace frees image, data and class state in that order.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceLogo extends FaceBase {
	private Bitmap imMcLogo;
	private int waitTime;
	
	@Override
	public void InitClass(byte time) {
	}
	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			waitTime = 0;
			imMcLogo = TOOL.readBitmapFromAssetFile("faceMenu/imMcLogo.png");
			break;
		}
	}
	@Override
	public void InitImage(byte time) {
	}
	
	@Override
	public void FreeClass() {
	}
	@Override
	public void FreeDatas() {
	}
	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcLogo);
	}
	
	@Override
	public void render(Canvas g,Paint paint,MC Mc) {
		paint.setColor(-1);
		g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, paint);
		TOOL.drawBitmap(g, imMcLogo, 400-imMcLogo.getWidth()/2, 240-imMcLogo.getHeight()/2, paint);
	}
	
	@Override
	public void upData(MC Mc) {
		waitTime++;
		// The check is equality rather than >=, so the hand-over fires only once even if upData
		// keeps running.
		if(waitTime==40){
			Mc.Face.Menu.ComeFace(Mc,0);
		}
	}
	
	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}
	
	@Override
	public void ComeFace(MC Mc,int _intype) {
		Intype = _intype;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 1 },FaceManager.Face_Logo);
	}
	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	@Override
	public void enterFun(int _option) {
		Option = _option;
	}
	
	@Override
	public void exitFun() {
	}
	@Override
	public void onTouchMove(float tx, float ty) {
		
	}
}
