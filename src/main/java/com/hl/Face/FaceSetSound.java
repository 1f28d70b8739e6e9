package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.firekingsh.yx.MC;

/**
 * Face 24: FaceManager and FaceGaps dispatch to it, but nothing enters it, so every hook is empty.
 */
public class FaceSetSound extends FaceBase{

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
	public void enterFun(int _option) {
	}

	@Override
	public void exitFun() {
	}
}
