package com.hl.GamePetBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.GameNpc.GameBasicNpc;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

/**
 * The fighting pet's shots. Each live shot is {petId, x, y, vx, vy}, centred on x, y and drawn
 * with its pet's image.
 */
public class GamePetBulletManager {
	private int[][] bullet;
	private Bitmap[] images;
	private static final int SPEED = 30;

	public void initData() {
		// Fixed pool; create does nothing when every slot is taken.
		bullet = new int[20][];
	}

	public void initImage() {
		images = new Bitmap[6];
		for (int i = 0; i < images.length; i++)
			images[i] = TOOL.readBitmapFromAssetFile("pet/imMcPetBullet" + i + ".png");
	}

	public void render(Canvas g, Paint p) {
		for (int i = 0; i < bullet.length; i++)
			if (bullet[i] != null)
				TOOL.drawBitmap(g, images[bullet[i][0]], bullet[i][1] - images[bullet[i][0]].getWidth() / 2,
						bullet[i][2] - images[bullet[i][0]].getHeight() / 2, p);
	}

	public void update(FaceGame game) {
		for (int i = 0; i < bullet.length; i++) {
			int[] b = bullet[i];
			if (b == null)
				continue;
			b[1] += b[3];
			b[2] += b[4];
			if (b[1] < 0 || b[1] > Global.KF_SW || b[2] < 0 || b[2] > Global.KF_SH) {
				bullet[i] = null;
				continue;
			}
			int w = images[b[0]].getWidth() / 2, h = images[b[0]].getHeight() / 2;
			// Npcs are bottom-centre; the first hittable live one the shot touches takes the damage.
			for (int j = 0; j < game.npcM.npc.length; j++) {
				GameBasicNpc npc = game.npcM.npc[j];
				if (npc != null && npc.x < Global.KF_SW && npc.hp > 0 && game.npcM.getIsCanShootNpc(npc.id)
						&& MathUtils.IsRectCrossing(new int[] { b[1] - w, b[2] - h, b[1] + w, b[2] + h },
								new int[] { npc.x - npc.width / 2, npc.y - npc.height, npc.x + npc.width / 2, npc.y })) {
					npc.setHp(-GameData.getPetAct(b[0]));
					game.effectM.create(1, b[1], b[2], 0);
					bullet[i] = null;
					break;
				}
			}
		}
	}

	/** Aims as the chaser gun does: at the first hittable npc ahead of the player and left of x 750, else straight right. */
	public void create(int petId, int _x, int _y) {
		float angle = Data.instance.Face.Game.pBulletM.getRotate(_x, _y);
		double ra = (angle / 180f) * Math.PI;
		for (int i = 0; i < bullet.length; i++) {
			if (bullet[i] == null) {
				bullet[i] = new int[] { petId, _x, _y, (int) (SPEED * Math.cos(ra)), (int) (SPEED * Math.sin(ra)) };
				return;
			}
		}
	}

	public void freeImage() {
		TOOL.freeImgArr(images);
	}
}
