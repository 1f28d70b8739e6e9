/*
 * Defines lifecycle, image, drawing and touch hooks for a screen, each with an empty body, so
 * calling any of them here does nothing.
 */
package com.hl.firekingsh.yx;

import android.graphics.Canvas;
import android.graphics.Paint;

//控制显示界面类
public class Contrl {
	public void initClass() {			
	}
	//初始化数据方法
	public void initData(){		
	}	
	//初始化图片方法
	public void initImage(){
	}	
	
	public void freeImage(){		
	}	
	//显示方法	
	public void render(Canvas g,Paint paint){
	}
	//用户触发事件
	public void onTouchDown(float _x,float _y){
	}	
	public void onTouchUp(float _x,float _y){		
	}	
	public void onTouchMove(float _x,float _y){
	}	
}
