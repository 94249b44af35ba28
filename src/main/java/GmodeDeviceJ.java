/*
 * Runs vibration timing on a polling thread and offers static helpers for the backlight and key
 * state, all through one shared DeviceControl. Callers queue milliseconds with setVibration. run
 * takes the queued total, clamps it to 200–500 ms and keeps device 4 on until that time passes. It
 * then either takes a newer request without switching off, or switches off, pauses 500 ms and
 * turns the backlight back on if backLightSw is set. setVibration and run's synchronized blocks
 * share the class lock.
 */
import com.gcjsp.v10.system.device.DeviceControl;

/**
 * デバイス制御
 * 
 * バイブ・　バックライト・　キーボード　が対象
 * 
 */
class GmodeDeviceJ extends Thread{

	// ----------------------
	// メンバ変数
	 private static boolean backLightSw = false;

	// ----------------------
	// 定数
	private final int VIB_TIME_MIN = 200;
	private final int VIB_TIME_MAX = 500;
	private final int VIB_SLEEP_TIME = 500;
	private static int vibTime = 0;
	private static volatile int vibTimeAdd = 0;
	private static final DeviceControl devCon = DeviceControl.getDefaultDeviceControl();

	// デバイス種別: 4=バイブ, 5=バックライト, 3=キーボード

	public GmodeDeviceJ(boolean backLight){
		vibTime = 0;
		vibTimeAdd = 0;
		setBackLight(backLight);
	}

	public void run(){
		// Any exception, including an interrupt during the sleep, ends the thread silently.
		try{
			long vibTimeStart = 0;
			boolean vibTimeOn = (vibTimeAdd != 0);
			if (vibTimeOn){
				devCon.setDeviceActive(4, true);
				synchronized(GmodeDeviceJ.class){
					vibTime = vibTimeAdd;
					// Example: calls of 100 and 50 queue 150, which becomes 200; a queued 800
					// becomes 500, and the excess is dropped when vibTimeAdd is zeroed.
					vibTime = Math.max(vibTime, VIB_TIME_MIN);
					vibTime = Math.min(vibTime, VIB_TIME_MAX);
					vibTimeAdd = 0;
				}
				vibTimeStart = System.currentTimeMillis();
			}
			while(true){
				if (vibTimeOn){
					// バイブ作動中
					if (vibTime + vibTimeStart > System.currentTimeMillis()){
						//開始時間＋振動時間 が現在時刻を越えていたら、まだ振動は止めない。
						Thread.yield();
						continue;
					}
					//設定時間満了の為、振動を停止。
					synchronized(GmodeDeviceJ.class){
						//止める前に、追加依頼を受け付けている可能性があるので、
						//synchronizedにて変数アクセス。
						if (vibTimeAdd > 0){
							vibTime = vibTimeAdd;
							vibTime = Math.max(vibTime, VIB_TIME_MIN);
							vibTime = Math.min(vibTime, VIB_TIME_MAX);
							vibTimeAdd = 0;
							vibTimeStart = System.currentTimeMillis();
							continue; //振動を続ける為
						}else{
							vibTime = 0;
						}
					}
					// stopVibration zeroes vibTime, so the loop treats the period as expired on
					// its next check and comes here to switch off and pause.
					devCon.setDeviceActive(4, false);
					Thread.sleep(VIB_SLEEP_TIME);

					if(backLightSw){
						devCon.setDeviceActive(5, true);
					}
				}else{
					Thread.yield();
				}
				vibTimeOn = (vibTimeAdd != 0);
				if (vibTimeOn){
					devCon.setDeviceActive(4, true);
					synchronized(GmodeDeviceJ.class){
						vibTime = vibTimeAdd;
						vibTime = Math.max(vibTime, VIB_TIME_MIN);
						vibTime = Math.min(vibTime, VIB_TIME_MAX);
						vibTimeAdd = 0;
					}
					vibTimeStart = System.currentTimeMillis();
				}
			}
		}catch(Exception e){
		}
	}

	/**
	 * バイブ動作
	 * 振動時間を設定します。　この関数の動作は、スレッド非同期動作です。
	 * 既に振動設定している時間の後に　引数の時間を追加し、その後に振動します。
	 *
	 * @param time 振動させたい時間msec
	 */
	 public static synchronized void setVibration(int time){
		vibTimeAdd += time;
	}

	 /**
	 * 振動動作、即停止
	 *
	 */
	public static void stopVibration(){
		vibTime = 0;
		vibTimeAdd = 0;
		devCon.setDeviceActive(4, false);
	}

	 /**
	 * バックライト点灯設定
	 *
	 * @param backLight 点灯するならtrue、消灯は false
	 */
	 public static void setBackLight(boolean backLight){
		backLightSw = backLight;
		devCon.setDeviceActive(5, backLight);
	}

	/**
	 * デバイスの押下キー情報を取得します。
	 * デバイスの押されているキー情報がintでかえります。
	 *
	 * @return 入力された押下キー情報
	 */
	public static  int getKeyState(){
		return devCon.getDeviceState(3);
	}
}
