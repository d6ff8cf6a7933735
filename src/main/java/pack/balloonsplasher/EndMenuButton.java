/*
 * Tracks one button's press state: a press inside shows the pressed image, a release inside runs
 * the action, and dragging out cancels. setBounds must run before draw or any touch, because it
 * creates the hit rectangle from the current image's size.
 */
package pack.balloonsplasher;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.JRectangle;
import com.game.framework.TouchEvent;

/**
 * Button of the game screen; on release action 1 starts a new game and action 2 undoes the last pop.
 */
public class EndMenuButton {
	final BalloonGame game;
	boolean active;
	JRectangle hitArea;
	int action;
	boolean pressed;
	Image image;
	Image normalImage;
	Image pressedImage;
	
	public EndMenuButton(BalloonGame game, int action, Image normal, Image pressed){
		this.game = game;
		this.active = true;
		this.action = action;
		this.image = normal;
		this.normalImage = normal;
		this.pressedImage = pressed;
		
	}
	
	void setBounds(int x, int y){
		this.hitArea = new JRectangle(x,y,this.image.w(),this.image.h());
	}
	
	void draw(Graphics d){
		d.drawImage(this.image, this.hitArea.x, this.hitArea.y);
	}
	
	void onPress(TouchEvent e){
		if(this.game.isHit(e, this.hitArea)){
			this.image = this.pressedImage;
			this.pressed = true;
		}
	}
	
	void onRelease(TouchEvent e){
		if(this.pressed){
			if(this.game.isHit(e, this.hitArea)){
				if(this.action == 1){
					// Replaces the screen through the static game reference; this class uses the
					// instance field game only for hit tests and undo.
					BalloonGame.game.setScreen(new BalloonGame());
				}else if(this.action == 2){
					this.game.undo();
				}
			}
			// Any release after a press restores the normal image, whether the release lands
			// inside or outside.
			this.image = this.normalImage;
			this.pressed = false;
		}
	}
	
	void onDragOut(TouchEvent e){
		if(this.pressed && !this.game.isHit(e, this.hitArea)){
			this.image = this.normalImage;
			this.pressed = false;
		}
	}
}
