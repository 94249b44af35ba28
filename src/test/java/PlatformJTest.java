/*
 * Starts Rally on MicroEmulator's small device so that the rule for a short screen can be checked.
 * It then checks how the Platform system property sets softKeyNum, and puts the old property value
 * back in finally.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PlatformJ's rules, with Rally running in MicroEmulator on a 120x128 screen.
 */
public class PlatformJTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("--device", "org/microemu/device/default/small.xml");
	}

	@Test
	public void platformRules() {
		// a screen no taller than 130 gets no vertical offset
		assertEquals(128, PlatformJ.vScreenH);
		assertEquals(0, PlatformJ.vOffsetH);

		String platform = System.getProperty("Platform");
		try {
			System.setProperty("Platform", "SH-X68000CompactXVI-2");
			// Each call reads the property again, so setting it first is enough.
			PlatformJ.getPlatformID();
			assertEquals(1, PlatformJ.softKeyNum);
			System.setProperty("Platform", "X68000");
			PlatformJ.getPlatformID();
			assertEquals(2, PlatformJ.softKeyNum);
		} finally {
			System.setProperty("Platform", platform);
		}
	}
}
