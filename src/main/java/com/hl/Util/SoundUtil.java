package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.hl.CommData.Data;

/**
 * Process-wide SoundPool of the short sound effects; MediaUtil holds the music. Effect id n is the
 * asset music/sound<n>.wav.
 */
public class SoundUtil {
	private SoundPool pool;
	private int[] sid;
	private static SoundUtil sound;
	/**
	 * Lazily creates the shared instance on first call.
	 */
	public static SoundUtil getDis()
	{
		if(sound==null)
		{
			sound = new SoundUtil();
		}
		return sound;
	}
	/**
	 * Runs inside MC's constructor: a file that fails to load is only logged, and its id then plays
	 * nothing.
	 */
	public void initSound()
	{
		int[] ids = {0,1,2,3,4,5,8,9,10,11,12,13,15,16};//用到的音效
		pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		sid = new int[17];
		for(int i=0;i<ids.length;i++)
		{
			try {
				AssetFileDescriptor fd = Data.context.getAssets().openFd("music/sound"+ids[i]+".wav");
				sid[ids[i]] = pool.load(fd, 1);
				fd.close();
			} catch (Exception e) {
				TOOL.OutPut("sound error info is "+e.getMessage());
			}
		}
	}
	/**
	 * Does nothing unless Data.isSound is 1. loop is the number of repeats (1 plays twice).
	 */
	public void play(int id, int loop, int priority, int rate)//音效id，重复次数，优先级，播放速率
	{
		if(Data.isSound==1)
		{
			pool.play(sid[id], 1, 1, priority, loop, rate);
		}
	}
	public void release()
	{
		pool.release();
	}
}
