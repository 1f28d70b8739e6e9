/*
 * Holds the game's static tuning tables and shared per-run state, and turns purchase ids into
 * rewards. initData resets the run counters and picks a task index; getTaskTextInfo and
 * getCurTaskData use that index to look up the task text and a {progress, goal} pair, and
 * getTaskDone compares the pair. Price lookups return {currency, amount} pairs where, as the pet
 * price table marks, 1 is gold, 0 is stones and 2 is money from getRmbPriceData. startPay hands a
 * purchase to AndGamePort, while successPay reports it through UmSDK, applies the reward to Data
 * and the open screens, then saves. All fields are static and shared, so curUpLvGunID must be set
 * before an item-max purchase is paid.
 */
package com.hl.CommData;

import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingsh.yx.AndGamePort;

import java.util.Random;

public class GameData {
	public static final byte GAME_MAX_SPEED = 40;
	public static final byte GAME_NORMAL_SPEED = 15;
	public static final String GAME_NAME = "火力冒险王";
	
	/**
	 * Purchase ids; each one indexes getRmbPriceData and selects a branch in successPay.
	 */
	public static final int PAYID_STONE0 = 0;
	public static final int PAYID_STONE1 = 1;
	public static final int PAYID_STONE2 = 2;
	public static final int PAYID_BOYMAXX = 3;
	public static final int PAYID_ITEMMAX = 4;
	public static final int PAYID_HUIMIE = 5;
	public static final int PAYID_LDS = 6;
	public static final int PAYID_7BOX = 7;
	public static final int PAYID_OPEN2 = 8;
	public static final int PAYID_EXITBOX = 9;
	public static final int PAYID_GUOGUAN = 10;
	public static final int PAYID_RELIVE = 11;
	public static final int PAYID_REDBOX = 12;
	public static final int PAYID_ZHUAN = 13;
	public static final int PAYID_BESTBOX = 14;
	public static final int PAYID_FIRSTBOX= 15;
	
	public static final String GOLD_NAME = "金币";
	public static final String STONE_NAME = "钻石";
	public static final String TOKEN_NAME = "元";
	public static final String Tell = "400-000-0000";
	public static final int RMB_TOKEN = 100;
	public static final int maxStep = 23;
	
	public static String []payNameEnglish = {
		"diamond200	",
		"diamond500",
		"diamond600",
		"diamond1300",
		"role",
		"destroyer",
		"chaser",
		"approver",
		"eraserfull",
		"flashbag",
		"eraser",
		"manectric",
		"bigbag",
		"unlock",
		"exitbag",
		"pass",
		"reviveone",
		"revivetwo",
		"revivethree",
		"revivefour",
		"revivefive",
		"redbag",
		"lucky"
	};
	
	public static String []payNameChinese = {
		"钻石200",
		"钻石600",
		"钻石1300",
		"角色一键满级",
		"道具一键满级",
		"毁灭者",
		"雷电兽",
		"7日礼包",
		"解锁挑战模式",
		"退出大礼包",
		"暴力过关",
		"复活",
		"红包",
		"转盘抽奖",
		"豪华礼包",
		"首充礼包"
	};
	
	public static Random ran = new Random();
	
	public static boolean openTwosWindow = true;
	
	/**
	 * A value of 0 ties the task to the level in initData; any other value picks the task at
	 * random.
	 */
	public static byte curMode = 0;
	public static int curLv = 1;
	public static int gameResult = -1;
	public static byte gameLandSpeed = GAME_NORMAL_SPEED;
	public static int curGameLandID = 0;
	/**
	 * Raised by PAYID_RELIVE and cleared by initData.
	 */
	public static int playerReviveNums = 0;
	/**
	 * Names the item that PAYID_ITEMMAX raises to its cap, so it has to be set before that
	 * purchase.
	 */
	public static int curUpLvGunID = 0 ;
	public static boolean showRed = false;
	
	/**
	 * Task index 0 to 12 into the tables of getTaskTextInfo and getCurTaskData; set by initData.
	 */
	public static int GameCurTaskID = 0;
	/**
	 * Per-run progress counters that feed getCurTaskData; initData zeroes them.
	 */
	public static int GameCurGetGold = 0;
	public static int GameCurKillNpc = 0; 
	public static int GameCurKillBoss = 0;
	public static int GameCurUseItem0 = 0;
	public static int GameCurUseItem1 = 0;
	public static int GameCurUseItem2 = 0;
	public static int GameCurUseItem3 = 0;
	public static int GameCurUseItem4 = 0; //生命恢复
	public static int GameCurUseItem5 = 0; //助跳器
	public static int GameCurUseItem6 = 0; //宠物火力
	public static int GameCurUseItem7 = 0; //保护盾
	public static int GameCurUseItem8 = 0; //吸铁石
	public static int GameCurUseItem9 = 0; //飞翔
	public static int GameCurUseItem10 = 0; //无敌战车 
	public static int GameCurUseFuhuo = 0;
	public static int GameCurUseGuoguan = 0;
	public static int GameCurUseRed = 0;
	
