/*
 * A floating "+N" score shown where a touch happened. showAt splits score into digits and keeps
 * the position on screen, draw renders a plus sign followed by digit images, and fade moves the
 * display up one pixel per call. Once it is more than 50 pixels above where it appeared, fade
 * hides it.
 */
package pack.balloonsplasher;

import java.util.ArrayList;
import java.util.Collections;

import com.game.framework.Graphics;
import com.game.framework.JRectangle;
import com.game.framework.TouchEvent;

public class ScoreDisplay {
	final BalloonGame game;
	boolean visible;
	int score;
	int x;
	int y;
	int anchorX;
	int anchorY;
	JRectangle bounds;
	ArrayList<Integer> digits;
	
	public ScoreDisplay(BalloonGame game){
		this.game = game;
		this.score = 0;
		this.x = 0;
		this.y = 0;
		this.anchorX = 0;
		this.anchorY = 0;
		this.bounds = new JRectangle(0,0,0,0);
		this.digits = new ArrayList<>();
	}
	
	void fade(){
		if(this.visible){
			this.y--;
			if(this.y < this.anchorY-50){
				this.visible = false;
			}
		}
	}
	
	/**
	 * Collects digits least significant first, then reverses them: 305 gives 5, 0, 3 and then 3,
	 * 0, 5. Zero or a negative number gives an empty list, so only the plus sign is drawn.
	 */
	void toDigits(int number,ArrayList<Integer> digits){
		digits.clear();		
		while(number>0){
			digits.add(number%10);
			number /= 10;
		}
		Collections.reverse(digits);
	}
	
	void draw(Graphics d){
		if(this.visible){
			this.drawDigits(d, this.digits);
		}
	}
	
	void drawDigits(Graphics d,ArrayList<Integer> digits){
		d.drawImage(GameAssets.plusImage, this.x-20, this.y-45);
		for(int i=0;i<digits.size();i++){
			d.drawImage(GameAssets.digitImages[digits.get(i)], this.x+i*14, this.y-50);
		}
	}
	
	void showAt(TouchEvent e){
		this.toDigits(score, this.digits);
		this.x = e.x;
		this.anchorX = e.x;
		this.y = e.y;
		this.anchorY = e.y;
		// Keeps the plus sign, drawn 20 pixels left of x, at least 10 pixels in, so any x below 30
		// becomes 30. It also keeps the 14-pixel-wide digits ending by 350: a 3-digit score at x
		// 340 moves to 308.
		if(this.x-20 < 10){
			this.x=30;
		}
		if(this.x+this.digits.size()*14 > 350){
			this.x = 350 - this.digits.size()*14;
		}
		this.visible = true;
	}
}
