/*
 * Holds the game's shared state in static fields: saved player progress, counters, a pending shop
 * item, a top-three score table, and item, pet and level-star arrays. LoadData reads one
 * "|"-separated string through TOOL and assigns fields by fixed position. SaveData writes the same
 * fields in the same order and stores the result. setGold and setStone add a signed amount and
 * clamp the total at zero. context must be assigned before either LoadData or SaveData runs, since
 * both pass it to TOOL.
 */
package com.hl.CommData;

import android.content.Context;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.MC;

public class Data {
	
	//游戏开始
	public static boolean isRunning = true;
	public static boolean gameRun = true;
	public static Context context;
	//当前画笔坐标索引
	public static int canvasIndex;
	//当前游戏画布实例
	public static MC instance;
	
	//游戏关卡数据
	public static int Token = 0;
	
	/** 玩家数据 **/
	//道具售卖数据
	private static int ItemMark = 0;//在哪里买的(第几个商店)
	private static int ItemPrice = 0;//价格
	private static int ItemPriceType = 0;//价格的类型
	/** 游戏记录 **/
	private static int Stone = 0;            // 砖石数目
	private static int Gold = 0;          // 金币数目
	public static int MaxLv = 1;             // 最高关卡
	public static int PlayerLoginGameTime = 0;//登录游戏次数
	/**
	 * LoadData compares this with MathUtils.getCurrentDate(), and any mismatch resets
	 * TodayLuckyTime to 5.
	 */
	public static String LoginDate = "19491001";//登入游戏的时间
	public static int GetLoginRewardTimes = 0;//领取上次登录奖励次数
	public static int newGuideStep = 30;//新手引导步骤
	public static int PlayerLevel = 1;//玩家等级
	public static int CurFightPetID = -1;//当前闯关使用的宠物ID -1缺省没有宠物
	public static int isSound = 1;//音效 默认是开着的
	
	public static int openLuckyBoxTimes = 0;//开启幸运宝箱的次数
	public static int loginGameTime = 0;//玩家启动游戏的次数
	public static int openPackageTime = 0;//开启豪华大礼包的次数
	public static int canGotoSecondMode = 0;//能否到达第二模式 1可以 0不可以
	
	public static int TodayLuckyTime = 5;//每日抽奖的次数
	public static int GetTenGoldTime = 0;//每日免费领10金币的次数
	
	
	//世界排行榜数据
	public static int RefreshRecordTime = 0;//刷新记录的次数(每次排行榜只要插入数据了 刷新记录就+1 用于判断排行榜是否有更新)
	public static int OpenRedBoxTime = 0;//开启红包的次数
	/**
	 * setRankData keeps these distinct and in descending order. getRankData hands out this same
	 * array, so writes by a caller change the table.
	 */
	private static int[] rankData = new int[3];//排行榜前三名的分数 从高到低
	
	//道具与宠物数据
	public static int[] ItemData = new int[]{1,0,0,0,1,1,1,1,1,1,1};
	public static int[] PetData = new int[6];
	/**
	 * setGameLevelStars only ever raises an entry. LoadData overwrites the entries outright.
	 */
	public static int[] gameLevelStars = new int[24];//每一关获得的星数
	
