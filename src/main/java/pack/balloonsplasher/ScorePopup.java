/*
 * Holds a text string with an x, y position and its owning game.
 */
package pack.balloonsplasher;

public class ScorePopup {
	final BalloonGame game;
	int x;
	int y;
	String text;
	
	ScorePopup(BalloonGame game,int x, int y, String text){
		this.game = game;
		this.x = x;
		this.y = y;
		this.text = text;
	}
}
