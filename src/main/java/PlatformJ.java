/*
 * Measures the display once through a throwaway Canvas and stores static sizes and offsets that
 * the drawing code uses to centre a 120 by 130 area. It also sets a soft-key count of 1 or 2,
 * chosen from the Platform system property.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * 実機の違いの吸収
 */
public class PlatformJ{
	static final String Language = "HONG";
	static final String Area = "HONG";
	static int vScreenW;
	static int vScreenH;
	static int vOffsetW;
	static int vOffsetH;
	static int softKeyNum; // 2:softkey 2	1:softkey 1
	static String machineName;

    private static final String[] exceptPlatform = {
		"X68000CompactXVI",
    };
	private static final int DEF_SCRN_W = 120;
	static final int DEF_SCRN_H = 130;
	private static final int DEF_SCRN_H_MAX = 130;

	/**
	 * コンストラクタ
	 */
	PlatformJ(){
		getPlatformID();
	}
	
	/**
	 * プラットフォームIDを取得
	 */
	static void getPlatformID(){
		Canvas testCanvas = new Canvas(){protected void paint(Graphics g){}};
		vScreenW = testCanvas.getWidth();
		vScreenH = testCanvas.getHeight();
		testCanvas = null;
		System.gc();
		// Example: a 240 by 268 screen gives vOffsetW 60 and vOffsetH 69.
		vOffsetW = (vScreenW - DEF_SCRN_W)/2;
		if ( vScreenH > DEF_SCRN_H ){
			vOffsetH = (vScreenH - DEF_SCRN_H)/2;
		}else{
			vOffsetH = 0;
		}
		softKeyNum = 2;
		machineName = System.getProperty("Platform");
		for (int i = 0; i < exceptPlatform.length; i++) {
			if (machineName.indexOf(exceptPlatform[i]) >= 0) {
				softKeyNum = 1;
				break;
			}
		}
	}
 }
