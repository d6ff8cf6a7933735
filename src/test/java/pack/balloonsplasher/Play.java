package pack.balloonsplasher;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game inside Robolectric, the app's host here (not a test): plays the touches of
 * -Dtaps ("x,y" in game coordinates, or "back") and writes the screen after each to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	static void frames(int count){
		// Advances the main looper by 20 ms per frame, the loop's post delay, so about count
		// frames run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * count));
	}

	/** The app's activity, run until the loader thread is done and the menu has cut its balloons. */
	static MainActivity start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The sleep gives the loader thread real time, since idling the looper runs only
		// main-thread work; after 3000 rounds start returns anyway.
		for(int i = 0; i < 3000 && !(activity.getCurrentScreen() instanceof MainMenuScene); i++){
			frames(1);
			Thread.sleep(5);
		}
		// More frames so the menu has cut its balloons.
		frames(5);
		return activity;
	}

	static void touch(MainActivity activity, int action, int x, int y){
		View view = activity.getWindow().getDecorView();
		// Game coordinates to view pixels, the reverse of Game's listener, e.g. 180 on a 1080-wide
		// view gives 540.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 360f, y * view.getHeight() / 600f, 0));
		// One frame so the loop hands the touch to the screen.
		frames(1);
	}

	static void tap(MainActivity activity, int x, int y){
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void play() throws Exception {
		MainActivity activity = start();
		new File("target/screens").mkdirs();
		// "start" heads the list so image 0 shows the menu before any tap; an empty property
		// leaves only that.
		String[] taps = ("start " + System.getProperty("taps", "")).trim().split("\\s+");
		for(int i = 0; i < taps.length; i++){
			if(taps[i].equals("back")){
				activity.onBackPressed();
			}else if(!taps[i].equals("start")){
				String[] xy = taps[i].split(",");
				tap(activity, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			// 40 frames, 800 ms, for animations to settle before the capture.
			frames(40);
			View view = activity.getWindow().getDecorView();
			Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(shot));
			String name = "target/screens/" + i + ".png";
			try(FileOutputStream out = new FileOutputStream(name)){
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(name + " after " + taps[i] + ": " + activity.getCurrentScreen().getClass().getSimpleName());
		}
	}
}
