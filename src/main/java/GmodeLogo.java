/*
 * Draws a loading screen: a black background with horizontal stripe bands, two bitmaps unpacked
 * from run-length byte tables, and a progress bar below them. All state is static. init must set
 * the centre and a non-zero maximum before draw, because the bar divides by maxProgressCount. draw
 * paints the logo once and paints the bar only while drawnProgressBar is false. countUp marks the
 * bar dirty, and resume marks both dirty so the next draw repaints everything.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Gmode ロゴ
 * Gmodeのロゴと、進行状況インディケータを表示します。 
 */
public class GmodeLogo {
	/**
	 * Row-encoded run lengths read by drawLogoSub: -1 ends a row, and 0 forces the next run to be
	 * a gap.
	 */
	final static byte[] GmodeLogoMap = {
		0,7,15,47
		,4,15,-1
		,0,5,17,47
		,4,15,-1
		,0,3,19,47
		,4,15,-1
		,0,2
		,9,16,4
		,2,3,2,3,7,5,9,5
		,2,4,4,6,5,-1
		,0,1
		,8,18,4
		,1,4,1,5,4,9,5,8
		,1,4,2,9,4,-1
		,0,1
		,7,19,16
		,2,11,3,14,1,12,2,-1
		,7,5,9,1
		,4,1,16,1
		,5,3,5,2,5,3,6,1,4,4,5,1,-1
		,7,5,9,1
		,4,1,5,1,4,2,4,1,4,5,4,1,5,5,4,1,4,6,4,1,-1
		,7,5,9,1
		,4,1,4,2,3,3,4,1,4,5,4,1,5,5,4,1,14,1,-1
		,8,19,4
		,2,3,3,4,1,4,5,4,1,5,5,4,1,14,1,-1
		,0,1
		,8,7,5,5,5
		,2,3,3,4,1,4,5,4,1,5,5,4,1,4,11,-1
		,0,2
		,19,5,4,2,4,2,4,2,5,3,4,2,6,3,5,1,5,5,4,1,-1
		,0,3
		,18,5,4,2,4,2,4,3,11,2,14,2,12,2,-1
		,0,5
		,16,5,4,2,4,2,4,4,9,4,13,3,10,3,-1
		,0,8
		,13,5,4,2,4,2,4,6,5,8,6,1,4,4,8,4,-1
	};
	
	final static byte[] NowLoadingMap = {
		0,1
		,5,2,4,2,1,5
		,1,1,6,3,2,6,4,3,4,2,5,2,2,1,2,2,2,2,5,13,-1
		,2,5
		,2,2,2,1,2,3,2,1,2,7,2,5,2,2,2,1,2,2,2,1,2,2,2,1,2,1,2,2,2,1,2,17,-1
		,2,1
		,3,1,2,2,2,1,3,1,3,1,6,3,2,5,2,2,2,1,2,2,2,1,2,2,2,1,2,1,3,1,2,1,2,1,3,13,-1
		,2,2
		,2,1,6,1,2,1,1,1,2,1,2,7,2,5,2,2,2,1,6,1,2,2,2,1,2,1,2,1,3,1,2,2,2,13,-1
		,2,2
		,2,1,2,2,2,1,2,3,2,1,2,7,2,5,2,2,2,1,2,2,2,1,2,2,2,1,2,1,2,2,2,1,2,2,2,2,2,1,2,1,2,3,-1
	,0,1
		,4,2,2,2,2,1,2,3,2,1,6,3,6,2,4,2,2,2,2,1,5,2,2,1,2,2,2,2,4,3,2,1,2,1,2,3,-1
	};
	
    /**
     * Half the screen size; the drawing code doubles these back to cover the full width and
     * height.
     */
    static int screenCenterX, screenCenterY;
	static int maxProgressCount, nowProgressCount;
	static boolean drawnLogo, drawnProgressBar;
	
	GmodeLogo(){}
	
	/**
	 * GmodeLogoの初期化を行います。
	 * <br>
	 * 予め進捗の最大値を引数で渡す必要があります。
	 * @param canvas 描画面
	 * @param maxProgressCount 進捗の最大値
	 */
	static void init(Canvas canvas,int maxProgressCount){
		init(canvas.getWidth(),canvas.getHeight(),maxProgressCount);
	}
	/**
	 * GmodeLogoの初期化を行います。
	 * <br>
	 * 予め進捗の最大値を引数で渡す必要があります。
	 * @param width 描画面の横幅
	 * @param height 描画面の縦幅
	 * @param maxProgressCount 進捗の最大値
	 */
	static void init(int width,int height,int maxProgressCount){
		setSize(width,height);
		GmodeLogo.maxProgressCount = maxProgressCount;
	}
	
    /**
     * ロゴを描画します。
     * <br>
     * 特別な指定を行わない限り、前回呼び出し時に比べ
     * 進捗が更新されている場合のみ画面が更新されます。
     * 尚、最初に呼ぶ場合も進捗は0%となります。
     * @param g 描画器
     */
	static void draw(Graphics g){
		/*	ロゴの描画*/
		if(!drawnLogo){
			drawLogo(g, screenCenterX, screenCenterY);
			drawnLogo = true;
		}
		
		/*	プログレスバーの描画*/
		if(!drawnProgressBar){
			drawProgress(g);
			drawnProgressBar = true;
		}
	}
    
