package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.hl.CommData.Data;

/**
 * Process-wide holder of one MediaPlayer per background track. Slot order in mpUrl must match the
 * MEDIA_ID_* constants.
 */
public class MediaUtil {
	public static final int MEDIA_ID_BACK0 = 0;//背景音MP3，全体关卡循环
	public static final int MEDIA_ID_ReadyGo = 1;//Ready go音效  
	private MediaPlayer mediaP[];
	AssetFileDescriptor fd[] ;
	private String[] mpUrl;
	public int[] sid;
	private static MediaUtil media;	
	/**
	 * Lazily creates the shared instance on first call.
	 */
	public static MediaUtil getDis()
	{
		if(media==null)
		{
			media = new MediaUtil();
		}
		return media;
	}
	//构造函数
	public MediaUtil()
	{
		
	}
	public void initMedia()
	{
		
		mpUrl=new String[]{
					"music_menuBack.mp3",// MEDIA_ID_BACK0
					"music_readygo.mp3",// MEDIA_ID_ReadyGo 
					};
		//media相对路径
		for(int i=0;i<mpUrl.length;i++)
		{
			mpUrl[i]="music/"+mpUrl[i];
		}		
		// Any failure stops the loop and is only logged, so later slots stay null or unprepared.
		try {
			mediaP = new MediaPlayer[mpUrl.length];
			fd= new AssetFileDescriptor[mpUrl.length];
			for(int i=0;i<mpUrl.length;i++)
			{
				mediaP[i]=new MediaPlayer();
				fd[i] = Data.context.getAssets().openFd(mpUrl[i]);
				mediaP[i].setDataSource(fd[i].getFileDescriptor(),fd[i].getStartOffset(),fd[i].getLength());
				// The player keeps its own copy of the descriptor, so this one is closed.
				fd[i].close();
                mediaP[i].prepare();
                mediaP[i].setLooping(true);
			}			
		} catch (Exception e) {
			TOOL.OutPut("media error info is "+e.getMessage()); 
		}					
	}			
	/**
	 * Does nothing unless Data.isSound is 1. It pauses every other track first, so only one plays
	 * at a time. If the resumed position has reached _MusicLength it rewinds to startLength: with
	 * (0, 35000), a track paused at 36 s restarts from 0.
	 */
	public void play(int midiID, boolean loop,int startLength,int _MusicLength)//参数播放对象，是否循环，开始时间长度，最大时间长度
	{
		if(Data.isSound==1)
		{
			pauseAll();
			if(!mediaP[midiID].isPlaying())
			{
				mediaP[midiID].start();
				if(mediaP[midiID].getCurrentPosition()>=_MusicLength)
				{
					mediaP[midiID].seekTo(startLength);	
				}	
				
				mediaP[midiID].setLooping(loop);
			}
		}
	}
	public void pause(int midiID)// 暂停播放
	{
		if(Data.isSound==1)
		{
			mediaP[midiID].pause();			
		}
	}
	public void pauseAll()// 暂停所有
	{				
		for(int i=0;i<mpUrl.length;i++)
		{
			if(mediaP[i]!=null)
			{
				if(mediaP[i].isPlaying())
				{
					mediaP[i].pause();
				}
			}
		}			
	}
	public void stop(int midiID)// 停止播放
	{
		if(Data.isSound==1)
		{
			mediaP[midiID].stop();			
		}
	}
	public void stopAll()// 停止所有播放
	{				
		for(int i=0;i<mpUrl.length;i++)
		{
			if(mediaP[i]!=null)
			{
				if(mediaP[i].isPlaying())
				{
					mediaP[i].stop();
				}
			}	
		}		  
	}
	
	/**
	 * Reports true while sound is off, so callers that restart a track when it is "not playing"
	 * leave it alone.
	 */
	public boolean isPlaying(int midiID)
	{
		if(Data.isSound==1)
		{
			return mediaP[midiID].isPlaying();
		}else{
			return true;
		}
	}
	public int getCurPosition(int midiID)//获得当前播放长度
	{
		if(Data.isSound==1)
		{
			return mediaP[midiID].getCurrentPosition();
		}else{
			return 0;
		}
	}	
	//器件释放及注销的方法
	public void release(int midiID)
	{
		mediaP[midiID].release();		
	}
	/**
	 * Entries are nulled so pauseAll and stopAll skip them. Per-id methods and resetAll must not
	 * run again until initMedia has rebuilt the players.
	 */
	public void releaseAll()// 释放所有
	{
		for(int i=0;i<mpUrl.length;i++)
		{
			if(mediaP[i]!=null)
			{
				mediaP[i].release();
				mediaP[i] = null;
			}
		}
	}
	
	//重置
	public void reset(int midiID)
	{
		mediaP[midiID].reset();		
	}
	
	public void resetAll()// 重置所有
	{
		for(int i=0;i<mpUrl.length;i++)
		{
			mediaP[i].reset();
		}
	}		
}
