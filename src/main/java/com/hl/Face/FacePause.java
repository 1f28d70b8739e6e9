/*
 * Pause overlay drawn over the game. It dims the screen, shows a panel with three round buttons
 * (resume, restart, menu) and two package buttons, and animates two sparkles. ComeFace records the
 * screen being left and requests the switch through FaceManager.GotoFace with the schedule
 * {1,1,1,2}. Here, time 1 sets up the button rectangles and sparkle state, and time 2 loads the
 * bitmaps. enterFun maps the option index to resuming, restarting, leaving through the dialog, or
 * showing a package without leaving the pause.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FacePause extends FaceBase {
	private Bitmap imMcTwosBack, imMcTwosRect;
	private Bitmap imBtnCicleBack, imBtnPackageBig, imBtnPackagePay;
	private Bitmap imIconGoon, imIconRestart, imIconMenu;
	private Bitmap imMcIconBackEffect;

	private int starX1, starY1;
	private int starX2, starY2;
	private int angle1, hideTime1;
	private int angle2, hideTime2;
	private float sfE1, sfE2;
	private boolean toSmall1, toSmall2;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 0;
			// Each row is x, y, width, height, indexed by option. Render draws rows 1 to 5 only,
			// and rows 1 to 3 also place the resume, restart and menu icons.
			btnPositionData = new int[][] {
					{ 568, 114, 41, 36 },
					{ 286, 209, 56, 56 }, { 400, 209, 56, 56 },
					{ 514, 209, 56, 56 }, { 328, 310, 122, 88 },
					{ 468, 310, 134, 93 } };
			initSfArrData();
			// Sparkle 1 appears near the left package button and sparkle 2 near the right one.
			// Each starts hidden for 20 to 40 frames, at the minimum scale of 0.1.
			starX1 = MathUtils.ranNumInt(300, 360);
			starY1 = MathUtils.ranNumInt(290, 340);
			angle1 = 0;
			sfE1 = 0.1f;
			toSmall1 = false;
			hideTime1 = MathUtils.ranNumInt(20, 40);
			starX2 = MathUtils.ranNumInt(440, 500);
			starY2 = MathUtils.ranNumInt(290, 340);
			angle2 = 0;
			sfE2 = 0.1f;
			toSmall2 = false;
			hideTime2 = MathUtils.ranNumInt(20, 40);
			break;
		default:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMcTwosBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosBack.png");
			imMcTwosRect = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosRect.png");
			imBtnCicleBack = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imBtnPackageBig = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imBtnPackagePay = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imIconGoon = TOOL.readBitmapFromAssetFile("gameUi/imIconGoon.png");
			imIconRestart = TOOL.readBitmapFromAssetFile("gameUi/imIconRestart.png");
			imIconMenu = TOOL.readBitmapFromAssetFile("gameUi/imIconMenu.png");
			imMcIconBackEffect = TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
			break;
		default:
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
		TOOL.freeImg(imMcTwosRect);
		TOOL.freeImg(imBtnCicleBack);
		TOOL.freeImg(imBtnPackageBig);
		TOOL.freeImg(imBtnPackagePay);
		TOOL.freeImg(imIconGoon);
		TOOL.freeImg(imIconRestart);
		TOOL.freeImg(imIconMenu);
		TOOL.freeImg(imMcIconBackEffect);
	}
	
	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// An alpha of 200 on black dims the whole screen while leaving the game faintly visible
		// behind the panel.
		TOOL.paintRect(g, 0, 0, Global.KF_SW, Global.KF_SH, Color.BLACK, 200, paint);
		TOOL.drawBitmap(g, imMcTwosBack, 205, 90, paint);
		TOOL.drawBitmap(g, imMcTwosRect, 228, 150, paint);
		//游戏暂停
		TOOL.drawText(g, "游戏暂停", 400, 135, 30, Align.CENTER, 0xff3fe4fc, 0xff, paint);
		paintSfButton(g, imBtnCicleBack, 1, paint);
		paintSfButton(g, imBtnCicleBack, 2, paint);
		paintSfButton(g, imBtnCicleBack, 3, paint);
		paintSfButton(g, imBtnPackageBig, 4, paint);
		paintSfButton(g, imBtnPackagePay, 5, paint);
		// Icons are drawn at their button's top-left corner at their own bitmap size, so centring
		// depends on the icon images matching the button images.
		TOOL.drawBitmap(g, imIconGoon, btnPositionData[1][0], btnPositionData[1][1], imIconGoon.getWidth(), imIconGoon.getHeight(), paint);
		TOOL.drawBitmap(g, imIconRestart, btnPositionData[2][0], btnPositionData[2][1], imIconRestart.getWidth(), imIconRestart.getHeight(), paint);
		TOOL.drawBitmap(g, imIconMenu, btnPositionData[3][0], btnPositionData[3][1], imIconMenu.getWidth(), imIconMenu.getHeight(), paint);
		// A sparkle is drawn only once its hide countdown has reached 0. It is rotated by its
		// angle and scaled about its own centre.
		if (hideTime1 <= 0) {
			TOOL.drawBitmapMatrix(g, imMcIconBackEffect, starX1, starY1, angle1, sfE1, sfE1,
					imMcIconBackEffect.getWidth() / 2, imMcIconBackEffect.getHeight() / 2, paint);
		}
		if (hideTime2 <= 0) {
			TOOL.drawBitmapMatrix(g, imMcIconBackEffect, starX2, starY2, angle2, sfE2, sfE2,
					imMcIconBackEffect.getWidth() / 2, imMcIconBackEffect.getHeight() / 2, paint);
		}
	}

	@Override
	public void upData(MC Mc) {
		// Each sparkle cycles the same way. While hidden, the countdown drops by one per frame.
		// When visible, the scale grows by 0.2 per frame from 0.1 to a clamped 1 (0.1, 0.3, 0.5,
		// 0.7, 0.9, then 1), then shrinks by 0.2 back to a clamped 0.1. At that point it moves to
		// a new random spot and hides again for 20 to 40 frames.
		if (hideTime1 <= 0) {
			if (toSmall1) {
				sfE1 -= 0.2f;
				if (sfE1 <= 0.1f) {
					sfE1 = 0.1f;
					toSmall1 = false;
					starX1 = MathUtils.ranNumInt(300, 360);
					starY1 = MathUtils.ranNumInt(290, 340);
					hideTime1 = MathUtils.ranNumInt(20, 40);
				}
			} else {
				sfE1 += 0.2f;
				if (sfE1 >= 1f) {
					sfE1 = 1f;
					toSmall1 = true;
				}
			}
		} else {
			// Clamping to 0 means the visible branch starts on the next frame, with no negative
			// count left over.
			hideTime1--;
			if (hideTime1 <= 0) {
				hideTime1 = 0;
			}
		}
		
		if (hideTime2 <= 0) {
			if (toSmall2) {
				sfE2 -= 0.2f;
				if (sfE2 <= 0.1f) {
					sfE2 = 0.1f;
					toSmall2 = false;
					starX2 = MathUtils.ranNumInt(440, 500);
					starY2 = MathUtils.ranNumInt(290, 340);
					hideTime2 = MathUtils.ranNumInt(20, 40);
				}
			} else {
				sfE2 += 0.2f;
				if (sfE2 >= 1f) {
					sfE2 = 1f;
					toSmall2 = true;
				}
			}
		} else {
			hideTime2--;
			if (hideTime2 <= 0) {
				hideTime2 = 0;
			}
		}

	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		// eFace keeps the screen that was current before the pause (normally the game) and is read
		// before GotoFace can change CanvasIndex.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Pause);
	}

	@Override
	public void enterFun(int _option) {
		// 设置功能选项并进入
		Option = _option;
		// Options 0 and 1 both resume by setting game state 0 before leaving. Option 2 re-enters
		// the game screen with type 0 instead, and option 3 opens the dialog screen. Options 4 and
		// 5 show a package with ids 14 and 15 and keep the pause screen open.
		switch (Option) {
		case 0:// 0-0.继续游戏
			Data.instance.Face.Game.setGameState(0);
			ExitFace(Data.instance);
			break;
		case 1:// 0-1.继续游戏
			Data.instance.Face.Game.setGameState(0);
			ExitFace(Data.instance);
			break;
		case 2:// 0-2.重新开始
			Data.instance.Face.Game.ComeFace(Data.instance,0);
			ExitFace(Data.instance);
			break;
		case 3:// 0-3.退出菜单
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			ExitFace(Data.instance);
			break;
		case 4:// 0-4.礼包
			Data.instance.twosPackage.Show(0, 0, 14);
			break;
		case 5:// 0-5.礼包
			Data.instance.twosPackage.Show(0, 0, 15);
			break;
		default:
			break;
		}

	}
	
	@Override
	public void exitFun() {
		// Does the same as option 0: resumes the game, then leaves the pause screen.
		Data.instance.Face.Game.setGameState(0);
		ExitFace(Data.instance);
	}

}
