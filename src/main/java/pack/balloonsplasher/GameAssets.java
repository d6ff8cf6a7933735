/*
 * Static storage shared by every scene. It holds images and sounds filled by LoadingScene,
 * AssetLoader and MainMenuScene, save-name strings, board geometry and the player's option
 * settings. Beyond the array sizes and a few defaults, nothing is set here, so any slot read
 * before its loader has run is null.
 */
package pack.balloonsplasher;

import com.game.framework.Image;
import com.game.framework.Sound;

public class GameAssets {
	public static String[] balloonColorNames = new String[]{
		"sred2","sblue2","sorange2",
		"sgreen2","spurple2","syellow2"
	};
	/**
	 * Six balloon colors, cut from new9.png by MainMenuScene; colorCount decides how many of them
	 * a board uses.
	 */
	public static Image[] balloonImages = new Image[6];
	public static Image backgroundImage;
	public static Image[] digitImages = new Image[10];
	/**
	 * Eleven slots, so index 10 exists for a column count of 10.
	 */
	public static Image[] wideDigitImages = new Image[11];
	/**
	 * LoadingScene fills indexes 0 to 3 of these nine slots.
	 */
	public static Image[] backgroundImages = new Image[9];
	public static Image menuBalloonImage;
	public static Image settingsBackground;
	public static Image resundoBottomLeft;
	public static Image resundoTopLeft;
	public static Image resundoBottomRight;
	public static Image resundoTopRight;
	
	public static Image highImage;
	public static Image scoreImage;
	public static Image gameEndImage;
	public static Image newGameImage;
	public static Image endMenuImage;
	public static Image newRecordImage;
	
	public static Image squareNormal1;
	public static Image squareNormal2;
	public static Image squareNormal3;
	public static Image squareNormal4;
	public static Image squarePressed1;
	public static Image squarePressed2;
	public static Image squarePressed3;
	public static Image squarePressed4;
	
	public static String[] saveOnFiles = new String[]{"savedataon3","savedataon4","savedataon5","savedataon6"};
	public static String[] saveOffFiles = new String[]{"savedataoff3","savedataoff4","savedataoff5","savedataoff6"};
	public static String saveDataName;
	public static String savePerfectName;
	public static String saveMassiveName;
	public static String saveBreakthruName;
	
	public static int savedHighScore;
	/**
	 * All three values are derived from columnCount: cellWidth is 350 / columnCount, rowHeight is
	 * cellWidth*1.3 truncated, and maxRows is 390 / cellWidth. For 9 columns these are 38, 49 and
	 * 10.
	 */
	public static int cellWidth;
	public static int rowHeight;
	public static int maxRows;
	public static int level = 1;
	public static int[] scoreSlots = new int[4];
	public static int[] scoreSlotFlags = new int[4];
	/**
	 * The options screen keeps colorCount between 3 and 6 and columnCount between 6 and 10.
	 */
	public static int colorCount = 4;
	public static int columnCount = 9;	
	public static boolean showLoading;
	public static int loadingTimer = 0;	
	public static boolean loadingFinished;
	public static Image loadingImage;
	
	public static Sound pokeSound;
	public static Sound unlockSound;
	public static Sound highScoresSound;
	public static Sound clickOnSound;
	public static Sound clickReleaseSound;
	public static Sound setSound;	
	
	/**
	 * Index into optionSprites shown by the sixth option item; it cycles from 4 to 8.
	 */
	public static int optionSpriteIndex = 4;
	public static Image plusImage;
	public static Image plusNormal;
	public static Image plusPressed;
	public static Image minusNormal;
	public static Image minusPressed;
	public static Image optionSprite0;
	public static Image optionSprite1;
	public static Image optionSprite2;
	public static Image optionSprite3;
	public static Image buttonBlack;
	public static Image buttonBlue;
	public static Image[] optionSprites = new Image[9];
	/**
	 * Indexes 1 to 5 are toggled on the options screen: index 1 flips the board vertically, and
	 * index 5 turns on sliding animation.
	 */
	public static boolean[] optionToggles = new boolean[6];	
}
