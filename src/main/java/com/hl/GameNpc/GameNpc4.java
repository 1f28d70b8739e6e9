/*
 * Walking ground NPCs with ids 4 to 8 share this class, which picks a sprite frame table for each
 * id, steps an animation counter each tick and scrolls the NPC left with the land. The constructor
 * fills fm and fs and then sizes the NPC from its first frame. Each fm row is one frame: four
 * values handed on to TOOL's paint call, then an x and a y offset. Each fs row is the order in
 * which frames play. update calls play, moves the NPC by its direction, destroys it past the left
 * edge and kills it when the player is in state 4 and near. draw and drawHp read the frame chosen
 * by fi.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc4 extends GameBasicNpc{

	public GameNpc4(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp){
		super(_id, _x, _y, _w, _h, _speed, _hp);
		// The offsets in each fm row are minus about half the width and minus the full height, so
		// (x,y) is the bottom centre. For example, id 4 frame 0 {0,0,67,90,-34,-90} is drawn from
		// x-34, y-90.
		switch (id){
		case 4:
			this.fm=new int[][]{
					{0,0,67,90,-34,-90},
					{67,0,67,90,-34,-90},
					{134,0,67,90,-34,-90},
					{201,0,67,90,-34,-90},
					{268,0,68,90,-34,-90}
			};
			// Each frame index appears twice, so a frame stays on screen for two play calls; id 4
			// cycles through 10 entries.
			this.fs=new int[][]{
					{0,0,1,1,2,2,3,3,4,4}
			};
			break;
		case 5:
			this.fm=new int[][]{
					{0,0,116,81,-58,-81},
					{116,0,117,81,-59,-81}
			};
			this.fs=new int[][]{
					{0,0,1,1}
			};
			break;
		case 6:
			this.fm=new int[][]{
					{8,6,58,80,-29,-80},
					{72,8,58,78,-29,-78},
					{133,0,58,86,-29,-86},
					{207,6,59,80,-30,-80}
			};
			this.fs=new int[][]{
					{0,0,1,1,2,2,3,3}
			};
			break;
		case 7:
			this.fm=new int[][]{
					{8,1,72,88,-36,-88},
					{92,0,72,90,-36,-90},
					{176,1,77,90,-39,-90},
					{260,0,73,91,-37,-91},
					{338,1,72,88,-36,-88}
			};
			this.fs=new int[][]{
					{0,0,1,1,2,2,3,3,4,4}
			};
			break;
		case 8:
			this.fm=new int[][]{
					{0,0,82,82,-41,-82},
					{88,7,77,75,-39,-75},
					{174,6,79,76,-40,-76},
					{253,0,84,82,-42,-82}
			};
			this.fs=new int[][]{
					{0,0,1,1,2,2,3,3}
			};
			break;
		default:
			break;
		}
		this.fi=0;
		// The size of the first frame overwrites the _w and _h passed in: id 4 becomes 67x90
		// although the manager passes 45x59.
		this.width=this.fm[this.fs[0][this.fi]][2];
		this.height=this.fm[this.fs[0][this.fi]][3];
	}

	@Override
	public void draw(Canvas _g, Bitmap _im, Paint paint) {
		// Direction 0 uses paintImage; any other direction uses paintFImage with the same
		// arguments.
		if(this.direction==0){
			TOOL.paintImage(_g, _im, this.x+this.fm[this.fs[0][this.fi]][4],
					this.y+this.fm[this.fs[0][this.fi]][5], 
					this.fm[this.fs[0][this.fi]][0],
					this.fm[this.fs[0][this.fi]][1],
					this.fm[this.fs[0][this.fi]][2],
					this.fm[this.fs[0][this.fi]][3],paint);
		}else{
			TOOL.paintFImage(_g, _im, this.x+this.fm[this.fs[0][this.fi]][4],
					this.y+this.fm[this.fs[0][this.fi]][5],
					this.fm[this.fs[0][this.fi]][0],
					this.fm[this.fs[0][this.fi]][1],
					this.fm[this.fs[0][this.fi]][2],
					this.fm[this.fs[0][this.fi]][3],paint);
		}
	}

	@Override
	public void drawHp(Canvas _g, Bitmap _im, Paint paint) {
		// The back bar is centred on x, 20 px above the top of the sprite; the fill is drawn 2 px
		// lower, and its width comes from getCurHpWidth scaled to the bar's full width.
		TOOL.drawBitmap(_g, Data.instance.Face.Game.npcM.imMcSmappHpBack,
				this.x-Data.instance.Face.Game.npcM.imMcSmappHpBack.getWidth()/2, 
				this.y-this.height-20,paint);
		TOOL.paintImage(_g, 
				Data.instance.Face.Game.npcM.imMcSmappHpUp,
				this.x-Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth()/2, 
				this.y-this.height-18,
				0, 
				0, 
				TOOL.getCurHpWidth(this.hp, this.totalHp, Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth()), 
				Data.instance.Face.Game.npcM.imMcSmappHpUp.getHeight(), paint);
	}
	@Override
	public void update(FaceGame game) {
		this.play();
		// With land speed 5 and speed 3, direction 0 moves 8 px left per tick, while direction 1
		// moves only 2 px left, walking right against the scroll.
		if(this.direction==0){
			this.x-=GameData.gameLandSpeed+this.speed;
		}else{
			this.x -= GameData.gameLandSpeed - this.speed;
		}
		if(this.x<=-50){
			this.destroy=true;
		}
		// x <= player.x+50 also holds for NPCs behind the player, and on each tick it holds, setHp
		// is called and reward 1 is created.
		if(Data.instance.Face.Game.player.state==4&&this.x<=Data.instance.Face.Game.player.x+50){
			this.setHp(-this.totalHp);
			Data.instance.Face.Game.rewardM.create(1, this.x, this.y);
		}
	}
	@Override
	public void play() {
		this.fi+=1;
		// The wrap is checked against fs[state], while draw indexes fs[0].
		if(this.fi>this.fs[this.state].length-1){
			this.fi=0;
		}
	}
}
