package com.hl.Util;

import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;

/**
 * Static helpers for images, drawing into the 800x480 buffer, text, strings, the save string and
 * the debug log. Helpers that change the shared Paint's colour, alpha, size or alignment end with
 * paint.reset(), as the faces' own text methods do.
 */
public class TOOL {
	//读取assets下的图片，每次都是新的Bitmap，不缩放
	public static Bitmap readBitmapFromAssetFile(String path)
	{
		try {
			InputStream is = Data.context.getAssets().open(path);
			Bitmap im = BitmapFactory.decodeStream(is);
			is.close();
			return im;
		} catch (Exception e) {
			OutPut("read image error "+path+" info is "+e.getMessage());
			return null;
		}
	}
	//释放图片，可传null，可重复释放
	public static void freeImg(Bitmap im)
	{
		if(im!=null && !im.isRecycled())
		{
			im.recycle();
		}
	}
	public static void freeImgArr(Bitmap[] im)
	{
		if(im!=null)
		{
			for(int i=0;i<im.length;i++)
			{
				freeImg(im[i]);
			}
		}
	}
	//(x,y)为左上角
	public static void drawBitmap(Canvas g, Bitmap im, int x, int y, Paint paint)
	{
		g.drawBitmap(im, x, y, paint);
	}
	//画到以(cx,cy)为中心、宽w高h的区域
	public static void drawBitmap(Canvas g, Bitmap im, int cx, int cy, int w, int h, Paint paint)
	{
		g.drawBitmap(im, null, new Rect(cx-w/2, cy-h/2, cx-w/2+w, cy-h/2+h), paint);
	}
	/**
	 * (x,y) is the unrotated top-left; the bitmap turns angle degrees clockwise about its own point
	 * (px,py).
	 */
	public static void drawBitmapAngle(Canvas g, Bitmap im, int x, int y, int angle, float px, float py, Paint paint)
	{
		Matrix m = new Matrix();
		m.setRotate(angle, px, py);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}
	//图片上的点(px,py)放在(x,y)，绕该点缩放和旋转
	public static void drawBitmapMatrix(Canvas g, Bitmap im, int x, int y, int angle, float sx, float sy, int px, int py, Paint paint)
	{
		Matrix m = new Matrix();
		m.setTranslate(-px, -py);
		m.postScale(sx, sy);
		m.postRotate(angle);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}
	//翻转绘制，(x,y)仍是结果的左上角
	public static void drawBitmapScale(Canvas g, Bitmap im, int x, int y, int sx, int sy, Paint paint)
	{
		Matrix m = new Matrix();
		m.setScale(sx, sy);
		m.postTranslate(x+(sx<0?-sx*im.getWidth():0), y+(sy<0?-sy*im.getHeight():0));
		g.drawBitmap(im, m, paint);
	}
	//手指，跟随MC.updateHand的偏移摆动
	public static void drawBitmapHand(Canvas g, Bitmap im, int x, int y, Paint paint)
	{
		drawBitmap(g, im, x+Data.instance.offsetX, y+Data.instance.offsetY, paint);
	}
	//画图片中的(sx,sy,sw,sh)区域，左上角在(dx,dy)
	public static void paintImage(Canvas g, Bitmap im, int dx, int dy, int sx, int sy, int sw, int sh, Paint paint)
	{
		g.drawBitmap(im, new Rect(sx, sy, sx+sw, sy+sh), new Rect(dx, dy, dx+sw, dy+sh), paint);
	}
	//同paintImage，左右翻转
	public static void paintFImage(Canvas g, Bitmap im, int dx, int dy, int sx, int sy, int sw, int sh, Paint paint)
	{
		g.save();
		g.scale(-1, 1, dx+sw/2f, dy+sh/2f);
		paintImage(g, im, dx, dy, sx, sy, sw, sh, paint);
		g.restore();
	}
	//图片上的点(ax,ay)放在(x,y)，绕该点缩放sf
	public static void paintSF(Bitmap im, Canvas g, float x, float y, int ax, int ay, float sf, Paint paint)
	{
		Matrix m = new Matrix();
		m.setTranslate(-ax, -ay);
		m.postScale(sf, sf);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}
	/**
	 * Draws num from a strip of ten equal digit cells '0'..'9'. anchor 0: x is the left edge, 1 the
	 * centre, 2 the right edge; y is the top.
	 */
	public static void paintNums(Canvas g, Bitmap im, int num, int x, int y, byte anchor, Paint paint)
	{
		String s = String.valueOf(num);
		int w = im.getWidth()/10;
		int left = x-s.length()*w*anchor/2;
		for(int i=0;i<s.length();i++)
		{
			paintImage(g, im, left+i*w, y, (s.charAt(i)-'0')*w, 0, w, im.getHeight(), paint);
		}
	}
	public static void paintRect(Canvas g, int x, int y, int w, int h, int color, int alpha, Paint paint)
	{
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawRect(x, y, x+w, y+h, paint);
		paint.reset();
	}
	//y为基线
	public static void drawText(Canvas g, String str, float x, float y, int textSize, Paint.Align align, int color, int alpha, Paint paint)
	{
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(textSize);
		paint.setTextAlign(align);
		g.drawText(str, x, y, paint);
		paint.reset();
	}
	public static void drawText(Canvas g, String str, float x, float y, int color, int textSize, Paint.Align align, int alpha, Paint paint)
	{
		drawText(g, str, x, y, textSize, align, color, alpha, paint);
	}
	/**
	 * Wraps str into rows of w / (width of one full-width glyph) characters, as FaceTwos'
	 * paintString does; the first baseline is y.
	 */
	public static void paintString(Canvas g, int color, String str, int x, int y, int w, int textSize, Paint.Align align, Paint paint)
	{
		paint.setColor(color);
		paint.setTextAlign(align);
		int[] wh = getStrWH(g, paint, textSize);
		int word_Num = w/wh[0];//一行显示汉字个数
		int row_Num = (str.length()+word_Num-1)/word_Num;
		for(int i=0;i<row_Num;i++)
		{
			g.drawText(str, i*word_Num, Math.min(str.length(), (i+1)*word_Num), x, y+i*wh[1], paint);
		}
		paint.reset();
	}
	//按sign分行绘制，每个sign前的一段为一行
	public static void paintString(Canvas g, int color, String str, String sign, int x, int y, int textSize, String extra, Paint.Align align, Paint paint)
	{
		paint.setColor(color);
		paint.setTextAlign(align);
		int h = getStrWH(g, paint, textSize)[1];
		String[] strArr = splitString(str, sign);
		for(int i=0;i<strArr.length;i++)
		{
			g.drawText(strArr[i], x, y+i*h, paint);
		}
		paint.reset();
	}
	//左对齐，按宽度w换行，行距另加extra
	public static void paintTextLines(Canvas g, String str, int color, int x, int y, int w, int textSize, int extra, Paint paint)
	{
		paint.setColor(color);
		int h = getStrWH(g, paint, textSize)[1]+extra;
		for(int i=0;str.length()>0;i++)
		{
			int n = Math.max(1, paint.breakText(str, true, w, null));
			g.drawText(str, 0, n, x, y+i*h, paint);
			str = str.substring(n);
		}
		paint.reset();
	}
	/**
	 * Sets the paint's text size and returns {width of one full-width glyph, line height}, both at
	 * least 1.
	 */
	public static int[] getStrWH(Canvas g, Paint paint, int textSize)
	{
		paint.setTextSize(textSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		return new int[]{Math.max(1, (int)Math.ceil(paint.measureText("中"))), Math.max(1, (int)Math.ceil(fm.descent-fm.ascent))};
	}
	public static float getStrWidth(Canvas g, String str, Paint paint)
	{
		return paint.measureText(str);
	}
	//(cx,cy)为中心，w、h为整个宽高
	public static boolean hitTestPoint1(float tx, float ty, int cx, int cy, int w, int h)
	{
		return Math.abs(tx-cx)<=w/2f && Math.abs(ty-cy)<=h/2f;
	}
	//第一个点指向第二个点的角度(度)，y向下
	public static float getAngle(int x1, int y1, int x2, int y2)
	{
		return (float)Math.toDegrees(Math.atan2(y2-y1, x2-x1));
	}
	//血条宽度
	public static int getCurHpWidth(int cur, int total, int full)
	{
		return Math.max(0, Math.min(full, cur*full/total));
	}
	/**
	 * The billing notice shown beside a paid action. Holds no '/', '#' or '|': FaceTwos splits
	 * dialog bodies on '/'.
	 */
	public static String getTipText(int price, int type)
	{
		return "资费说明：本次需支付"+price+GameData.TOKEN_NAME+"，确认购买后产生扣费";
	}
	public static int strToInt(String str)
	{
		return Integer.parseInt(str.trim());
	}
	public static boolean equalString(String a, String b)
	{
		return a==null ? b==null : a.equals(b);
	}
	/**
	 * Splits on the literal sign and returns the pieces followed by it: "a|b|" gives a and b, text
	 * after the last sign is dropped, so "abc" gives none.
	 */
	public static String[] splitString(String str, String sign)
	{
		java.util.ArrayList<String> list = new java.util.ArrayList<String>();
		int start = 0, end;
		while((end = str.indexOf(sign, start))>=0)
		{
			list.add(str.substring(start, end));
			start = end+sign.length();
		}
		return list.toArray(new String[list.size()]);
	}
	//每个元素后都加sep，最后一个也加
	public static String arrToStr(int[] arr, String sep)
	{
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<arr.length;i++)
		{
			sb.append(arr[i]).append(sep);
		}
		return sb.toString();
	}
	//调试输出
	public static void OutPut(String str)
	{
		System.out.println(str);
	}
	//存档写入应用私有存储，立即写入
	public static void SaveStr(String str, Context context)
	{
		context.getSharedPreferences("gameData", Context.MODE_PRIVATE).edit().putString("data", str).commit();
	}
	//没有存档时返回""
	public static String readString(Context context)
	{
		return context.getSharedPreferences("gameData", Context.MODE_PRIVATE).getString("data", "");
	}
}
