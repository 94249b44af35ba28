/*
 * Runs the game loop on a SpriteCanvas. run() first builds the map and then the effects, counting
 * each as one load step whose forced repaint shows the logo's progress. It then sets loaded and
 * ticks every FRAME_TIME ms: unless paused, it reads the keys into move(), advances the effects
 * and asks for a repaint. interrupted is volatile, so a change made by interruptApp or restartApp
 * on another thread is seen by the loop.
 */
import com.gcjsp.v10.graphics.sprite.SpriteCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * RALLY Main
 * キャンバスとメインループ（グラフィックエンジン）
 */
class RallyMain extends SpriteCanvas implements Runnable, RallyData{

	//-----------------------
	//メンバ変数
	//-----------------------
	RallyMap map = null;
	private int loadCnt = 0;
	private boolean loaded = false;
	private volatile boolean interrupted = false;

	//-----------------------
	//メソッド群
	//-----------------------

	//	メインループ
	public void run(){
		try{
			//ロード
			map = new RallyMap();
			loadStep();
			new RallyEffect(this);
			loadStep();
			// Set only after both steps, so paint() never calls RallyEffect.draw before the
			// RallyEffect constructor has run.
			loaded = true;

			while(true){
				// While paused the loop keeps sleeping instead of ending, so restartApp resumes it
				// at the next frame.
				if(!interrupted){
					move(GmodeDeviceJ.getKeyState());
					RallyEffect.main();
					repaint();
				}
				Thread.sleep(FRAME_TIME);
			}
		}catch(InterruptedException e){
		}
	}

	//ロード進捗を数えて、ロゴを描かせる
	private void loadStep() throws InterruptedException{
		loadCnt++;
		repaint();
		// serviceRepaints paints the logo with the new count before the next load step starts.
		serviceRepaints();
		Thread.sleep(FRAME_TIME);
	}

	//車の移動。 車はプレイ画面中央のまま、マップがスクロールする。
	private void move(int key){
		int dx = 0, dy = 0;
		if( (key & JKEY_UP) != 0 ) dy -= CAR_SPEED;
		if( (key & JKEY_DOWN) != 0 ) dy += CAR_SPEED;
		if( (key & JKEY_LEFT) != 0 ) dx -= CAR_SPEED;
		if( (key & JKEY_RIGHT) != 0 ) dx += CAR_SPEED;
		// Opposite keys held together cancel to zero and, like no key at all, scroll nothing and
		// leave no dust.
		if( dx == 0 && dy == 0 ) return;

		// Scrolling first puts the dust at the car's new map position, which is the scroll plus
		// (60, 64).
		map.scroll(dx, dy);
		//車のマップ位置に砂煙
		RallyEffect.create(RallyEffect.FX_DUST, map.getScrollX() + AREA_W/2, map.getScrollY() + AREA_H/2);
	}

	//一時停止
	void interruptApp(){
		interrupted = true;
	}

	//再開
	void restartApp(){
		interrupted = false;
	}

	protected void paint(Graphics g){
		if(!loaded){
			GmodeLogo2.draw(g, loadCnt, LOAD_STEP);
			return;
		}
		GmodeLogo2.clear2(g, this);
		RallyEffect.draw(g);
		drawFrameBuffer(PlatformJ.vOffsetW, PlatformJ.vOffsetH);
	}
}