	/**
	 * Call at the start of each run; curMode, curLv and curUpLvGunID keep their values.
	 */
	public static void initData(){
		gameResult = -1;
		GameCurGetGold = 0;
		GameCurKillNpc = 0; 
		GameCurKillBoss = 0;
		GameCurUseItem0 = 0;
		GameCurUseItem1 = 0;
		GameCurUseItem2 = 0;
		GameCurUseItem3 = 0;
		GameCurUseItem4 = 0; //生命恢复
		GameCurUseItem5 = 0; //助跳器
		GameCurUseItem6 = 0; //宠物火力
		GameCurUseItem7 = 0; //保护盾
		GameCurUseItem8 = 0; //吸铁石
		GameCurUseItem9 = 0; //飞翔
		GameCurUseItem10 = 0; //无敌战车 
		GameCurUseFuhuo = 0;
		GameCurUseGuoguan = 0;
		GameCurUseRed = 0;
		// With a fighting pet set (id 0 or higher) the land starts at speed 0; with a negative id
		// it runs at GAME_NORMAL_SPEED.
		if(Data.CurFightPetID >= 0){
			gameLandSpeed = 0;
		}else{
			gameLandSpeed = GAME_NORMAL_SPEED;
		}
		
		curGameLandID=0;
		playerReviveNums=0;
		
		if(curMode == 0){
			// Levels cycle through tasks 0 to 11: level 1 gives 0, level 12 gives 11, level 13
			// wraps back to 0.
			GameCurTaskID = (curLv-1)%12;
		}else{
			GameCurTaskID = MathUtils.ranNumInt(3, 12);
		}
		
		showRed = false;
	}
	
	/**
	 * Rows here must stay in the same order as the rows of getCurTaskData.
	 */
	public static String getTaskTextInfo(){
		String t[] = 
			{
				"消灭1个BOSS",
				"获得2000金币",
				"使用1次暴力过关",
				"领取1次红包",
				"消灭50个小怪",
				"使用1次追击者",
				"使用2次生命恢复",
				"使用2次助跳器",
				"使用2次宠物火力",
				"使用2次保护盾",
				"使用2次吸铁石",
				"使用2次飞翔",
				"使用2次无敌战车",
		};
		
		return t[GameCurTaskID];
	}
	
	/**
	 * Rebuilt on each call from the current counters, so each row is a snapshot {progress, goal};
	 * task 1 with 1500 gold gives {1500, 2000}.
	 */
	public static int[] getCurTaskData(){
		int curData[][] = 
			{
				{GameCurKillBoss,1},
				{GameCurGetGold,2000},
				{GameCurUseGuoguan,1},
				{GameCurUseRed,1},
				{GameCurKillNpc,50},
				{GameCurUseItem1,1},
				{GameCurUseItem4,2},
				{GameCurUseItem5,2},
				{GameCurUseItem6,2},
				{GameCurUseItem7,2},
				{GameCurUseItem8,2},
				{GameCurUseItem9,2},
				{GameCurUseItem10,2},
		};
	    
		return curData[GameCurTaskID];
	}
	
	public static boolean getTaskDone(){
		// Done once progress reaches the goal, so task 4 at 50 kills gives 50 >= 50.
		return getCurTaskData()[0] >=getCurTaskData()[1];
	}
	//道具名字 道具介绍 道具状态见01） 道具最高等级
	/**01）道具状态：装备还是消耗品，1为装备，0为消耗品*/
	private static String[][] itemData = {
		{"0","破坏者","初级装备，杀伤力小","0","40"},
		{"1","追击者","伤害大，射速慢","1","50"},
		{"2","审判者","伤害力中，射速快","0","70"},
		{"3","毁灭者","伤害力大，射速超快","1","80"},
		{"4","生命恢复","恢复生命值","1","99"},
		{"5","助跳器","提高弹跳高度/飞翔速度","0","99"},
		{"6","宠物火力","使用后宠物自动攻击敌人","0","99"},
		{"7","保护盾","为人物添加保护罩","1","99"},
		{"8","吸铁石","自动吸引周围物体","0","99"},
		{"9","飞翔","使用后获得飞翔能力","1","99"},
		{"10","无敌战车","使用后化身无敌战车","1","99"},
	};
	
