/**
 * RALLY 定数
 */
interface RallyData extends GmodeDefine{

	//-----------------------
	//定数
	//-----------------------
	// play area (RallyEffect draws inside 120x128)
	int AREA_W = 120;
	/**
	 * With AREA_W this fixes the play area; the car sits at its centre, which is the scroll plus
	 * (60, 64).
	 */
	int AREA_H = 128;
	// car speed in map pixels a frame
	int CAR_SPEED = 4;
	// one frame in msec
	int FRAME_TIME = 100;
	// loading steps: map, effect
	int LOAD_STEP = 2;
}
