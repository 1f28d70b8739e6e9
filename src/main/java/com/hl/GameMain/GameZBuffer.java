package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

/**
 * The land layer: draws every land slot, in slot order, between the background and the NPCs.
 */
public class GameZBuffer {
	public void InitDatas(FaceGame game) {
	}

	public void upData(FaceGame game) {
	}

	public void Render(Canvas canvas, FaceGame game, Paint paint) {
		for (int i = 0; i < game.landM.land.length; i++)
			game.landM.RenderZ(canvas, i, game, paint);
	}
}
