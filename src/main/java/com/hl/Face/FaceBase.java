/*
 * Base for game screens. LoadFace runs the class, data and image setup hooks in that order, and
 * ExitFace frees them in the reverse order. Button input is shared by all screens. A touch-down
 * inside a rectangle of btnPositionData shrinks that button's btn_sf entry to 0.9, plays a sound
 * and records downOption. A touch-up resets all scales and calls enterFun only if it lands on the
 * same button. Keys step Option around the buttons, wrapping at both ends, and key 10 fires
 * enterFun.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

/**
 * android 下界面基类
 * @text 父类各个子类将相同的参数g，时间，临时数据量统一传入父类
 */
public abstract class FaceBase {
	public abstract void InitClass(byte time);
	
	public abstract void InitDatas(byte time);
	
	public abstract void InitImage(byte time);
	
	public void LoadFace(byte time){
		this.InitClass(time);
		this.InitDatas(time);
		this.InitImage(time);
	}
	
	public abstract void FreeClass();

	public abstract void FreeDatas();
	
	public abstract void FreeImage();
	
	/**
	 * The Mc argument is not used here.
	 */
	public void ExitFace(MC Mc){
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	
	public abstract void upData(MC Mc);
	
	public abstract void render(Canvas g,Paint p,MC Mc);
	
	/**
	 * 初始化界面
	 * @param Mc
	 * @param _intype 告诉该界面进入的类型数值决定他后面的动作
	 */
	public abstract void ComeFace(MC Mc,int _intype);
	
	public void onTouchDown(float tx,float ty){
		// Touches are ignored until both button rectangles and btn_sf exist; initSfArrData creates
		// btn_sf.
		if(btnPositionData==null||btn_sf==null){
			return;
		}
		// A press off every button leaves no button to fire on release.
		downOption = -1;
		for(int i=0; i<btnPositionData.length;++i){
			// The first button whose rectangle contains the point is taken, and later overlapping
			// ones are not checked.
			if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], 
					btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(0, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}
	
	public void onTouchUp(float tx,float ty){
		if(btnPositionData==null||btn_sf==null){
			return;
		}
		// Resetting every scale first restores the pressed button even when the release misses it.
		// It also replaces btn_sf with a new array.
		initSfArrData();
		for(int i=0; i<btnPositionData.length;++i){
			if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], 
					btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				// For example, a press on button 2 dragged to button 3 sets Option to 3, but
				// downOption is still 2, so nothing fires.
				if(downOption==Option){
					enterFun(Option);
				}
				break;
			}
		}
	}
	
	public void onTouchMove(float tx,float ty){
		
	}
	
	public void keyRelease(int key,MC Mc){
		
	}
	/**
	 * 状态改变
	 * @param pkey 按键编码 10确定 13/15上一个 14/16下一个
	 * @param Mc
	 */
	public void keyPressed(int pkey,MC Mc){
		//根据公共界面调配动作
		switch (pkey) {
		// Fires whatever Option holds, even on a screen without button data.
		case 10:
			SoundUtil.getDis().play(0, 0, 0, 1);
			enterFun(Option);
			break;

		case 13:
		case 15:
			// Faces without button data have nothing to step through, as their touches show.
			if(btnPositionData==null){
				break;
			}
			// Wraps: Option 0 with four buttons becomes 3.
			Option--;
			if(Option<0){
				Option = btnPositionData.length-1;
			}
			break;
		case 14:
		case 16:
			if(btnPositionData==null){
				break;
			}
			// Wraps: Option 3 with four buttons becomes 0.
			Option++;
			if(Option>btnPositionData.length-1){
				Option = 0;
			}
			break;
		}
	}
	
	public abstract void exitFun();
	
	public abstract void enterFun(int _option);
	
	/**
	 * Needs btnPositionData already set; otherwise btn_sf is left untouched.
	 */
	public void initSfArrData(){
		if(btnPositionData!=null){
			btn_sf = new float[btnPositionData.length];
			for(int i=0;i<btn_sf.length;++i){
				btn_sf[i] = 1.0f;
			}
		}
	}
	
	/**
	 * 按钮动画缩放
	 */
	public void paintSfButton(Canvas g,Bitmap im,int index,Paint p){
		// Passes half the stored width and height along with the button's current scale. index
		// must be valid in both arrays.
		TOOL.paintSF(im, g, btnPositionData[index][0], btnPositionData[index][1], btnPositionData[index][2]/2, btnPositionData[index][3]/2, btn_sf[index], p);
	}
	
	
	
	//额外的辅助参数************************************************************************
	public byte eFace;
	/**
	 * 额外参数 界面进入的类型
	 */
	public int Intype;
	/**
	 * 当前选中的按钮索引
	 */
	public int Option;
	/**
	 * 按钮按下的时候 将它标识出来 在按钮抬起的时候 如果和它标识一样才会触发
	 */
	public int downOption;
	/**
	 * 界面按钮坐标数据 
	 */
	public int[][] btnPositionData;
	/**
	 * 界面按钮点中数据
	 */
	public int[][] btnHitData;
	/**
	 * 界面按钮缩放数据
	 */
	public float[] btn_sf;
	
	//额外的工具参数
	/*******************************************************************************/
	public int upOption;
}
