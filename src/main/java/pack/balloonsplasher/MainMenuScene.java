/*
 * Main menu screen. It builds three buttons from the square sprites, loads the saved high score,
 * and forwards touch down, up and drag to every button. On its third tick it cuts the six balloon
 * images from new9.png at the current cellWidth and rowHeight. Leaving the options screen creates
 * a new menu, so a changed column count takes effect in those images. It also shows a timed
 * loading overlay driven by the static showLoading and loadingTimer.
 */
package pack.balloonsplasher;

import android.graphics.Paint;

import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

public class MainMenuScene extends Screen{
    String statusText;
	MainMenuButton[] buttons = new MainMenuButton[3];
	Paint versionPaint;
	Paint titlePaint;
	boolean spritesLoaded;
	int frameCounter;
	
	public MainMenuScene(){
		this.frameCounter = 0;
		this.initialize();
		game.getGraphics().clear(0xff000000);
	}
	
	@Override
	public void touchDown(TouchEvent e){
		for(int i=0;i<this.buttons.length;i++){
			this.buttons[i].onPress(e);
		}
	}

	@Override
	public void tick(){
		// While showLoading is set, the overlay stays up for 40 ticks counted in loadingTimer, and
		// then onLoadingDone ends it once. These values are static, so they carry over between
		// menu instances.
		if(GameAssets.showLoading){
			if(GameAssets.loadingTimer < 40){
				GameAssets.loadingTimer++;
			}else if(!GameAssets.loadingFinished){				
				this.onLoadingDone();
			}
		}
		
		if(!this.spritesLoaded){
			this.frameCounter++;
			if(this.frameCounter > 2){
				Graphics graphics = game.getGraphics();
				// Pixel edges of three sprite columns in the sheet. The top sprite row spans y 0
				// to 220 and the bottom row y 223 to 444, giving balloonImages 0 to 2 and 3 to 5.
				int[] columnEdges = new int[]{0,169,336,502};
				for(int i=0;i<3;i++){
					GameAssets.balloonImages[i] = graphics.newImageRegion("new9.png", columnEdges[i], 0, columnEdges[i+1], 220, GameAssets.cellWidth, GameAssets.rowHeight);
					GameAssets.balloonImages[i+3] = graphics.newImageRegion("new9.png", columnEdges[i], 223, columnEdges[i+1], 444, GameAssets.cellWidth, GameAssets.rowHeight);
				}
				// Swaps indexes 1 and 4, the middle sprites of the top and bottom rows.
				Image temp = GameAssets.balloonImages[1];
				GameAssets.balloonImages[1] = GameAssets.balloonImages[4];
				GameAssets.balloonImages[4] = temp;
				
				this.frameCounter = 0;
				this.spritesLoaded = true;
			}
		}
	}

	@Override
	public void present(float deltaTime){
		Graphics graphics = game.getGraphics();
		graphics.drawRect(0, 0, 400, 600, 0xffffffff);
		graphics.drawImage(GameAssets.backgroundImage, 0, 0);
		graphics.drawImage(GameAssets.menuBalloonImage, 0, 0);
		for(int i=0;i<this.buttons.length;i++){
			this.buttons[i].draw(graphics);
		}
		graphics.drawString("ver 1.01", 20, 585, versionPaint);
				
		// Drawn last, so the overlay covers the buttons and the version text.
		if(GameAssets.showLoading){
			graphics.drawImage(GameAssets.loadingImage, 0, 0);
		}
	}

	@Override
	public void touchUp(TouchEvent e){
		for(int i=0;i<this.buttons.length;i++){
			this.buttons[i].onRelease(e);
		}
	}

	@Override
	public void touchDragged(TouchEvent e){
		for(int i=0;i<this.buttons.length;i++){
			this.buttons[i].onDragOut(e);
		}
	}

	@Override
	public void backButton(){
	}

	/**
	 * Ends the loading overlay.
	 */
	public void onLoadingDone(){
		GameAssets.showLoading = false;
		GameAssets.loadingFinished = true;
	}

	/**
	 * Recomputes the geometry from the current columnCount, which the options screen can change,
	 * before tick scales the balloon images with it.
	 */
	public void initialize()  {
		GameAssets.cellWidth = 350 / GameAssets.columnCount;
		GameAssets.rowHeight = (int)(GameAssets.cellWidth*1.3);
		GameAssets.maxRows = 390/GameAssets.cellWidth;
		
		Graphics graphics = game.getGraphics();
		graphics.clear(0xff000000);
		
		GameAssets.savedHighScore = loadHighScore(getSaveFile());

		this.statusText = "";

		// The three buttons are stacked 65 pixels apart at x 75, with actions 1, 2 and 3 from top
		// to bottom.
		this.buttons[0] = new MainMenuButton(this,1,GameAssets.squareNormal1,GameAssets.squarePressed1);
		this.buttons[0].setBounds(75, 370);
		this.buttons[1] = new MainMenuButton(this,2,GameAssets.squareNormal2,GameAssets.squarePressed2);
		this.buttons[1].setBounds(75, 435);
		this.buttons[2] = new MainMenuButton(this,3,GameAssets.squareNormal3,GameAssets.squarePressed3);
		this.buttons[2].setBounds(75, 500);
		
		this.titlePaint = graphics.newPaint(14,0xffffff00);
		this.versionPaint = graphics.newPaint(16,0xff000000);
	}
}
