/*
 * Drives MicroEmulator for the tests. start() hands the device arguments, the system class loader
 * and the Rally MIDlet to the emulator's main. It then polls every 100 ms for up to 30 s until
 * Rally shows RallyMain, the logo's progress is full and the play area reads black. The MIDlet and
 * canvas it finds stay in static fields that every test class shares, so start() must run first.
 */
import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Test helper: starts Rally in MicroEmulator's window, as the README's start command does,
 * and reads the emulator's screen.
 */
class Emulator {

	static Rally rally;
	static RallyMain canvas;

	/** Starts the emulator (extra arguments first) and waits until Rally is in play. */
	static void start(String... deviceArgs) throws Exception {
		// Three slots follow the caller's arguments, so ("--device", x) becomes a five-element
		// array.
		String[] args = new String[deviceArgs.length + 3];
		System.arraycopy(deviceArgs, 0, args, 0, deviceArgs.length);
		args[deviceArgs.length] = "--appclassloader";
		args[deviceArgs.length + 1] = "system";
		args[deviceArgs.length + 2] = "Rally";
		org.microemu.app.Main.main(args);
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			if (MIDletBridge.getCurrentMIDlet() instanceof Rally) {
				rally = (Rally) MIDletBridge.getCurrentMIDlet();
				Object current = Display.getDisplay(rally).getCurrent();
				// the logo's last step was reached, then the play area turned black
				if (current instanceof RallyMain && GmodeLogo.maxProgressCount > 0
						&& GmodeLogo.nowProgressCount == GmodeLogo.maxProgressCount
						&& count(0, 0, RallyData.AREA_W, RallyData.AREA_H) == 0) {
					canvas = (RallyMain) current;
					return;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Rally did not reach play");
	}

	/** How many pixels of the play area (x, y, w, h from its top-left) are not black on the screen. */
	static int count(int x, int y, int w, int h) {
		DeviceDisplay display = DeviceFactory.getDevice().getDeviceDisplay();
		Rectangle at = ((J2SEDeviceDisplay) display).getDisplayPaintable();
		int[] data = new int[w * h];
		// The canvas's paintable rectangle plus PlatformJ's offsets map play-area (0, 0) to the
		// screen pixel where drawFrameBuffer put the frame buffer's (0, 0).
		display.getDisplayImage().getRGB(data, 0, w, at.x + PlatformJ.vOffsetW + x, at.y + PlatformJ.vOffsetH + y, w, h);
		int n = 0;
		for (int i = 0; i < data.length; i++) {
			// Alpha is masked off, so only the colour decides; one full 16x16 block counts 256.
			if ((data[i] & 0xffffff) != 0) {
				n++;
			}
		}
		return n;
	}

	/** Waits up to 5 s until blocks are shown in the play area, or until it is black. */
	static boolean waitBlocks(boolean shown) throws InterruptedException {
		// 100 tries of 50 ms bound the wait at about 5 s, and the count is taken again so a state
		// reached during the last sleep still counts.
		for (int i = 0; i < 100 && (count(0, 0, RallyData.AREA_W, RallyData.AREA_H) > 0) != shown; i++) {
			Thread.sleep(50);
		}
		return (count(0, 0, RallyData.AREA_W, RallyData.AREA_H) > 0) == shown;
	}

	/** Repaints the canvas now, as the game loop does. */
	static void paint() {
		canvas.repaint();
		canvas.serviceRepaints();
	}
}
