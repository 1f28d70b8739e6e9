/*
 * Pools up to five enemy bullets and two bullet sheets, where a bullet's id picks its sheet. Each
 * update first moves every bullet and clears destroyed slots. It then tests each survivor's box
 * against the player's, and a hit costs one life and marks the bullet. initData and initImage must
 * run before create, which reads the sheet sizes.
 */
package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNpcBulletManager {
	public GameBasicNpcBullet[] bullet;
	public Bitmap[] im;

	public void initData() {
		this.bullet = new GameBasicNpcBullet[5];
	}

	public void initImage() {
		this.im = new Bitmap[2];
		for (int i = 0; i < this.im.length; i++) {
			this.im[i] = TOOL.readBitmapFromAssetFile("npc/imMcNpcBullet"
					+ i + ".png");
		}
	}

	public void render(Canvas g, Paint p) {
		for (byte i = 0; i < this.bullet.length; i++) {
			if (this.bullet[i] != null) {
				this.bullet[i].render(g, this.im[this.bullet[i].id], p);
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
		for (i = 0; i < this.bullet.length; i++) {
			// The bullet box is centered on (x, y), while the player box runs from y - height to
			// y, so the player's y is treated as its bottom edge; a marked bullet's slot is
			// cleared on the next update.
			if (this.bullet[i] != null && mGame.player != null
					&& MathUtils.IsRectCrossing(new int[] {
							this.bullet[i].x - this.bullet[i].width / 2,
							this.bullet[i].y - this.bullet[i].height / 2,
							this.bullet[i].x + this.bullet[i].width / 2,
							this.bullet[i].y + this.bullet[i].height / 2 },
							new int[] { mGame.player.x
									- mGame.player.width / 2,
									mGame.player.y - mGame.player.height,
									mGame.player.x + mGame.player.width / 2,
									mGame.player.y })) {
				mGame.mainUI.setPlayerLifeNum(-1);
				this.bullet[i].destroy = true;
			}
		}
	}

	public void freeClass() {
	}

	public void freeImage() {
		TOOL.freeImgArr(this.im);
	}

	public void create(byte _id, int _x, int _y, int _angle) {
		// Takes the first empty slot; with all five slots full, or an id other than 0 or 1, the
		// shot is dropped silently. The width passed is a quarter of the sheet, one of its four
		// frames.
		for (byte i = 0; i < this.bullet.length; i++) {
			if (this.bullet[i] == null) {
				switch (_id) {
				case 0:
					this.bullet[i] = new GameNpcBullet0(_id, _x, _y,
							this.im[_id].getWidth() / 4,
							this.im[_id].getHeight(), _angle);
					return;
				case 1:
					this.bullet[i] = new GameNpcBullet1(_id, _x, _y,
							this.im[_id].getWidth() / 4,
							this.im[_id].getHeight(), _angle);
					return;
				default:
					return;
				}
			}
		}
	}
}
