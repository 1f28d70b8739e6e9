/*
 * Fixed pool of 30 effect slots: create puts a new effect of the class matching its id into the
 * first empty slot, update advances each live effect and clears its slot once destroy is set, and
 * render draws each with the bitmap indexed by its id. initData and initImage must run first,
 * since they allocate the slots and the seven bitmaps the others read.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffectManager
{
	public GameBasicEffect[] effect;
	public Bitmap[] im;
	public void initData()
	{
		effect=new GameBasicEffect[30];
	}
	
	public void initImage()
	{
		im=new Bitmap[7];
		for(int i=0;i<im.length;i++)
			im[i]=TOOL.readBitmapFromAssetFile("gameEffect/imMcEffect"+i+".png");
	}
	
	public void render(Canvas canvas, Paint paint)
	{
		for(int i=0;i<effect.length;i++)
			if(effect[i]!=null&&effect[i].id!=2)effect[i].render(canvas, im[effect[i].id], paint);
		for(int i=0;i<effect.length;i++)
			if(effect[i]!=null&&effect[i].id==2)effect[i].render(canvas, im[effect[i].id], paint);
	}
	
	public void update()
	{
		for(int i=0;i<effect.length;i++)
		{
			if(effect[i]!=null)
			{
				effect[i].update();
				// Clearing right after update means an effect that finishes is never rendered
				// again.
				if(effect[i].destroy)effect[i]=null;
			}
		}
	}
	
	public void create(int _id,int _x,int _y,int _num)
	{
		// With all 30 slots taken the request is dropped; an id outside 0 to 6 fills nothing but
		// still ends the search.
		for(int i=0;i<effect.length;i++)
		{
			if(effect[i]==null)
			{
				switch (_id)
				{
				case 0:
				case 1:
					effect[i]=new GameEffect(_id, _x, _y, _num);
					break;
				case 5:
					effect[i]=new GameEffect5(_id, _x, _y, _num);
					break;
				case 2:
					effect[i]=new GameEffect2(_id, _x, _y, _num);
					break;
				case 6:
					effect[i]=new GameEffect6(_id, _x, _y, _num);
					break;
				case 3:
					effect[i]=new GameEffect3(_id, _x, _y, _num);
					break;
				case 4:
					effect[i]=new GameEffect4(_id, _x, _y, _num);
				}
				break;
			}
		}
	}
	
	public void freeImage()
	{
		TOOL.freeImgArr(im);
	}
}
