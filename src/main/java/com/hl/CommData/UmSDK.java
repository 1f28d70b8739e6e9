package com.hl.CommData;

import android.content.Context;

import com.hl.Util.TOOL;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * Wraps the Umeng game analytics and online config calls behind one shared instance.
 */
public class UmSDK {//友盟SDK统计 类
	
	public static final String Online_Exit_Name = "exit";//联网表格中 退出广告表头字段
	public static final String Online_Libao_Name = "libao";//联网表格中 游戏礼包表头字段
	public static final String CLOSE = "close";
	
	public static final int Online_Exit = 0;
	public static final int Online_Libao = 1;
	
	private static UmSDK sdk;
	public static UmSDK getDis(){
		// The instance is created on the first call and reused afterwards.
		if(sdk==null) sdk = new UmSDK();
		return sdk;
	}
	
	public void init(Context _context){
		// Debug mode is switched on for both agents on every init.
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(_context); 
		// Signs in under the fixed literal "playerID" on every init.
		onProfileSignIn("playerID");
		//获取友盟联网参数初始化
		OnlineConfigAgent.getInstance().updateOnlineConfig(_context);   
		OnlineConfigAgent.getInstance().setDebugMode(true);
	}
	
	/**
	 * 0 获取exit参数
	 * 1 获取libao参数
	 * @param id
	 * @return
	 */
	public String getconfig(int id){
		// An unknown id falls through to default and returns this empty string.
		String value = "";
		switch(id){
		case Online_Exit:
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>"+id);
			// Reads through Data.context, not the context passed to init, so Data.context must be
			// set before this is called.
			value = OnlineConfigAgent.getInstance().getConfigParams(Data.context, Online_Exit_Name);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>"+value);
			break;
		case Online_Libao:
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>"+id);
			value = OnlineConfigAgent.getInstance().getConfigParams(Data.context, Online_Libao_Name);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>"+value);
			break;
		default:
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>"+value);
			break;
		}
		return value; 
	}
	
	/** 1.用于（必须）：统计应用使用时长
	 * 进入游戏相应的方法中去调用
	 */
	public void onResume(Context _context){
		// Must be paired with onPause for session time to be counted.
		UMGameAgent.onResume(_context);
	}
	/** 统计应用使用时长 离开游戏相应的方法中去调用 */
	public void onPause(Context _context){
		UMGameAgent.onPause(_context);
	}
	
	/**
	 * 开始记录性能数据
	 * @param _level 关卡名称 不能为null也不能为空字符
	 */
	public void startLevel(String _level){
		UMGameAgent.startLevel(_level);
	}
	
	/**
	 * 记录失败次数
	 * @param _level 关卡名称
	 */
	public void failLevel(String _level){
		UMGameAgent.failLevel(_level);
	}
	
	/**
	 * 结束记录性能数据
	 * @param _level 关卡名称
	 */
	public void finishLevel(String _level){
		UMGameAgent.finishLevel(_level);
	}
	
	/**
	 * 购买金币 用于(可选，如不使用此概念，可不集成)：帐号内的虚拟币，金币，积分，gcoin等 
	 * @param money    金额
	 * @param coin     币值
	 * @param source   币值来源
	 */
	public void payForGold(double money,double coin,int source){
		// Both pay overloads forward straight to UMGameAgent.pay; this one records only money and
		// coin.
		UMGameAgent.pay(money, coin, source);
	}
	
	/**
	 * 充值 根据钱 得到商品(金钱道具或者宝石) 用于(可选，如不使用此概念，可不集成)：帐号内的虚拟币，
	 * @param money    金额
	 * @param item     道具ID
	 * @param number   数量
	 * @param price    道具单价
	 * @param source   币值来源
	 * 
	 */
	public void payForItem(double money,String item,int number,double price,int source){
		UMGameAgent.pay(money, item, number, price, source);
	}
	
	
	/**
	 * 购买道具 
	 * @param item    道具名称
	 * @param number  购买数量
	 * @param price   道具单价
	 */
	public void buy(String item,int number,double price){
		UMGameAgent.buy(item, number, price);
	}
	
	/**
	 * 使用道具
	 * @param item    道具名称
	 * @param number  使用数量
	 * @param price   道具单价
	 */
	public void useItem(String item,int number,double price){
		UMGameAgent.use(item, number, price);
	}
	
	/**
	 * 系统赠送金币  用于（可选，如不使用此概念，可不集成）：系统赠送给一定的虚拟币 统计捕获到的系统赠送数据
	 * @param coin
	 */
	public void bonusOfSystem(double coin){
		// The trigger is always 1 here; use bonusOfHuoDong to pass another value.
		UMGameAgent.bonus(coin, 1);
	}
	
	
	/**
	 * 赠送道具 统计捕获到的下载赠送数据, 同时应对特定活动做数据采集
	 * @param item     道具ID
	 * @param num      数量
	 * @param price    道具单价
	 * @param trigger  来源触发类型
	 */
	public void bonusOfDownItem(String item,int num,double price,int trigger){
		UMGameAgent.bonus(item, num, price, trigger);
	}
	
	/**
	 * 赠送金币 统计捕获到的活动赠送数据, 同时应对特定活动做数据采集
	 * @param coin     币值
	 * @param trigger  来源触发类型
	 */
	public void bonusOfHuoDong(double coin,int trigger){
		UMGameAgent.bonus(coin, trigger);
	}
	
	/**
	 * 5.用于（可选）：自定义的登入
	 * @param ID
	 */
	public void onProfileSignIn(String ID) {
		UMGameAgent.onProfileSignIn(ID);
	}
	
	/**	 * 5.自定义的登入
	 * 可选：使用应用开发者自己为用户账号生成的uid进行统计的方案
	 * 同样的用户，每次登录都需要调用此方法
	 */
	public void onProfileSignIn(String Provider,String ID) {
		UMGameAgent.onProfileSignIn(Provider,ID);
	}
	

	/**
	 * 6.用于（可选）：登出 统计账号登出数据
	 */
	public void onProfileSignOff() {
		UMGameAgent.onProfileSignOff();
	}
	
	/**
	 * 用于（可选）：设置玩家等级  统计玩家升级或切换用户数据
	 */
	public void setPlayerLevel(int level){
		UMGameAgent.setPlayerLevel(level);
	}
	
	
}
