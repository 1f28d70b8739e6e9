/*
 * Endless ground generator with six platform slots. initDatas allocates them and picks the first
 * map table; initImage loads tile bitmaps and, when game.Intype is 0, fills every slot in order.
 * Each update adds land speed to runDistance, moves platforms, and refills a destroyed slot with
 * the next mapData1 row placed just past the last created platform, along with that row's
 * obstacles from mapToNpcData. When a table ends, resetLandData switches to the other, so the two
 * alternate except in mode 0 level 1.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameLandManager {
	public GameLandBase[] land;
	private Bitmap[] imMcLand;
	private Bitmap imMcLandSmall;

	private int runDistance;
	private int middleX;
	private int middleWidth;

	private int _x;
	private int _y;

	private int maxNum;

	private int curLandIndex;
	private int ranMapDataId;
	private int mapData1[][];
	private int mapToNpcData[][];

	public void initDatas() {

		maxNum = 6;

		land = new GameLandBase[maxNum];
		middleWidth = 0;
		middleX = 0;
		runDistance = 0;
		ranMapDataId = 1;
		resetLandData();
	}

	public void resetLandData() {
		curLandIndex = 0;
		// The id toggles on each reset; initDatas sets 1 first, so the first reset yields table 0.
		ranMapDataId = ranMapDataId == 1 ? 0 : 1;
		if (GameData.curMode == 0 && GameData.curLv == 1)
			ranMapDataId = 0;// 模式0的第一关地图不变
		switch (ranMapDataId) {
		case 0:
			mapData1 = new int[][] { { 0, 8, 1, 0 }, { 0, 8, 1, 1 }, { 0, 8, 1, 0 }, { 0, 8, 1, -1 }, { 0, 8, 1, 0 },
					{ 0, 8, 1, 1 }, { 0, 8, 1, 0 }, { 0, 8, 1, 0 }, { 0, 8, 1, 1 }, { 1, 1, 0, 1 } };
			mapToNpcData = new int[][] { { -1 }, { -1 }, { -1 }, { -1 }, { -1 }, { -1 }, { -1 }, { -1 }, { -1 },
					{ -1 } };
			break;
		case 1:
			// 每项：{类型, 格数, 是否可见, 高度级别}；障碍物数据每三个一组：{id, x偏移, y偏移}
			mapData1 = new int[][] { { 0, 8, 1, 0 }, { 0, 8, 1, -1 }, { 0, 8, 1, 0 }, { 0, 8, 1, -1 }, { 0, 8, 1, 0 },
					{ 0, 8, 1, -1 }, { 0, 8, 1, -1 }, { 0, 8, 1, 0 }, { 0, 8, 1, 1 }, { 1, 1, 0, 1 } };
			// Each row matches the mapData1 row of the same index, and { -1 } means no obstacles;
			// row 1 places id 2 at x+233, y+32, id 2 at x+733, y+32 and id 12 at x+483, y-120.
			mapToNpcData = new int[][] { { -1 }, { 2, 233, 32, 2, 733, 32, 12, 483, -120 },
					{ 12, 233, -120, 12, 353, -120, 12, 473, -120, 12, 593, -120 }, { 2, 233, 32, 2, 433, 32, 2, 633, 32 },
					{ 2, 483, 32, 12, 233, -120, 12, 733, -120 }, { 12, 533, -120 }, { 12, 533, -120 },
					{ 12, 533, -120 }, { -1 }, { -1 } };
			break;
		}
	}

	public void initImage(FaceGame game) {
		imMcLand = new Bitmap[3];
		imMcLand[0] = TOOL.readBitmapFromAssetFile("game/imMcLand" + GameData.curGameLandID + "0.png");
		imMcLand[1] = TOOL.readBitmapFromAssetFile("game/imMcLand" + GameData.curGameLandID + "1.png");
		imMcLand[2] = TOOL.readBitmapFromAssetFile("game/imMcLand" + GameData.curGameLandID + "2.png");
		imMcLandSmall = TOOL.readBitmapFromAssetFile("game/imMcLand6" + GameData.curGameLandID + ".png");
		if (game.Intype == 0)
			for (int i = 0; i < maxNum; i++) {
				// Slots 0 to 2 get state 0, so the first three platforms carry no obstacles.
				createOneWithData(game, i, i <= 2 ? 0 : 1);
			}
	}

	public void RenderZ(Canvas canvas, int id, FaceGame game, Paint paint) {
		// Land id 1 uses the single small bitmap; all others use the three-piece array.
		if (land[id] != null)
			if (land[id].id == 1)
				land[id].render(canvas, imMcLandSmall, paint);
			else
				land[id].render(canvas, imMcLand, paint);
	}

	public void update(FaceGame game) {
		// runDistance is how far the world has moved since the last platform was created, which
		// getNowLandX subtracts to find that platform's current right end.
		runDistance += GameData.gameLandSpeed;
		for (byte i = 0; i < maxNum; i++) {
			if (land[i] != null) {
				land[i].upData();
				if (land[i].destroy) {
					land[i] = null;
					// The replacement reuses the same slot, keeping six platforms live.
					createOneWithData(game, i, 1);
				}
			}
		}
	}

	private void createOneWithData(FaceGame game, int i, int state) {
		// _x relies on middleX, middleWidth and runDistance still describing the previous
		// platform, so it must be computed before they are overwritten below.
		getNowLandX();

		int curID = mapData1[curLandIndex][0];
		getNowLandY(mapData1[curLandIndex][3]);
		int curNum = mapData1[curLandIndex][1];
		boolean curVisible = mapData1[curLandIndex][2] != 0;
		if (curID == 1) {
			land[i] = new GameLandSmall(1, _x, _y, curNum, curVisible);
		} else {
			land[i] = new GameLand(0, _x, _y, curNum, curVisible);
			// A reward row is added when the random draw is below 80.
			if (MathUtils.ranNumInt(0, 100) < 80)
				game.rewardM.createZl(_x, _y, curNum);
		}
		// 只有state为1时才生成障碍物
		if (state == 1) {
			createOfHinderNpc(game);
			if (curID == 0)
				createOfMoveNpc(game, _x, _y, curNum);
		}

		// The index advances only after obstacles are placed, since createOfHinderNpc reads
		// mapToNpcData at the current index.
		curLandIndex++;
		if (curLandIndex > mapData1.length - 1) {
			curLandIndex = 0;
			resetLandData();
		}

		// Recording this platform and zeroing runDistance lets the next one start where this one
		// ends.
		middleX = _x;
		middleWidth = land[i].width;
		runDistance = 0;
	}

	private void createOfHinderNpc(FaceGame game) {
		int npcX,npcY;
		if (mapToNpcData[curLandIndex][0] != -1) {
			// Each obstacle uses three numbers, so a nine-number row gives three obstacles.
			int num = mapToNpcData[curLandIndex].length / 3;
			for (int i = 0; i < num; i++) {
				npcX = _x + mapToNpcData[curLandIndex][i * 3 + 1];
				npcY = _y + mapToNpcData[curLandIndex][i * 3 + 2];
				game.npcM.create(getHinderIDOfMapID(mapToNpcData[curLandIndex][i * 3]),npcX, npcY);
			}
			
		}
	}

	private int getHinderIDOfMapID(int _hinderID) {
		return _hinderID;
	}

	/**
	 * 在生成至少4格的大冰块时生成移动障碍物
	 */
	private void createOfMoveNpc(FaceGame game, int _x, int _y, int _num) {
		if (_num >= 4)
			game.npcM.createZlOfMoveNpc(_x, _y, _num);
	}

	private void getNowLandX() {
		// Example: previous platform at 600, width 866, moved 40 since: 600 + 866 - 33 - 40 =
		// 1393.
		_x = middleX + middleWidth - 33 - runDistance;// 减去33的重叠，避免图片之间有间隙
	}

	private void getNowLandY(int _type) {
		// Level 0 gives y 340, level 1 gives 300, level -1 gives 380.
		_y = 340 - _type * 40;
	}

	public void showLandSmall() {
		for (int i = 0; i < maxNum; i++)
			if (land[i] != null && !land[i].visible)
				land[i].visible = true;
	}

	public void freeClass() {

	}

	public void freeDatas() {

	}

	public void freeImage() {
		TOOL.freeImgArr(imMcLand);
		TOOL.freeImg(imMcLandSmall);
	}
}
