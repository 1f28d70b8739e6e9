/*
 * A screen whose load, free, update and render hooks are all empty. The empty keyPressed override
 * turns off the base key navigation, and enterFun only records the chosen index. Nothing here sets
 * btnPositionData, so the inherited touch handlers return at once.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.firekingsh.yx.MC;

public class FaceChooseMode extends FaceBase{

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
	}

	@Override
	public void InitImage(byte time) {
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeImage() {
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
	}

	@Override
	public void upData(MC Mc) {
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
	}
	

	@Override
	public void enterFun(int _option) {
		// Records the selection only, without any screen change.
		Option = _option;
	}

	@Override
	public void exitFun() {
	}
	
	@Override
	public void onTouchMove(float tx, float ty) {
	}
}
