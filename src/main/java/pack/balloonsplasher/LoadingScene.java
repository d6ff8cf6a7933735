/*
 * The first loading screen. It waits two updates, then starts an AssetLoader thread and, on the
 * same update, loads backgrounds and sounds itself and derives the board geometry. Once its own
 * loads are done and the thread has set readyToSwitch, it switches to MainMenuScene. Until then,
 * present paints only a white rectangle. threadStarted and assetsLoaded make each step run just
 * once across repeated updates.
 */
package pack.balloonsplasher;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.Sound;

public class LoadingScene extends Screen{
	int frameCount;
	boolean assetsLoaded;
	boolean readyToSwitch;
	boolean threadStarted;
	
	public LoadingScene(){
		this.frameCount = 0;
	}
	
	@Override
	public void update(float deltaTime){		
		// The first two calls only count, so loading begins on the third update.
		if(this.frameCount < 2){
			this.frameCount++;
		}else{
			if(!this.threadStarted){
				(new AssetLoader(this)).start();
				this.threadStarted = true;
			}
			if(!this.assetsLoaded){
				Graphics graphics = game.getGraphics();				
				GameAssets.cellWidth = 350 / GameAssets.columnCount;
				GameAssets.rowHeight = (int)(GameAssets.cellWidth*1.3);
				GameAssets.maxRows = 390/GameAssets.cellWidth;				
				for(int i=0;i<4;i++){
					GameAssets.backgroundImages[i] = graphics.newImage("bgs" + (i+1) + ".jpg", 360, 600);
				}
				GameAssets.backgroundImage = graphics.newImage("bgm2.jpg", 360, 600);
				GameAssets.menuBalloonImage = graphics.newImage("menuballoon.png", 360, 600);
				GameAssets.settingsBackground = graphics.newImage("settingbg.png", 360, 600);
				GameAssets.loadingImage = graphics.newImage("loadingpg.png", 360, 600);
				GameAssets.pokeSound = this.loadSound("poke2");
				GameAssets.clickOnSound = this.loadSound("clickon");
				GameAssets.clickReleaseSound = this.loadSound("clickrelease");
				GameAssets.highScoresSound = this.loadSound("highs");
				GameAssets.unlockSound = this.loadSound("unlock");
				GameAssets.setSound = this.loadSound("set");								
				this.assetsLoaded = true;
			}
			// The loader thread finishes on its own schedule, so the switch may come on a later
			// update than the one that loaded these assets.
			if(this.assetsLoaded){
				if(this.readyToSwitch){
					game.setScreen(new MainMenuScene());
				}
			}
		}
 	}

	@Override
 	public void present(float deltaTime){
 		Graphics graphics = game.getGraphics();
 		graphics.drawRect(0,0,400,700, 0xffffffff);
 	}
 	
 	/**
 	 * Appends .mp3 to the given name and asks the framework's audio for the sound.
 	 */
 	public Sound loadSound(String name){
 		return game.getAudio().newSound(name+".mp3");
 	}

	@Override
	public void pause(){
	}

	@Override
	public void resume(){
	}

	@Override
	public void dispose(){
	}

	@Override
	public void backButton(){
	}

}
