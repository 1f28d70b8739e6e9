/*
 * Runs a transition between two faces over many frames. Each upData call adds one to runTime and
 * runs the phase named by EXEID: save (or load data when the exit id is negative), release the old
 * face, garbage collection, stepwise loading of the new face, and finally the switch of
 * CanvasIndex to it. Each phase ends when runTime reaches a threshold set by InitTimes. FaceGoto
 * loads this face's own assets and tips and makes it the current canvas. While it runs, render
 * shows either a tips screen with an animated player sprite or a rotating loader, and nothing at
 * all for transitions involving pause or logo, or going into select.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceGaps {
	/**
	 * Counts frames since the transition began; every phase threshold is compared against it.
	 */
	private byte runTime;
	/**
	 * Cumulative end points of the save, free, collect and load phases, stored as bytes, so the
	 * totals must stay within byte range.
	 */
	private byte sTime, fTime, pTime, lTime;
	private int totalTime;
	private byte FaceExitID;
	private byte FaceIntoID;
	/**
	 * Current phase: 0 idle, 1 save, 2 free, 3 collect, 4 load, 5 switch to the new face.
	 */
	private byte EXEID;
	private Bitmap imMcLoading;
	private Bitmap imMcPlayer;
	private int angle;
	private String[] Talk;
	private byte TalkID;
	private int frameIndex;
	private int[][] frameData;
	private int[] frameOrder;

	public void InitClass() {

	}

	public void InitDatas(byte eFace, byte iFace) {
		FaceExitID = eFace;
		FaceIntoID = iFace;
		runTime = 0;
		// Each row is a sprite frame, read through frameOrder, which play() walks one entry per
		// frame and wraps back to 0.
		frameData = new int[][] {/* x,y,w,h,mx,my */
		{ 8, 0, 87, 95, -36, -95 }, { 99, 0, 92, 96, -41, -95 },
				{ 197, 0, 89, 101, -38, -95 },
				{ 294, 0, 86, 100, -35, -95 }, { 388, 0, 86, 95, -35, -95 },
				{ 0, 100, 96, 93, -45, -96 }, { 99, 100, 92, 98, -41, -96 },
				{ 199, 101, 87, 100, -36, -95 },
				{ 289, 100, 91, 96, -40, -96 }, { 387, 101, 87, 95, -36, -95 } };
		frameOrder = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		frameIndex = 0;
		WARN.Warn_Info = "";
		EXEID = 0;
		angle = 0;
	}

	public void InitImage() {
		imMcLoading = TOOL.readBitmapFromAssetFile("loading/"
				+ "imMcLoading.png");
		imMcPlayer = TOOL.readBitmapFromAssetFile("player/"
				+ "imMcPlayer" + "0" + ".png");
	}

	public void InitTalks() {
		Talk = new String[] { "适度游戏益脑，过渡游戏伤身",
				"使用道具可以更爽的体验游戏", "升级角色可以提升角色的综合战斗力",
				"宠物具有开局冲刺功能哦",
				"携带宠物可以获得更多金币", "合理安排游戏时间有利身体健康",
				"角色30级之后将获得双连跳技能" };
		// Picks one tip index between 0 and Talk.length - 1, which is 6 for the seven tips.
		TalkID = MathUtils.ranNumByte((byte) 0, (byte) (Talk.length - 1));
	}

	/**
	 * Example with time {1,1,1,16}: sTime is 3, fTime is 5, pTime is 7 and lTime is 24. The free
	 * and collect phases each run one frame, and loading passes steps 1 to 16.
	 */
	public void InitTimes(byte[] time) {
		sTime = (byte) (time[0] + 2);
		fTime = (byte) (time[1] + sTime + 1);
		pTime = (byte) (time[2] + fTime + 1);
		lTime = (byte) (time[3] + pTime + 1);
		totalTime = time[0] + time[1] + time[2] + time[3];
	}

	public void FreeClass() {

	}

	public void FreeDatas() {

	}

	public void FreeImage() {
		TOOL.freeImg(imMcLoading);
		TOOL.freeImg(imMcPlayer);
	}

	public void render(Canvas g, Paint p, MC Mc) {
		// A negative exit id draws nothing; the same value makes upDataSave load data instead of
		// saving.
		if (FaceExitID < 0)
			return;
		if (FaceIntoID == FaceManager.Face_Pause || FaceIntoID == FaceManager.Face_Logo
				|| FaceExitID == FaceManager.Face_Logo || FaceExitID == FaceManager.Face_Pause
				|| FaceIntoID == FaceManager.Face_Select)
			return;
		// The tip screen with the running player is used for transitions into the game and
		// from the game into the dialog face. Other transitions show the spinning loader.
		if (((FaceExitID == FaceManager.Face_DIALOG || FaceExitID == FaceManager.Face_ChooseLv
				|| FaceExitID == FaceManager.Face_Pause || FaceExitID == FaceManager.Face_Game)
				&& FaceIntoID == FaceManager.Face_Game)
				|| (FaceExitID == FaceManager.Face_Game && FaceIntoID == FaceManager.Face_DIALOG)) {
			// 暂时加载界面
			p.setColor(Color.BLACK);
			g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, p);
			TOOL.drawText(g, "Tips:" + Talk[TalkID], 400, 450,
					15, Align.CENTER, Color.WHITE, 255, p);

			// Entries 4 and 5 of the frame row are added to the anchor 730,440. Entries 0 to 3
			// give the area of the sprite sheet passed to paintImage.
			TOOL.paintImage(g, imMcPlayer,
					730 + frameData[frameOrder[frameIndex]][4],
					440 + frameData[frameOrder[frameIndex]][5],
					frameData[frameOrder[frameIndex]][0],
					frameData[frameOrder[frameIndex]][1],
					frameData[frameOrder[frameIndex]][2],
					frameData[frameOrder[frameIndex]][3], p);

			TOOL.drawText(g, "拼命加载中...", 730, 450, 15,
					Align.CENTER, Color.WHITE, 255, p);
		} else {
			// The loader is drawn centred on x 400 and rotated by angle about its own centre.
			TOOL.drawBitmapAngle(g, imMcLoading, 400 - imMcLoading.getWidth()
					/ 2, 190, angle, (float) imMcLoading.getWidth() / 2,
					(float) imMcLoading.getHeight() / 2, p);
		}
	}

	public void upData(MC Mc) {
		// 30 degrees per frame, wrapping at 360, gives one full turn every 12 frames.
		angle += 30;
		if (angle >= 360) {
			angle = 0;
		}
		play();
		// upDataTime runs before the phase switch, so each phase sees the runTime already
		// increased for this frame.
		upDataTime(Mc);
		switch (EXEID) {
		case 1:
			TOOL.OutPut("保存数据开始-------------------->" + runTime);
			upDataSave(Mc);
			TOOL.OutPut("保存数据结束<---->" + runTime);
			break;
		case 2:
			TOOL.OutPut("释放资源开始-------------------->" + runTime);
			upDataFree(Mc);
			TOOL.OutPut("释放资源结束<---->" + runTime);
			break;
		case 3:
			TOOL.OutPut("垃圾回收开始-------------------->" + runTime);
			upDataPure(Mc);
			TOOL.OutPut("垃圾回收结束<---->" + runTime);
			break;
		case 4:
			TOOL.OutPut("加载数据开始-------------------->" + runTime);
			upDataLoad(Mc);
			TOOL.OutPut("加载数据结束<---->" + runTime);
			break;
		case 5:
			TOOL.OutPut("跳转界面开始-------------------->" + runTime);
			upDataInto(Mc);
			TOOL.OutPut("跳转界面结束<---->" + runTime);
			break;
		}
	}

	private void play() {
		frameIndex++;
		if (frameIndex > frameOrder.length - 1) {
			frameIndex = 0;
		}
	}

	public void upDataTime(MC Mc) {
		runTime++;
		TOOL.OutPut("Gaps-->runTime-->" + runTime);
		// Frame 1 does nothing; at runTime 2 the save phase starts and runs in that same frame.
		switch (runTime) {
		case 2:
			EXEID = 1;
			break;
		}
	}

	public void upDataSave(MC Mc) {
		// If time[0] is 0, sTime equals 2, and the save or load step is skipped because runTime is
		// never below it.
		if (runTime < sTime) {
			switch (runTime) {
			case 2:
				if (FaceExitID < 0) {
					Data.LoadData();
				} else {
					Data.SaveData();
				}
				break;
			}
		}
		if (runTime == sTime) {
			EXEID = 2;
		}

	}

	public void upDataFree(MC Mc) {
		// Runs on the time[1] frames after the save phase. In each of them the leaving face's
		// ExitFace is called.
		if (runTime < fTime) {
			switch (FaceExitID) {
			case FaceManager.Face_Logo:
				Mc.Face.Logo.ExitFace(Mc);
				break;
			case FaceManager.Face_Menu:
				Mc.Face.Menu.ExitFace(Mc);
				break;
			case FaceManager.Face_Help:
				Mc.Face.Help.ExitFace(Mc);
				break;
			case FaceManager.Face_ChooseLv:
				Mc.Face.ChooseLv.ExitFace(Mc);
				break;
			case FaceManager.Face_Game:
				Mc.Face.Game.ExitFace(Mc);
				break;
			case FaceManager.Face_Past:
				Mc.Face.Past.ExitFace(Mc);
				break;
			case FaceManager.Face_Fail:
				Mc.Face.lose.ExitFace(Mc);
				break;
			case FaceManager.Face_Shop:
				Mc.Face.Shop.ExitFace(Mc);
				break;
			case FaceManager.Face_Pays:
				Mc.Face.Pays.ExitFace(Mc);
				break;
			case FaceManager.Face_Pause:
				Mc.Face.Pause.ExitFace(Mc);
				break;
			case FaceManager.Face_DIALOG:
				Mc.Face.Dialog.ExitFace(Mc);
				break;
			case FaceManager.Face_Rank:
				Mc.Face.rank.ExitFace(Mc);
				break;
			case FaceManager.Face_SetSound:
				Mc.Face.setSound.ExitFace(Mc);
				break;
			case FaceManager.Face_Select:
				Mc.Face.select.ExitFace(Mc);
				break;
			case FaceManager.Face_PetShop:
				Mc.Face.PetShop.ExitFace(Mc);
				break;
			case FaceManager.Face_Story:
				Mc.Face.Story.ExitFace(Mc);
				break;
			}
		}
		if (runTime == fTime) {
			EXEID = 3;
		}

	}

	public void upDataPure(MC Mc) {
		// Calls System.gc on each of the time[2] frames between fTime and pTime.
		if (runTime < pTime) {
			System.gc();
		}
		if (runTime == pTime) {
			EXEID = 4;
		}

	}

	public void upDataLoad(MC Mc) {
		if (runTime < lTime) {
			// Step numbers start at 1 on the first load frame and reach time[3] on the last,
			// matching the step values that each face's LoadFace switches on.
			byte cTime = (byte) (runTime - pTime);
			switch (FaceIntoID) {
			case FaceManager.Face_Logo:
				Mc.Face.Logo.LoadFace(cTime);
				break;
			case FaceManager.Face_Menu:
				Mc.Face.Menu.LoadFace(cTime);
				break;
			case FaceManager.Face_Help:
				Mc.Face.Help.LoadFace(cTime);
				break;
			case FaceManager.Face_ChooseLv:
				Mc.Face.ChooseLv.LoadFace(cTime);
				break;
			case FaceManager.Face_Game:
				Mc.Face.Game.LoadFace(cTime);
				break;
			case FaceManager.Face_Past:
				Mc.Face.Past.LoadFace(cTime);
				break;
			case FaceManager.Face_Fail:
				Mc.Face.lose.LoadFace(cTime);
				break;
			case FaceManager.Face_Shop:
				Mc.Face.Shop.LoadFace(cTime);
				break;
			case FaceManager.Face_Pays:
				Mc.Face.Pays.LoadFace(cTime);
				break;
			case FaceManager.Face_Pause:
				Mc.Face.Pause.LoadFace(cTime);
				break;
			case FaceManager.Face_DIALOG:
				Mc.Face.Dialog.LoadFace(cTime);
				break;
			case FaceManager.Face_Rank:
				Mc.Face.rank.LoadFace(cTime);
				break;
			case FaceManager.Face_SetSound:
				Mc.Face.setSound.LoadFace(cTime);
				break;
			case FaceManager.Face_Select:
				Mc.Face.select.LoadFace(cTime);
				break;
			case FaceManager.Face_PetShop:
				Mc.Face.PetShop.LoadFace(cTime);
				break;
			case FaceManager.Face_Story:
				Mc.Face.Story.LoadFace(cTime);
				break;
			}
		}
		if (runTime == lTime) {
			EXEID = 5;
		}

	}

	public void upDataInto(MC Mc) {
		// Frees this face's loader images before CanvasIndex hands control to the newly loaded
		// face.
		ExitFace();
		FaceManager.CanvasIndex = FaceIntoID;
	}

	public void LoadFace(byte eFace, byte iFace) {
		InitClass();
		InitDatas(eFace, iFace);
		InitImage();
		InitTalks();
	}

	public void FaceGoto(byte eFace, byte iFace) {
		TOOL.OutPut("==============================GAPS-Start================================");
		LoadFace(eFace, iFace);
		// The phase thresholds are not set here; InitTimes must already have run for this
		// transition before upData reaches the save phase.
		FaceManager.CanvasIndex = FaceManager.Face_Gaps;
	}

	public void ExitFace() {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public void keyPressed(int pkey, MC Mc) {
	}
}
