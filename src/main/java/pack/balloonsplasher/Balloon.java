/*
 * One cell of the board. It has a grid position (column, row), a drawn position (x, y) that can
 * slide toward targetX/targetY, a touch rectangle, and a color index into
 * GameAssets.balloonImages. A touch inside the rectangle marks the balloon popped and hands its
 * column, row and color to the game through handleSelection. When optionToggles[1] is on, both
 * drawing and the hit rectangle use 700 - y, which flips the board vertically; y and targetY
 * themselves stay unflipped.
 */
package pack.balloonsplasher;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.JRectangle;
import com.game.framework.TouchEvent;

public class Balloon {
	final BalloonGame game;
	int column;
	int row;
	int x;
	int y;
	int targetColumn;
	int targetX;
	int targetY;
	int imageIndex;
	JRectangle hitArea;
	Image image;
	boolean popped;
	int id;
	boolean moving;
		
	Balloon(BalloonGame game, int column, int row, int x, int y, int imageIndex){
		this.game = game;
		// The id packs row and column as row*10 + column, so row 3, column 7 gives 37. It stays
		// distinct only while column is below 10, and the options screen allows at most 10
		// columns, numbered 0 to 9.
		this.id = row*10 + column;
		this.column = column;
		this.row = row;
		this.x = x;
		this.targetColumn = this.column;
		this.y = y;
		this.targetX = x;
		this.targetY = y;
		this.imageIndex = imageIndex;
		if(GameAssets.optionToggles[1]){
			// The rectangle uses the same flipped y as draw, so touches match what is shown.
			this.hitArea = new JRectangle(x,700-y,GameAssets.cellWidth,GameAssets.rowHeight);
		}else{
			this.hitArea = new JRectangle(x,y,GameAssets.cellWidth,GameAssets.rowHeight);
		}
		this.image = GameAssets.balloonImages[imageIndex];
	}
	
	void draw(Graphics d){
		if(this.popped){
			// A popped balloon gets a white fill over its cell before its image is drawn.
			d.drawFillRect(this.hitArea, 0xffffffff);
		}
		if(GameAssets.optionToggles[1]){
			d.drawImage(this.image, this.x, 700 - this.y);
		}else{
			d.drawImage(this.image, this.x, this.y);
		}
	}
	
	void onTouch(TouchEvent e){
		if(this.game.isHit(e, this.hitArea)){
			this.popped = true;
			this.game.selectedColumn = this.column;
			this.game.selectedRow = this.row;
			this.game.selectedImage = this.imageIndex;
			this.game.handleSelection();
		}
	}

	/**
	 * Copies every field except game, writing only x and y into other's existing hit rectangle, so
	 * other keeps its own rectangle and its width and height.
	 */
	void copyTo(Balloon other){
		other.x = this.x;
		other.y = this.y;
		other.targetX = this.targetX;
		other.targetY = this.targetY;
		other.column = this.column;
		other.row = this.row;
		other.imageIndex = this.imageIndex;
		other.id = this.id;
		other.targetColumn = this.targetColumn;
		other.hitArea.x = this.hitArea.x;
		other.hitArea.y = this.hitArea.y;
		other.image = this.image;
		other.popped = this.popped;
		other.moving = this.moving;
	}
	
	/**
	 * Tests below, above, left and right in that order and stops at the first neighbour with the
	 * same color. A side column is tested only if it is tall enough to have this row. If no
	 * neighbour matches, game.mismatches goes up by one on this call.
	 */
	boolean hasMatchingNeighbor(){
		boolean result = false;
		
		if(this.row>0 && this.game.imageAt(this.column, this.row-1) == this.imageIndex){
			result = true;
		}else if(this.row < this.game.columns.get(this.column).balloons.size()-1 && 
				 this.game.imageAt(this.column, this.row+1) == this.imageIndex){
			result = true;
		}else if(this.column>0 && 
					this.game.columns.get(this.column-1).balloons.size()>this.row && 
							this.game.imageAt(this.column-1, this.row) == this.imageIndex){
			result = true;
		}else if(this.column < this.game.columns.size()-1 && 
					this.game.columns.get(this.column+1).balloons.size()>this.row && 
							this.game.imageAt(this.column+1, this.row) == 	this.imageIndex){
			result = true;
		}else{
			this.game.mismatches++;
		}
		
		return result;
	}
	
	/**
	 * Each call adds 2 to x and 3 to y while they are below their targets, clamping at the target;
	 * y 100 heading to 104 becomes 103, then 104. moving clears once both coordinates equal their
	 * targets.
	 */
	void animate(){
		if(this.moving){
			if(this.x < this.targetX){
				this.x += 2;
				if(this.x >= this.targetX){
					this.x = this.targetX;
				}
			}

			if(this.y < this.targetY){
				this.y+=3;
				if(this.y >= this.targetY){
					this.y = this.targetY;
				}
			}
			
			if(this.x == this.targetX && this.y == this.targetY){
				this.moving = false;			
			}
		}
	}
}
