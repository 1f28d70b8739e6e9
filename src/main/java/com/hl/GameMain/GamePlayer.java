/*
 * Runs one player character for a side-scrolling game: per-frame physics, the state machine, timed
 * power-ups, shooting and sprite drawing. The game calls initData and initImage to set up, then
 * update(FaceGame) and render once per frame; input reaches it through setHandlerEvent. state (0
 * run on land, 1 jump or fall, 2 fly, 3 fall off screen, 4 rush, 5 pushed back by land) picks the
 * movement rule in update and the frame row in fs. Each power-up pairs a flag with a seconds
 * counter and a frame counter (second0 to second6), all ticked in update before movement. Much of
 * the logic reads and writes shared statics in Data and GameData.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GamePlayer {
	/**
	 * Launch speed of a jump and cap on falling speed, in pixels per frame.
	 */
	private final int MAX_VY = 40;
	/**
	 * Added to or taken from vy every frame. From vy = 40, a jump rises 40+33+26+19+12+5 = 135 px
	 * over six frames before falling starts.
	 */
	private final int G_SPEED = 7;
	/**
	 * Hitbox size, set by setWidHei; getHitLandRun uses width to push the player back from land.
	 */
	public int width,height;
	public int x,y;
	private boolean isJump;
	private int vy;
	/**
	 * Indexes the rows of fs, so it must stay within 0..5.
	 */
	public int state;
	public int stateTime;
	private boolean isGril;
	/**
	 * Selects the player sprite sheet, frame table, muzzle offset, bullet type and fire sound.
	 */
	private int stateOut;
	
	/**
	 * Jumps used since the last landing; setState(0) resets it.
	 */
	private int jumpNum;
	private boolean canJump;
	private int jumpTime;
	
	private boolean petCanShoot;
	private int petShootTime;
	
	/**
	 * Each flag stays set while its matching seconds counter below is above zero.
	 */
	private boolean isSave,isAttract,isFly,isRush;
	private int saveTime,attractTime,grilTime,flyTime,rushTime;
	
	private int fi;
	/**
	 * fm rows are {srcX, srcY, w, h, offX, offY}: render passes columns 0 to 3 as the source
	 * region and adds 4 and 5 to x and y. fs[state] lists fm rows in play order, and fi is the
	 * position in that list.
	 */
	private int[][] fm,fs;
	private int fiPet;
	private int[][] fmPet;
	private int[] fsPet;
	private int fiSave;
	private int[][] fmSave;
	private int[] fsSave;
	private int fiFly;
	private int[][] fmFly;
	private int[] fsFly;
	private int fiRun;
	private int[][] fmRun;
	private int[] fsRun;
	private int fiGril;
	private int[][] fmGril;
	private int[] fsGril;	
	private Bitmap imMcPlayer,imMcPet,imMcFly,imMcSave,imMcGril,imMcShadow,imMcEffectRun;

	private boolean canShoot;
	private int shootTime;
	private final int FLY_SPEED = 10;
	/**
	 * 0 climbs and 1 descends while in state 2; input event 0 sets 0, event 3 sets 1.
	 */
	private int flyState;
	private int flySpeed;

	 /**
	  * Drops the player in above the screen at x 150, falling from rest, with 3 seconds of save.
	  */
	 public void initStartData(){
	  x = 150;
	  y = -50;
	  // setState ignores a repeat of the current state, so vy and isJump are also set explicitly
	  // below.
	  setState( 1 );
	  vy = getVy();
	  isJump = false;
	  stateOut = 0;
	  setHandlerEvent( 6, 3 );
	 }
	 
	 /**
	  * Full reset for a new run; it calls initStartData first, so the pet branch below can then
	  * switch state to 4.
	  */
	 public void initData(){
	  initStartData();
	  stateTime = 0;
	  isGril = false;
	  isSave = false;
	  isAttract = false;
	  isFly = false;
	  canShoot = false;
	  canJump = false;
	  
	  grilTime = 0;
	  flyTime = 0;
	  attractTime = 0;
	  saveTime = 0;
	  petShootTime = 0;
	  jumpTime = 0;
	  
	  second4 = 0;
	  second3 = 0;
	  second2 = 0;
	  second1 = 0;
	  second0 = 0;
	  
	  shootTime = 0;
	  flyState = 0;
	  flySpeed = FLY_SPEED;
	  jumpNum = 0;
	  initPlayerFmData();
	  setWidHei();
	   
	  // 创建人物动画数据
	  fmRun = new int[][]{
			  {3,28,128,131,-128,-66},
			  {143,20,142,145,-141,-77},
			  {301,14,140,152,-141,-84},
			  {445,0,139,166,-139,-87},
	  };
	  // Doubling each index shows every frame for two updates.
	  fsRun = new int[]{0,0,1,1,2,2,3,3};
	  fiRun = 0;
	  
	  
	  fmSave = new int[][]{
			  {0,0,136,132,-68,-132},
			  {138,0,133,132,-67,-132},
			  {272,0,135,132,-68,-132},
	  };
	  fsSave = new int[]{0,0,1,1,2,2};
	  fiSave = 0;
	  
	  fmFly = new int[][]{
			  {0,0,87,63,-87,-15},
			  {87,0,88,72,-88,-58},
			  {175,0,74,90,-74,-78},
	  };
	  fsFly = new int[]{0,0,1,1,1,2,2,2};
	  fiFly = 0;
	  
	  fmGril = new int[][]{
			  {0,0,181,110,-91,-110},
			  {182,0,180,110,-90,-110},
			  {362,0,181,110,-91,-110},
			  {543,0,181,110,-91,-110},
	  };
	  fmGril = new int[][]{
			  {0,0,197,102,-104,-100},
			  {197,0,198,101,-104,-99},
			  {395,0,198,102,-104,-99},
			  {593,0,195,101,-101,-99},
			  {0,102,195,99,-104,-97},
			  {197,102,198,99,-104,-97},
			  {396,102,197,99,-103,-98},
			  {593,102,195,99,-101,-98},
	  };
	  fsGril = new int[]{0,1,2,3,4,5};
	  fiGril = 0;
	  
	  // With a fighting pet, the run starts in rush mode for the pet's distance at maximum land
	  // speed.
	  if(Data.CurFightPetID>=0){
		  setHandlerEvent( 10, GameData.getPetRunDistance(Data.CurFightPetID) );
		  GameData.gameLandSpeed = GameData.GAME_MAX_SPEED;
		  
		  switch(Data.CurFightPetID){
		  case 0:
			  fmPet = new int[][]{
					  {0,1,42,35,-21,-35},
					  {45,1,38,35,-20,-35},
			  };
			  fsPet = new int[]{0,0,1,1};
			  break;
		  case 1:
			  fmPet = new int[][]{
					  {0,1,61,59,-31,-59},
					  {64,2,59,58,-30,-58},
					  {126,2,59,58,-30,-58},
					  {187,5,60,55,-30,-55},
					  {250,2,59,58,-30,-58},
					  {312,1,59,59,-30,-59},
			  };
			  fsPet = new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
			  break;
		  case 2:
			  fmPet = new int[][]{
					  {1,1,73,72,-40,-72},
					  {77,16,66,58,-33,-58},
					  {145,15,58,80,-26,-58},
					  {206,16,52,76,-19,-58},
			  };
			  fsPet = new int[]{0,0,1,1,2,2,3,3};
			  break;
		  case 3:
			  fmPet = new int[][]{
					  {2,2,46,51,-23,-51},
					  {51,2,46,50,-23,-51},
			  };
			  fsPet = new int[]{0,0,1,1};
			  break;
		  case 4:
			  fmPet = new int[][]{
					  {2,1,39,67,-20,-64},
					  {43,1,38,60,-19,-64},
					  {84,1,39,67,-20,-64},
					  {126,1,38,67,-20,-64},
			  };
			  fsPet = new int[]{0,0,1,1,2,2,3,3};
			  break;
		  case 5:
			  fmPet = new int[][]{
					  {2,1,72,67,-36,-67},
					  {77,1,73,65,-37,-65},
					  {152,4,76,64,-38,-64},
					  {230,3,69,67,-35,-67},
			  };
			  // This pet plays its frames in the order 0,3,2,1.
			  fsPet = new int[]{0,0,3,3,2,2,1,1};
			  break;
		  }
		  fiPet = 0;
	  }else{
		  GameData.gameLandSpeed = GameData.GAME_NORMAL_SPEED;
	  }
	  
	  runStateIsUp = false;
	  isFall = false;
	 }
	 
	 /**
	  * Loads the sheet for the current stateOut, so setStateOut must be used later to change
	  * sheets; the pet sheet loads only when a pet is fighting.
	  */
	 public void initImage(){
		 imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"+stateOut+".png");
		 imMcFly = TOOL.readBitmapFromAssetFile("player/imMcFly.png");
		 imMcSave = TOOL.readBitmapFromAssetFile("player/imMcSave.png");
		 imMcEffectRun = TOOL.readBitmapFromAssetFile("player/imMcEffectRun.png");
		 if(Data.CurFightPetID>=0){
			 imMcPet = TOOL.readBitmapFromAssetFile("pet/imMcPet"+Data.CurFightPetID+".png");
		 }
		 imMcGril = TOOL.readBitmapFromAssetFile("player/imMcMotoo.png");
		 imMcShadow = TOOL.readBitmapFromAssetFile("player/imMcShadow.png");
		 
		 initPlayerFmData();
	 }
	 
	 //初始化玩家数据
	 private void initPlayerFmData(){
		 // A stateOut outside 0 to 3 leaves fm as it was; fs and fi are reset for every value.
		 switch(stateOut){
		 case 0:
			 fm = new int[][]{
					  {1,1,102,86,-51,-89},
					  {106,2,102,86,-51,-86},
					  {211,1,102,89,-51,-89},
					  {315,1,103,87,-52,-85},
					  {421,2,102,85,-51,-89},
					  {1,92,102,87,-51,-86},
					  {105,92,102,91,-51,-90},
					  {210,95,102,88,-51,-86},
					  {314,98,103,85,-51,-89},
					  {420,97,102,82,-51,-86},
			  };
			 fm = new int[][]{
					  {8,0,87,95,-36,-95},
					  {99,0,92,96,-41,-95},
					  {197,0,89,101,-38,-95},
					  {294,0,86,100,-35,-95},
					  {388,0,86,95,-35,-95},
					  {0,100,96,93,-45,-96},
					  {99,100,92,98,-41,-96},
					  {199,101,87,100,-36,-95},
					  {289,100,91,96,-40,-96},
					  {387,101,87,95,-36,-95},
			  };
			 break;
		 case 1:
			 fm = new int[][]{
					  {2,1,108,86,-54,-89},
					  {113,1,109,85,-55,-86},
					  {225,1,109,89,-55,-88},
					  {336,1,109,87,-55,-85},
					  {448,1,109,84,-55,-89},
					  {2,92,108,85,-54,-86},
					  {113,92,108,89,-54,-89},
					  {224,94,109,87,-55,-86},
					  {337,95,108,85,-54,-90},
					  {448,98,109,81,-56,-87},
			  };
			 fm = new int[][]{
					  {9,0,78,95,-36,-93},
					  {91,0,83,96,-41,-93},
					  {181,0,80,101,-38,-93},
					  {270,0,78,100,-36,-93},
					  {356,0,78,94,-36,-93},
					  {0,100,87,93,-45,-94},
					  {91,100,83,98,-41,-94},
					  {183,101,78,100,-36,-93},
					  {265,100,83,96,-41,-94},
					  {356,101,78,95,-36,-93},
			  };
			 break;
		 case 2:
			 fm = new int[][]{
					  {1,1,95,84,-48,-87},
					  {99,1,96,84,-48,-84},
					  {198,1,95,87,-48,-87},
					  {295,1,97,85,-49,-84},
					  {395,1,96,83,-48,-87},
					  {1,90,95,85,-48,-84},
					  {99,90,96,88,-48,-88},
					  {197,92,96,86,-48,-84},
					  {296,90,97,83,-49,-87},
					  {395,92,96,80,-49,-84},
			  };
			 fm = new int[][]{
					  {8,0,82,96,-34,-96},
					  {94,1,86,96,-38,-96},
					  {187,1,83,101,-35,-96},
					  {279,1,81,100,-33,-96},
					  {368,1,82,95,-34,-95},
					  {0,101,90,93,-42,-96},
					  {93,102,87,97,-39,-95},
					  {189,102,81,100,-33,-95},
					  {274,102,86,96,-38,-96},
					  {368,103,82,95,-34,-95},
			  };
			 break;
		 case 3:
			 fm = new int[][]{
					  {1,1,102,87,-51,-88},
					  {106,1,103,85,-52,-84},
					  {212,1,102,89,-51,-88},
					  {317,1,103,87,-52,-84},
					  {423,1,103,84,-52,-88},
					  {1,93,102,85,-51,-84},
					  {106,92,102,89,-51,-88},
					  {212,95,102,87,-51,-84},
					  {317,97,101,85,-52,-90},
					  {422,97,100,80,-50,-85},
			  };
			 fm = new int[][]{
					  {8,0,88,95,-34,-99},
					  {100,0,92,96,-37,-99},
					  {198,0,90,100,-34,-99},
					  {294,0,89,101,-35,-99},
					  {391,0,87,100,-35,-98},
					  {7,100,89,96,-37,-100},
					  {96,100,96,93,-43,-100},
					  {192,100,95,97,-43,-99},
					  {290,101,93,97,-40,-99},
					  {391,100,87,102,-33,-100},
			  };
			 break;
		 }
		 // One row per state: states 0 and 5 cycle frames 0 to 7, and states 1 to 4 show frames 8
		 // and 9.
		 fs = new int[][]{
				  {0,1,2,3,4,5,6,7},
				  {8,8,9,9},
				  {8,8,9,9},
				  {8,8,9,9},
				  {8,8,9,9},
				  {0,1,2,3,4,5,6,7},
		  };
		 fi = 0;
	 }
	 
	 /**
	  * Frame counters for the second timers: 0 jump, 1 pet shot, 2 save, 3 attract, 4 fly, 5
	  * isGril, 6 rush.
	  */
	 private int second6,second5,second4,second3,second2,second1,second0;
	 
	 /**
	  * isGril mode uses a 160x110 hitbox; otherwise the hitbox is 30x80.
	  */
	 private void setWidHei(){
		if(isGril){
			width = 160;
			height = 110;
		}else{
			width = 30;
			height = 80;
		}
	 }
	 
	 /**
	  * Draw order is shadow, pet, body (or the isGril sheet instead), then fly, save and rush
	  * overlays on top.
	  */
	 public void render(Canvas g,Paint paint){
		drawShadow(g,paint);
		if(!isGril){
			if(Data.CurFightPetID>=0){
				// The pet is drawn 80 px right of and 100 px above the player anchor and is hidden
				// in isGril mode.
				TOOL.paintImage(g,imMcPet,x+fmPet[fsPet[fiPet]][4]+80,y+fmPet[fsPet[fiPet]][5]-100,
						fmPet[fsPet[fiPet]][0],fmPet[fsPet[fiPet]][1],fmPet[fsPet[fiPet]][2],fmPet[fsPet[fiPet]][3],paint);
			}
			TOOL.paintImage(g,imMcPlayer,x+fm[fs[state][fi]][4],y+fm[fs[state][fi]][5],
					fm[fs[state][fi]][0],fm[fs[state][fi]][1],fm[fs[state][fi]][2],fm[fs[state][fi]][3],paint); 
		}else{
			TOOL.paintImage(g,imMcGril,x+fmGril[fsGril[fiGril]][4],y+fmGril[fsGril[fiGril]][5],
					fmGril[fsGril[fiGril]][0],fmGril[fsGril[fiGril]][1],fmGril[fsGril[fiGril]][2],fmGril[fsGril[fiGril]][3],paint);
		}
		if(isFly&&!isGril){
			TOOL.paintImage(g, imMcFly, x+fmFly[fsFly[fiFly]][4]-5,y-64+fmFly[fsFly[fiFly]][5],
					fmFly[fsFly[fiFly]][0],fmFly[fsFly[fiFly]][1],fmFly[fsFly[fiFly]][2],fmFly[fsFly[fiFly]][3],paint);
		}
		if(isSave){
			TOOL.paintImage(g, imMcSave, x+fmSave[fsSave[fiSave]][4],y+15+fmSave[fsSave[fiSave]][5],
					fmSave[fsSave[fiSave]][0],fmSave[fsSave[fiSave]][1],fmSave[fsSave[fiSave]][2],fmSave[fsSave[fiSave]][3],paint);
		}
		if(state == 4){
			TOOL.paintImage(g, imMcEffectRun, x+fmRun[fsRun[fiRun]][4]+40,y-50+fmRun[fsRun[fiRun]][5],
					fmRun[fsRun[fiRun]][0],fmRun[fsRun[fiRun]][1],fmRun[fsRun[fiRun]][2],fmRun[fsRun[fiRun]][3],paint);
		}
	 }
	 
	 private boolean runStateIsUp;
	 private boolean isFall;
	 
	 //绘制影子
	 private void drawShadow(Canvas g,Paint paint){
		 // The shadow is drawn only while running on land outside isGril mode.
		 if(state == 0){
			 if(!isGril){
				 TOOL.drawBitmap(g, imMcShadow, x-imMcShadow.getWidth()/2 -17, y-imMcShadow.getHeight()/2, paint);
			 }
		 }
	 }
	 
	 /**
	  * Animation and timers advance before movement, so a timer that ends this frame already
	  * affects the state handled below.
	  */
	 public void update(FaceGame g){
		 play();
		 shootUpdate(g);
		 jumpUpdate();
		 petShootUpdate(g);
		 saveUpdate();
		 attractUpdate();
		 flyUpdate();
		 grilUpdate();
		 rushUpdate();
		 switch(state){
		 case 0:
			 // Moves x back toward 150 at half the land speed, which lets the player recover after
			 // state 5; at speed 10, x gains 5 per frame.
			 x += (int) (GameData.gameLandSpeed*0.5f);
			 if(x>150){
				 x = 150;
			 }
			 // When getIsChuan is true, land checks are skipped and y is held at 346 or above.
			 if(g.getIsChuan()){
				 if( y > 346 ){
					 y = 346;
				 }
				 break;
			 }
			 getHitLandRun(g);
			 break;
		 case 1:
			 // Rising phase: the speed shrinks by G_SPEED until it reaches 0, then falling starts.
			 if( isJump ){
				 y -= vy;
				 vy -= G_SPEED;
				 if( vy <= 0 ){
					 vy = 0;
					 isJump = false;
				 }
			 }else{
				 // Falling phase: the speed grows by G_SPEED per frame up to MAX_VY.
				 y += vy;
				 vy += G_SPEED;
				 if( vy > MAX_VY ){
					 vy = MAX_VY;
				 }
				 if(g.getIsChuan()){
					 if( y > 346 ){
						 y = 346;
						 setState(0);
					 }
					 break;
				 }
				 getHitLand(g);
				 // Falling below the screen height switches to state 3, which costs a life unless
				 // save is active.
				 if( y >= Global.KF_SH ){
			  		 setState( 3 );
			  	}
			 }
			 break;
		 case 2:
			 // Flying has a ceiling at y 150; when descending it has a floor at 420 and lands on
			 // platforms.
			 if( flyState == 0 ){
				 y -= getFlySpeed();
				 if( y < 150 ){
					 y = 150;
				 }
			 }else{
				 y += getFlySpeed();
				 if(g.getIsChuan()){
					 if( y > 346 ){
						 y = 346;
						 setState(0);
					 }
					 break;
				 }
				 if( y > 420 ){
					 y = 420;
				 }
				 getHitLand(g);
			 }
			 break;
		 case 3:
			vy += G_SPEED;
			y += vy;
			// After dropping off screen, the player comes back from y -100 falling from rest, with
			// 2 seconds of save if none was active.
			if( y > Global.KF_SH ){
				y = -100;
				runDown();
				if( !isSave ){
					setSave(2);
					g.landM.showLandSmall();
				}
			}			 
			 break;
		 case 4:
			 // timeState is reset by setState and capped at 5, so sound 16 plays once, on the
			 // second frame of each rush.
			 timeState++;
			 if(timeState == 2){
				SoundUtil.getDis().play(16, 1, 0, 1);
			 }
			 if(timeState>5){
				 timeState = 5;
			 }
			 // The player drops 30 px per frame until y reaches 180, then bobs between 180 and 260
			 // at 10 px per frame.
			 if(!isFall){
				 if(y<180){
					 y += 30;
				 }else{
					 isFall = true;
				 }
			 }else{
				 if(!runStateIsUp){
					 y+=10;
					 if(y>260){
						 runStateIsUp = true;
					 }
				 }else{
					 y-=10;
					 if(y<180){
						 runStateIsUp = false;
					 }
				 }
			 }
			 // Rush forces attract on every frame and raises land speed by 5 per frame up to the
			 // maximum.
			 isAttract = true;
			 GameData.gameLandSpeed+=5;
			 if(GameData.gameLandSpeed>=GameData.GAME_MAX_SPEED){
				 GameData.gameLandSpeed = GameData.GAME_MAX_SPEED;
			 }
			 break;
		 // The player is carried left at land speed. On leaving the screen they come back at (280,
		 // -100), lose a life and get 2 seconds of save.
		 case 5:
			 x-=GameData.gameLandSpeed;
			 if(x < 0){
				 y = -100;
				 x = 280;
				 runDown();
				 Data.instance.Face.Game.mainUI.setPlayerLifeNum(-1);
				 setSave(2);
				 g.landM.showLandSmall();
			}
			 break;
		} 
	 }
	 
	 private int timeState = 0;
	 
	 //下面判断踏板
	 public void getHitLand(FaceGame g){
	  // Lands on the first visible platform whose span holds x and whose top band (land.y,
	  // land.y+50) holds y, snapping y to land.y+22. Only falling states call it.
	  byte length = (byte)g.landM.land.length;
	  for( byte i = 0 ; i < length ; i ++ ){
		   if( g.landM.land[i] == null || !g.landM.land[i].visible ){
			   continue;
		   }
		   if( x >= g.landM.land[i].x&&
			   x <= g.landM.land[i].x+g.landM.land[i].width&&
			   y > g.landM.land[i].y&&
			   y < g.landM.land[i].y+50 
			   ){
		    y = g.landM.land[i].y+22;
		    setState( 0 );
		    break;
		   }
	  }
	 }
	 
	//跑酷时，判定踏板
	 public void getHitLandRun(FaceGame g){
		  byte length = (byte)g.landM.land.length;
		  for( byte i = 0 ; i < length ; i ++ ){
			   if( g.landM.land[i] == null || !g.landM.land[i].visible ){
				   continue;
			   }
			   // Only the first visible platform whose span holds x is tested.
			   if( 
				   x >= g.landM.land[i].x&&
				   x <= g.landM.land[i].x+g.landM.land[i].width
			   ){
				   // Above land.y+22 the player starts to fall, below land.y+30 they hit the
				   // platform's side, and in between y snaps to the surface.
				   if(y<g.landM.land[i].y+22){
					   runDown();   
				   }else if(y>g.landM.land[i].y+30){
					   // Puts the player half a hitbox left of the platform edge; state 5 then
					   // carries them back.
					   x = g.landM.land[i].x-width/2;
					   setState(5);
				   }else{
					   y = g.landM.land[i].y+22;
				   }
				   return;
			   }
		  }
		  // With no platform under x, the player falls off at once.
		  setState(3);
	 }
	 
	 /**
	  * Enters state 1, then overrides the jump setup so the fall starts at zero speed.
	  */
	 private void runDown(){
	  setState( 1 );
	  isJump = false;
	  vy = 0;
	 }
	 
	 /**
	  * Each active sequence wraps to 0 after its last entry; fi follows fs[state] and fiGril
	  * follows fsGril.
	  */
	 public void play(){
		 if(!isGril){
			 fi++;
			 if(fi > fs[state].length-1){
				fi = 0; 
			 }
		 }else{
			 fiGril++;
			 if(fiGril > fsGril.length-1){
				 fiGril = 0;
			 }
		 }
		 if(Data.CurFightPetID>=0){
			 fiPet++;
			 if(fiPet > fsPet.length-1){
				 fiPet = 0;
			 }
		 }
		 if(isSave){
			 fiSave++;
			 if(fiSave > fsSave.length-1){
				 fiSave = 0;
			 }
		 }
		 if(isFly){
			 fiFly++;
			 if(fiFly > fsFly.length-1){
				 fiFly = 0;
			 }
		 }
		 if(state == 4){
			 fiRun++;
			 if(fiRun > fsRun.length-1){
				 fiRun = 0;
			 } 
		 }
	 }
	 
	 public void setState(int _state){
		 // A repeat of the current state keeps vy, fi and the other per-state values unchanged.
		 if( state == _state ){
			 return;
		 }
		 // fi and fiGril restart so they can't overrun a shorter frame row of the new state.
		 timeState = 0;
		 
		 state = _state;
		 fi = 0;
		 fiGril = 0;
		 
		 switch(state){
		 case 0:
			 jumpNum = 0;
			 break;
		 case 1:
			 isJump = true;
			 vy = getVy();
			 break;
		 // The life is taken on entering state 3, not when the player comes back.
		 case 3:
			 if(!isSave){
				 Data.instance.Face.Game.mainUI.setPlayerLifeNum(-1);
			 }
			 break;
		 }
	 }
	 
	 /**
	  * Changing the outfit reloads the player sheet and its frame table; the same value does
	  * nothing.
	  */
	 public void setStateOut(int _stateOut){
		 if(stateOut == _stateOut){
			 return;
		 }
		 stateOut = _stateOut;
		 fi = 0;
		 switch(stateOut){
		 case 0:
		 case 1:
		 case 2:
			 imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"+stateOut+".png");
			 initPlayerFmData();
			 break;
		 case 3:
			 imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"+stateOut+".png");
			 initPlayerFmData();
			 break;
		 }
	 }
	 
	 public int getStateOut(){
		 return stateOut;
	 }
	 
	 /**
	  * eventID selects the action; _index carries a duration in seconds for events 4 to 10 and is
	  * ignored for events 0 to 3.
	  */
	 public void setHandlerEvent( int eventID ,int _index ){
	  	switch( eventID ){
		  	case 0: // 单击屏幕跳转事件 或者 飞行状态
			  	if( state == 3 || state == 4){
			  		break;
			  	}
			  	// While fly is active, a tap makes the player climb instead of jumping.
			  	if( isFly ){
			  		setState(2);
			  		flyState = 0;
			  		break;
			  	}
			  	// One jump is allowed normally; two in isGril mode, at player level 30 or above,
			  	// or while the game player's canJump is set.
			  	int maxJumpNum = 2;
			  	if(!isGril){
			  		maxJumpNum = 1;
			  	}
			  	if(Data.PlayerLevel>=30||Data.instance.Face.Game.player.getCanJump()){
			  		maxJumpNum = 2;
			  	}
				if( jumpNum < maxJumpNum ){
					vy = getVy();
					jumpNum++;
					SoundUtil.getDis().play(8, 0, 0, 1);
					// In state 1 the jump is restarted by hand, because setState(1) would return
					// early.
					if( state == 1 ){
						isJump = true;
					}else{
						setState( 1 );
					}
				}
		  		break;
		  	//按下发射子弹
		  	case 1:
		  		setShoot( true );
		  		break;
		  	//松开左键不发射子弹
		  	case 2:
		  		setShoot( false );
		  		break;
		  	//拖动屏幕控制飞行上升下降
		  	case 3:
		  		flyState = 1;
		  		break;
		  	//设置弹跳
		  	case 4:
		  		setJump( _index );
		  		break;
		  	//设置宠物发射子弹
		  	case 5:
		  		setPetShoot( _index );
		  		break;
		  	//设置英雄能量
		  	case 6:
		  		setSave( _index );
		  		break;
		  	//吸引物品
		  	case 7:
		  		setAttract( _index );
		  		break;
		  	//飞行持续时间
		  	case 8:
		  		if(!isGril){
		  			setFly(_index);
		  		}
		  		break;
		  	//摩托车
		  	case 9:
		  		setGril(_index);
		  		Data.instance.Face.Game.effectM.create(2, 0, 0, 0);
		  		break;
		  	//跑酷
		  	case 10:
		  		setRush(_index);
		  		break;
	  	}
	}
	 
	/**
	 * Zeroing shootTime makes the next shootUpdate fire at once, since 0-1 is below 1.
	 */
	private void setShoot( boolean boo ){
		canShoot = boo;
		if( canShoot ){
			shootTime = 0;
		}
	}
	
	public void shootUpdate(FaceGame g){
		if( canShoot ){
			int[][] muzzleOffsets;
			shootTime--;
			// After each shot, the delay is reset to the fire rate for stateOut, or to 3 frames in
			// isGril mode.
			if( shootTime <= 0 ){
				shootTime = g.pBulletM.getFireFps( stateOut );
				if(isGril){
					shootTime = 3;
					g.pBulletM.createGunBullet( 4, x+58, y-42,2 ); 
					 SoundUtil.getDis().play(2, 0, 0, 1);
				}else{
					// Muzzle offsets from the anchor, one row per stateOut from 0 to 3; the fire
					// sound id is stateOut+2.
					muzzleOffsets = new int[][]{
			  				{51,61},
							{43,76},
							{48,60},
							{56,54},
			  		 };
			  		//发射子弹
			  		g.pBulletM.createGunBullet( stateOut, x+muzzleOffsets[stateOut][0], y-muzzleOffsets[stateOut][1],2 ); 
			 SoundUtil.getDis().play(stateOut+2, 0, 0, 1);
				}
			}
		}
	}
	
	/**
	 * Timer setters only take effect when the new duration is longer than what remains, so a
	 * shorter pickup never cuts an active one. Each also restarts its frame counter.
	 */
	private void setJump( int time ){
		if(jumpTime < time){
			canJump = true;
			jumpTime = time;
			second0 = 0;
		}
	}
	
	/**
	 * Counts Global.FPS updates per second, so a duration of n lasts n*Global.FPS calls.
	 */
	private void jumpUpdate( ){
		if(canJump){
			second0++;
			if(second0 >= Global.FPS){
				second0 = 0;
				jumpTime--;
				if(jumpTime <= 0){
					jumpTime = 0;
					canJump = false;
				}
			}
		}
	}
	
	private void setPetShoot( int time ){
		if(petShootTime < time){
			petCanShoot = true;
			petShootTime = time;
			second1 = 0;
		}
	}
	
	private void petShootUpdate( FaceGame g ){
		if(petCanShoot){
			second1++;
			// Fires a pet shot every 5 updates, placed half the first pet frame's height above the
			// pet's anchor.
			if(second1%5 == 0){
				g.petBullet.create(Data.CurFightPetID, x+80, y-100-fmPet[0][3]/2);
			}
			if(second1 >= Global.FPS){
				second1 = 0;
				petShootTime--;
				if(petShootTime <= 0){
					petShootTime = 0;
					petCanShoot = false;
				}
			}
		}
	}
	
	/**
	 * Also called with 2 or 3 seconds after falling off, being pushed off screen, or when fly or
	 * rush ends.
	 */
	private void setSave( int time ){
		if(saveTime < time){
			isSave = true;
			saveTime = time;
			second2 = 0;
		}
	}
	
	private void saveUpdate( ){
		if(isSave){
			second2++;
			if(second2 >= Global.FPS){
				second2 = 0;
				saveTime--;
				if(saveTime <= 0){
					saveTime = 0;
					isSave = false;
				}
			}
		}
	}
	
	private void setAttract( int time ){
		if(attractTime < time){
			isAttract = true;
			attractTime = time;
			second3 = 0;
		}
	}
	
	private void attractUpdate( ){
		if(isAttract){
			second3++;
			if(second3 >= Global.FPS){
				second3 = 0;
				attractTime--;
				if(attractTime <= 0){
					attractTime = 0;
					isAttract = false;
				}
			}
		}
	}
	
	/**
	 * Fly is not granted in isGril mode; event 8 checks for that.
	 */
	private void setFly( int time ){
		if(flyTime < time){
			isFly = true;
			flyTime = time;
			second4 = 0;
		}
	}
	
	private void flyUpdate( ){
		if(isFly){
			second4++;
			if(second4 >= Global.FPS){
				second4 = 0;
				flyTime--;
				if(flyTime <= 0){
					flyTime = 0;
					isFly = false;
					// When fly ends, the player gets 3 seconds of save and, if still airborne,
					// falls from rest.
					setSave(3);
					if(state == 2){
						setState(1);
						isJump = false;
						vy = 0;
						Data.instance.Face.Game.landM.showLandSmall();
					}
				}
			}
		}
	}
	
	/**
	 * Entering isGril mode swaps the hitbox. Outside rush it also ends fly and drops a flying
	 * player into a fall.
	 */
	private void setGril( int time ){
		if(grilTime < time){
			isGril = true;
			setWidHei();
			grilTime = time;
			second5 = 0;
			if(state != 4){
				isFly = false;
				// setState(1) sets vy to 40 and this keeps it, so the fall starts at full speed.
				if( state == 2 ){
					setState(1);
					isJump = false;
				}
			}
		}
	}
	
	private void grilUpdate( ){
		if(isGril){
			second5++;
			if(second5 >= Global.FPS){
				second5 = 0;
				grilTime--;
				if(grilTime <= 0){
					grilTime = 0;
					isGril = false;
					setWidHei();
				}
			}
		}
	}
	
	//跑酷状态
	private void setRush( int time ){
		// Rush starts state 4 only when the new duration is longer than what remains.
		if(rushTime < time){
			isRush = true;
			rushTime = time;
			second6 = 0;
			setState(4);
		}
	}
	
	private void rushUpdate( ){
		if(isRush){
			second6++;
			if(second6 >= Global.FPS){
				second6 = 0;
				rushTime--;
				if(rushTime <= 0){
					rushTime = 0;
					isRush = false;
					// When rush ends, land speed goes back to normal, the player falls from rest
					// with 3 seconds of save, and the small platform is shown.
					GameData.gameLandSpeed = GameData.GAME_NORMAL_SPEED;
					setState(1);
					isJump = false;
					vy = 0;
					setSave(3);
					Data.instance.Face.Game.landM.showLandSmall();
				}
			}
		}
	}
	
	/**
	 * Always returns MAX_VY and also stores it in vy.
	 */
	private int getVy( ){
		vy = MAX_VY;
    	return vy;
	}
	
	/**
	 * Returns FLY_SPEED, 10 px per frame, in both branches.
	 */
	private int getFlySpeed(){
		flySpeed = FLY_SPEED;
		if(isJump){
			flySpeed = FLY_SPEED;
		}
		return flySpeed;
	}
	
	public boolean getCanJump(){
		return canJump;
	}
	
	public boolean getPetCanShoot(){
		return petCanShoot;
	}
	
	public boolean getIsSave(){
		return isSave;
	}
	
	public boolean getIsAttract(){
		return isAttract;
	}
	
	public boolean getIsFly(){
		return isFly;
	}
	
	public boolean getIsGril(){
		return isGril;
	}
	
	public int getJumpTime(){
		return jumpTime;
	}
	
	public int getPetShootTime(){
		return petShootTime;
	}
	
	public int getSaveTime(){
		return saveTime;
	}
	
	/**
	 * Adds num, which may be negative, only while save is active; reaching zero ends save at once.
	 */
	public void setSaveTime( int num ){ 
		if(isSave){
			saveTime += num;
			if(saveTime <= 0){
				saveTime = 0;
				isSave = false;
			}
		}
	}
	
	public int getAttractTime(){
		return attractTime;
	}
	
	public int getFlyTime(){
		return flyTime;
	}
	
	public int getGrilTime(){
		return grilTime;
	}
	
	/**
	 * Releases every bitmap that initImage and setStateOut load.
	 */
	public void freeImage( ){
		TOOL.freeImg( imMcFly );
		TOOL.freeImg( imMcSave );
		TOOL.freeImg( imMcPet );
		TOOL.freeImg( imMcGril );
		TOOL.freeImg( imMcPlayer );
		TOOL.freeImg( imMcShadow );
		TOOL.freeImg(imMcEffectRun);
	}
}
