/*
 * Keeps up to ten short sprite effects in static slot arrays. create fills the first free slot, or
 * drops the effect if all ten are busy. main advances each active counter. draw paints each active
 * effect relative to the map scroll and frees its slot once the counter reaches the effect's
 * duration. The constructor must run before draw, because draw reads the map and RallyMain it
 * stores.
 */
import javax.microedition.lcdui.Graphics;

/**	
 * RALLY Effect
 */
class RallyEffect implements RallyData{

	//-----------------------
	//メンバ変数
	//-----------------------
	
	// effect kind
	static final int FX_SMOKE = 0;
	static final int FX_DUST  = 1;
	static final int FX_MAT   = 2;
	static final int FX_GRASS = 3;

	// effect format data
	private static final int FX_SUU = 10;
	/**
	 * Marks a free slot; kind values index sprCmdSet rows, so only 0 to 3 are usable kinds.
	 */
	private static final int FX_NONE = 65535;

	//fxKind[i]が表示されていない時はFX_NONE
	private static int[] fxKind = new int[FX_SUU];
	private static int[] fxCnt = new int[FX_SUU];
	private static int[] fxPosX = new int[FX_SUU];
	private static int[] fxPosY = new int[FX_SUU];
	
	//-----------------------
	//定数
	//-----------------------
	private static final short[] sprCmd = {
		0x1000, 0x1001,0x1010,0x1011,
		0x1002, 0x1003,0x1012,0x1013,
		0x1004, 0x1005,0x1014,0x1015,
		0x1006, 0x1007,0x1016,0x1017,
	};
	//[]ひとつが、　１エフェクトの設計のまとまり
	private static final byte[][] sprCmdSet = {
		//[0][1]=エフェクト出す位置のxy座標差分、[2]表示時間、[3]〜sprCmdのidx,x,yの組
		//スモーク
		{ -8, -8, 6,0,    0,0,1,8, 0,2,0,8, 3,8,8 },
		//ダスト
		{ -8, -8, 10,4,   0,0,5,8, 0,6,0,8, 7,8,8 },
		//マット
		{ -8, -8, 8,8,    0,0,9,8, 0,10,0,8, 11,8,8 },
		//グラス
		{ -8, -8, 6,12,    0,0,13,8, 0,4*3+2,0,8, 4*3+3,8,8 },
	};

	//-----------------------
	//メソッド群
	//-----------------------
	private static RallyMap map = null;
	private static RallyMain sys = null;

	//	コンストラクタ
	//	<parm>sys RallyMainの参照（グラフィックエンジン）</parm>
	public RallyEffect(RallyMain sys){
		//RallyMainを受け取る。
		RallyEffect.sys = sys;
		map = sys.map;
		init();
	}

	//初期化ルーチン
	void init(){
		for( int i=0; i<FX_SUU; i++ ){
			fxKind[i] = FX_NONE;
		}
	}
	//エフェクト作成ルーチン
	//kind:エフェクトの種類、x,y:設定位置
	static void create( int kind, int x, int y ){
		for( int i=0; i<FX_SUU; i++ ){
			if( fxKind[i] != FX_NONE ) continue;

			fxKind[i] = kind;
			fxCnt[i] = 0;
			fxPosX[i] = x;
			fxPosY[i] = y;
			break;
		}
	}
	//	エフェクトメインルーチン
	static void main(){
		for( int i=0; i<FX_SUU; i++ ){
			if (fxKind[i] == FX_NONE) continue;

			fxCnt[i]++;
		}
	}

	//	エフェクト描画ルーチン
	static void draw(Graphics g){
		for( int i=0; i<FX_SUU; i++ ){
			if (fxKind[i] == FX_NONE) continue;

			
			byte[] cmd = sprCmdSet[fxKind[i]];
			int px = fxPosX[i] + cmd[0] - map.getScrollX();
			int py = fxPosY[i] + cmd[1] - map.getScrollY();
			// After the three header bytes, the row is read as (sprCmd index, dx, dy) triples;
			// smoke places four tiles at (0,0), (8,0), (0,8) and (8,8).
			int idx = 3;
			while(idx < cmd.length){
				drawSprite(sprCmd[cmd[idx++]], px + cmd[idx++], py + cmd[idx++]);
			}
			
			// The slot is freed only after drawing, so an effect is still shown on the frame its
			// counter reaches the duration, e.g. smoke at count 6.
			if( fxCnt[i] >= cmd[2] ){
				fxKind[i] = FX_NONE;
			}

		}
	}
	
	private static void drawSprite(final short spr, final int x, final int y){
		// Skips sprites lying wholly outside the play area, treating each as 8 by 8 pixels.
		if( 0 < x+8 && x < AREA_W &&
			0 < y+8 && y < AREA_H
		) sys.drawSpriteChar(spr, (short)x, (short)y);
	}

}
