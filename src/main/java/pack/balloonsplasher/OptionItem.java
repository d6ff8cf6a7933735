/*
 * A touchable entry on the options screen whose action code decides its effect. Codes 1 to 5 flip
 * optionToggles, 6 cycles optionSpriteIndex, -1 and -2 lower or raise colorCount, -3 and -4 lower
 * or raise columnCount, and 99 returns to the main menu. Settings change on press, and only item
 * 99 acts on release. draw overlays an on/off indicator or the current sprite on toggle and cycle
 * items.
 */
package pack.balloonsplasher;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.JRectangle;
import com.game.framework.TouchEvent;

public class OptionItem{
	final OptionsScene scene;
	int x;
	int y;
	int action;
	boolean pressed;
	JRectangle hitArea;
	Image image;
	Image normalImage;
	Image pressedImage;
	
	public OptionItem(OptionsScene scene, int x, int y, Image normal, Image pressed, int action){
		this.scene = scene;
		this.x = x;
		this.y = y;
		this.normalImage = normal;
		this.pressedImage = pressed;
		this.image = normal;
		this.action = action;
		this.hitArea = new JRectangle(x,y,normal.w(),normal.h());
		// enlarge the touch area of the small plus/minus buttons
		if(action == -1 || action == -3){
			this.hitArea.height += 8;
			this.hitArea.width += 3;
			this.hitArea.x -= 10;
			this.hitArea.width += 10;
		}else if(action == -2 || action == -4){
			this.hitArea.y -= 3;
			this.hitArea.x -= 3;
			this.hitArea.height += 8;
			this.hitArea.width += 10;
		}
		
	}
	
	void draw(Graphics d){
		d.drawImage(this.image, this.x, this.y);
		// Item 1 shows sprites 0/1 as its indicator, and items 2 to 5 share sprites 2/3; the
		// indicator is drawn 2 pixels below the item's top.
		if(this.action > 0 && this.action < 6){
			if(this.action==1){
				if(GameAssets.optionToggles[this.action]){					
					d.drawImage(GameAssets.optionSprite0,this.x,this.y+2) ;
				}else{
					d.drawImage(GameAssets.optionSprite1,this.x,this.y+2);
				}
			}else{
				if(GameAssets.optionToggles[this.action]){
					d.drawImage(GameAssets.optionSprite2,this.x,this.y+2) ;
				}else{
					d.drawImage(GameAssets.optionSprite3,this.x,this.y+2) ;
				}
			}
		}
		// Shows the sprite currently chosen by optionSpriteIndex.
		if(this.action==6){
			d.drawImage(GameAssets.optionSprites[GameAssets.optionSpriteIndex],this.x,this.y+4) ;
		}		
	}
	
	void onPress(TouchEvent e){
		if(this.scene.isHit(e, this.hitArea)){
			this.pressed = true;
			this.image = this.pressedImage;
			// The back item plays the click sound; every other item plays the set sound.
			if(this.action==99){
				GameAssets.clickOnSound.play();
			}else{
				GameAssets.setSound.play();
			}
			if(this.action < 0){
				if(this.action==-1){
					// colorCount is held between 3 and 6, and six is the number of balloonImages.
					if(GameAssets.colorCount>3){
						GameAssets.colorCount--;
					}
				}else if(this.action==-2){
					if(GameAssets.colorCount<6){
						GameAssets.colorCount++;
					}					
				}else if(this.action==-3){
					// columnCount is held between 6 and 10, and the value 10 relies on
					// wideDigitImages having a slot at index 10.
					if(GameAssets.columnCount>6){
						GameAssets.columnCount--;
					}
				}else if(this.action==-4){
					if(GameAssets.columnCount<10){
						GameAssets.columnCount++;
					}					
				}		
			}
			if(this.action > 0 && this.action < 6){
				if(GameAssets.optionToggles[this.action]){
					GameAssets.optionToggles[this.action] = false;
				}else{
					GameAssets.optionToggles[this.action] = true;
				}
			}else if(this.action == 6){
				// Cycles through 4, 5, 6, 7, 8 and back to 4, staying inside the nine
				// optionSprites.
				if(GameAssets.optionSpriteIndex < 8){
					GameAssets.optionSpriteIndex++;
				}else{
					GameAssets.optionSpriteIndex = 4;
				}
			}
		}
	}
	
	void onRelease(TouchEvent e){
		if(this.pressed){
			if(this.scene.isHit(e, this.hitArea)){
				if(this.action == 99){
					OptionsScene.game.setScreen(new MainMenuScene());
					GameAssets.clickReleaseSound.play();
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
