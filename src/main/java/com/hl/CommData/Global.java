/*
 * Holds fixed app-wide settings: frame rate, wait time, screen sizes and a display cap. It also
 * keeps a device-type flag, which is written through setDeviceType and read through getDeviceType.
 */
package com.hl.CommData;

/**
 * 公共全局变量
 */
public class Global {
	/**用于区分当前设备的类型 0代表是手机 1代表是手表**/
	private static int DeviceType = 0;
	/**是否为联网版 true为联网版 false为单机版**/
	public static final  boolean onLine = true;
	//是否为调试版
	public static final boolean debug = false;
	//游戏版本
	public static final String version = "2.6";	
	//帧率
	public static final byte FPS = 20;
	/**
	 * 50 equals 1000 / FPS, that is 1000 / 20.
	 */
	public static final byte WAITING_TIME = 50;
	
	public static final int KF_SW = 800;
	public static final int KF_SH = 480;
	/**
	 * Unlike the final KF_SW and KF_SH, this and SJ_SH can be reassigned at run time.
	 */
	public static int SJ_SW = 1280;
	public static int SJ_SH = 720;
	public static int TOKEN_SHOW_MAX = 999999;
	
	/**
	 * 设置设备类型 0代表手机 1代表手表
	 */
	public static void setDeviceType(int type){
		// No range check, so any int is stored, not only 0 or 1.
		DeviceType = type;
	}
	
	/**
	 * 获取设备的类型
	 */
	public static int getDeviceType(){
		return DeviceType;
	}
	
	
}
