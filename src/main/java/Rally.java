/*
 * MIDlet that measures the platform before building the RallyMain canvas, then shows the canvas
 * and runs it on its own thread. pauseApp marks the logo for repaint and interrupts the game;
 * startApp restarts it only after such a pause.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**	
 * アプリ部分
 */
public class Rally extends MIDlet {

	//---------------------------
	//メンバ変数
	//---------------------------

	private RallyMain gCanv = null;
	private boolean pausedFlg = false;

	//---------------------------
	//メソッド群
	//---------------------------

	//MIDlet コンストラクタ
	public Rally()
	{
		PlatformJ.getPlatformID();

		gCanv = new RallyMain();
		Display.getDisplay(this).setCurrent(gCanv);
		new Thread(gCanv).start();
	}

	public void startApp(){
		Display.getDisplay(this).setCurrent(gCanv);
		//レジュームっぽい挙動があるのでやらんと流石にOUT

		if (pausedFlg){
			GmodeLogo2.resume();
			pausedFlg = false;
			//フラグを下して再開させる。
			gCanv.restartApp();
		}
	}

	public void pauseApp(){
		GmodeLogo2.resume();
		pausedFlg = true;
		gCanv.interruptApp(); //一時停止指示。
	}

	public void destroyApp(boolean cond){
		
	}
	
}
