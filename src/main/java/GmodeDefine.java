/**
 * Gmod2?p?蒫`
 * <br>
 * <p>This file define member variable.</p>
 */
interface GmodeDefine{
  
	//======================================
	//?X?v???C?g?萔i?X?v???C?g?R?}???h?\?j
	//======================================
	/** <spanstyle="color: #ff0000">Sprite define@</span> Sprite Flip H */
	int SPR_HFLIP	= 0x0100;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite Flip V */
	int SPR_VFLIP	= 0x0200;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite ?p?G?b?g @ 0?x@0x0000 */
	int SPR_ROT_0   = 0x0000;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite Rotate@ 90?x@0x0400 */
	int SPR_ROT_90  = 0x0400;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite Rotate@180?x@0x0800 */
	int SPR_ROT_180 = 0x0800;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite Rotate@270?x@0x0c00 */
	int SPR_ROT_270 = 0x0c00;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite?g????????@ */
	int SPR_TRANS   = 0x1000;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite?p?^?[?????萔MASK@ */
	int SPR_PAT_MASK = 0x00ff;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite?p?G?b?g???MASK@ */
	int SPR_ROT_MASK = 0x0c00;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite?p?G?b?g?`MASK@ */
	int SPR_PAL_MASK = 0xe000;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite?p?^?[?????萔?V?t?g?r?b?g */
	int SPR_PAT_SHIFT = 0;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite?p?G?b?g???數?V?t?g?r?b?g */
	int SPR_ROT_SHIFT = 10;
	/** <span style="color: #ff0000">Sprite define@</span> Sprite?p?G?b?g???V?t?g?r?b?g */
	int SPR_PAL_SHIFT = 13;
	
	
	
	//================
	//???̓L?[?萔@
	//================

    /** <span style="color: #ff0000">Key define@</span> ?G???[?L?[ */
	int KEY_ERROR          = 0x0000;
    /** <span style="color: #ff0000">Key define@</span> '0'?L?[ */
	int KEY_0       = 0x0001;
    /** <span style="color: #ff0000">Key define@</span> '1'?L?[ */
	int KEY_1       = 0x0002;
    /** <span style="color: #ff0000">Key define@</span> '2'?L?[ */
	int KEY_2       = 0x0003;
    /** <span style="color: #ff0000">Key define@</span> '3'?L?[ */
	int KEY_3       = 0x0004;
    /** <span style="color: #ff0000">Key define@</span> '4'?L?[ */
	int KEY_4       = 0x0005;
    /** <span style="color: #ff0000">Key define@</span> '5'?L?[ */
	int KEY_5       = 0x0006;
    /** <span style="color: #ff0000">Key define@</span> '6'?L?[ */
	int KEY_6       = 0x0007;
    /** <span style="color: #ff0000">Key define@</span> '7'?L?[ */
	int KEY_7       = 0x0008;
    /** <span style="color: #ff0000">Key define@</span> '8'?L?[ */
	int KEY_8       = 0x0009;
    /** <span style="color: #ff0000">Key define@</span> '9'?L?[ */
	int KEY_9       = 0x000a;
    /** <span style="color: #ff0000">Key define@</span> '*'?L?[ */
    int KEY_S       = 0x000b;
    /** <span style="color: #ff0000">Key define@</span> '#'?L?[ */
    int KEY_P       = 0x000c;
    /** <span style="color: #ff0000">Key define@</span> ????(?v?b?V????)?L?[ */
	int KEY_FIRE    = 0x000d;
    /** <span style="color: #ff0000">Key define@</span> ??L?[ */
	int KEY_LEFT    = 0x000e;
    /** <span style="color: #ff0000">Key define@</span> ?E?L?[ */
	int KEY_RIGHT   = 0x000f;
    /** <span style="color: #ff0000">Key define@</span> ???L?[ */
	int KEY_UP      = 0x0010;
    /** <span style="color: #ff0000">Key define@</span> ???L?[ */
	int KEY_DOWN    = 0x0011;
    /** <span style="color: #ff0000">Key define@</span> '#'?L?[no RXT */
	int KEY_A       = 0x0012;
    /** <span style="color: #ff0000">Key define@</span> ????(?v?b?V????)no RXT */
	int KEY_B       = 0x0013;
    /** <span style="color: #ff0000">Key define@</span> ??L?[ no RXT */
	int KEY_C	   	= 0x0014;
    /** <span style="color: #ff0000">Key define@</span> ?E?L?[no RXT*/
	int KEY_D       = 0x0015;
	
	/** <span style="color: #0000ff">Jkey define@</span> '0'?L?[ */
	int JKEY_0       = 0x0001;
	/** <span style="color: #0000ff">Jkey define@</span> '1'?L?[ */
	int JKEY_1       = 0x0002;
	/** <span style="color: #0000ff">Jkey define@</span> '2'?L?[ */
	int JKEY_2       = 0x0004;
	/** <span style="color: #0000ff">Jkey define@</span> '3'?L?[ */
	int JKEY_3       = 0x0008;
	/** <span style="color: #0000ff">Jkey define@</span> '4'?L?[ */
	int JKEY_4       = 0x0010;
	/** <span style="color: #0000ff">Jkey define@</span> '5'?L?[ */
	int JKEY_5       = 0x0020;
	/** <span style="color: #0000ff">Jkey define@</span> '6'?L?[ */
	int JKEY_6       = 0x0040;
	/** <span style="color: #0000ff">Jkey define@</span> '7'?L?[ */
	int JKEY_7       = 0x0080;
	/** <span style="color: #0000ff">Jkey define@</span> '8'?L?[ */
	int JKEY_8       = 0x0100;
	/** <span style="color: #0000ff">Jkey define@</span> '9'?L?[ */
	int JKEY_9       = 0x0200;
	/** <span style="color: #0000ff">Jkey define@</span> '*'?L?[ */
	int JKEY_S       = 0x0400;
	/** <span style="color: #0000ff">Jkey define@</span> '#'?L?[ */
	int JKEY_P       = 0x0800;
	/** <span style="color: #0000ff">Jkey define@</span> ????(?v?b?V????)?L?[ */
	int JKEY_FIRE    = 0x10000;
	/** <span style="color: #0000ff">Jkey define@</span> '#'?L?[no RXT */
	int JKEY_A       = 0x20000;
	/** <span style="color: #0000ff">Jkey define@</span> ????(?v?b?V????)no RXT */
	int JKEY_B       = 0x40000;
	/** <span style="color: #0000ff">Jkey define@</span> ??L?[no RXT(D01) */
	int JKEY_C	   	= 0x80000;
	/** <span style="color: #0000ff">Jkey define@</span> ?E?L?[no RXT(D00) */
	int JKEY_D       = 0x100000;
	/** <span style="color: #0000ff">Jkey define@</span> ???L?[no RXT(D03) */
	int JKEY_UP      = 0x1000;
	/** <span style="color: #0000ff">Jkey define@</span> ??L?[no RXT(D01) */
	int JKEY_LEFT    = 0x2000;
	/** <span style="color: #0000ff">Jkey define@</span> ?E?L?[ */
	int JKEY_RIGHT   = 0x4000;
	/** <span style="color: #0000ff">Jkey define@</span> ???L?[ */
	int JKEY_DOWN    = 0x8000;
	
	

	/** Key define@ <span style="color: #ff0000">Keyring buffer</span> */
	int KEY_RINGBUFFER     = 32;
	/** Key define@ <span style="color: #ff0000">Keyring buffer mask</span> */
	int KEY_RINGBUFFER_AND = KEY_RINGBUFFER-1;
	
	
	

	//======================
	//?F?萔i16bit depth?j
	//======================
	/** <span style="color: rgb( 0, 0, 0);">Colour @ ???F</span>  */
	int COL_BLACK   = 0x000000;
	/** <span style="color: rgb(255,255,255);">Colour @ ???F</span> */
	int COL_WHITE   = 0xffffff;
	/** <span style="color: rgb(255, 0, 0);">Colour @ ?ԐF</span>   */
	int COL_RED     = 0xff0000;
	/** <span style="color: rgb( 0,255, 0);">Colour @ ?ΐF</span>   */
	int COL_GREEN   = 0x00ff00;
	/** <span style="color: rgb( 0, 0,255);">Colour @ ?F</span>   */
	int COL_BLUE    = 0x0000ff;
	/** <span style="color: rgb( 0,255,255);">Colour @ ???̐F</span> */
	int COL_CYAN    = 0x00ffff;
	/** <span style="color: rgb(255, 0,255);">Colour @ ???̐F</span> */
	int COL_MAGENTA = 0xff00ff;
	/** <span style="color: rgb(255,255, 0);">Colour @ ???F</span>  */
	int COL_YELLOW  = 0xffff00;
}
