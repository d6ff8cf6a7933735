package pack.balloonsplasher;

import java.io.File;

import com.game.framework.Game;
import com.game.framework.Screen;

/**
 * The launcher activity; the game starts on the splash screen.
 */
public class MainActivity extends Game {

	@Override
	public Screen getStartScreen(){
		return new SplashScene();
	}

	@Override
	public File getSaveFile(){
		// A file in the app's private files directory, named by saveDataName.
		return this.getFileStreamPath(GameAssets.saveDataName);
	}
}
