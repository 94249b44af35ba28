/*
 * Plays the running game through the stub keypad state in device 3, which the loop reads each 100
 * ms frame, and checks the map scroll and the effect blocks on the emulator's screen. Each check
 * starts with the keys released and the play area black. Checks that create effects by hand pause
 * the game first and restart it in finally, so the loop neither moves nor ages the effects between
 * create and paint.
 */
import static org.junit.Assert.*;

import com.gcjsp.v10.system.device.DeviceControl;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game's jobs, with Rally running in MicroEmulator.
 */
public class RallyTest implements RallyData {

	private static final DeviceControl keypad = DeviceControl.getDefaultDeviceControl();

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
	}

	// keys released and the last test's effects gone
	@Before
	public void idle() throws Exception {
		keypad.setKeyState(0);
		assertTrue(Emulator.waitBlocks(false));
	}

	@Test
	public void startReachesPlay() {
		// These are the default device's offsets; the small device in PlatformJTest gives 0
		// vertically.
		assertEquals(28, PlatformJ.vOffsetW);
		assertEquals(23, PlatformJ.vOffsetH);
		assertEquals(GmodeLogo.maxProgressCount, GmodeLogo.nowProgressCount);
		assertEquals(0, Emulator.count(0, 0, AREA_W, AREA_H));
	}

	@Test
	public void driveScrollsTheMapAndLeavesDust() throws Exception {
		RallyMap map = Emulator.canvas.map;
		int x = map.getScrollX(), y = map.getScrollY();
		keypad.setKeyState(JKEY_RIGHT | JKEY_DOWN);
		// Dust appears only when move() scrolls, so blocks on screen prove the held keys were
		// read.
		assertTrue(Emulator.waitBlocks(true));
		assertTrue(map.getScrollX() > x && map.getScrollY() > y);

		x = map.getScrollX();
		y = map.getScrollY();
		keypad.setKeyState(JKEY_LEFT | JKEY_UP);
		// 500 ms is about five frames of 4 px each way.
		Thread.sleep(500);
		keypad.setKeyState(0);
		assertTrue(map.getScrollX() < x && map.getScrollY() < y);

		// the dust lives 10 frames
		x = map.getScrollX();
		// The keys are released, so the scroll must not change while the dust ages out.
		assertTrue(Emulator.waitBlocks(false));
		assertEquals(x, map.getScrollX());
	}

	@Test
	public void pausedGameDoesNotMove() throws Exception {
		RallyMap map = Emulator.canvas.map;
		int x = map.getScrollX();
		Emulator.rally.pauseApp();
		try {
			keypad.setKeyState(JKEY_RIGHT);
			Thread.sleep(400);
			assertEquals(x, map.getScrollX());
		} finally {
			Emulator.rally.startApp();
		}
		Thread.sleep(400);
		keypad.setKeyState(0);
		// After restart the still-held RIGHT key moves the map within 400 ms.
		assertTrue(map.getScrollX() > x);
	}

	@Test
	public void effectsShowAsBlocksInsideThePlayArea() {
		Emulator.rally.pauseApp();
		try {
			RallyMap map = Emulator.canvas.map;
			int[] kinds = { RallyEffect.FX_SMOKE, RallyEffect.FX_DUST, RallyEffect.FX_MAT, RallyEffect.FX_GRASS };
			for (int i = 0; i < kinds.length; i++) {
				// A new RallyEffect starts with no effects, so each kind is counted alone.
				new RallyEffect(Emulator.canvas);
				RallyEffect.create(kinds[i], map.getScrollX() + 30, map.getScrollY() + 40);
				Emulator.paint();
				// Created at scroll + (30, 40), the block covers play-area x 22 to 37 and y 32 to
				// 47, and those are the only lit pixels.
				assertEquals(256, Emulator.count(22, 32, 16, 16));
				assertEquals(256, Emulator.count(0, 0, AREA_W, AREA_H));
			}

			// at the corner only the tile inside the 120x128 area is drawn
			new RallyEffect(Emulator.canvas);
			RallyEffect.create(RallyEffect.FX_DUST, map.getScrollX() + AREA_W, map.getScrollY() + AREA_H);
			Emulator.paint();
			// Centred at (120, 128), the block spans 112 to 135 across and 120 to 143 down. Only
			// its top-left 8x8 lies inside the area, and nothing shows in the 16 px beyond.
			assertEquals(64, Emulator.count(AREA_W - 8, AREA_H - 8, 8, 8));
			assertEquals(64, Emulator.count(0, 0, AREA_W + 16, AREA_H + 16));
		} finally {
			Emulator.rally.startApp();
		}
	}

	@Test
	public void effectsAreLimitedAndExpire() {
		Emulator.rally.pauseApp();
		try {
			RallyMap map = Emulator.canvas.map;
			new RallyEffect(Emulator.canvas);
			// 11 blocks apart from each other: the 11th is dropped
			for (int i = 0; i < 11; i++) {
				// Centres fall at 12 + 24 per column, five to a row, so no blocks overlap. The
				// 11th, at (12, 60), would cover (4, 52), which must stay black.
				RallyEffect.create(RallyEffect.FX_DUST, map.getScrollX() + 12 + 24 * (i % 5), map.getScrollY() + 12 + 24 * (i / 5));
			}
			Emulator.paint();
			assertEquals(10 * 256, Emulator.count(0, 0, AREA_W, AREA_H));
			assertEquals(0, Emulator.count(4, 52, 16, 16));

			// the dust lives 10 counts: drawn once more at the 10th, then gone
			for (int i = 0; i < 9; i++) {
				RallyEffect.main();
			}
			Emulator.paint();
			assertEquals(10 * 256, Emulator.count(0, 0, AREA_W, AREA_H));
			RallyEffect.main();
			Emulator.paint();
			assertEquals(10 * 256, Emulator.count(0, 0, AREA_W, AREA_H));
			// The dust goes in this second paint with no main() before it, so a draw removes it,
			// not main().
			Emulator.paint();
			assertEquals(0, Emulator.count(0, 0, AREA_W, AREA_H));
		} finally {
			Emulator.rally.startApp();
		}
	}
}
