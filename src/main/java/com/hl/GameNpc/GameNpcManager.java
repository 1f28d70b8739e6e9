/*
 * Keeps every NPC of a game in a fixed pool of 30 slots: create fills the first empty slot, and
 * update ticks each NPC and empties the slots of destroyed ones. Each NPC's id picks its class,
 * bitmap, size, speed, vertical offset and hp, where hp scales with the level in mode 0 or with
 * elapsed seconds in mode 1. Per tick the manager also tests player collisions, turns walkers at
 * land edges, counts down the timers that spawn bosses and sky NPCs, and plays the boss explosion
 * burst. initData and initImage must run before update or render.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNpcManager{

	/**
	 * Allocates the slot array, so render and update depend on this call.
	 */
	public void initData(){
		this.npc=new GameBasicNpc[30];
		this.hasBoss=false;
		this.bossNum=0;
		this.time=0;
		this.effectTime=0;
		this.totalHp=20000;
		this.curHp=20000;
	}
	
	/**
	 * Bitmap i belongs to NPC id i; render indexes imMcNpc by npc.id.
	 */
	public void initImage(){
		this.imMcNpc=new Bitmap[13];
		for(int i=0;i<this.imMcNpc.length;i++){
			this.imMcNpc[i]=TOOL.readBitmapFromAssetFile("npc/npc"+i+".png");
		}
		this.imMcNpc12_0 = TOOL.readBitmapFromAssetFile("npc/npc12_0.png");
		this.imMcBossHpBack = TOOL.readBitmapFromAssetFile("npc/imMcBossHpBack.png");
		this.imMcBossHpUp = TOOL.readBitmapFromAssetFile("npc/imMcBossHpUp.png");

		this.imMcSmappHpBack = TOOL.readBitmapFromAssetFile("npc/imMcSmappHpBack.png");

		this.imMcSmappHpUp = TOOL.readBitmapFromAssetFile("npc/imMcSmappHpUp.png");
	}
	
	public void render(Canvas _g, Paint paint){
		for(byte i=0;i<this.npc.length;i++){
			if(this.npc[i]!=null){
				this.npc[i].render(_g, this.imMcNpc[this.npc[i].id], paint);
			}
		}
	}
	
	public void update(FaceGame game){
		for(byte i=0;i<this.npc.length;i++){
			if(this.npc[i]!=null){
				this.npc[i].update(game);
				// Only NPCs destroyed with hp at 0 or below get death rewards; ones that scroll
				// off or hit the player keep their hp and give nothing.
				if(this.npc[i].destroy){
					if(this.npc[i].hp<=0){
						this.deathFunction(game,i);
					}
					this.npc[i]=null;
				}
			}
		}
		// While getIsChuan is true, NPCs still move, but collisions and the spawn timers pause.
		if(!game.getIsChuan()){
			this.getHitForPlayer(game);
			this.getHitForLand(game);	
			
			this.updateTimeOfBoss();
			
			this.updateTimeOfSky();
			
			this.playEffectOfBoss();
		}
	
	}
	
	/**
	 * Bosses (ids 10 and 11) start a 15-tick explosion burst and clear hasBoss so the mode-1 boss
	 * timer runs again; other NPCs drop reward 2 when the roll is below 10, else reward 3.
	 */
	private void deathFunction(FaceGame game,int index){
		game.effectM.create(0, npc[index].x, npc[index].y,0);
		if(npc[index].id==10||npc[index].id==11){
			effectTime=15;
			effectX=npc[index].x;
			effectY=npc[index].y-npc[index].height/2;
			if(GameData.curMode==1){
				game.rewardM.create(4, npc[index].x, npc[index].y-npc[index].height/2);
			}
			this.hasBoss=false;
			if(GameData.curMode==0){
				Data.instance.Face.Game.mainUI.setDelay(15, 1);
			}
			GameData.GameCurKillBoss++;
		}else{
			int ran=MathUtils.ranNumInt(0, 100);
			if(ran<10){
				game.rewardM.create(2, npc[index].x, npc[index].y-npc[index].height/2);
			}else{
				game.rewardM.create(3, npc[index].x, npc[index].y-npc[index].height/2);
			}
			GameData.GameCurKillNpc++;
		}
	}
	
	/**
	 * After the decrement, effectTime runs 14 down to 0, and the modulo fires at 12, 8, 4 and 0,
	 * giving four bursts of ranNumInt(3,5) effects scattered around the boss's death point.
	 */
	private void playEffectOfBoss(){
		if(this.effectTime>0){
			this.effectTime-=1;
			if(this.effectTime%4==0){
				int ran=MathUtils.ranNumInt(3, 5);
				for(int i=0;i<ran;i++){
					Data.instance.Face.Game.effectM.create(0,this.effectX+MathUtils.ranNumInt(-70, 70),this.effectY+MathUtils.ranNumInt(-90, 90),0);
				}
			}
		}
	}
	
	private void getHitForPlayer(FaceGame game){
		final int length = npc.length;
		for(byte i=0;i<length;i++){
			if(npc[i] != null){
				// Bosses and NPCs at x 600 or more never collide with the player.
				if(npc[i].x < 600 && npc[i].id != 10 && npc[i].id != 11){
					// A box overlap with both sprites anchored at bottom centre; a hit costs one
					// life and destroys the NPC without changing its hp.
					if(game.player.x+game.player.width/2 >= npc[i].x-npc[i].width/2 && game.player.x-game.player.width/2 <= npc[i].x+npc[i].width/2&&
							game.player.y >= npc[i].y-npc[i].height && game.player.y-game.player.height <= npc[i].y){
						game.mainUI.setPlayerLifeNum(-1);
						game.effectM.create(0, npc[i].x, npc[i].y, 0);
						npc[i].destroy = true;
					}
				}
			}
		}
	}

	// walking npcs turn around when they leave the inner part of every land
	public void getHitForLand(FaceGame game){
		// Declared outside the loop, so if every land slot is null the flag keeps the previous
		// NPC's value.
		boolean isAtLand = true;
		final int length = npc.length;
		for(byte i=0;i<length;i++){
			if (npc[i] != null && npc[i].id < 9 && npc[i].id > 3){
				for(byte j=0;j<game.landM.land.length;j++){
					if(game.landM.land[j] != null){
						// A land counts only over its inner span, 40 px in from each side: land
						// x=100, width=300 gives 140 to 360.
						if(npc[i].x >= game.landM.land[j].x+40 && npc[i].x<= game.landM.land[j].x+game.landM.land[j].width-40){
							isAtLand = true;
							break;
						}
						isAtLand = false;
					}
				}
				if(!isAtLand){
					if(npc[i].direction == 0){
						// The 5 px nudge back toward the land comes before the turn, so the next
						// check finds the NPC inside again.
						npc[i].x+=5;
						npc[i].setDirection(1);
					}else{
						npc[i].x-=5;
						npc[i].setDirection(0);
					}
				}
			}
		}
	}
	
	public void create(int _id, int _x, int _y){
		// Ids 1 and 4 to 8 spawn 25 px lower than the given y.
		final int[] indexOfY = new int[]{0,25,0,0,25,25,25,25,25,0,0,0,0};
		int _createY = _y+indexOfY[_id];
		// When all 30 slots are full nothing is created, and the effects for ids 9, 10 and 11 do
		// not fire either.
		for(byte i=0;i<this.npc.length;i++){
			if(this.npc[i]==null){
				switch(_id){
				case 0:
					this.npc[i] = new GameNpc0(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					break;
				case 1:
					this.npc[i] = new GameNpc1(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					break;
				case 2:
					this.npc[i] = new GameNpc2(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					break;
				case 3:
					this.npc[i] = new GameNpc3(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					break;

				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					this.npc[i] = new GameNpc4(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					break;
				case 9:
					Data.instance.Face.Game.effectM.create(5, 0, 0, 0);
					this.npc[i] = new GameNpc9(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					break;
				case 10:
					this.npc[i] = new GameNpc10(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					this.createBossHappenFun();
					break;
				case 11:
					this.npc[i] = new GameNpc11(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					this.createBossHappenFun();
					break;
				case 12:
					this.npc[i] = new GameNpc12(_id, _x, _createY, this.getWidHei(_id)[0], this.getWidHei(_id)[1], this.getNpcSpeed(_id), this.getNpcHp(_id));
					break;
				default:
					break;
				}
				// Leaves after the first free slot even for an unknown id, which leaves the slot
				// empty.
				break;
			}
		}
	}
	
	private void createBossHappenFun(){
		this.hasBoss=true;
		Data.instance.Face.Game.effectM.create(4, 0, 0, 0);
	}
	
	/**
	 * Example: mode 0 level 3 gives LV_HP[2]=300 halved to 150; a level 10 boss gives 800 doubled
	 * to 1600, times 10 for 16000. Mode 1 at 95 s indexes 95/30=3 for 600, and the index is capped
	 * at 21.
	 */
	private int getNpcHp(int id){		
		final int[] LV_HP=new int[]{300,300,300,600,600,600,400,400,400,800,800,800,900,900,1000,1000,1000,1500,2000,2000,2000,2000,2000,2000,2000,2000,2000,2000};
		final int jian;
		final int hard;
		int hp;
		if(GameData.curMode==0){
			hp=LV_HP[GameData.curLv-1];
			if(GameData.curLv<10){
				jian=2;
			}else{
				jian=1;
			}
			if(GameData.curLv==10||GameData.curLv==15||GameData.curLv==20||GameData.curLv==24){
				hp*=2;
			}
		}else{
			hard=Data.instance.Face.Game.mainUI.getCurSecond();
			hp=LV_HP[hard/30<=21?hard/30:21];
			jian=1;
		}
		if(id==10||id==11){
			hp*=10;
		}
		if(hp<=0){
			hp=300;
		}
		if(id==9){
			hp=200;
		}
		// The divisor also applies to the fixed 200 of id 9, giving 100 below level 10 in mode 0.
		return hp/jian;
	}

	private int getNpcSpeed(int id){
		// Indexed by id: walkers 4 to 8 move at 3, ids 9 to 11 at 10, and the rest only with the
		// land.
		final int[] speed = new int[]{
				0,
				0,
				0, 
				0,
				3, 
				3, 
				3, 
				3, 
				3, 
				10, 
				10,
				10, 
				0,
				0, 
				0,
				0};
		return speed[id];
	}
	
	private int[] getWidHei(int _id){
		// Indexed by id; GameNpc4 replaces these sizes with its frame size.
		int[][] s1={{50,47},{78,76},{40,55},{50,64},{45,59},{83,59},{45,63},{50,63},{62,61},{57,37},{206,180},{147,180},{120,112}};
		return s1[_id];
	}

	
	public void createBoss(int id){
		final int _x=900;
		int _bossID;
		if(GameData.curMode==0){
			// Odd levels give boss 10 and even levels 11: level 3 gives 4%2+10=10, and level 4
			// gives 5%2+10=11.
			_bossID=(GameData.curLv+1)%2+10;
		}else{
			_bossID=id;
		}
		this.create(_bossID,_x,_bossID==10?270:245);
	}
	
	private void updateTimeOfBoss(){
		if(!Data.instance.Face.Game.getIsChuan()){
			// Counts only in mode 1 while no boss is alive, so the count pauses during a fight.
			if(GameData.curMode==1&&!this.hasBoss){				
				this.time+=1;
				int jiange=20;
				if(GameData.curMode==0&&GameData.curLv==1&&Data.newGuideStep<12){
					jiange=13;
				}
				// With jiange 20, a boss spawns after 400 counted ticks, alternating ids 10 and 11
				// through bossNum.
				if(this.time%(jiange*20)==0){
					this.time=0;
					this.createBoss(this.bossNum+10);
					this.bossNum+=1;
					if(this.bossNum>1){
						this.bossNum=0;
					}
				}

			}
		}
	}
	
	private void updateTimeOfSky(){
		if(!Data.instance.Face.Game.getIsChuan()){
			this.timeSky+=1;
			// Every 200 ticks an id 9 NPC appears at x 880 with a random y from ranNumInt(100,
			// 250).
			if(this.timeSky%200==0){
				this.timeSky=0;
				this.create(9,880,MathUtils.ranNumInt(100, 250));		
			}
		}
	}
	
	public void createZlOfMoveNpc(int _x,int _y,int num){
		int ran=MathUtils.ranNumInt(0, 100);
		final int[] zhuLiNum={25,25,25,26,26,8,9,12,14,16,18,20,24,26,28,30,32,34,36,38,40,45,45,45,45};
		final int[] npcZhuLiRate={30,40,50,60,70,80,90};
		// Mode 0 always spawns the group; in mode 1 the chance grows with elapsed seconds, so at
		// 120 s the roll must be below 60.
		if(GameData.curMode==0){
			this.createCurNpc(_x, _y, num);
		}else{
			if(Data.instance.Face.Game.mainUI.getCurSecond()<this.getChallengeTimeArr()[0]){
				if(ran<npcZhuLiRate[0]){
					this.createCurNpc(_x, _y, num);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond()<this.getChallengeTimeArr()[1]){
				if(ran<npcZhuLiRate[1]){
					this.createCurNpc(_x, _y, num);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond()<this.getChallengeTimeArr()[2]){
				if(ran<npcZhuLiRate[2]){
					this.createCurNpc(_x, _y, num);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond()<this.getChallengeTimeArr()[3]){
				if(ran<npcZhuLiRate[3]){
					this.createCurNpc(_x, _y, num);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond()<this.getChallengeTimeArr()[4]){
				if(ran<npcZhuLiRate[4]){
					this.createCurNpc(_x, _y, num);
				}
			}else{
				if(ran<npcZhuLiRate[5]){
					this.createCurNpc(_x, _y, num);
				}
			}
		}

	}
	
	private void createCurNpc(int _x,int _y,int num){
		// In mode 0, levels up to 5 override num with 1 to 2 NPCs and levels 6 to 9 with 1 to 4;
		// later levels keep the caller's num.
		if(GameData.curMode==0&&GameData.curLv<=5){
			num=MathUtils.ranNumInt(1, 2);
		}else if(GameData.curMode==0&&GameData.curLv<=9){
			num=MathUtils.ranNumInt(1, 4);
		}
		for(int i=0;i<num;i++){	
			// Group members start 107 px right of _x and are spaced 94 px apart.
			this.create(this.getCurId(), _x+107+i*94, _y);
		}
	}

	private int[] npcIdArr;
	private int getCurId(){
		this.npcIdArr=new int[]{1,4,5,6,7,8};
		// Draws a random index up to length-1, so each spawn is one of ids 1, 4, 5, 6, 7 and 8.
		int ran=MathUtils.ranNumInt(0, this.npcIdArr.length-1);
		return this.npcIdArr[ran];
	}
	
	private int[] getChallengeTimeArr(){
		return new int[]{30,60,100,150,200};
	}
	public boolean getIsCanShootNpc(int id){
		// Ids 0, 2, 3 and 12 cannot be shot.
		if(id==0||id==2||id==3||id==12){
			return false;
		}
		return true;
	}
	
	public void freeClass(){
	}
	
	public void freeData(){
		
	}
	
	/**
	 * Releases the bitmaps loaded by initImage.
	 */
	public void freeImage(){
		TOOL.freeImgArr(this.imMcNpc);
		TOOL.freeImg(this.imMcNpc12_0);
		TOOL.freeImg(this.imMcBossHpBack);
		TOOL.freeImg(this.imMcBossHpUp);
		TOOL.freeImg(this.imMcSmappHpBack);
		TOOL.freeImg(this.imMcSmappHpUp);
	}
	
	public Bitmap[] imMcNpc;
	public Bitmap imMcNpc12_0;
	public GameBasicNpc[] npc;
	/**
	 * Picks the next mode-1 boss as 10 plus this value, toggling between 0 and 1.
	 */
	private int bossNum;
	private boolean hasBoss;
	private int time;
	public Bitmap imMcSmappHpBack;
	public Bitmap imMcSmappHpUp;
	public Bitmap imMcBossHpBack;
	public Bitmap imMcBossHpUp;
	private int effectX;
	private int effectY;
	/**
	 * Ticks left in the boss explosion burst, which plays around effectX and effectY.
	 */
	private int effectTime;
	public int curHp;
	public int totalHp;
	private int timeSky;
}
