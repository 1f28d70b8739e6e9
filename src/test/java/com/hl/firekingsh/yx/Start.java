package com.hl.firekingsh.yx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.cyraren.game.ui.DeamonActivity;
import com.hl.Face.FaceManager;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: the manifest's launcher under Robolectric as Android starts it (the Application,
 * DeamonActivity, then the activity it hands over to), the game running on MC's thread, and its
 * screen written to target/screen.png. The tests start the game through launch().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/** The host's part: media information for MediaUtil's players, then the launcher. */
	public static MID launch() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				return new ShadowMediaPlayer.MediaInfo(60000, 0);
			}
		});
		final DeamonActivity launcher = Robolectric.buildActivity(DeamonActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return launcher.isFinishing();
			}
		});
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		MID mid = Robolectric.buildActivity(MID.class, intent).setup().get();
		waitForFace(FaceManager.Face_Menu);
		return mid;
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void waitForFace(final int face) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return FaceManager.CanvasIndex == face;
			}
		});
		assertEquals(face, FaceManager.CanvasIndex);
	}

	@Test
	public void run() throws Exception {
		MID mid = launch();
		Thread.sleep(3000);
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		MID.mc.paint(new Canvas(screen));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("face " + FaceManager.CanvasIndex);
	}
}
