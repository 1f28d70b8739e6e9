/*
 * SurfaceView that builds the game's screen and overlay objects, registers itself in Data, and
 * runs a frame loop on its own thread. Each frame counts toward a forced garbage collection,
 * updates Face and the overlays while Data.gameRun is true, and draws every layer into an
 * off-screen bitmap at the design size KF_SW by KF_SH. That bitmap is then stretched onto the real
 * screen, SJ_SW by SJ_SH. Touches are scaled back into design coordinates and go to the topmost
 * visible overlay, then the guide, then Face. The constructor's order matters: initAndroid sets
 * Data.context before initSound uses it.
 */
package com.hl.firekingsh.yx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Face.FaceManager;
import com.hl.Face.KeysHint;
import com.hl.Tooltip.FaceGlobalEffect;
import com.hl.Tooltip.FaceItemTwos;
import com.hl.Tooltip.FaceTwos;
import com.hl.Tooltip.FaceTwosPackage;
import com.hl.Tooltip.NewGuide;
import com.hl.Tooltip.WARN;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class MC extends SurfaceView  implements Runnable{
	
	public FaceManager Face;											
	public KeysHint Hint;		
	public WARN  Warn;
	public FaceTwos twosWindow;
	public FaceItemTwos twosTips;
	public FaceTwosPackage twosPackage;
	public static MID mid;
	public int timeIndex;
	private float pointX1,pointY1,pointX2,pointY2;
	private SurfaceHolder holder;
	private Canvas canvas;
	private Bitmap buf;//缓冲位图
	private Canvas buf_g;//缓冲画布
	public  FaceGlobalEffect Effect;	
	public NewGuide guide;
	public boolean Game = false;
	/**
	 * Frames left until the next System.gc. Starting at 40, the 41st decrement reaches -1, so gc
	 * runs once every 41 frames.
	 */
	private byte Gc_Time=40;
	public MC(Context _context) {
		super(_context);
		initAndroid(_context);
		initSound();
		InitClass();
		InitDatas();
		InitImage();	
		// The loop thread starts last, so run never sees the overlays or the buffer before they
		// exist.
		new Thread(this).start();			
	}
	public void InitClass() {
		Hint = new  KeysHint();
		Warn = new  WARN();	
		Face = new  FaceManager();
		Effect = new FaceGlobalEffect();
		twosWindow = new FaceTwos();
		twosTips =  new FaceItemTwos();
		twosPackage = new FaceTwosPackage();
	    guide		= new NewGuide();
		// Runs after every overlay is created, so Face can reach them through this object.
		Face.InitClass(this);
	}
	public void InitDatas() {
		timeIndex = 20;
	}
	public void InitImage() {	
	}
	private void initAndroid(Context _context) {
		// Must come before initSound, because MediaUtil opens its assets through Data.context.
		Data.instance=this;
		Data.context = _context;
		holder = getHolder();
		setFocusable(true);
		setKeepScreenOn(true);
		// The back buffer uses the fixed design resolution; scaling to the device happens only
		// when the buffer is posted.
		buf = Bitmap.createBitmap(Global.KF_SW,Global.KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);
	}	
	public void initSound()
	{
		MediaUtil.getDis().initMedia();
		SoundUtil.getDis().initSound();
	}		
	public void paint(Canvas g) {		
		Paint paint = new Paint();
		paint.setAntiAlias(true); //打开抗锯齿
		paint.setDither(true); //打开防抖动
		// Layers are drawn bottom to top, so Effect covers everything and Face lies underneath all
		// the overlays.
		Face.render(g,paint,this);
		twosPackage.render(g,paint,this);
		twosTips.render(g,paint,this);
		twosWindow.render(g,paint,this);		
		Warn.render(g,paint);	
		guide.render(g, paint,this);
		Effect.render(g, paint);		
	}
	
	public void run() {
		while (Data.isRunning) {
			if (holder != null) {
				long st = System.currentTimeMillis();
				clearing();
		
				// While gameRun is false, nothing updates, but the last state is still painted and
				// posted each frame.
				if(Data.gameRun)
				{
					Face.upData(this);
				}							
				// Exceptions from overlay updates, drawing or sleep are logged, and the loop
				// carries on with the next frame.
				try {				
					if(Data.gameRun)
					{
						Warn.upData();				
						Effect.upData();
						twosPackage.upData(this);
						twosTips.upData(this);
						twosWindow.upData(this);
						updateHand();
						guide.upData(this);
					
					}		
					paint(buf_g);
					canvas = holder.lockCanvas();
					if (canvas != null) {
						// Stretches the design-size buffer to the full screen without keeping the
						// aspect ratio.
						canvas.drawBitmap(buf, null, new Rect(0, 0,
								Global.SJ_SW, Global.SJ_SH), new Paint());
						holder.unlockCanvasAndPost(canvas);
					}					
					long et = System.currentTimeMillis();
					// Caps the frame rate: with WAITING_TIME 40 and a 15 ms frame, it sleeps 25
					// ms, and a frame longer than the wait does not sleep at all.
					if((et-st)<Global.WAITING_TIME)
					{
						Thread.sleep(Global.WAITING_TIME-(et-st));
					}
				} catch (Exception e) {
					TOOL.OutPut("Mc happend error ,error info is "+e.getMessage());
				}
			}
		}
	}
	public boolean onTouchEvent(MotionEvent e)
	{		
		// Only device type 0 handles touches, but the event is reported as consumed either way.
		if (Global.getDeviceType() == 0) {
			updatePoint(e);
			switch (e.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Touches are checked in order: tips, window, package, then the guide while it is
				// unfinished, Menu.hasGet is set and the current face is done; only when none
				// applies does Face get the touch.
				if (twosTips.show) {
					twosTips.onTouchDown(pointX1, pointY1);
				} else if (twosWindow.show) {
					twosWindow.onTouchDown(pointX1, pointY1);
				} else if (twosPackage.show) {
					twosPackage.onTouchDown(pointX1, pointY1);
				} else if (!guide.guideEnd&&Data.instance.Face.Menu.hasGet&&guide.getCurFaceDoneNew()) {
		  			 guide.onTouchDown(pointX1, pointY1);
				}
				else {
					Face.onTouchDown(pointX1, pointY1);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (twosTips.show) {
					twosTips.onTouchUp(pointX1, pointY1);
				} else if (twosWindow.show) {
					twosWindow.onTouchUp(pointX1, pointY1);
				} else if (twosPackage.show) {
					twosPackage.onTouchUp(pointX1, pointY1);
				} else if (!guide.guideEnd&&Data.instance.Face.Menu.hasGet&&guide.getCurFaceDoneNew()) {
		  			 guide.onTouchUp(pointX1, pointY1);
				} else {
					Face.onTouchUp(pointX1, pointY1);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// This test is the exact negation of the earlier chain, so moves and second-finger
				// events reach Face only when no overlay or guide would take a press.
				if (!twosTips.show && !twosWindow.show
						&& !twosPackage.show
						&&(guide.guideEnd||!Data.instance.Face.Menu.hasGet||!guide.getCurFaceDoneNew())) {
					Face.onTouchMove(pointX1, pointY1);
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				if (!twosTips.show && !twosWindow.show
						&& !twosPackage.show
						&&(guide.guideEnd||!Data.instance.Face.Menu.hasGet||!guide.getCurFaceDoneNew())) {
					Face.onTouchDown(pointX2, pointY2);
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				if (!twosTips.show && !twosWindow.show
						&& !twosPackage.show
						&&(guide.guideEnd||!Data.instance.Face.Menu.hasGet||!guide.getCurFaceDoneNew())) {
					Face.onTouchUp(pointX2, pointY2);
				}
				break;
			}
		}
		return true;
	}
	
	private void updatePoint(MotionEvent e)
	{
		// Both points are read from the pointer at getActionIndex, so pointX2 changes only when
		// exactly two pointers are down. Scaling maps screen to design coordinates: a touch at x
		// 1000 on a 1600-wide screen with an 800-wide design becomes 500.
		int index = e.getActionIndex();
		if(e.getPointerCount()==2)
		{
			pointX2 = e.getX(index);
			pointY2 = e.getY(index);
			pointX2 = pointX2*Global.KF_SW/Global.SJ_SW;
			pointY2 = pointY2*Global.KF_SH/Global.SJ_SH;
		}
		pointX1 = e.getX(index);
		pointY1 = e.getY(index);
		pointX1 = pointX1*Global.KF_SW/Global.SJ_SW;
		pointY1 = pointY1*Global.KF_SH/Global.SJ_SH;
	}

    private void clearing()
    {
    	Gc_Time--;
    	if(Gc_Time<0) {//调用System.gc()主动垃圾回收
    		Gc_Time=40;
    		System.gc();
    	}
    }
    
	/**
	 * Offsets set by updateHand, which repeats a six-frame cycle.
	 */
	public  int offsetX, offsetY;
	public  int interval;
	int tempCanvasIndex;
	
	private void updateHand()
	{
		// Frame 3 of each cycle sets the offsets to 0 and frame 6 sets them to 5 and restarts the
		// count, so the offsets switch every three frames.
		interval++;
		switch (interval) {
		case 3:
			offsetX = 0;
			offsetY = 0;
			break;
		case 6:
			offsetX = 5;
			offsetY = 5;
			break;
		}
		if (interval >= 6)
			interval = 0;
	}
}