	public static String getItemName(int _id){
		return itemData[_id][1];
	}
	/**道具介绍*/
	public static String getItemInfo(int _id){
		return itemData[_id][2];
	}
	public static int getItemState(int _id){
		return TOOL.strToInt(itemData[_id][3]);
	}
	
	public static int getItemGunLvMax(int id){
		return TOOL.strToInt(itemData[id][4]);
	}
	
	/**
	 * Damage grows linearly as base plus level times step, so id 2 at level 10 gives 320 + 10*21 =
	 * 530.
	 */
	public static int getItemGunFire(int id,int level){
		// Id 4 reuses gun 3 fixed at level 80, giving 450 + 80*18 = 1890 whatever level is passed;
		// the tables hold four entries, so ids 0 to 4 are accepted.
		if(id == 4){
			id = 3;
			level = 80;
		}
		
		int idData[] = {300,400,320,450};
		int devData[] = {15,15,21,18};
		
		return idData[id] + level*devData[id];
	}
	
	//宠物信息  攻击力 金币奖励 飞翔力 能力码
	private static int[] getPetData(int id){
		
		// Rebuilt on every call, so each returned row is a new array; the rows are pets 0 to 5.
		int[][] petData = {
				{100,10,5,8},
				{150,15,10,5},
				{200,20,10,7},
				{180,17,15,6},
				{220,23,15,9},
				{350,34,20,10},
				
		};
		
		return petData[id];
	}
	
	/**攻击力*/
	public static int getPetAct(int id){
	   return getPetData(id)[0];
	}
	/**金币奖励（雷电兽）*/
	public static int getPetGoldAdd(int id){
		return getPetData(id)[1];
	}
	/**飞翔力*/
	public static int getPetRunDistance(int id){
		return getPetData(id)[2];
	}
	/**宠物能力码*/
	public static int getPetSkillID(int id){
		return getPetData(id)[3];
	}
	
