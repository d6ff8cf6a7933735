/*
 * Holds one vertical stack of balloons, where the list index is the row counted up from startY. It
 * applies column-wide steps: filling a new column with random colors, removing popped balloons,
 * re-stacking rows, shifting the whole column sideways, and moving balloons whose targetColumn
 * changed into another column. These steps read and write shared state in BalloonGame (columns,
 * startY, rowCount, poppedTotal, levelCleared) and in GameAssets. With optionToggles[5] on, new
 * positions are left for Balloon.animate to reach; with it off, they are applied at once.
 */
package pack.balloonsplasher;

import java.util.ArrayList;

import com.game.framework.Graphics;
import com.game.framework.TouchEvent;

public class BalloonColumn {
	final BalloonGame game;
	ArrayList<Balloon> balloons;
	int x;
	int column;	

	public BalloonColumn(BalloonGame game, int x, int column){
		this.game = game;
		this.balloons = new ArrayList<>();
		this.x = x;
		this.column = column;
		// Row i sits rowHeight higher than row i-1; with the default 9 columns, rowHeight is 49,
		// so row 2 is drawn 98 pixels above startY.
		for(int i=0;i<game.rowCount;i++){
			int image = game.random.nextInt(GameAssets.colorCount);
			Balloon b =  new Balloon(this.game,column,i,x,game.startY-i*GameAssets.rowHeight,image);
			this.balloons.add(b);
		}
	}
	
	/**
	 * Works in two passes. The first pass appends a copy of each balloon whose targetColumn
	 * differs to that column's list. The second pass removes those originals from the end
	 * backwards, so a removal never shifts an index still to be visited.
	 */
	void settleBalloons(){
		for(int i=0;i<balloons.size();i++){
			Balloon b = balloons.get(i);
			if(b.column != b.targetColumn){//move to another column
				Balloon movedBalloon = new Balloon(this.game,b.column,b.row,b.x,b.y,b.imageIndex);
				b.copyTo(movedBalloon);
				movedBalloon.column = movedBalloon.targetColumn;
				// Columns are laid out right to left from x 355: with cellWidth 38, column 0
				// targets x 317 and column 2 targets x 241.
				movedBalloon.targetX = 355 - GameAssets.cellWidth - movedBalloon.targetColumn*GameAssets.cellWidth;
				if(GameAssets.optionToggles[5]){
					movedBalloon.moving = true;				
				}else{
					movedBalloon.x = movedBalloon.targetX;
				}
				// The hit rectangle jumps to the target at once, even while the drawing slides
				// there.
				movedBalloon.hitArea.x = movedBalloon.targetX;
				this.game.columns.get(b.targetColumn).balloons.add(movedBalloon);
			}
		}
		for(int i=this.balloons.size()-1;i>=0;i--){
			Balloon b = this.balloons.get(i);
			if(b.column != b.targetColumn){
				this.balloons.remove(i);
			}
		}
	}
	
	/**
	 * Renumbers the whole column and moves it to x immediately, with no animation, and also sets
	 * targetColumn so settleBalloons will not move these balloons.
	 */
	void moveColumn(int x,int columnNumber){
		for(int i=0;i<this.balloons.size();i++){
			Balloon b = this.balloons.get(i);
			b.x = x;
			b.hitArea.x = x;
			b.column = columnNumber;
			b.targetColumn = columnNumber;
		}
	}
	
	
	void draw(Graphics d){
		for(Balloon b:this.balloons){
			b.draw(d);
		}
	}
	
	void onTouch(TouchEvent e){
		for(Balloon b:this.balloons){
			b.onTouch(e);
		}
	}
	
	/**
	 * Replaces other's list with fresh copies, each snapped to its target position so the copy
	 * shows no motion in progress. The constructor's values are all overwritten by copyTo except
	 * the hit rectangle's size, which the constructor takes from cellWidth and rowHeight.
	 */
	void copyTo(BalloonColumn other){
		other.x = this.x;
		other.column = this.column;
		other.balloons.clear();
		for(int i=0;i<this.balloons.size();i++){
			Balloon b = new Balloon(this.game,1,1,1,1,1);
			this.balloons.get(i).copyTo(b);
			b.x = b.targetX;
			b.y = b.targetY;
			other.balloons.add(b);
		}
	}
	
	/**
	 * Removes from the end backwards so indexes stay valid, and counts each removed balloon in
	 * poppedTotal. An empty column sets levelCleared whether or not this call removed anything.
	 */
	void removePopped(){
		for(int i=this.balloons.size()-1;i>=0;i--){
			Balloon b = this.balloons.get(i);		
			if(b.popped){
				this.game.poppedTotal++;
				this.balloons.remove(i);
			}
		}	
		if(this.balloons.size()==0){
			this.game.levelCleared = true;
		}
	}
	
	/**
	 * Assigns rows from list order, which closes the gaps left by removals; balloon i gets row i
	 * and targetY startY - i*rowHeight.
	 */
	void layoutRows(){
		for(int i=0;i<this.balloons.size();i++){
			Balloon b = this.balloons.get(i);
			b.targetY = game.startY - i*GameAssets.rowHeight;
			if(GameAssets.optionToggles[5]){
				b.moving = true;
			}else{
				b.y = b.targetY;
			}
			if(GameAssets.optionToggles[1]){
				b.hitArea.y = 700 - b.targetY;
			}else{
				b.hitArea.y = b.targetY;
			}
			b.row = i;
		}
	}
}
