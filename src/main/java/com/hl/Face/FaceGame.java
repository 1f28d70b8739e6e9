/*
 * Runs one play session: it builds the map, player, enemies, bullets, rewards, effects and
 * overlays step by step through LoadFace, then updates and draws them every frame. Step 1 of
 * LoadFace creates the subsystems, step 2 initialises their data, and steps 3 to 15 load their
 * images, so the steps must come in that order. gameState picks what runs and gets input: 0 is the
 * live world, 1 is the pause face, and 2 is the win or lose face. A timed chuan mode clears
 * enemies, enemy bullets and rewards, hides the normal map, and counts down in frames. A white
 * flash with a banner marks both the start and the end of that mode.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.GameEffects.GameEffectManager;
import com.hl.GameMain.GameLandManager;
import com.hl.GameMain.GameMainUi;
import com.hl.GameMain.GameMapBack;
import com.hl.GameMain.GameMapChuan;
import com.hl.GameMain.GamePlayer;
import com.hl.GameMain.GameZBuffer;
import com.hl.GameNpc.GameNpcManager;
import com.hl.GameNpcBullets.GameNpcBulletManager;
import com.hl.GamePBullet.GamePBulletManager;
import com.hl.GamePetBullet.GamePetBulletManager;
import com.hl.GameReward.GameRewardManager;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class FaceGame extends FaceBase {
	public GameMapBack map; // 背景

	public GameMainUi mainUI; // 主界面

	public GamePlayer player; // 玩家角色

	public GameLandManager landM; // 场景切割

	public GameNpcManager npcM; // 敌人

	public GamePBulletManager pBulletM; // 玩家子弹

	public GameEffectManager effectM; // 特效

	public GameRewardManager rewardM; // 奖励

	public GamePetBulletManager petBullet; // 宠物子弹

	public GameNpcBulletManager nBulletM; // 敌子弹

	public GameZBuffer zBuffer; // Z变化

	public GameMapChuan mapChuan; // 穿越

	public FacePause pause; // 暂停

	public FaceWin win; // 通过

	public FaceLose lose;

	/**
	 * When true, the whole state-0 world update in upData is skipped, but rendering still goes on.
	 */
	public boolean stopUpdate;

	private boolean gameIsChuan; // 是否是穿越剧情

	/**
	 * Frames left in chuan mode. renderClock shows it while it is above zero, and updateChuan ends
	 * the mode when it reaches zero.
	 */
	private int atChuanModeTime; // 穿越剧情持续时间

	/**
	 * 0 updates the world; 1 shows the pause face and routes input to it; 2 shows the lose face
	 * when GameData.gameResult is 0 and the win face otherwise.
	 */
	public int gameState; // 主界面状态

	// 显示ThroughText、TimeOver
	private int showWhile;

	/**
	 * Countdown in frames for the banner chosen by showWhile (-1 none, 1 through, 2 time over). It
	 * also sets the flash alpha in renderWhile.
	 */
	private int showWhileTime;

	private Bitmap imMcTextThrough; // 穿越
	private Bitmap imMcTextTimeOver; // 时间结束
	private Bitmap imMcClock; // 时间

	public FaceGame() {
		gameState = 0;
	}

	@Override
	public void LoadFace(byte time) {
		// Intype 0 rebuilds every subsystem and resets its data. Any other value only reloads
		// images, so the existing objects and their state are kept.
		if (Intype == 0) {
			InitClass(time);
			InitDatas(time);
		}
		InitImage(time);
	}

	@Override
	public void ComeFace(MC Mc, int _Intype) {
		Intype = _Intype;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 16 }, FaceManager.Face_Game);
	}

	private void init() {
		gameState = 0;
		gameIsChuan = false;
		atChuanModeTime = 0;
		showWhile = -1;
		showWhileTime = 0;
		stopUpdate = false;
	}

	@Override
	public void InitClass(byte time) {
		switch (time) {
		case 1:
			init();
			MediaUtil.getDis().pauseAll();
			map = new GameMapBack();
			mainUI = new GameMainUi();
			player = new GamePlayer();
			landM = new GameLandManager();
			npcM = new GameNpcManager();
			pBulletM = new GamePBulletManager();
			effectM = new GameEffectManager();
			rewardM = new GameRewardManager();
			petBullet = new GamePetBulletManager();
			nBulletM = new GameNpcBulletManager();
			zBuffer = new GameZBuffer();
			mapChuan = new GameMapChuan();
			pause = new FacePause();
			win = new FaceWin();
			lose = new FaceLose();
			break;
		}
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 2:
			GameData.initData();
			map.initData();
			mainUI.initData();
			rewardM.initData();
			player.initData();
			landM.initDatas();
			npcM.initData();
			pBulletM.initData();
			effectM.initData();
			petBullet.initData();
			nBulletM.initData();
			zBuffer.InitDatas(this);
			mapChuan.initData();
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 3:
			mapChuan.initImage();
			break;
		case 4:
			mainUI.initImage();
			break;
		case 5:
			map.initImage();
			break;
		case 7:
			rewardM.initImage();
			break;
		case 8:
			player.initImage();
			break;
		case 9:
			landM.initImage(this);
			break;
		case 10:
			npcM.initImage();
			break;
		case 11:
			pBulletM.initImage();
			break;
		case 12:
			effectM.initImage();
			break;
		case 13:
			petBullet.initImage();
			break;
		case 14: // 敌子弹 穿越 时间
			nBulletM.initImage();
			imMcTextThrough = TOOL.readBitmapFromAssetFile("game/"
					+ "imMcTextThrough.png");
			imMcTextTimeOver = TOOL.readBitmapFromAssetFile("game/"
					+ "imMcTextTimeOver.png");
			imMcClock = TOOL.readBitmapFromAssetFile("game/"
					+ "imMcClock.png");
			break;
		case 15: // Win Lose
			// The win and lose images are loaded only once a result exists, that is when
			// gameResult is no longer -1.
			if (GameData.gameResult != -1) {
				Data.instance.Face.Game.win.InitImage((byte) 2);
				Data.instance.Face.Game.lose.InitImage((byte) 2);
			}
			if (mainUI.getPlayerLifeNum() <= 0) {
				mainUI.setDelay(2, 0);
			}
			break;
		}
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		// In chuan mode the map and zBuffer are neither drawn nor updated, and mapChuan takes
		// their place. Later calls paint over earlier ones, so the main UI and then the pause or
		// result overlay end up on top.
		if (!gameIsChuan) {
			map.render(g, p);
			zBuffer.Render(g, this, p);
		}
		mapChuan.render(g, p, this);
		npcM.render(g, p);
		pBulletM.render(g, p);
		petBullet.render(g, p);
		player.render(g, p);
		rewardM.render(g, p);
		effectM.render(g, p);
		nBulletM.render(g, p);
		renderClock(g, p);
		renderWhile(g, p);
		mainUI.render(g, p, this);
		switch (gameState) {
		case 1:
			pause.render(g, p, Mc);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.render(g, p, Mc);
			} else {
				win.render(g, p, Mc);
			}
			break;
		}
	}

	private void renderWhile(Canvas g, Paint p) {
		if (showWhile != -1) {
			p.setColor(Color.WHITE);
			// Alpha is showWhileTime * 14, capped at 255. At 20 that gives 280, clamped to 255; at
			// 10 it gives 140; at 1 it gives 14. The flash therefore fades as the countdown runs
			// down, and p.reset clears colour and alpha before the banner is drawn with the same
			// Paint.
			p.setAlpha(showWhileTime * 14 <= 255 ? showWhileTime * 14 : 255);
			g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, p);
			p.reset();

			switch (showWhile) {
			case 1:
				TOOL.drawBitmap(g, imMcTextThrough, 400
						- imMcTextThrough.getWidth() / 2, 60, p);
				break;
			case 2:
				TOOL.drawBitmap(g, imMcTextTimeOver, 400
						- imMcTextTimeOver.getWidth() / 2, 60, p);
				break;
			}
		}
	}

	private void renderClock(Canvas g, Paint p) {
		if (atChuanModeTime > 0) {
			TOOL.drawBitmap(g, imMcClock, 360, 70, p);
			// Dividing frames by Global.FPS shows whole seconds left, rounded down.
			TOOL.paintNums(g, mainUI.imMcNumMoney,
					atChuanModeTime / Global.FPS, 393, 90, (byte) 0, p);
		}
	}

	@Override
	public void upData(MC Mc) {
		switch (gameState) {
		case 0:
			// The world waits while any of the three Mc popups is shown or stopUpdate is set.
			if (!Mc.twosTips.show && !Mc.twosWindow.show
					&& !Mc.twosPackage.show && !stopUpdate) {

				mainUI.update(this);
				// During mainUI's timedown only zBuffer advances; everything else stays frozen.
				if (mainUI.getTimedown()) {
					zBuffer.upData(this);
					return;
				}
				// Once lives are gone or GameData.showRed is set, only mainUI keeps updating.
				if (mainUI.getPlayerLifeNum() <= 0 || GameData.showRed)
					return;

				// updateShowWhile runs before updateChuan, so a banner started by updateChuan in
				// this frame begins counting down in the next frame.
				updateShowWhile();
				if (!gameIsChuan) {
					map.update();
					landM.update(this);
					zBuffer.upData(this);
				}
				updateChuan();
				mapChuan.update(this);
				npcM.update(this);
				nBulletM.update(this);
				player.update(this);
				petBullet.update(this);
				pBulletM.update(this);
				rewardM.update(this);
				effectM.update();
			}
			break;
		case 1:
			pause.upData(Mc);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.upData(Mc);
			} else {
				win.upData(Mc);
			}
			break;
		}
	}

	public boolean getIsChuan() {
		return gameIsChuan;
	}

	/**
	 * Clearing first removes enemies, enemy bullets and rewards from before the mode. The length
	 * is 15 plus MathUtils.ranNumInt(0, 10) seconds, converted to frames; a draw of 3 gives 18 *
	 * Global.FPS frames.
	 */
	public void setChuanData() {
		clearObject();
		gameIsChuan = true;
		atChuanModeTime = MathUtils
				.ranNumInt(0, 10) + 15;
		atChuanModeTime *= Global.FPS;
		rewardM.createThroughReward(0);
		rewardM.createThroughReward(800);

		showWhile = 1;
		showWhileTime = 20;
	}

	/**
	 * Sets every slot of the enemy, enemy-bullet and reward arrays to null. Player bullets, pet
	 * bullets and effects are left as they are.
	 */
	public void clearObject() {
		// 敌人
		for (int i = 0; i < npcM.npc.length; i++) {
			if (npcM.npc[i] != null) {
				npcM.npc[i] = null;
			}
		}
		// 敌子弹
		for (int i = 0; i < nBulletM.bullet.length; i++) {
			if (nBulletM.bullet[i] != null) {
				nBulletM.bullet[i] = null;
			}
		}
		// 拾取物
		for (int i = 0; i < rewardM.reward.length; i++) {
			if (rewardM.reward[i] != null) {
				rewardM.reward[i] = null;
			}
		}
	}

	private void updateChuan() {
		if (gameIsChuan) {
			atChuanModeTime--;
			// At zero the mode ends: the time-over banner shows for 20 frames, and the objects
			// spawned during the mode are cleared again.
			if (atChuanModeTime <= 0) {
				atChuanModeTime = 0;
				gameIsChuan = false;

				showWhile = 2;
				showWhileTime = 20;

				clearObject();
			}
		}
	}

	private void updateShowWhile() {
		if (showWhile != -1) {
			showWhileTime--;
			if (showWhileTime <= 0) {
				showWhile = -1;
			}
		}
	}

	public int getAtChuanModeTime() {
		return atChuanModeTime;
	}

	public int getGameState() {
		return gameState;
	}

	public void setGameState(int _state) {
		if (gameState != _state) {
			gameState = _state;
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
		map.freeImage();
		mainUI.freeImage();
		player.freeImage();
		landM.freeImage();
		npcM.freeImage();
		pBulletM.freeImage();
		effectM.freeImage();
		rewardM.freeImage();
		petBullet.freeImage();
		nBulletM.freeImage();
		mapChuan.freeImage();

		TOOL.freeImg(imMcTextThrough);
		TOOL.freeImg(imMcTextTimeOver);
		TOOL.freeImg(imMcClock);

		// The result faces are released through their own ExitFace after this face's images are
		// freed.
		lose.ExitFace(Data.instance);
		win.ExitFace(Data.instance);
	}

	@Override
	public void enterFun(int _option) {

	}

	@Override
	public void onTouchDown(float x, float y) {
		switch (gameState) {
		case 0:
			mainUI.onTouchDown(x, y);
			break;
		case 1:
			pause.onTouchDown(x, y);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.onTouchDown(x, y);
			} else {
				win.onTouchDown(x, y);
			}
			break;
		}
	}

	@Override
	public void onTouchMove(float x, float y) {
	}

	@Override
	public void onTouchUp(float x, float y) {
		switch (gameState) {
		case 0:
			mainUI.onTouchUp(x, y);
			break;
		case 1:
			pause.onTouchUp(x, y);
			break;
		case 2:
			if (GameData.gameResult == 0) {
				lose.onTouchUp(x, y);
			} else {
				win.onTouchUp(x, y);
			}
			break;
		}
	}

	@Override
	public void exitFun() {
		// In state 0 the exit action asks mainUI to pause. State 1 has no break, so it resets to
		// state 0 and then, like state 2, opens the dialog face.
		switch (gameState) {
		case 0:
			mainUI.gamePause();
			break;
		case 1:
			setGameState(0);
		case 2:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		}
	}
}
