/*
 * Checks GmodeDeviceJ, GmodeLogo and GmodeLogo2 against the stub device control and off-screen
 * images, with Rally started once and paused. Device numbers 3, 4 and 5 are the stub's keypad,
 * vibrator and backlight; waitFor polls them every 2 ms for up to about 5 s. The logo checks first
 * fill the image red with mark() and then read the stripe and bar pixels: a pixel still red means
 * draw() did not paint it.
 */
import static org.junit.Assert.*;

import com.gcjsp.v10.system.device.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * The Gmode library's calls, with Rally running (and paused) in MicroEmulator.
 */
public class GmodeTest implements GmodeDefine {

	private static final DeviceControl device = DeviceControl.getDefaultDeviceControl();
	private static final int RED = 0xff0000;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start();
		// clears() counts an effect's pixels on the emulator's screen, and frames of a running
		// loop would change them.
		Emulator.rally.pauseApp();
	}

	@Test
	public void backLight() {
		new GmodeDeviceJ(true);
		assertEquals(1, device.getDeviceState(5));
		GmodeDeviceJ.setBackLight(false);
		assertEquals(0, device.getDeviceState(5));
	}

	@Test
	public void vibration() throws Exception {
		GmodeDeviceJ vib = new GmodeDeviceJ(false);
		// As a daemon thread, a vibration thread left sleeping cannot keep the JVM alive.
		vib.setDaemon(true);
		// requests made before the thread reads them add up: 600, played as the 500 maximum
		GmodeDeviceJ.setVibration(300);
		GmodeDeviceJ.setVibration(300);
		long start = System.currentTimeMillis();
		vib.start();
		assertTrue(waitFor(4, 1));
		assertTrue(waitFor(4, 0));
		// The time is taken before start(), so the 500 ms bound covers the whole on-and-off run.
		assertTrue(System.currentTimeMillis() - start >= 500);

		// 50 plays as the 200 minimum
		start = System.currentTimeMillis();
		GmodeDeviceJ.setVibration(50);
		assertTrue(waitFor(4, 1));
		assertTrue(waitFor(4, 0));
		assertTrue(System.currentTimeMillis() - start >= 200);

		GmodeDeviceJ.setVibration(500);
		assertTrue(waitFor(4, 1));
		GmodeDeviceJ.stopVibration();
		// The state is checked without waiting, so stopVibration must turn it off at once.
		assertEquals(0, device.getDeviceState(4));
		// the thread sleeps after a stop: this ends it
		vib.interrupt();
	}

	@Test
	public void keyState() throws Exception {
		DisplayAccess keypad = MIDletBridge.getMIDletAccess(Emulator.rally).getDisplayAccess();
		// Presses go through the MIDlet's display to SpriteCanvas.keyPressed, which sets the bits
		// of device 3; getKeyCode maps the UP action to this device's key.
		keypad.keyPressed(Canvas.KEY_NUM5);
		keypad.keyPressed(Emulator.canvas.getKeyCode(Canvas.UP));
		assertTrue(waitFor(3, JKEY_5 | JKEY_UP));
		assertEquals(JKEY_5 | JKEY_UP, GmodeDeviceJ.getKeyState());
		keypad.keyReleased(Canvas.KEY_NUM5);
		keypad.keyReleased(Emulator.canvas.getKeyCode(Canvas.UP));
		assertTrue(waitFor(3, 0));
		assertEquals(0, GmodeDeviceJ.getKeyState());
	}

	@Test
	public void logoPaintsTheLogoOnceAndThenTheBar() {
		Image screen = Image.createImage(176, 176);
		// A 176x176 screen with 8 steps; after resume() the next draw paints the whole logo.
		GmodeLogo.init(176, 176, 8);
		GmodeLogo.nowProgressCount = 2;
		GmodeLogo.resume();
		GmodeLogo.draw(screen.getGraphics());
		assertNotEquals(RED, stripe(screen));

		// nothing changed: nothing painted
		mark(screen);
		GmodeLogo.draw(screen.getGraphics());
		assertEquals(RED, stripe(screen));
		// Red at the bar's left end shows the bar was not redrawn either.
		assertEquals(RED, pixel(screen, 10, 88 + 39));

		// 3 of 8 is 37 %: the fill is 156 * 37 / 100 - 1 = 56 px from x = 10
		GmodeLogo.countUp();
		GmodeLogo.draw(screen.getGraphics());
		assertEquals(RED, stripe(screen));
		// With the fill covering x = 10 through 65, pixel 65 is its last and 66 the first of the
		// empty bar; the stripe stays red, so only the bar was repainted.
		assertEquals(0x6666ff, pixel(screen, 65, 88 + 39));
		assertEquals(0x664444, pixel(screen, 66, 88 + 39));

		// resume() marks the whole logo again, so the red stripe is painted over.
		GmodeLogo.resume();
		GmodeLogo.draw(screen.getGraphics());
		assertNotEquals(RED, stripe(screen));
	}

	@Test
	public void logo2DrawsOnlyWhatIsPending() {
		Image screen = Image.createImage(176, 176);
		GmodeLogo2.resume();
		// draw returns 1 when it painted and 0 when nothing was pending, so the same count of 1 of
		// 4 paints only the first time.
		assertEquals(1, GmodeLogo2.draw(screen.getGraphics(), 1, 4));
		assertNotEquals(RED, stripe(screen));
		mark(screen);
		assertEquals(0, GmodeLogo2.draw(screen.getGraphics(), 1, 4));

		// set() marks the bar only on a changed value, setCounter() always
		GmodeLogo2.set(1, 4);
		// With -1, -1 the result depends only on what set() and setCounter() marked.
		assertEquals(0, GmodeLogo2.draw(screen.getGraphics(), -1, -1));
		GmodeLogo2.set(2, 4);
		assertEquals(1, GmodeLogo2.draw(screen.getGraphics(), -1, -1));
		GmodeLogo2.setCounter(2);
		assertEquals(1, GmodeLogo2.draw(screen.getGraphics(), -1, -1));
		// The stripe is still red, so these bar updates never repainted the logo.
		assertEquals(RED, stripe(screen));

		GmodeLogo2.resume();
		assertEquals(1, GmodeLogo2.draw(screen.getGraphics(), -1, -1));
		assertNotEquals(RED, stripe(screen));
	}

	@Test
	public void clears() {
		Image screen = Image.createImage(176, 176);
		Graphics g = screen.getGraphics();
		// A new mutable image starts white, so black() proves that all of 176x176 was filled
		// despite the 20x20 clip. The clip comes back unchanged, while the origin moves to
		// def_offset.
		g.translate(5, 7);
		g.setClip(10, 10, 20, 20);
		GmodeLogo2.clear(g);
		assertTrue(black(screen));
		assertEquals(GmodeLogo2.def_offset_x, g.getTranslateX());
		assertEquals(GmodeLogo2.def_offset_y, g.getTranslateY());
		assertEquals(10, g.getClipX());
		assertEquals(10, g.getClipY());
		assertEquals(20, g.getClipWidth());
		assertEquals(20, g.getClipHeight());

		screen = Image.createImage(176, 176);
		g = screen.getGraphics();
		// clear0 moves the origin to PlatformJ's offsets instead of def_offset.
		GmodeLogo2.clear0(g);
		assertTrue(black(screen));
		assertEquals(PlatformJ.vOffsetW, g.getTranslateX());
		assertEquals(PlatformJ.vOffsetH, g.getTranslateY());

		// a block on the screen and one in the frame buffer: clear2 resets and shows it
		RallyMap map = Emulator.canvas.map;
		new RallyEffect(Emulator.canvas);
		// At the play area's centre the smoke shows on screen as one 16x16 block of 256 pixels.
		RallyEffect.create(RallyEffect.FX_SMOKE, map.getScrollX() + 60, map.getScrollY() + 64);
		Emulator.paint();
		assertEquals(256, Emulator.count(0, 0, RallyData.AREA_W, RallyData.AREA_H));
		screen = Image.createImage(176, 176);
		g = screen.getGraphics();
		RallyEffect.draw(g);
		// clear2 is handed an off-screen Graphics, yet the emulator's play area also reads 0
		// afterwards.
		GmodeLogo2.clear2(g, Emulator.canvas);
		assertTrue(black(screen));
		assertEquals(0, Emulator.count(0, 0, RallyData.AREA_W, RallyData.AREA_H));
	}

	//---- helpers

	private static boolean waitFor(int deviceNo, int state) throws InterruptedException {
		for (int i = 0; i < 2500 && device.getDeviceState(deviceNo) != state; i++) {
			Thread.sleep(2);
		}
		return device.getDeviceState(deviceNo) == state;
	}

	private static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	// the logo's top stripe
	private static int stripe(Image image) {
		return pixel(image, 1, 88 - 16);
	}

	private static void mark(Image image) {
		Graphics g = image.getGraphics();
		g.setColor(RED);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
	}

	private static boolean black(Image image) {
		int[] rgb = new int[image.getWidth() * image.getHeight()];
		image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		for (int i = 0; i < rgb.length; i++) {
			if ((rgb[i] & 0xffffff) != 0) {
				return false;
			}
		}
		return true;
	}
}
