package pack.balloonsplasher;

import java.util.ArrayList;
import java.util.Random;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

/**
 * The game screen: columns of balloons laid right to left from x 355 under a top bar with the
 * score, the high score and the restart and undo buttons.
 */
public class BalloonGame extends Screen{
	/**
	 * Column 0 is the rightmost; higher indexes lie further left.
	 */
	ArrayList<BalloonColumn> columns = new ArrayList<>();
	/**
	 * The board from before the last pop; empty when there is nothing to undo.
	 */
	ArrayList<BalloonColumn> undoColumns = new ArrayList<>();
	Random random = new Random();
	int rowCount;
	int startY;
	int selectedColumn;
	int selectedRow;
	int selectedImage;
	/**
	 * checkEnd zeroes this and compares it with the balloon count.
	 */
	int mismatches;
	/**
	 * tick compares this before and after removePopped to find the size of the group just popped.
	 */
	int poppedTotal;
	/**
	 * When set, the next tick with a pop closes empty columns and clears it.
	 */
	boolean levelCleared;
	int score;
	int undoScore;
	boolean gameOver;
	boolean newRecord;
	Image background;
	TouchEvent lastTouch;
	ScoreDisplay scoreDisplay = new ScoreDisplay(this);
	EndMenuButton restartButton = new EndMenuButton(this,1,GameAssets.resundoTopLeft,GameAssets.resundoTopRight);
	EndMenuButton undoButton = new EndMenuButton(this,2,GameAssets.resundoBottomLeft,GameAssets.resundoBottomRight);
	EndMenuButton endButton = new EndMenuButton(this,1,GameAssets.newGameImage,GameAssets.endMenuImage);
	
	public BalloonGame(){
		this.rowCount = GameAssets.maxRows;
		// Keeps the whole board below the top bar (y 95) in both states of toggle 1, which draws a
		// stored y at 700-y.
		if(GameAssets.optionToggles[1]){
			this.startY = 600;
		}else{
			this.startY = 590 - GameAssets.rowHeight;
		}
		for(int i=0;i<GameAssets.columnCount;i++){
			this.columns.add(new BalloonColumn(this,this.columnX(i),i));
		}
		// One of the first four backgrounds, at random.
		this.background = GameAssets.backgroundImages[this.random.nextInt(4)];
		this.restartButton.setBounds(45, 5);
		this.undoButton.setBounds(185, 5);
		this.endButton.setBounds(120, 278);
	}
	
	int columnX(int column){
		// e.g. cellWidth 38: column 0 at 317, column 1 at 279.
		return 355 - GameAssets.cellWidth - column*GameAssets.cellWidth;
	}
	
	Balloon balloonAt(int column, int row){
		// Throws IndexOutOfBoundsException for a column or row that isn't there.
		return this.columns.get(column).balloons.get(row);
	}
	
	int imageAt(int column, int row){
		return this.balloonAt(column, row).imageIndex;
	}
	
	@Override
	public void touchDown(TouchEvent e){
		// Once the game is over only the end button takes presses.
		if(this.gameOver){
			this.endButton.onPress(e);
		}else{
			this.restartButton.onPress(e);
			this.undoButton.onPress(e);
			// Kept so the score popup appears where the pop was touched.
			this.lastTouch = e;
			for(BalloonColumn c:this.columns){
				c.onTouch(e);
			}
		}
	}
	
	@Override
	public void touchUp(TouchEvent e){
		// All three buttons see every release and drag, whatever the game state.
		this.restartButton.onRelease(e);
		this.undoButton.onRelease(e);
		this.endButton.onRelease(e);
	}
	
	@Override
	public void touchDragged(TouchEvent e){
		this.restartButton.onDragOut(e);
		this.undoButton.onDragOut(e);
		this.endButton.onDragOut(e);
	}
	
	/**
	 * Runs inside the columns' touch loop, so it only marks the touched group popped; tick removes
	 * it. A balloon without a same-coloured neighbour is left as it was.
	 */
	void handleSelection(){
		Balloon touched = this.balloonAt(this.selectedColumn, this.selectedRow);
		// Cleared so markGroup does not stop at the touched balloon itself.
		touched.popped = false;
		if(touched.hasMatchingNeighbor()){
			// The snapshot is taken only when a pop happens, so touching a lone balloon keeps the
			// earlier undo.
			this.undoColumns.clear();
			for(int i=0;i<this.columns.size();i++){
				BalloonColumn copy = new BalloonColumn(this,0,i);
				this.columns.get(i).copyTo(copy);
				this.undoColumns.add(copy);
			}
			this.undoScore = this.score;
			this.markGroup(this.selectedColumn, this.selectedRow);
		}
	}
	
	/**
	 * Flood fill over four neighbours; off-board cells, popped balloons and other colours stop it.
	 * Recursion can go as deep as the group is large.
	 */
	void markGroup(int column, int row){
		if(column>=0 && column<this.columns.size() && row>=0 && 
				row<this.columns.get(column).balloons.size()){
			Balloon b = this.balloonAt(column, row);
			if(!b.popped && b.imageIndex == this.selectedImage){
				b.popped = true;
				this.markGroup(column-1, row);
				this.markGroup(column+1, row);
				this.markGroup(column, row-1);
				this.markGroup(column, row+1);
			}
		}
	}
	
