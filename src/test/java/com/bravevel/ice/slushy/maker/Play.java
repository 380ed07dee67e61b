package com.bravevel.ice.slushy.maker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bravevel.ice.slushy.maker.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches Game under Robolectric and plays the steps given with -Dplay, as a player would:
 * "wait S", "tap X Y", "hold X Y S", "drag X1 Y1 X2 Y2", "back", "pause", "resume", split by ';'.
 * Positions are in game units (480x800) and reach the activity as touches at the matching window pixels.
 * After each step it prints the current scene, and the newest toast and started intent when they are new.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	/**
	 * setup() takes the activity through create, start, resume and visible before any step is
	 * played.
	 */
	public final ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
	public final Game game = controller.get();
	private Toast lastToast;
	private Intent lastIntent;

	@Test
	public void play() {
		// Without -Dplay the script is one empty step, which is skipped before the print, so only
		// the launch happens.
		play(System.getProperty("play", ""));
	}

	public void play(String script) {
		for (String step : script.split(";")) {
			// Trimming first matters: " wait 1" would otherwise split into an empty first word and
			// the step would be skipped.
			String[] words = step.trim().split("\\s+");
			// n[k] is the step's k-th number and n[0] stays 0. A missing number throws
			// ArrayIndexOutOfBoundsException, and a word that is not a number throws
			// NumberFormatException.
			float[] n = new float[words.length];
			for (int i = 1; i < words.length; i++)
				n[i] = Float.parseFloat(words[i]);
			switch (words[0]) {
				case "": continue;
				case "wait": idle(n[1]); break;
				case "tap": touch(MotionEvent.ACTION_DOWN, n[1], n[2]); touch(MotionEvent.ACTION_UP, n[1], n[2]); break;
				case "hold": touch(MotionEvent.ACTION_DOWN, n[1], n[2]); idle(n[3]); touch(MotionEvent.ACTION_UP, n[1], n[2]); break;
				case "drag":
					touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
					// There are ten moves of a tenth each, so drag 0 0 100 50 passes 10 5, 20 10
					// and so on to 100 50. With 50 ms per touch, a drag takes about 0.6 s.
					for (int i = 1; i <= 10; i++)
						touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 10, n[2] + (n[4] - n[2]) * i / 10);
					touch(MotionEvent.ACTION_UP, n[3], n[4]);
					break;
				case "back":
					game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					// The key is not a touch, so this waits like touch() does and lets frames run
					// before the print.
					idle(0.05f);
					break;
				case "pause": controller.pause(); break;
				case "resume": controller.resume(); break;
				default: throw new IllegalArgumentException("Unknown step: " + step);
			}
			System.out.println(step.trim() + " -> " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
			// Toasts are compared by identity, so a new toast with the same text is still printed.
			if (ShadowToast.getLatestToast() != lastToast) {
				lastToast = ShadowToast.getLatestToast();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			// peek leaves the intent queued, so a test can still take it with
			// getNextStartedActivity.
			if (shadowOf(game).peekNextStartedActivity() != lastIntent) {
				lastIntent = shadowOf(game).peekNextStartedActivity();
				System.out.println("  intent: " + lastIntent);
			}
		}
	}

	/** Lets the clock run, and with it the engine's frames. */
	public static void idle(float seconds) {
		// Fractions of a millisecond are cut off, so wait 0.0159 idles 15 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch at game units x, y, then a frame for the engine to take it. */
	public void touch(int action, float x, float y) {
		View window = game.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// Game units are scaled to window pixels. On a 960x1600 window, 240 400 becomes 480 800.
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * window.getWidth() / 480, y * window.getHeight() / 800, 0));
		idle(0.05f);
	}
}