	/**
	 * Stores a pending purchase for the getters below. Nothing here checks the values.
	 */
	public static void setItemData(int _itemMark, int _itemPrice,
			int _itemPriceType) {
		ItemMark = _itemMark;
		ItemPrice = _itemPrice;
		ItemPriceType = _itemPriceType;
	}
	public static int getItemMark() {
		return ItemMark;
	}
	public static int getItemPrice() {
		return ItemPrice;
	}
	public static int getItemPriceType() {
		return ItemPriceType;
	}
	public static int getGold() {
		return Gold;
	}
	/**
	 * Adds rather than assigns. For example, Gold 30 and setGold(-50) gives -20, which is clamped
	 * to 0.
	 */
	public static void setGold(int num) {
		Gold = Gold + num;
		if(Gold<=0) Gold=0;
	}
	public static int getStone() {
		return Stone;
	}
	/**
	 * Same add-and-clamp rule as setGold. Stone 5 and setStone(3) gives 8.
	 */
	public static void setStone(int _num) {
		Stone = Stone + _num;
		if(Stone<=0) Stone = 0;
	}
	/**
	 * Inserts into the descending table. For example, with {90,70,40} a score of 80 finds index 1,
	 * the first entry it beats. The shift gives {90,70,70}, then the write gives {90,80,70}. A
	 * score equal to any entry, or not above any, such as 30, changes nothing and leaves
	 * RefreshRecordTime alone.
	 */
	public static void setRankData(int _score){//插入数据
		int index = -1;
		for(int i=0;i<rankData.length;++i){//如果有跟自己条数据相同的 就不插入
			if(_score == rankData[i]){
				return;
			}
		}
		for(int i=0;i<rankData.length;++i){
			if(_score>rankData[i]){
				index = i;
				break;
			}
		}
		if(index == -1) return;//获取自己的排名
		// At the last slot no shift is needed; the old third score is simply dropped.
		if(index == rankData.length-1){//放在最后
			rankData[index] = _score;
			RefreshRecordTime = RefreshRecordTime +1;
		}else{
			for(int i=rankData.length-1;i>index;--i){
				rankData[i] = rankData[i-1];
			}
			rankData[index] = _score;
			RefreshRecordTime = RefreshRecordTime +1;
		}
	}
	public static int[] getRankData(){
		return rankData;
	}
	/**
	 * index must be 0 to 23, or the array access throws. A lower value is ignored, so the best
	 * result stays.
	 */
	public static void setGameLevelStars(int index,int value){
		if(value>=gameLevelStars[index]){
			gameLevelStars[index] = value;
		}
	}
	public static int[] getGameLevelStars(){
		return gameLevelStars;
	}
	public static void LoadData(){
		String data = TOOL.readString(context);
		TOOL.OutPut("Load Game Data Is "+data);
		// Field positions must match SaveData; the
		// arrays start at 18, 21 (18+3), 32 (21+11) and 38 (32+6). Changing any array length
		// shifts every later offset.
		if(data.length()>1){
			// An exception stops parsing and is logged. A too-short string, for example, makes
			// DataInfo[n] throw. Fields read before that point keep their new values and the rest
			// keep their old ones.
			try{
				String[] DataInfo = TOOL.splitString(data, "|");
				Stone = TOOL.strToInt(DataInfo[0]);
				Gold = TOOL.strToInt(DataInfo[1]);
				MaxLv = TOOL.strToInt(DataInfo[2]);
				PlayerLoginGameTime = TOOL.strToInt(DataInfo[3]);
				LoginDate = DataInfo[4];
				GetLoginRewardTimes = TOOL.strToInt(DataInfo[5]);
				newGuideStep = TOOL.strToInt(DataInfo[6]);
				PlayerLevel = TOOL.strToInt(DataInfo[7]);
				CurFightPetID = TOOL.strToInt(DataInfo[8]);
				isSound = TOOL.strToInt(DataInfo[9]);
				openLuckyBoxTimes = TOOL.strToInt(DataInfo[10]);
				loginGameTime = TOOL.strToInt(DataInfo[11]);
				openPackageTime = TOOL.strToInt(DataInfo[12]);
				canGotoSecondMode = TOOL.strToInt(DataInfo[13]);
				TodayLuckyTime = TOOL.strToInt(DataInfo[14]);
				GetTenGoldTime = TOOL.strToInt(DataInfo[15]);
				RefreshRecordTime = TOOL.strToInt(DataInfo[16]);
				OpenRedBoxTime = TOOL.strToInt(DataInfo[17]);
				for(int i=0;i<rankData.length;++i){
					rankData[i] = TOOL.strToInt(DataInfo[18+i]);
				}
				for(int i=0;i<ItemData.length;++i){
					ItemData[i] = TOOL.strToInt(DataInfo[21+i]);
				}
				for(int i=0;i<PetData.length;++i){
					PetData[i] = TOOL.strToInt(DataInfo[32+i]);
				}
				for(int i=0;i<gameLevelStars.length;++i){
					gameLevelStars[i] = TOOL.strToInt(DataInfo[38+i]);
				}
			}catch(Exception e){
				TOOL.OutPut("Data loadData happend error :"+e.getMessage());
			}
		}
		// Counted on every load, including when no saved data exists or parsing failed.
		loginGameTime = loginGameTime+1;
		if(!TOOL.equalString(LoginDate, MathUtils.getCurrentDate())){
			TodayLuckyTime = 5;//刷新次数
		}
	}
	/**
	 * Joins the fields in exactly the order LoadData reads them, stores the string with
	 * TOOL.SaveStr, and returns it.
	 */
	public static String SaveData(){
		//1系列数据 砖石和金币 最高关卡
		String gamedata = Stone+"|"+Gold+"|"+
		MaxLv+"|"+PlayerLoginGameTime+"|"+LoginDate+"|"+GetLoginRewardTimes+"|"+newGuideStep+"|"+PlayerLevel+"|"+
				CurFightPetID+"|"+isSound+"|"+ 
				openLuckyBoxTimes +"|"+loginGameTime+"|"+openPackageTime+"|"+canGotoSecondMode+"|"+
				TodayLuckyTime+"|"+GetTenGoldTime+"|"+
				RefreshRecordTime +"|"+OpenRedBoxTime+"|"+
				TOOL.arrToStr(rankData, "|")+
				TOOL.arrToStr(ItemData, "|")+
				TOOL.arrToStr(PetData, "|")+
				TOOL.arrToStr(gameLevelStars, "|");
		TOOL.OutPut("Data saveData is :"+gamedata);
		TOOL.SaveStr(gamedata, context);
		
		return gamedata;
	}
}
