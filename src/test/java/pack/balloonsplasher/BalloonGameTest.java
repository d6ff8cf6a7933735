/*
 * Drives BalloonGame through MainActivity under Robolectric, tapping each balloon at the centre of
 * its hit area and stepping the loop in 20 ms frames. Each test starts from nine columns of ten
 * balloons whose colours 0 and 1 alternate like a checkerboard. It then paints colour 2 or 3 onto
 * chosen cells to build exactly the groups it needs. The tests cover popping and scoring, falling
 * balloons, closing emptied columns with toggle 5 on and off, one-step undo, restart, and the end
 * of the game with its saved high score.
 */
package pack.balloonsplasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static pack.balloonsplasher.Play.frames;
import static pack.balloonsplasher.Play.tap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalloonGameTest {
	MainActivity activity;
	BalloonGame game;

	/** Plays a 9 by 10 board whose balloons alternate colours 0 and 1, so no two neighbours match: a
	 * test paints the groups it needs, and a spare pair where the game must go on. */
	@Before
	public void play() throws Exception {
		// Nine columns and four colours, set before the activity starts; the restart check later
		// expects every colour to be below 4.
		GameAssets.colorCount = 4;
		GameAssets.columnCount = 9;
		this.activity = Play.start();
		// On the main menu, 175,400 is the play button, which opens the game screen.
		tap(this.activity, 175, 400);
		this.game = (BalloonGame)this.activity.getCurrentScreen();
		for(int c=0;c<9;c++){
			for(int r=0;r<10;r++){
				// Taking (c+r)%2 makes a checkerboard, so no two neighbours match until a test
				// paints some.
				this.game.balloonAt(c, r).imageIndex = (c+r)%2;
			}
		}
	}

	void paint(int column, int image, int... rows){
		for(int r : rows){
			this.game.balloonAt(column, r).imageIndex = image;
		}
	}

	void tapBalloon(int column, int row){
		Balloon b = this.game.balloonAt(column, row);
		tap(this.activity, b.hitArea.x + b.hitArea.width/2, b.hitArea.y + b.hitArea.height/2);
	}

	int size(int column){
		return this.game.columns.get(column).balloons.size();
	}

	@Test
	public void touchPopsAGroupAndLeavesALoneBalloon(){
		// Column 0 rows 0 and 1 and column 1 row 0 form one colour-2 group of three.
		paint(0, 2, 0, 1);
		paint(1, 2, 0);
		// Balloon 4,4 has no neighbour of its colour, so it stays in place and unpopped.
		tapBalloon(4, 4);
		assertEquals(10, size(4));
		assertFalse(this.game.balloonAt(4, 4).popped);
		tapBalloon(0, 1);
		assertEquals(8, size(0));
		assertEquals(9, size(1));
		// A group of three scores (3-2)^2 = 1.
		assertEquals(1, this.game.score);
	}

	@Test
	public void gapsCloseEmptiedColumnsCloseUpAndScoreGrows(){
		paint(0, 2, 0, 1);
		paint(1, 2, 0);
		// A spare pair in column 8 keeps a move on the board so the game does not end.
		paint(8, 2, 8, 9);
		Balloon third = this.game.balloonAt(0, 2);
		tapBalloon(0, 0);
		frames(100);
		// The old row 2 has dropped to row 0 at startY, while its hit area sits at 700 - startY
		// because toggle 1 mirrors y.
		assertEquals(third, this.game.balloonAt(0, 0));
		assertEquals(this.game.startY, third.y);
		assertEquals(700 - this.game.startY, third.hitArea.y);
		// Column 0 emptied: column 1 slides over (toggle 5 on).
		paint(0, 3, 0, 1, 2, 3, 4, 5, 6, 7);
		int image = this.game.imageAt(1, 3);
		tapBalloon(0, 4);
		assertTrue(this.game.scoreDisplay.visible);
		// A group of eight scores (8-2)^2 = 36, so the total is 1 + 36 = 37.
		assertEquals(36, this.game.scoreDisplay.score);
		assertEquals(37, this.game.score);
		assertEquals(8, this.game.columns.size());
		assertEquals(image, this.game.imageAt(0, 3));
		frames(100);
		// 317 is columnX(0), which is 355 minus a cell width of 38, so the slid column has reached
		// the first column's place.
		assertEquals(317, this.game.balloonAt(0, 3).x);
		// Without toggle 5 the columns jump; the slid balloons are touched where they now are.
		GameAssets.optionToggles[5] = false;
		// Column 0 now holds the nine balloons left from the old column 1, so nine colour-3
		// balloons score (9-2)^2 = 49.
		paint(0, 3, 0, 1, 2, 3, 4, 5, 6, 7, 8);
		image = this.game.imageAt(1, 0);
		tapBalloon(0, 8);
		assertEquals(37 + 49, this.game.score);
		assertEquals(7, this.game.columns.size());
		assertEquals(image, this.game.imageAt(0, 0));
		assertEquals(317, this.game.balloonAt(0, 0).x);
		assertEquals(317, this.game.balloonAt(0, 0).hitArea.x);
	}

	@Test
	public void undoPutsBackTheBoardAndRestartDealsAFullOne(){
		// Four colour-2 balloons in one column score (4-2)^2 = 4.
		paint(0, 2, 0, 1, 2, 3);
		paint(8, 2, 8, 9);
		tapBalloon(0, 0);
		assertEquals(4, this.game.score);
		// The point 250,25 falls on the undo button, placed from x 185, y 5. It brings back score
		// 0 and all ten balloons.
		tap(this.activity, 250, 25);
		assertEquals(0, this.game.score);
		assertEquals(10, size(0));
		assertEquals(2, this.game.imageAt(0, 3));
		tapBalloon(0, 0);
		tap(this.activity, 250, 25);
		// The second undo finds nothing saved and changes nothing.
		tap(this.activity, 250, 25);
		assertEquals(10, size(0));
		// The point 110,25 falls on the restart button, placed from x 45, which brings up a new
		// BalloonGame.
		tap(this.activity, 110, 25);
		BalloonGame next = (BalloonGame)this.activity.getCurrentScreen();
		assertNotSame(this.game, next);
		assertEquals(9, next.columns.size());
		for(int c=0;c<9;c++){
			assertEquals(10, next.columns.get(c).balloons.size());
			assertTrue(next.imageAt(c, 9) < 4);
		}
	}

	@Test
	public void boardWithoutMovesEndsTheGameAndSavesABetterScore(){
		// The three colour-2 balloons at the top of column 0 are the only group, and popping them
		// leaves a checkerboard with no moves.
		paint(0, 2, 7, 8, 9);
		tapBalloon(0, 8);
		assertTrue(this.game.gameOver);
		assertTrue(this.game.newRecord);
		assertEquals(1, GameAssets.savedHighScore);
		// Once the game is over, touches reach only the end button, so the board stays as it was.
		tapBalloon(3, 3);
		assertEquals(10, size(3));
		// The point 180,298 falls on the end button, placed from 120,278, which starts a new game.
		tap(this.activity, 180, 298);
		BalloonGame next = (BalloonGame)this.activity.getCurrentScreen();
		assertNotSame(this.game, next);
		assertFalse(next.gameOver);
		assertEquals(9, next.columns.size());
		// An emptied board ends the game too.
		this.game = next;
		for(int c=0;c<9;c++){
			// With all 90 balloons one colour, a single tap pops the whole board.
			paint(c, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		}
		tapBalloon(4, 4);
		assertEquals(0, next.columns.size());
		assertTrue(next.gameOver);
		GameAssets.savedHighScore = 0;
		this.activity.onBackPressed();
		// A 90-balloon group scores (90-2)^2 = 88*88. With the in-memory high score cleared, going
		// back must bring that value back from what the game saved.
		assertEquals(88*88, GameAssets.savedHighScore);
	}
}
