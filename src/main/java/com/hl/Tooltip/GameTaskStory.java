/*
 * Runs one scripted dialogue between the player and a boss, chosen by task ID, through a single
 * shared instance. Show must come first: it stores the task and the vertical position, then builds
 * the text table and loads the three images. render draws the current line. Whether the player or
 * the boss portrait appears depends on the step's parity and the task's entry in whoFirst. Key
 * code 10, or a touch inside the screen, advances step. After the last line, exitFace drops the
 * text and images, so render and keyPressed return early until Show is called again.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Global;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameTaskStory {
	Bitmap imRect,imGood,imBad;
	public int step,TaskID;
	public String info[][];
	private static GameTaskStory task;
	private int y,whoFirst[];
	
	public static GameTaskStory getDis(){
		// The instance is created on the first call and reused afterwards, so step, TaskID and the
		// loaded images carry over between dialogues.
		return task==null?task=new GameTaskStory():task;
	}
	
	public void Show(int _taskID,int _y){
		this.TaskID = _taskID;
		this.y = _y;
		initData();
		initImage();
	}
	public void initData() {
		step=0;
		// The table is rebuilt only after freeData has cleared it. So each dialogue that ends and
		// is shown again rebuilds it, and the single line in each of the last two rows is drawn
		// again from its three choices.
		if(info == null){
			info = new String[][]{
				{"不好，海盗又来了，胆子也太大了，不过让我发现了就别想跑了，哈哈...",
				 "咦？居然被人发现了，赶紧跑。",
				 "往哪跑！！！你跑不掉的！",
				 "哈哈，等你追上我再说吧！",
				 "我一定会追上你，干死你们！！"},
				
				{"嘿嘿...没想到你还在追啊！",
				"让我发现了你们就别想跑了！",
				"呵呵..小小年纪还真是大言不惭，我看你是不见棺材不落泪啊！",
				"少废话，等死吧！！！",
				"嘿嘿...想打败我没那么容易！！",
				"哼！那我就不客气了..."},
				
				{"没想到你还真有两下子，我这么多部队都还没拦住你！",
				"哈哈哈...你那些也叫部队啊，散兵游勇而已！",
				"口气还是这么大啊，本来不想和你动真格的，不过现在看来不动真格的是不行了。",
				"还有什么本事尽管使出来吧！我今天就让你看看什么叫“自古英雄出少年”",
				"有意思，那么骚年你准备好了吗？",
				"尽管放马过来吧！",
				"嘿嘿...你可别后悔！"},
				
				{"这就是你说的动真格的吗？感觉一点挑战性都没有呢，嘻嘻...",
				"不得不说你的确很厉害，不过我也不是吃素的。下面就让我的精英部队和你好好玩玩",
				"好啊，让我看看你口中的“精英部队”有多厉害！"},
				
				{"精英部队也不过如此吗！你已经没路可走了，认输吧",
				"哼！没想到你能把我逼到这种地步，算你厉害，不过这样就想让我认输是不可能的",
				"你还有什么招数吗？",
				"哼！接下来让你见识见识我真正厉害的地方",
				"到了现在了你还不认输？看来只能把你打败，让你输的心服口服了。",
				"来决一胜负吧！"},
				
				{new String[]{"就这点能耐吗？太弱了！啊~~哈~~",
						"必胜！！！哈哈哈....",
						"正义必将战胜邪恶！嘻~嘻~嘻~"}[MathUtils.ranNumInt(0, 2)]
				},
				
				{new String[]{"小样！跟我斗你还太嫩了。",
						"哈哈哈哈，你，太弱了！",
						"哈哈~~~~ 小盆友，你是战胜不了我的。"}[MathUtils.ranNumInt(0, 2)]
				},
				
			};
			// One entry per row of info. Example: task 1 has 1, so step 0 gives 0%2 = 0 ≠ 1 and
			// the boss speaks first; step 1 then shows the player.
			whoFirst=new int[]{0,1,1,0,0,0,1};
		}
	}
	
	public void initImage() {
		if(imRect == null)
			imRect = TOOL.readBitmapFromAssetFile("imtalk/talk.png");
		if(imGood == null)
			imGood = TOOL.readBitmapFromAssetFile("imtalk/player.png");
		if(imBad == null)
			imBad = TOOL.readBitmapFromAssetFile("imtalk/boss.png");
	
	}

	public void render(Canvas g,Paint paint){
		if(imRect == null || imGood == null || imBad == null || info == null || step == -1)
			return;
		// The text box is centred vertically on y; the portraits below are offset upward by fixed
		// amounts.
		TOOL.drawBitmap(g, imRect, 0, y-imRect.getHeight()/2, paint);		
		if(step%2 == whoFirst[TaskID]){// 按先手方交替显示友方与敌方的对话
			TOOL.drawBitmap(g, imGood, 0, y-imGood.getHeight()/2-15, paint);
			TOOL.paintString(g, Color.BLACK, info[TaskID][step], 200, y+20, 1020, 30, Align.LEFT, paint);
		}	
		else{
			TOOL.drawBitmap(g, imBad, 800-imBad.getWidth(), y-imBad.getHeight()/2-50, paint);
			TOOL.paintString(g, Color.BLACK, info[TaskID][step], 30, y+20, 1020, 30, Align.LEFT, paint);
		}
		// Device type 1 gets one continue prompt and every other type gets the other, both drawn
		// at the same spot near the box's lower edge.
		if (Global.getDeviceType() == 1){
			TOOL.paintString(g, 0xffff0000, "确认键继续", 400, y+imRect.getHeight()/2-50, 1020, 30, Align.CENTER, paint);
		}else{
			TOOL.paintString(g, 0xffff0000, "点屏幕任何位置继续", 400, y+imRect.getHeight()/2-50, 1020, 30, Align.CENTER, paint);
		}
	}

	public void update(){

	}

	public void keyPressed(int pkey){
		if(imRect == null || imGood == null || imBad == null || info == null)
			return;
		switch (pkey) {
		case 10:
			SoundUtil.getDis().play(0, 0, 0, 1);
			// step stays within 0..length-1. Example: task 3 has three lines, so input at steps 0
			// and 1 advances, and input at step 2 resets to 0 and closes the dialogue.
			if(step < info[TaskID].length-1){
				step++;
			}else{
				step = 0;
				exitFace();
				DoSomething();
			}
			break;
		}
	}

	public void onTouchDown(float tx, float ty) { 
		if(tx>=0 && tx<=Global.KF_SW && ty >=0 && ty <=Global.KF_SH){
			// Any touch inside 0..KF_SW by 0..KF_SH counts. Unlike keyPressed, there is no null
			// check before reading info.
			if(step < info[TaskID].length-1){
				step++;
			}else{
				step = 0;
				exitFace();
				DoSomething();
			}
		}
	}

 
	private void DoSomething(){
		switch (this.TaskID) {
		default:
			break;
		}
	}

	public void exitFace(){
		freeData();
		freeImage();
	}
 
	public void freeData(){
		info = null;
		whoFirst=null;
	}

	/**
	 * Only the references are cleared; initImage reloads each bitmap on the next Show.
	 */
	public void freeImage() {
		if(imGood != null)
			imGood = null;
		
		if(imRect != null)
			imRect = null;
		
		if(imBad != null)
			imBad = null;
	}

}
