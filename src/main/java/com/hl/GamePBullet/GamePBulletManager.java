/*
 * Owns up to fifty player bullets and turns a gun id and its upgrade level into bullet patterns.
 * createGunBullet chooses the bullet count, the bullet types (0 to 9) and how the damage is split,
 * and create puts each bullet in the first free slot. Each update moves all bullets, clears
 * destroyed ones, and then checks survivors against the game's npcs. initData and initImage must
 * run before firing, because create reads image sizes.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GamePBulletManager {
	public GameBasicPBullet[] bullet;
	private Bitmap[] images;

	public void initData() {
		this.bullet = new GameBasicPBullet[50];
	}

	public void initImage() {
		// There are ten sheets, one per bullet type, and a bullet's id indexes this array in both
		// render and create.
		this.images = new Bitmap[10];
		for (int i = 0; i < this.images.length; i++) {
			this.images[i] = TOOL.readBitmapFromAssetFile("playerBullet/imMcBullet"
					+ i + ".png");
		}
	}

	public void render(Canvas g, Paint p) {
		for (byte i = 0; i < this.bullet.length; i++) {
			if (this.bullet[i] != null) {
				this.bullet[i].render(g, this.images[this.bullet[i].id], p);
			}
		}
	}

	public void update(FaceGame mGame) {
		byte i;
		for (i = 0; i < this.bullet.length; i++) {
			if (this.bullet[i] != null) {
				this.bullet[i].update();
				if (this.bullet[i].destroy) {
					this.bullet[i] = null;
				}
			}
		}
		// The hit pass runs after movement, so each bullet is tested at its new position, and
		// bullets destroyed this frame are already gone.
		for (i = 0; i < this.bullet.length; i++) {
			if (this.bullet[i] == null) {
				continue;
			}
			for (byte j = 0; j < mGame.npcM.npc.length; j++) {
				// An npc is hit when it is left of Global.KF_SW, alive and shootable, the bullet's
				// x has reached the npc's x, and the bullet's span y..y+h overlaps the npc's span
				// y-height..y.
				if (mGame.npcM.npc[j] != null
						&& mGame.npcM.npc[j].x < Global.KF_SW
						&& mGame.npcM.npc[j].hp > 0
						&& mGame.npcM.getIsCanShootNpc(Data.instance.Face.Game.npcM.npc[j].id)
						&& this.bullet[i].x >= mGame.npcM.npc[j].x
						&& this.bullet[i].y + this.bullet[i].h >= mGame.npcM.npc[j].y
								- mGame.npcM.npc[j].height
						&& this.bullet[i].y <= mGame.npcM.npc[j].y) {
					// Type 4 ignores actVal: npc ids 10 and 11 lose a fiftieth of totalHp (e.g.
					// 1000 gives 20), and every other npc loses its whole totalHp.
					if (this.bullet[i].id != 4) {
						mGame.npcM.npc[j].setHp(-this.bullet[i].actVal);
					} else if (mGame.npcM.npc[j].id == 10
							|| mGame.npcM.npc[j].id == 11){
						mGame.npcM.npc[j].setHp(-(mGame.npcM.npc[j].totalHp / 50));
					}else{
						mGame.npcM.npc[j].setHp(-mGame.npcM.npc[j].totalHp);
					}
					if (mGame.npcM.npc[j].hp > 0) {
						mGame.effectM.create(6, this.bullet[i].x, this.bullet[i].y, 0);
					}
					// The inner loop keeps going after this, so one bullet can damage several
					// overlapping npcs in the same frame.
					this.bullet[i].destroy = true;
				}
			}
		}
	}

	/**
	 * Width and height are the full sheet size; if no slot is free, or the id is outside 0 to 9,
	 * nothing is created. The fire rate is looked up by bullet type here, not by gun id.
	 */
	private void create(int id, int _x, int _y, int _speed, int _attack,
			float _angle, int _other) {
		for (byte i = 0; i < this.bullet.length; i++) {
			if (this.bullet[i] == null) {
				switch (id) {
				case 0:
					this.bullet[i] = new GamePBullet0(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 1:
					this.bullet[i] = new GamePBullet1(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 2:
					this.bullet[i] = new GamePBullet2(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 3:
					this.bullet[i] = new GamePBullet3(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 4:
					this.bullet[i] = new GamePBullet4(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 5:
					this.bullet[i] = new GamePBullet5(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 6:
					this.bullet[i] = new GamePBullet6(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 7:
					this.bullet[i] = new GamePBullet7(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 8:
					this.bullet[i] = new GamePBullet8(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				case 9:
					this.bullet[i] = new GamePBullet9(id, _x, _y,
							this.images[id].getWidth(),
							this.images[id].getHeight(), _speed, _attack,
							getFireFps(id), _angle, _other);
					return;
				default:
					return;
				}
			}
		}
	}

	public void createGunBullet(int id, int _x, int _y, int _other) {
		// Upgrade level picks the pattern in bands below 10, 10 to 19, 20 to 29 and 30 up; when
		// GameData.curMode is 0 and GameData.curLv is 1, the gun's maximum level is used instead.
		int curGunLv = Data.ItemData[id];
		if (GameData.curMode == 0 && GameData.curLv == 1) {
			curGunLv = GameData.getItemGunLvMax(id);
		}
		switch (id) {
		case 0:
			// Gun 0 splits its damage with integer division, e.g. attack 100 gives two bullets of
			// 50, then three of 33 (99 in total); angles -5 and 5 fan the outer shots.
			if (curGunLv < 10) {
				create(0, _x, _y, getSpeed(id), getAttack(id), 0, 0);
			} else if (curGunLv < 20) {
				create(0, _x, _y - 5, getSpeed(id), (getAttack(id) / 2), 0, 0);
				create(0, _x, _y + 5, getSpeed(id), (getAttack(id) / 2), 0, 0);
			} else if (curGunLv < 30) {
				create(0, _x, _y - 10, getSpeed(id), (getAttack(id) / 3), -5, 0);
				create(0, _x, _y, getSpeed(id), (getAttack(id) / 3), 0, 0);
				create(0, _x, _y + 10, getSpeed(id), (getAttack(id) / 3), 5, 0);
			} else {
				// In the top band the centre shot becomes type 5 with two thirds of the damage and
				// each side shot gets a sixth, e.g. 60 gives 10 + 40 + 10.
				create(0, _x, _y - 10, getSpeed(id), (getAttack(id) / 6), -5, 0);
				create(5, _x, _y, getSpeed(id), ((getAttack(id) / 3) * 2), 0, 0);
				create(0, _x, _y + 10, getSpeed(id), (getAttack(id) / 6), 5, 0);
			}
			break;
		case 1:
			// Gun 1 aims each shot with getRotate from the gun origin (_x, _y), not from the
			// shifted spawn point; higher bands add type 6 bullets on the sides.
			if (curGunLv < 10) {
				create(1, _x, _y, getSpeed(id), getAttack(id),
						getRotate(_x, _y), 0);
			} else if (curGunLv < 20) {
				create(1, _x, _y - 6, getSpeed(id), (getAttack(id) / 2),
						getRotate(_x, _y), 0);
				create(1, _x, _y + 6, getSpeed(id), (getAttack(id) / 2),
						getRotate(_x, _y), 0);
			} else if (curGunLv < 30) {
				create(6, _x, _y - 12, getSpeed(id), (getAttack(id) / 3),
						getRotate(_x, _y), 0);
				create(1, _x + 30, _y, getSpeed(id), (getAttack(id) / 3),
						getRotate(_x, _y), 0);
				create(6, _x, _y + 12, getSpeed(id), (getAttack(id) / 3),
						getRotate(_x, _y), 0);
			} else {
				create(6, _x, _y - 18, getSpeed(id), (getAttack(id) / 6),
						getRotate(_x, _y), 0);
				create(1, _x + 30, _y - 6, getSpeed(id), (getAttack(id) / 3),
						getRotate(_x, _y), 0);
				create(1, _x + 30, _y + 6, getSpeed(id), (getAttack(id) / 3),
						getRotate(_x, _y), 0);
				create(6, _x, _y + 18, getSpeed(id), (getAttack(id) / 6),
						getRotate(_x, _y), 0);
			}
			break;
		case 2:
			// Gun 2 always fires one bullet at full damage, and only its type changes with level:
			// 2, 7, 8, then 9.
			if (curGunLv < 10) {
				create(2, _x, _y, getSpeed(id), getAttack(id), 0, 0);
			} else if (curGunLv < 20) {
				create(7, _x, _y, getSpeed(id), getAttack(id), 0, 0);
			} else if (curGunLv < 30) {
				create(8, _x, _y, getSpeed(id), getAttack(id), 0, 0);
			} else {
				create(9, _x, _y, getSpeed(id), getAttack(id), 0, 0);
			}
			break;
		case 3:
			// Gun 3 fires 3, 4, 5 or 7 type-3 pellets depending on the band, and each pellet
			// carries the attack divided by the pellet count.
			if (curGunLv < 10) {
				create(3, _x, _y - 6, getSpeed(id), (getAttack(id) / 3), 0, 0);
				create(3, _x + 17, _y, getSpeed(id), (getAttack(id) / 3), 0, 0);
				create(3, _x, _y + 6, getSpeed(id), (getAttack(id) / 3), 0, 0);
			} else if (curGunLv < 20) {
				create(3, _x, _y - 14, getSpeed(id), (getAttack(id) / 4), 0, 0);
				create(3, _x + 17, _y - 5, getSpeed(id), (getAttack(id) / 4),
						0, 0);
				create(3, _x + 17, _y + 5, getSpeed(id), (getAttack(id) / 4),
						0, 0);
				create(3, _x, _y + 14, getSpeed(id), (getAttack(id) / 4), 0, 0);
			} else if (curGunLv < 30) {
				create(3, _x, _y - 14, getSpeed(id), (getAttack(id) / 5), 0, 0);
				create(3, _x + 17, _y - 5, getSpeed(id), (getAttack(id) / 5),
						0, 0);
				create(3, _x - 5, _y, getSpeed(id), (getAttack(id) / 5), 0, 0);
				create(3, _x + 17, _y + 5, getSpeed(id), (getAttack(id) / 5),
						0, 0);
				create(3, _x, _y + 14, getSpeed(id), (getAttack(id) / 5), 0, 0);
			} else {
				create(3, _x - 15, _y - 22, getSpeed(id), (getAttack(id) / 7),
						0, 0);
				create(3, _x, _y - 14, getSpeed(id), (getAttack(id) / 7), 0, 0);
				create(3, _x + 17, _y - 5, getSpeed(id), (getAttack(id) / 7),
						0, 0);
				create(3, _x - 5, _y, getSpeed(id), (getAttack(id) / 7), 0, 0);
				create(3, _x + 17, _y + 5, getSpeed(id), (getAttack(id) / 7),
						0, 0);
				create(3, _x, _y + 14, getSpeed(id), (getAttack(id) / 7), 0, 0);
				create(3, _x - 15, _y + 22, getSpeed(id), (getAttack(id) / 7),
						0, 0);
			}
			break;
		case 4:
			// Gun 4 fires a single type-4 bullet, whose damage update sets by npc id instead of by
			// actVal.
			create(4, _x, _y, getSpeed(id), getAttack(id), 0, 0);
			break;
		default:
			break;
		}
	}

	// angle towards the first hittable npc on screen ahead of the player, 0 if none
	public float getRotate(int x1, int y1) {
		int leng = Data.instance.Face.Game.npcM.npc.length;
		// Scans the npcs in array order and returns the first match, not the nearest one; the aim
		// point is the npc's mid-height, y - height / 2.
		for (int i = 0; i < leng; i++) {
			if (Data.instance.Face.Game.npcM.npc[i] != null
					&& Data.instance.Face.Game.npcM.getIsCanShootNpc(Data.instance.Face.Game.npcM.npc[i].id)
					&& Data.instance.Face.Game.npcM.npc[i].x < 750
					&& Data.instance.Face.Game.npcM.npc[i].x > Data.instance.Face.Game.player.x) {
				return TOOL.getAngle(x1, y1,
						Data.instance.Face.Game.npcM.npc[i].x,
						Data.instance.Face.Game.npcM.npc[i].y
								- Data.instance.Face.Game.npcM.npc[i].height / 2);
			}
		}
		return 0;
	}

	public int getSpeed(int id) {
		// Indexed by gun id 0 to 4, not by bullet type.
		int[] speed = new int[] { 35, 30, 45, 55, 45 };
		return speed[id];
	}

	public int getAttack(int id) {
		// Takes damage from GameData.getItemGunFire at the gun's stored level, with the same
		// maximum-level override as createGunBullet, so damage and pattern come from the same
		// level.
		int attack = GameData.getItemGunFire(id, Data.ItemData[id]);
		if (GameData.curMode == 0 && GameData.curLv == 1) {
			attack = GameData.getItemGunFire(id, GameData.getItemGunLvMax(id));
		}
		return attack;
	}

	public int getFireFps(int id) {
		// The result is Global.FPS divided by the count for the bullet type; e.g. if FPS were 30,
		// type 0 would give 7, with integer division.
		int[] fireNum = new int[] { 4, 3, 6, 10, 5, 10, 10, 10, 10, 10, 10 };
		return Global.FPS / fireNum[id];
	}

	public void freeImage() {
		TOOL.freeImgArr(this.images);
	}
}