	/**游戏中宠物陪伴 伙伴数据*/
	public static int[] getPetForPlayerData(int id){
		// Calls getPetData four times, rebuilding the table each time, and copies the row into a
		// new array.
		return new int[]{getPetData(id)[0],getPetData(id)[1],getPetData(id)[2],getPetData(id)[3]};
	}
	
	
	
	
	/**
	 * Stats for level _lv from 1 to 61, read from row _lv-1; the last two columns are the
	 * {currency, amount} price of reaching that level. The whole table is rebuilt on every call.
	 */
	public static int[] GetPlayerCurLvData(int _lv){
		
		int PlayerData [][] = new int [61][];
		
		// Level 1 is the start level and costs {1, 0}.
		PlayerData[0] = new int[] {
				5,5,5,5,5,100,1,0
		};
		
		 PlayerData[1] = new int[] {
	    		8,5, 5,5,5,110,1,1000
	    };
	    
	    PlayerData[2] = new int[] {
	    		11,5, 5,5,5,120,1,3000
	    };
	    
	    PlayerData[3] = new int[] {
	    		13,5, 5,5,5,130,1,5000
	    };
	    
	    PlayerData[4] = new int[] {
	    		15,5, 5,5,5,140,1,7000
	    };
	    
	    PlayerData[5] = new int[] {
	    		18,5, 5,5,5,150,1,9000
	    };
	    
	    PlayerData[6] = new int[] {
	    		21,5, 5,5,5,160,1,11000
	    };
	    
	    PlayerData[7] = new int[] {
	    		24,5, 5,5,5,170,1,13000
	    };
	    
	    PlayerData[8] = new int[] {
	    		27,5, 5,5,5,180,1,15000
	    };
	    
	    PlayerData[9] = new int[] {
	    		30,5, 5,5,5,190,1,17000
	    };
	    
	    PlayerData[10] = new int[] {
	    		30,7, 5,5,5,200,1,19000
	    };
	    
	    PlayerData[11] = new int[] {
	    		30,9, 5,5,5,210,1,21000
	    };
	    
	    PlayerData[12] = new int[] {
	    		30,11, 5,5,5,220,1,23000
	    };
	    
	    
	    PlayerData[13] = new int[] {
	    		30,13, 5,5,5,230,1,25000
	    };
	    
	    PlayerData[14] = new int[] {
	    		30,15, 5,5,5,240,1,27000
	    };
	    
	    PlayerData[15] = new int[] {
	    		30,18, 5,5,5,250,1,29000
	    };
	    
	    PlayerData[16] = new int[] {
	    		30,21, 5,5,5,260,1,31000
	    };
	    
	    PlayerData[17] = new int[] {
	    		30,24, 5,5,5,270,1,33000
	    };
	    
	    PlayerData[18] = new int[] {
	    		30,27, 5,5,5,280,1,35000
	    };
	    
	    PlayerData[19] = new int[] {
	    		30,30, 5,5,5,290,1,37000
	    };
	    
	    PlayerData[20] = new int[] {
	    		30,30, 7,5,5,300,1,39000
	    };
	    PlayerData[21] = new int[] {
	    		30,30, 8,5,5,310,1,41000
	    };
	    
	    PlayerData[22] = new int[] {
	    		30,30, 11,5,5,320,1,43000
	    };
	    
	    PlayerData[23] = new int[] {
	    		30,30, 13,5,5,330,1,45000
	    };
	    
	    PlayerData[24] = new int[] {
	    		30,30, 15,5,5,340,1,47000
	    };
	    
	    PlayerData[25] = new int[] {
	    		30,30, 18,5,5,350,1,49000
	    };
	    
	    PlayerData[26] = new int[] {
	    		30,30, 21,5,5,360,1,51000
	    };
	    
	    PlayerData[27] = new int[] {
	    		30,30, 24,5,5,370,1,53000
	    };
	    
	    PlayerData[28] = new int[] {
	    		30,30, 27,5,5,380,1,55000
	    };
	    
	    PlayerData[29] = new int[] {
	    		30,30, 30,5,5,390,1,60000
	    };
	    
	    PlayerData[30] = new int[] {
	    		30,30, 30,7,5,400,1,60000
	    };
	    
	    PlayerData[31] = new int[] {
	    		30,30, 30,9,5,410,1,60000
	    };
	    
	    PlayerData[32] = new int[] {
	    		30,30, 30,11,5,420,1,60000
	    };
	    
	    PlayerData[33] = new int[] {
	    		30,30, 30,13,5,430,1,60000
	    };
	    
	    PlayerData[34] = new int[] {
	    		30,30, 30,15,5,440,1,60000
	    };
	    
	    PlayerData[35] = new int[] {
	    		30,30, 30,18,5,450,1,60000
	    };
	    
	    PlayerData[36] = new int[] {
	    		30,30, 30,21,5,460,1,60000
	    };
	    
	    PlayerData[37] = new int[] {
	    		30,30, 30,24,5,470,1,60000
	    };
	    
	    PlayerData[38] = new int[] {
	    		30,30, 30,27,5,480,1,60000
	    };
	    
	    PlayerData[39] = new int[] {
	    		30,30, 30,30,5,490,1,60000
	    };
	    
	    // From level 41 on, level-ups cost 50 stones instead of gold.
	    PlayerData[40] = new int[] {
	    		30,30, 30,30,6,500,0,50
	    };
	    
	    PlayerData[41] = new int[] {
	    		30,30, 30,30,7,510,0,50
	    };
	    
	    PlayerData[42] = new int[] {
	    		30,30, 30,30,8,520,0,50
	    };
	    
	    PlayerData[43] = new int[] {
	    		30,30, 30,30,9,530,0,50
	    };
	    
	    PlayerData[44] = new int[] {
	    		30,30, 30,30,10,540,0,50
	    };
	    
	    PlayerData[45] = new int[] {
	    		30,30, 30,30,11,550,0,50
	    };
	    
	    PlayerData[46] = new int[] {
	    		30,30, 30,30,12,560,0,50
	    };
	    
	    PlayerData[47] = new int[] {
	    		30,30, 30,30,13,570,0,50
	    };
	    
	    PlayerData[48] = new int[] {
	    		30,30, 30,30,14,580,0,50
	    };
	    
	    PlayerData[49] = new int[] {
	    		30,30, 30,30,15,590,0,50
	    };
	    
	    PlayerData[50] = new int[] {
	    		30,30, 30,30,16,600,0,50
	    };
	    
	    PlayerData[51] = new int[] {
	    		30,30, 30,30,17,610,0,50
	    };
	    
	    PlayerData[52] = new int[] {
	    		30,30, 30,30,18,620,0,50
	    };
	    
	    PlayerData[53] = new int[] {
	    		30,30, 30,30,19,630,0,50
	    };
	    
	    PlayerData[54] = new int[] {
	    		30,30, 30,30,20,640,0,50
	    };
	    
	    PlayerData[55] = new int[] {
	    		30,30, 30,30,22,650,0,50
	    };
	    
	    PlayerData[56] = new int[] {
	    		30,30, 30,30,24,660,0,50
	    };
	    
	    PlayerData[57] = new int[] {
	    		30,30, 30,30,26,670,0,50
	    };
	    
	    PlayerData[58] = new int[] {
	    		30,30, 30,30,28,680,0,50
	    };

	    PlayerData[59] = new int[] {
	    		30,30, 30,30,30,690,0,50
	    };
	    
	    // Repeats row 59 so that GetPriceOfPlayerUplv(60), reached after PAYID_BOYMAXX sets
	    // PlayerLevel to 60, still finds a row.
	    PlayerData[60] = new int[] {
	    		30,30, 30,30,30,690,0,50
	    };
		
		return PlayerData[_lv-1];
	}
	
