/*
 * Checks the menus through MainActivity. The main menu appears with its balloon images cut, and
 * its buttons act only on a press released over them. The options screen turns toggles off, cycles
 * the sprite choice, and keeps the colour and column counts inside their limits. Options are set
 * before each start so every test begins from known values.
 */
package pack.balloonsplasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static pack.balloonsplasher.Play.frames;
import static pack.balloonsplasher.Play.tap;
import static pack.balloonsplasher.Play.touch;

import android.os.Process;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	MainActivity activity;

	@Before
	public void start() throws Exception {
		GameAssets.colorCount = 4;
		GameAssets.columnCount = 9;
		// Sprite choice 4 is where the cycle starts that the test later steps through, 5, 6, 7, 8
		// and back to 4.
		GameAssets.optionSpriteIndex = 4;
		this.activity = Play.start();
	}

	@Test
	public void startReachesTheMainMenuWithBalloonsCut(){
		assertTrue(this.activity.getCurrentScreen() instanceof MainMenuScene);
		// With nine columns, balloon images are 38 wide, which matches the cell width that puts
		// column 0 at x 317.
		assertEquals(38, GameAssets.balloonImages[0].w());
		assertEquals(49, GameAssets.balloonImages[5].h());
	}

	@Test
	public void menuButtonsPlayOpenOptionsAndQuitButNotWhenDraggedOff(){
		MainMenuScene menu = (MainMenuScene)this.activity.getCurrentScreen();
		// A press shows the pressed image, while dragging off to 175,300 and releasing there
		// leaves the menu showing and the button back to normal.
		touch(this.activity, MotionEvent.ACTION_DOWN, 175, 400);
		assertSame(GameAssets.squarePressed1, menu.buttons[0].image);
		touch(this.activity, MotionEvent.ACTION_MOVE, 175, 300);
		touch(this.activity, MotionEvent.ACTION_UP, 175, 300);
		assertSame(menu, this.activity.getCurrentScreen());
		assertSame(GameAssets.squareNormal1, menu.buttons[0].image);
		tap(this.activity, 175, 400);
		assertTrue(this.activity.getCurrentScreen() instanceof BalloonGame);
		this.activity.onBackPressed();
		// Going back first returned to the main menu, where 175,465 opens the options.
		tap(this.activity, 175, 465);
		assertTrue(this.activity.getCurrentScreen() instanceof OptionsScene);
		// On the options screen, 175,545 is the return button and does not quit. Back on the main
		// menu, 175,530 kills the process.
		tap(this.activity, 175, 545);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		tap(this.activity, 175, 530);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void optionsToggleStepAndKeepTheirLimits(){
		tap(this.activity, 175, 465);
		for(int i=1;i<6;i++){
			// The rows at 184 + i*48.5 hold toggles 1 to 5, and each is off after one tap.
			tap(this.activity, 272, (int)(184 + i*48.5));
			assertFalse(GameAssets.optionToggles[i]);
		}
		int[] steps = {5, 6, 7, 8, 4};
		for(int step : steps){
			tap(this.activity, 272, 475);
			assertEquals(step, GameAssets.optionSpriteIndex);
		}
		// Three taps on minus bring four colours down to the floor of 3, and five taps on plus
		// stop at 6.
		for(int i=0;i<3;i++){
			tap(this.activity, 240, 130);
		}
		assertEquals(3, GameAssets.colorCount);
		for(int i=0;i<5;i++){
			tap(this.activity, 300, 132);
		}
		assertEquals(6, GameAssets.colorCount);
		// Five taps down take nine columns to the floor of 6, and six taps up stop at 10.
		for(int i=0;i<5;i++){
			tap(this.activity, 240, 178);
		}
		assertEquals(6, GameAssets.columnCount);
		for(int i=0;i<6;i++){
			tap(this.activity, 300, 180);
		}
		assertEquals(10, GameAssets.columnCount);
		tap(this.activity, 175, 545);
		frames(3);
		assertTrue(this.activity.getCurrentScreen() instanceof MainMenuScene);
		// At ten columns the balloon images shrink to 35 by 45.
		assertEquals(35, GameAssets.balloonImages[0].w());
		assertEquals(45, GameAssets.balloonImages[0].h());
		// With toggle 1 off, the tallest board (10 columns, 11 rows) stays below the top bar.
		tap(this.activity, 175, 400);
		BalloonGame game = (BalloonGame)this.activity.getCurrentScreen();
		assertEquals(10, game.columns.size());
		for(BalloonColumn c : game.columns){
			for(Balloon b : c.balloons){
				// Every hit area must stay inside the frame and start below the top bar at y 95.
				assertTrue(b.hitArea.x >= 0 && b.hitArea.y >= 95 && b.hitArea.y + b.hitArea.height <= 600);
			}
		}
	}
}
