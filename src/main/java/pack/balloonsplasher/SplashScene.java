/*
 * Entry screen that draws nothing and hands off to LoadingScene on its first update.
 */
package pack.balloonsplasher;

import com.game.framework.Screen;

public class SplashScene extends Screen{

	@Override
	public void update(float deltaTime) {
		game.getGraphics();
		game.setScreen(new LoadingScene());
	}

	@Override
	public void present(float deltaTime) {
	}

	@Override
	public void backButton() {
	}

}
