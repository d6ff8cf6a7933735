/*
 * Menu button with press feedback. A touch inside plays a click and shows the pressed image, a
 * release inside after that plays the release sound and runs the action, and dragging outside
 * cancels. Actions 1 to 3 start a new game, open the options screen, or end the process. setBounds
 * must be called before draw or any touch handling.
 */
package pack.balloonsplasher;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.JRectangle;
import com.game.framework.TouchEvent;

public class MainMenuButton {
	final MainMenuScene scene;
	JRectangle hitArea;
	Image image;
	Image normalImage;
	Image pressedImage;
	int action;
	boolean pressed;
	
	public MainMenuButton(MainMenuScene scene, int action, Image normal, Image pressed){
		this.scene = scene;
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
		if(this.scene.isHit(e, this.hitArea)){
			GameAssets.clickOnSound.play();
			this.pressed = true;
			this.image = this.pressedImage;
		}
	}
	
	void onRelease(TouchEvent e){
		if(this.pressed){
			if(this.scene.isHit(e, this.hitArea)){
				GameAssets.clickReleaseSound.play();
				if(this.action == 1){
					MainMenuScene.game.setScreen(new BalloonGame());
				}else if(this.action == 2){
					MainMenuScene.game.setScreen(new OptionsScene());
				}else if(this.action == 3){
					// Kills the whole Android process by its own pid, so no further screen is set.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
			this.pressed = false;
			this.image = this.normalImage;
		}
	}
	
	void onDragOut(TouchEvent e){
		if(this.pressed){
			if(!this.scene.isHit(e, this.hitArea)){
				this.pressed = false;
				this.image = this.normalImage;
			}
		}
	}
}