	/**
	 * Puts back the board and score from before the last pop; one step only.
	 */
	void undo(){
		// Without a snapshot, as right after an undo, nothing changes.
		if(this.undoColumns.size() > 0){
			// The snapshot becomes the board itself; the fresh empty list allows only one step
			// back.
			this.columns = this.undoColumns;
			this.undoColumns = new ArrayList<>();
			this.score = this.undoScore;
		}
	}
	
	@Override
	public void tick(){
		for(BalloonColumn c:this.columns){
			for(Balloon b:c.balloons){
				b.animate();
			}
		}
		this.scoreDisplay.fade();
		int before = this.poppedTotal;
		for(BalloonColumn c:this.columns){
			c.removePopped();
		}
		// A frame without a pop ends here.
		if(this.poppedTotal > before){
			for(BalloonColumn c:this.columns){
				c.layoutRows();
			}
			if(this.levelCleared){
				this.closeEmptyColumns();
				this.levelCleared = false;
			}
			// A group of n scores (n-2)^2, so a pair scores 0.
			int points = (this.poppedTotal-before-2)*(this.poppedTotal-before-2);
			// e.g. a group of 8 gives 36 and a group of 10 gives 64.
			this.score += points;
			// The popup shows only this pop's points.
			this.scoreDisplay.score = points;
			this.scoreDisplay.showAt(this.lastTouch);
			GameAssets.pokeSound.play();
			this.checkEnd();
		}
	}
	
	/**
	 * The columns beyond an empty one close it up: they slide over with toggle 5 on and jump
	 * otherwise.
	 */
	void closeEmptyColumns(){
		// Walks from the last column down, so removing an entry keeps the indexes still to visit
		// valid.
		for(int i=this.columns.size()-1;i>=0;i--){
			if(this.columns.get(i).balloons.size()==0){
				if(GameAssets.optionToggles[5]){
					for(int j=i+1;j<this.columns.size();j++){
						BalloonColumn c = this.columns.get(j);
						for(Balloon b:c.balloons){
							b.targetColumn = j-1;
						}
						c.settleBalloons();
					}
					this.columns.remove(this.columns.size()-1);
				}else{
					this.columns.remove(i);
					// Each later column moves down one index and to that index's x.
					for(int j=i;j<this.columns.size();j++){
						this.columns.get(j).moveColumn(this.columnX(j), j);
					}
				}
			}
		}
	}
	
	/**
	 * The game ends when no balloon has a same-coloured neighbour; a better score is saved.
	 */
	void checkEnd(){
		// Recounted from zero on every check.
		this.mismatches = 0;
		int count = 0;
		for(BalloonColumn c:this.columns){
			for(Balloon b:c.balloons){
				b.hasMatchingNeighbor();
				count++;
			}
		}
		// An emptied board ends the game too: 0 mismatches out of 0 balloons.
		if(this.mismatches == count){
			this.gameOver = true;
			// Only a strictly higher score is saved; a tie sets no record.
			if(this.score > GameAssets.savedHighScore){
				GameAssets.savedHighScore = this.score;
				this.saveHighScore(this.getSaveFile(), this.score);
				this.newRecord = true;
				GameAssets.highScoresSound.play();
			}
		}
	}
	
	void drawNumber(Graphics g, int number, int x, int y){
		String digits = String.valueOf(number);
		for(int i=0;i<digits.length();i++){
			// One image per digit, 14 pixels apart: 125 at x, x+14, x+28. number must not be
			// negative.
			g.drawImage(GameAssets.digitImages[digits.charAt(i)-'0'], x+i*14, y);
		}
	}

	@Override
	public void present(float deltaTime){
		Graphics g = game.getGraphics();
		// Drawn first; everything after lands on top of it.
		g.drawImage(this.background, 0, 0);
		for(BalloonColumn c:this.columns){
			c.draw(g);
		}
		this.restartButton.draw(g);
		this.undoButton.draw(g);
		g.drawImage(GameAssets.scoreImage, 10, 55);
		this.drawNumber(g, this.score, 80, 54);
		g.drawImage(GameAssets.highImage, 180, 54);
		this.drawNumber(g, GameAssets.savedHighScore, 270, 54);
		this.scoreDisplay.draw(g);
		if(this.gameOver){
			g.drawImage(GameAssets.gameEndImage, 37, 170);
			g.drawImage(GameAssets.scoreImage, 60, 200);
			this.drawNumber(g, this.score, 130, 199);
			g.drawImage(GameAssets.highImage, 60, 235);
			this.drawNumber(g, GameAssets.savedHighScore, 150, 235);
			if(this.newRecord){
				g.drawImage(GameAssets.newRecordImage, 222, 205);
			}
			this.endButton.draw(g);
		}
	}

	@Override
	public void backButton(){
		// Back leaves for a new main menu; the board is not kept.
		game.setScreen(new MainMenuScene());
	}
}
