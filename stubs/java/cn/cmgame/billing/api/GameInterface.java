/*
 * doBilling ignores context, useSms, isRepeated and cpParam and calls back only when the main
 * looper next runs; exit shows its dialog at once on the main thread, else posts it there.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the China Mobile game billing SDK: nothing is ever paid. Every purchase is
 * answered with code 2 (failed) on the main looper, and exit asks the player to confirm.
 */
public class GameInterface {
	public interface ILoginCallback {
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity, String gameName, String cpName, String telNumber,
			String cpCode, ILoginCallback callback) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Context context, int useSms, int isRepeated, final String billingIndex,
			String cpParam, final IPayCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(2, billingIndex, null);
			}
		});
	}

	public static void exit(final Context context, final GameExitCallback callback) {
		Runnable show = new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("是否决定离开游戏？");
				builder.setCancelable(false);
				builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						callback.onConfirmExit();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						callback.onCancelExit();
					}
				});
				builder.show();
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			show.run();
		} else {
			new Handler(Looper.getMainLooper()).post(show);
		}
	}
}
