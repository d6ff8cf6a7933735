/*
 * Options screen. It builds eleven OptionItems: a back button, six toggle or cycle buttons, and
 * four plus/minus buttons. Every touch down, up and drag is relayed to all of them. present draws
 * the backgrounds, two black frames behind the color and column counters, each item, and finally
 * the current colorCount and columnCount as wide digit images.
 */
package pack.balloonsplasher;

import android.graphics.Paint;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

public class OptionsScene extends Screen{
	OptionItem[] items = new OptionItem[11];
	Paint valuePaint;
	Paint titlePaint;
	
	public OptionsScene(){		
		this.initialize();
		Graphics graphics = game.getGraphics();
		graphics.clear(0xff000000);
		this.valuePaint = graphics.newPaint(14,0xffffff00);
		this.titlePaint = graphics.newPaint(20,0xff000000);
	}
	
	@Override
	public void touchDown(TouchEvent e){		
		for(int i=0;i<this.items.length;i++){
			this.items[i].onPress(e);
		}
	}

	@Override
	public void tick(){
	}

	@Override
	public void present(float deltaTime){
		Graphics graphics = game.getGraphics();
		graphics.drawRect(0, 0, 400, 600, 0xff000000);
		graphics.drawImage(GameAssets.backgroundImage, 0,0);
		graphics.drawImage(GameAssets.settingsBackground, 0,0);
		graphics.drawImage(GameAssets.buttonBlack, 222, 111);
		graphics.drawImage(GameAssets.buttonBlack, 222, 159);
		for(int i=0;i<this.items.length;i++){
			this.items[i].draw(graphics);
		}
		// colorCount and columnCount index wideDigitImages directly, so they must stay within 0 to
		// 10; OptionItem's limits of 3 to 6 and 6 to 10 keep them there.
		graphics.drawImage(GameAssets.wideDigitImages[GameAssets.colorCount], 260, 124);		
		graphics.drawImage(GameAssets.wideDigitImages[GameAssets.columnCount], 260, 172);
	}

	@Override
	public void touchUp(TouchEvent e){
		for(int i=0;i<this.items.length;i++){
			this.items[i].onRelease(e);
		}
	}

	@Override
	public void touchDragged(TouchEvent e){
		for(int i=0;i<this.items.length;i++){
			this.items[i].onDragOut(e);
		}
	}

	@Override
	public void backButton(){
	}
	
	public void initialize(){
		this.items[0] = new OptionItem(this,85,520,GameAssets.squareNormal4,GameAssets.squarePressed4,99);
		for(int i=1;i<7;i++){
			// Rows step by 48.5 pixels, truncated: item 1 is at y 208, item 2 at 257, item 3 at
			// 305, and item 6 at 451.
			this.items[i] = new OptionItem(this,222,(int)(160 + i*48.5),GameAssets.buttonBlack,GameAssets.buttonBlue,i);
			
		}
		//plus/minus options
		this.items[7] = new OptionItem(this,231,118,GameAssets.minusNormal,GameAssets.minusPressed,-1);
		this.items[8] = new OptionItem(this,290,122,GameAssets.plusNormal,GameAssets.plusPressed,-2);
		this.items[9] = new OptionItem(this,231,166,GameAssets.minusNormal,GameAssets.minusPressed,-3);
		this.items[10] = new OptionItem(this,290,170,GameAssets.plusNormal,GameAssets.plusPressed,-4);
	}
	
	
}
