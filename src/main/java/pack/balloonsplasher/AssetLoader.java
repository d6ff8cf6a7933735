/*
 * Loads the second batch of images on a background thread that LoadingScene starts, fills static
 * slots in GameAssets, and then sets the scene's readyToSwitch flag, which the scene polls before
 * it opens the main menu. Most images are cut from sprite sheets with newImageRegion, which takes
 * a sheet rectangle given by two corners and then a target size. The digit strips show this: digit
 * i spans x i*25 to (i+1)*25. The flag is set only as the final step, so every slot below is
 * filled before the scene can switch.
 */
package pack.balloonsplasher;

import com.game.framework.Graphics;

public class AssetLoader extends Thread{
	final LoadingScene scene;
	
	public AssetLoader(LoadingScene scene){
		this.scene = scene;
	}
	
	public void run(){
		// Skips all loading if the scene has already been told it can switch.
		if(!this.scene.readyToSwitch){
			int i=0;
			Graphics graphics = LoadingScene.game.getGraphics();
			// Digit i comes from its own file, and its wide variant is the i-th 25-pixel strip of
			// wnums.png; for i = 3 that strip is x 75 to 100. The loop runs for digitImages' 10
			// slots, so it fills wideDigitImages 0 to 9 only.
			for(i=0;i<GameAssets.digitImages.length;i++){
				GameAssets.digitImages[i] = graphics.newImage("n" + (i) + ".png", 14, 22);
				GameAssets.wideDigitImages[i] = graphics.newImageRegion("wnums.png", i*25, 0, (i+1)*25, 36, 16, 20);
			}
			// Slot 10 lies past the loop and gets its own image, which OptionsScene needs when
			// columnCount is 10.
			GameAssets.wideDigitImages[10] = graphics.newImage("w10.png", 29, 20);
			GameAssets.plusImage = graphics.newImage("plus.png", 16, 16);
			// The plus/minus sheet holds four states side by side: plus normal, plus pressed,
			// minus normal, minus pressed.
			GameAssets.plusNormal = graphics.newImageRegion("wplusmin.png", 0,0,39,36,24,24);
			GameAssets.plusPressed = graphics.newImageRegion("wplusmin.png", 39,0,78,36,24,24);
			GameAssets.minusNormal = graphics.newImageRegion("wplusmin.png", 78,0,111,36,24,24);
			GameAssets.minusPressed = graphics.newImageRegion("wplusmin.png", 111,0,144,36,24,24);
			// Option sprite i is the 51-pixel-high band of woptions.png from y i*51 to (i+1)*51,
			// so the nine bands cover y 0 to 459.
			for(i=0;i<GameAssets.optionSprites.length;i++){
				GameAssets.optionSprites[i] = graphics.newImageRegion("woptions.png", 0, i*51, 195, (i+1)*51, 100,38);
			}
			// The first four bands also get named aliases, which OptionItem draws as on/off
			// indicators; bands 4 to 8 are chosen through optionSpriteIndex.
			GameAssets.optionSprite0 = GameAssets.optionSprites[0];
			GameAssets.optionSprite1 = GameAssets.optionSprites[1];
			GameAssets.optionSprite2 = GameAssets.optionSprites[2];
			GameAssets.optionSprite3 = GameAssets.optionSprites[3];
			GameAssets.buttonBlack = graphics.newImage("btblack.png", 100, 48);
			GameAssets.buttonBlue = graphics.newImage("btblue.png", 100, 48);
			GameAssets.saveDataName = "savedata1";
			GameAssets.resundoTopLeft = graphics.newImageRegion("resundo.png",0,0,372,104,130,40);
			GameAssets.resundoTopRight = graphics.newImageRegion("resundo.png",372,0,744,104,130,40);
			GameAssets.resundoBottomLeft = graphics.newImageRegion("resundo.png",0,104,372,208,130,40);
			GameAssets.resundoBottomRight = graphics.newImageRegion("resundo.png",372,104,744,208,130,40);
			GameAssets.highImage = graphics.newImage("high.png", 85, 23);
			GameAssets.scoreImage = graphics.newImage("score.png", 65, 20);
			GameAssets.gameEndImage = graphics.newImage("gameend.png", 285, 155);
			GameAssets.newGameImage = graphics.newImage("newgame.png", 120, 40);
			GameAssets.endMenuImage = graphics.newImage("endmenu.png", 120, 40);
			GameAssets.newRecordImage = graphics.newImage("newrecord.png", 93, 45);
			GameAssets.savePerfectName = "saveperfect";
			GameAssets.saveMassiveName = "savemassive";
			GameAssets.saveBreakthruName = "savebreakthru";
			// Every option toggle is reset to on each time this loader runs.
			for(i=0;i<GameAssets.optionToggles.length;i++){
				GameAssets.optionToggles[i] = true;
			}			
			// The square-button sheet has normal states in its left half and pressed states in its
			// right half, in four 108-pixel rows. The fourth row is scaled to 180 by 50 instead of
			// 200 by 60.
			GameAssets.squareNormal1 = graphics.newImageRegion("squarenu3.png",0,0,378,108,200,60);
			GameAssets.squareNormal2 = graphics.newImageRegion("squarenu3.png",0,108,378,216,200,60);
			GameAssets.squareNormal3 = graphics.newImageRegion("squarenu3.png",0,216,378,324,200,60);
			GameAssets.squareNormal4 = graphics.newImageRegion("squarenu3.png",0,324,378,432,180,50);
			GameAssets.squarePressed1 = graphics.newImageRegion("squarenu3.png",378,0,757,108,200,60);
			GameAssets.squarePressed2 = graphics.newImageRegion("squarenu3.png",378,108,757,216,200,60);
			GameAssets.squarePressed3 = graphics.newImageRegion("squarenu3.png",378,216,757,324,200,60);
			GameAssets.squarePressed4 = graphics.newImageRegion("squarenu3.png",378,324,757,432,180,50);
			this.scene.readyToSwitch = true;
		}
	}
}