	/**
	 * The price of going from _lv to _lv+1 is the last two columns of the next level's row: _lv 1
	 * reads row 1 and gives {1, 1000}. The table is built twice per call.
	 */
	public static int[] GetPriceOfPlayerUplv(int _lv){
		int [] price = {GetPlayerCurLvData(_lv+1)[6],GetPlayerCurLvData(_lv+1)[7]};
		
		return price;
	}
	
	
	public static int[] GetPriceOfItem(int _id){
	
		// Base {currency, amount} per item id 0 to 10; item 3 before ownership costs money at
		// getRmbPriceData(PAYID_HUIMIE), which is 10, items 4 and 5 cost gold, and the rest cost
		// stones.
		int[] [] prices = {
			{
				0,0,	
			},
			{
				0,48
			},
			{
				0,68	
			},
			{ 
				2,getRmbPriceData(PAYID_HUIMIE)
			},
			{
				1,5000
			},
			{ 
				1,3000
			},
			{ 
				0,30	
			},
			{ 
				0,30	
			},
			{ 
				0,10	
			},
			{ 
				0,20	
			},
			{ 
				0,30	
			},
		};
		
		int price [] =prices[_id];
		//枪的金币价格
		if((_id ==0 || _id == 1 || _id ==2 ||_id == 3)  && Data.ItemData[_id] > 0 ){
			price = getGunPrice(_id);
		}
		return price;
	}
	
	/**
	 * Accepts ids 0 to 3 only, the rows of gunPriceData.
	 */
	private static int[] getGunPrice(int _id){
		
		int gunLv = Data.ItemData[_id];
		
		int [] [] gunPriceData = {
				{ 1, gunLv*100+1000 },
				{ 1, gunLv*200+1200 },
				{ 1, gunLv*300+1500 },
				{ 1, gunLv*500+2000 }
		};
		
		int gunPrice [] = gunPriceData[_id];
		
		return gunPrice;
	}
	
	//0-5 6个宠物  
	public static int[] GetPetPrice(int id){
		
		// Pet 0 costs 10000 gold, pets 1 to 4 cost 5 to 20 stones, and pet 5 costs money through
		// PAYID_LDS, which is 10.
		int price[][] = {
				{1,10000},//金币
				{0,5},//钻石
				{0,10},
				{0,15},
				{0,20},
				{ 2,getRmbPriceData(PAYID_LDS) } //RMB
		};
		
	  return price[id];
	}
	
	/**
	 * Money price indexed by PAYID 0 to 15, e.g. PAYID_STONE0 gives 2 and PAYID_RELIVE gives 2.
	 */
	public static int getRmbPriceData(int _id){
		
		int datap[] = {
			2,5,10,10,
			10,10,10,10,
			10,6,10,2,
			10,10,10,10
	    };
		
		int prices = datap[_id];
		
		return prices;
	}

