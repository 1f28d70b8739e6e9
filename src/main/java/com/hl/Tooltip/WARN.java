/*
 * Shows a timed message banner whose state is all static, so every WARN instance draws and updates
 * the same single message. ComeFace sets the text, the frame count, the centre and the colour, and
 * loads the two images. Each upData call counts the frames down and hides the banner at zero.
 * render builds the box from a left cap, repeated middle tiles and a mirrored right cap. Key code
 * 23, or a touch inside the screen, hides it early.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Global;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class WARN {
	 
	static int x,y;
	/**
	 * -1 means no banner; ExitFace restores this value.
	 */
	static int Warn_Time=-1;
	private static Bitmap imWarnRect, imWarnStart;
	
	private static int color = 0xff3fe4fc; 
	public static String Warn_Info="";
	static boolean Warn_bool=false;
	 
	private static void InitImage(){
		imWarnStart = TOOL.readBitmapFromAssetFile("faceMenu/imWarnStart.png");
		imWarnRect = TOOL.readBitmapFromAssetFile("faceMenu/imWarnRect.png");
	}
	public boolean IfAppear(){
		return Warn_bool;
	}
	
	public void render(Canvas g,Paint paint){
		if(TOOL.equalString(Warn_Info, "") || Warn_Time<=0)
			return;
		int pos;
		int textSize = 15;
		paint.setTextSize(textSize);
		pos = (int)TOOL.getStrWidth(g, Warn_Info, paint);
		
		if(pos <= 600){			
			// The tile count grows with the text width plus two spare tiles. Example: text 250 px
			// wide and tile 50 px gives 250/50+2 = 7 tiles, a 350 px body centred on x.
			pos = pos/imWarnRect.getWidth()+2;		
			TOOL.drawBitmap(g, imWarnStart, x-imWarnRect.getWidth()*pos/2-imWarnStart.getWidth(), y-imWarnRect.getHeight()/2, paint);
			for(int i=0;i<pos;i++){
				TOOL.drawBitmap(g, imWarnRect, x-imWarnRect.getWidth()*pos/2+imWarnRect.getWidth()*i, y-imWarnRect.getHeight()/2, paint);
			}
			// The start cap is reused at the right edge with horizontal scale -1.
			TOOL.drawBitmapScale(g, imWarnStart, x+imWarnRect.getWidth()*pos/2, y-imWarnRect.getHeight()/2, -1, 1, paint);
			TOOL.drawText(g, Warn_Info, x, y+5, textSize, Align.CENTER, color, 255, paint);
		}else{
			// Text wider than 600 px keeps the box at its 600 px size and passes 600 as the width
			// limit to paintString.
			pos = 600/imWarnRect.getWidth()+2;	
			TOOL.drawBitmap(g, imWarnStart, x-imWarnRect.getWidth()*pos/2-imWarnStart.getWidth(), y-imWarnRect.getHeight()/2, paint);
			for(int i=0;i<pos;i++){
				TOOL.drawBitmap(g, imWarnRect, x-imWarnRect.getWidth()*pos/2+imWarnRect.getWidth()*i, y-imWarnRect.getHeight()/2, paint);
			}
			TOOL.drawBitmapScale(g, imWarnStart, x+imWarnRect.getWidth()*pos/2, y-imWarnRect.getHeight()/2, -1, 1, paint);
			TOOL.paintString(g, color, Warn_Info, x, y, 600, textSize, Align.CENTER, paint);
		}
	}
	
	public void upData(){
		if(Warn_Time>0){
			Warn_Time--;
		}else if(Warn_Time==0){
			ExitFace();
		}
	}
	
	public static void ComeFace(String info,int time,int _x,int _y,int _color){
		Warn_Info=info;
		Warn_Time=time;
		Warn_bool=true;
		x=_x;y=_y;
		// If either coordinate is 0, both fall back to (400, 240).
		if(x==0||y==0){
			x=400;
			y=240;
		}
		color = _color;
		InitImage();
	}
 
	public void ExitFace(){
		Warn_Info="";
		Warn_Time = -1;
		Warn_bool=false;
		FreeImage();
	}

	private void FreeImage(){
		TOOL.freeImg(imWarnRect);
		TOOL.freeImg(imWarnStart);
	}
 
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		case 23:
			ExitFace();
			break;
		}
	}
	
	public void onTouchDown(float tx, float ty) { 
		
		if(tx>=0 && tx<=Global.KF_SW && ty >=0 && ty <=Global.KF_SH){
			ExitFace();
		}
	}
}
