package com.hl.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Random numbers, distances, today's date and rectangle overlap for the game code.
 */
public class MathUtils {
	private static Random random = new Random();
	//min到max之间的随机数，两端都包含
	public static int ranNumInt(int min, int max)
	{
		return min+random.nextInt(max-min+1);
	}
	public static byte ranNumByte(byte min, byte max)
	{
		return (byte)ranNumInt(min, max);
	}
	//两数之差的绝对值
	public static int abs(int a, int b)
	{
		return Math.abs(a-b);
	}
	/**
	 * Today's local date as yyyyMMdd, the form Data.LoginDate holds.
	 */
	public static String getCurrentDate()
	{
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}
	/**
	 * Both rectangles are {left, top, right, bottom}; touching edges count as crossing.
	 */
	public static boolean IsRectCrossing(int[] a, int[] b)
	{
		return a[0]<=b[2] && b[0]<=a[2] && a[1]<=b[3] && b[1]<=a[3];
	}
}