	/**
	 * Reports the purchase to UmSDK first, then grants the reward; the amounts reported are the
	 * price and price*100, e.g. 2 and 200 for PAYID_STONE0.
	 */
	public static void successPay(int id,int _ets){
		switch ( id ){
			case PAYID_STONE0:
			case PAYID_STONE1:
			case PAYID_STONE2:
				UmSDK.getDis().payForGold(
						getRmbPriceData(id), 
						getRmbPriceData(id)*100, 
						7);
				break;
			default:
				// Ids other than the stone packs also pass payNameEnglish[id] as the item name.
				UmSDK.getDis().payForItem(
						getRmbPriceData(id), 
						payNameEnglish[id], 
						1, 
						getRmbPriceData(id)*100, 
						7);
				break;
		}

		
		switch( id ){
			case PAYID_STONE0:
			case PAYID_STONE1:
			case PAYID_STONE2:
				// The stone amount comes from the pay screen's stoneNum table, indexed by the same
				// id 0 to 2.
				Data.setStone(Data.instance.Face.Pays.stoneNum[id]);
				Data.instance.Effect.ComeFace(0, 400, 240);
				break;
			case PAYID_BOYMAXX://角色满级
				Data.PlayerLevel =60;
				Data.instance.Effect.ComeFace(1, 400, 240);
				break;
			case PAYID_ITEMMAX:
				// Takes the cap from getItemGunLvMax, so gun 1 jumps to level 50.
				Data.ItemData[curUpLvGunID] = getItemGunLvMax(curUpLvGunID);
				Data.instance.Effect.ComeFace(1, 400, 240);
				break;
			case PAYID_HUIMIE:
				// A level of 1 marks gun 3 as owned, which switches GetPriceOfItem(3) to gold
				// pricing.
				Data.ItemData[3] =1;
				Data.instance.Effect.ComeFace(0, 400, 240);
				break;
			case PAYID_LDS:
				Data.PetData[5] = 1;//雷电兽
				// The bought pet also becomes the fighting pet, so the next initData starts the
				// run at land speed 0.
				Data.CurFightPetID = 5;
				Data.instance.Effect.ComeFace(0, 400, 240);
				break;
			case PAYID_7BOX:
				Data.instance.Face.Menu.getSevenDayReward();
				break;
			case PAYID_OPEN2:
				Data.canGotoSecondMode = 1;
				Data.setGold(8888);
				Data.instance.Effect.ComeFace(0, 400, 240);
				break;
			case PAYID_EXITBOX:
				Data.setGold(66666);
				Data.setStone(100);
				AndGamePort.getDis().exitTs();
				break;
			case PAYID_GUOGUAN:
				Data.setGold(8888);
				Data.instance.Face.Game.mainUI.setPlayerLifeNum(5);
				Data.instance.Face.Game.mainUI.gameWin();
				// Counts toward task 2 of the current run.
				GameCurUseGuoguan++;
				break;
			case PAYID_RELIVE:
				Data.instance.Face.Game.mainUI.setPlayerLifeNum(5);
				Data.instance.Face.Game.player.setHandlerEvent(10, 5);
				Data.instance.Face.Game.player.setHandlerEvent(6, 7);
				// playerReviveNums and GameCurUseFuhuo both grow here, and initData clears both at
				// the next run.
				playerReviveNums ++;
				GameCurUseFuhuo++;
				break;
			case PAYID_REDBOX:
				showRed = false;
				Data.setGold(110000);
				
				WARN.ComeFace("恭喜获得红包110000金币", 20, 400, 240, -256);
				// GameCurUseRed feeds task 3, while Data.OpenRedBoxTime is not reset by initData.
				GameCurUseRed++;
				Data.OpenRedBoxTime++;
				break;
			case PAYID_ZHUAN:
				// _ets picks the screen whose wheel starts: 0 level choice, 1 rank, 2 win screen;
				// each branch saves and returns so the final save is skipped, and other values
				// only save.
				switch(_ets){
					case 0:
						Data.instance.Face.ChooseLv.startZhuan();
						Data.SaveData();
						return;
					case 1:
						Data.instance.Face.rank.startZhuan();
						Data.SaveData();
						return;
					case 2:
						Data.instance.Face.Game.win.startZhuan();
						Data.SaveData();
						return;
				}
				Data.SaveData();
				return;
			case PAYID_BESTBOX:
				// Each gift box passes its own id to twosPackage.bugSuccess.
				Data.instance.twosPackage.bugSuccess(PAYID_BESTBOX);
				break;
			case PAYID_FIRSTBOX:
				Data.instance.twosPackage.bugSuccess(PAYID_FIRSTBOX);
				break;
		}
		// The branches that break end here and save once.
		Data.SaveData();
	}

	/**
	 * Only forwards id and _ets to AndGamePort; the rewards are granted by successPay, not here.
	 */
	public static void startPay(int id,int _ets) {
		
		AndGamePort.getDis().pay(id, _ets);
		
	}
	
}
