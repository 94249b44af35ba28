/*
 * Adapts the loading screen to a centred virtual screen measured by PlatformJ and takes progress
 * as absolute values. On its first call, draw records the caller's translation and sizes the
 * screen to vScreenW by vScreenH. Each call then applies set, redraws only what is marked dirty,
 * and returns 1 if anything was drawn. The clear methods black out the virtual screen from the
 * origin and then restore a translation: clear and clear2 go back to the recorded offset and the
 * caller's clip, and clear0 goes to PlatformJ's offset with a full clip.
 */
import com.gcjsp.v10.graphics.sprite.SpriteCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Gmode ロゴ 2
 * Gmodeロゴと、進行状況インディケータを描画します。
 */
public class GmodeLogo2 extends GmodeLogo {
	private static int init_flag = 0;
	private static int loading_mode =0;
	static int def_offset_x, def_offset_y;
	private static int redraw_flag;


	public static void clear( Graphics g ){
		int x = g.getClipX();
		int y = g.getClipY();
		int w = g.getClipWidth();
		int h = g.getClipHeight();
		g.translate(0 - g.getTranslateX(), 0 - g.getTranslateY());
		g.setClip(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);
		
		/*スクリーン全体を黒で塗り潰す*/
		g.setColor(GmodeDefine.COL_BLACK);
		g.fillRect(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);
		
		// def_offset_x and def_offset_y are set only by the first draw call, so calling clear
		// earlier restores a zero translation.
		g.translate(def_offset_x - g.getTranslateX(),def_offset_y - g.getTranslateY());
		g.setClip(x,y,w,h);
	}

	public static void clear0( Graphics g ){
		g.translate(0 - g.getTranslateX(), 0 - g.getTranslateY());
		g.setClip(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);
		
		/*スクリーン全体を黒で塗り潰す*/
		g.setColor(GmodeDefine.COL_BLACK);
		g.fillRect(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);
		
		g.translate(PlatformJ.vOffsetW - g.getTranslateX(),PlatformJ.vOffsetH - g.getTranslateY());
		g.setClip(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);
	}

	public static void clear2( Graphics g,SpriteCanvas sc ){
		int x = g.getClipX();
		int y = g.getClipY();
		int w = g.getClipWidth();
		int h = g.getClipHeight();
		g.translate(0 - g.getTranslateX(), 0 - g.getTranslateY());
		g.setClip(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);

		/*スクリーン全体を黒で塗り潰す*/
		g.setColor(GmodeDefine.COL_BLACK);
		g.fillRect(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);

		sc.copyArea(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH, 0,0);
		// When vScreenH is at most DEF_SCRN_H, the frame buffer is moved down by (vScreenH-120)/2,
		// e.g. 4 pixels for a height of 128.
		if (PlatformJ.vScreenH <= PlatformJ.DEF_SCRN_H)
			sc.drawFrameBuffer(PlatformJ.vOffsetW,PlatformJ.vOffsetH+(PlatformJ.vScreenH-120)/2);
		else
			sc.drawFrameBuffer(PlatformJ.vOffsetW,PlatformJ.vOffsetH);
		g.translate(def_offset_x - g.getTranslateX(),def_offset_y - g.getTranslateY());
		g.setClip(x,y,w,h);
	}

    /**
     * ロゴを描画します。
     * 尚、この描画で平行移動量を変化させますので、メインキャンバスの平行移動が
     * 固定でないと動作しません。
     * <br>
     * DIフレームに毎回呼び出しても良いようになっています。
     * それを行う場合は、 set(nowPlace,maxPlace) のみを呼び出してください。
     * @param g 描画器
     * @param nowPlace 現在の進捗
     * @param maxPlace 最終的な進捗
     * @return 画面を描画した場合1
     */
	public static int draw(Graphics g, int nowPlace, int maxPlace)
	{
		boolean update = false;
		// Set by resume; draw clears it after forcing the logo to repaint.
		if(redraw_flag == 1){
		drawnLogo = false;
		redraw_flag = 0;
		}
		/*	setSize()*/
		if (init_flag == 0){
			def_offset_x = g.getTranslateX();
			def_offset_y = g.getTranslateY();
			setSize(PlatformJ.vScreenW, PlatformJ.vScreenH);
			drawnLogo = false;
			init_flag = 1;
		}
				
		/*	set()*/
		set(nowPlace, maxPlace);
		
		// When nothing is dirty, no drawing happens and only the translation moves to PlatformJ's
		// offset. When the logo is repainted, drawLogo resets the translation to the origin, and
		// the bar is then drawn from there.
		if(drawnLogo && drawnProgressBar){
			g.translate(PlatformJ.vOffsetW - g.getTranslateX(),PlatformJ.vOffsetH - g.getTranslateY());
		}
		/*	ロゴの描画*/
		if(!drawnLogo){
			drawLogo(g, GmodeLogo.screenCenterX, GmodeLogo.screenCenterY);
			drawnLogo = true;
			update = true;
		}
		
		/*	プログレスバーの描画*/
		if(!drawnProgressBar){
			drawnProgressBar = true;
			drawProgress(g);
			update = true;
		}
		
		return (update?1:0);
	}
	
    /**
     * ロゴを描画します。
     * 尚、この描画で平行移動量を変化させますので、メインキャンバスの平行移動が
     * 固定でないと動作しません。
     * <br>
     * DIフレームに毎回呼び出すと、画面が毎回更新されてしまうので注意してください。
     * @param g 描画器
     */
	public static void draw(Graphics g){
		draw(g, -1, -1);
	}
    
    /**
    * 進捗の最終値、現在の進捗をセットします
    * 後はdraw()を呼び出すタイミングで勝手に画面再描画処理になります。
    * <br>
    * @param nowPlace 現在の進捗
    * @param maxPlace 最終的な進捗
    */
    public static void set(int nowPlace, int maxPlace) {
    	/*	進捗と進捗最大値を設定*/
		if( maxPlace != -1 )
			maxProgressCount = maxPlace;
		// -1 leaves either value unchanged, and only a changed current value marks the bar dirty;
		// a new maximum alone triggers no redraw.
		if( nowPlace != -1 && nowProgressCount != nowPlace ){
			nowProgressCount = nowPlace;
			drawnProgressBar = false;
		}
	}
	
	public static void resume(){
		setRedrawFlag (1);
		GmodeLogo.resume();
	}
	
    public static void setRedrawFlag( int flag )
    {
    	redraw_flag = flag;
    }
    public static int getRedrawFlag()
    {
    	return( redraw_flag );
    }

    public static void setCounter(int count) {
		nowProgressCount = count;
		drawnProgressBar = false;
	    }

    public static int getCounter() {
		return(nowProgressCount);
	    }
    static void drawLogo(Graphics g, int screenCenterX, int screenCenterY){
	// Sets the clip to a vScreenW by vScreenH rectangle at the current translation before the
	// parent fills and stripes the screen.
	g.setClip(0, 0, PlatformJ.vScreenW, PlatformJ.vScreenH);
	GmodeLogo.drawLogo(g,screenCenterX,screenCenterY);

    }
}
