/*
 * Plays a short popup effect shared by all callers: a spinning back light behind a text image that
 * grows into view at the screen centre. ComeFace loads both bitmaps and starts the effect, upData
 * advances spin, scale and timer each tick, and render draws it. All state is static, so every
 * instance shows and stops the same effect. Hiding through setShow frees both bitmaps.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class FaceGlobalEffect {
	private static Bitmap imMcEffectBack;

	private static Bitmap imMcEffectText;
	private static int x;
	private static int y;
	private static int showTime;
	private static int showAngle;
	private static float showSf = 0.1f;
	private static int id;
	
	private static boolean isShow = false;
	
	public void render(Canvas g,Paint paint){
		// Nothing is drawn on the Face_Gaps canvas, even while the effect is shown.
		if(isShow&&FaceManager.CanvasIndex != FaceManager.Face_Gaps ){
			TOOL.drawBitmapAngle(g, imMcEffectBack,x-imMcEffectBack.getWidth()/2,y-imMcEffectBack.getHeight()/2, 
					showAngle,imMcEffectBack.getWidth()/2,imMcEffectBack.getHeight()/2, paint);
			TOOL.paintSF(imMcEffectText, g, x, y,
					imMcEffectText.getWidth()/2,
					imMcEffectText.getHeight()/2, showSf, paint);
		}
	
	}
	public void upData() {
		if (!isShow) {
			return;
		}
		// Scale starts at 0.1 and grows 0.1 per tick until clamped at 1, so the text reaches full
		// size after about nine ticks.
		showSf += 0.1f;
		if (showSf >= 1) {
			showSf = 1;
		}
		// Angle steps 0, 60 up to 300, then 360 wraps to 0, giving six frames per turn.
		showAngle += 60;
		if (showAngle >= 360) {
			showAngle = 0;
		}
		showTime++;
		// ComeFace resets showTime to 0, so the effect ends on the 21st tick.
		if (showTime > 20) {
			showTime = 0;
			setShow(false);
		}
		// If any of the three twos popups is showing, the effect is cancelled at once.
		if(Data.instance.twosPackage.show||Data.instance.twosTips.show||Data.instance.twosWindow.show){
			setShow(false);
		}
	}
	public void ComeFace(int _id,int _x,int _y) {
		// Starts only outside the game canvas, or on it when gameState is 1; the effect is always
		// placed at the fixed centre 400,240.
		if(FaceManager.CanvasIndex != FaceManager.Face_Game ||Data.instance.Face.Game.gameState ==1){
			id = _id;
			x = 400;
			y = 240;
			showTime = 0;
			showAngle = 0;
			showSf = 0.1f;
			imMcEffectBack = TOOL.readBitmapFromAssetFile("faceWin/imMcBackLight.png");
			switch(id){
			case 0:
				imMcEffectText = TOOL.readBitmapFromAssetFile("facePetshop/imMcEffectTextBuy.png");
				break;
			case 1:
				imMcEffectText = TOOL.readBitmapFromAssetFile("faceShop/imMcEffectUpLv.png");
				break;
			case 2:
				imMcEffectText = TOOL.readBitmapFromAssetFile("faceMenu/imMcEffectTextGet.png");
				break;
			}

			setShow( true);
			SoundUtil.getDis().play(9, 0, 0, 1);
		}
	}
	public static void setShow(boolean show) {
		// Acts only on a real change, so the bitmaps are freed once per hide.
		if(isShow != show){
			isShow = show;
			if(!isShow){
				ExitFace();
			}
		}
	}
	private static void ExitFace(){
		TOOL.freeImg(imMcEffectBack);
		TOOL.freeImg(imMcEffectText);
	}
}
