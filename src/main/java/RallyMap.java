/**
 * RALLY Map
 * コースのマップ。 プレイ画面左上のマップ座標（スクロール）を持つ。
 * マップデータは無い。
 */
class RallyMap{

	//-----------------------
	//メンバ変数
	//-----------------------
	private int scrollX = 0;
	private int scrollY = 0;

	//-----------------------
	//メソッド群
	//-----------------------
	int getScrollX(){
		return scrollX;
	}
	int getScrollY(){
		return scrollY;
	}

	//スクロール　dx,dy:移動量
	void scroll( int dx, int dy ){
		// There are no bounds, so the scroll may go negative; a diagonal key gives (±4, ±4) a
		// frame.
		scrollX += dx;
		scrollY += dy;
	}
}