    /**
     * 「復帰しました」と見せかけて再描画を促します。
     * <br>
     * startApp()などでこのメソッドを呼べば次回のdraw()では
     * 強制的にロゴが再描画されます。
     */
	static void resume(){
		drawnLogo = false;
		drawnProgressBar = false;
	}
	
	/**
	 * 進捗を足します。
	 * <br>
	 * 一度の呼び出しで、進捗が1増えます。
	 * これにより、draw()内でプログレスバーの更新処理が走るようになります。
	 */
	static void countUp(){
		nowProgressCount ++;
		drawnProgressBar = false;
	}

    static void setSize(int width, int height){
	screenCenterX = width/2;
	screenCenterY = height/2;
    }

	static void drawLogo(Graphics g, int screenCenterX, int screenCenterY){
		int i;

		/*	描画先の平行移動を調整*/
		g.translate(0 - g.getTranslateX(), 0 - g.getTranslateY());
		
		/*	スクリーン全体を黒で塗り潰す（裏画面に前フレームが残っちゃうため）*/
		g.setColor(GmodeDefine.COL_BLACK);
		// The translation was reset to the origin just above, so this fill starts at the screen
		// corner.
		g.fillRect(0, 0, screenCenterX*2, screenCenterY*2);

		/*	背景に横ラインを引く（縞々）*/
		for(i=0; i<12; i+=2){
			// Six passes (i = 0, 2, ..., 10) each draw a brighter pair of lines closing in from
			// above and below the centre, plus a darker pair next to them; at i = 0 the colours
			// are (5, 8, 39) and (20, 3, 6).
			g.setColor(60*(i+1)/12, 100*(i+1)/12, 255*(i+2)/13);
			g.drawLine(0, screenCenterY-16+i, screenCenterX*2, screenCenterY-16+i);
			g.drawLine(0, screenCenterY+ 6-i, screenCenterX*2, screenCenterY+ 6-i);
			g.setColor(20, 40*(i+1)/12, 80*(i+1)/12);
			g.drawLine(0, screenCenterY-15+i, screenCenterX*2, screenCenterY-15+i);
			g.drawLine(0, screenCenterY+ 7-i, screenCenterX*2, screenCenterY+ 7-i);
		}

		/*	ロゴを書こう*/
		drawLogoSub(g, GmodeLogoMap,    screenCenterX-44, screenCenterY-12);
		drawLogoSub(g, NowLoadingMap,   screenCenterX-40, screenCenterY+28);
	}

	/**
	 * Runs alternate gap and white line, starting with a gap, and pen is not reset at a row end,
	 * so a row continues the alternation unless it begins with 0. Example {0,3,2,-1}: 0 clears
	 * pen, 3 moves x on by 3 as a gap, 2 draws a line from x to x+1 and moves x on by 2, and -1
	 * returns x to startX one row down. The table must end with -1, the only place the walk
	 * returns.
	 */
	static void drawLogoSub(Graphics g, byte[] map, int startX, int y){
		int i = 0, x = startX, pen = 0, flag = 0;
		if(i>=map.length )	return;
		if(map[i]==-1){ flag=1; x=startX; y++; i++; if(i>=map.length)return; }
		for(;;){
			if(flag==0){
				if(map[i]==0){
					pen = 0;
					i++;
				}
				if(pen!=0){
					g.setColor(GmodeDefine.COL_WHITE);
					g.drawLine( x, y, x+map[i]-1, y);
					pen = 0;
				}else{
					pen = 1;
				}
				x += map[i];
				i++;
				flag = 1;
			}else{
				if(map[i]==-1){ flag=1; x=startX; y++; i++; if(i>=map.length)return; }
				else{ flag=0;}
			}
		}
	}

    static void drawProgress(Graphics g){
		// Integer percentage, e.g. 3 of 8 steps gives 37.
		int percent = nowProgressCount*100/maxProgressCount;
		drawProgress(g, screenCenterX, screenCenterY, percent);
	}
    
	static void drawProgress(Graphics g, int screenCenterX, int screenCenterY, int percent){
		int x=10;
		
		/*	背景を塗り潰す*/
		g.setColor(0x664444);
		g.fillRect(x, screenCenterY+38, screenCenterX*2-x*2, 3);
		
		/*	外枠を描く*/
		g.setColor(0x4488aa);
		g.drawRect(x-1, screenCenterY+38, screenCenterX*2-x*2, 3);

		/*	内部を塗り潰す*/
		g.setColor(0x6666ff);
		// The filled width is the frame width scaled by percent, minus 1: on a 240-wide screen at
		// 50% that is 220*50/100-1 = 109, and at 0% it is -1, so nothing is filled.
		g.fillRect(x,   screenCenterY+39, (screenCenterX*2-x*2)*percent/100-1, 2);
	}
}
