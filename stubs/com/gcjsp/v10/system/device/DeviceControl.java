/*
 * Stand-in for the handset's device control (not served anywhere).
 * It only holds the states: no vibration motor or backlight is driven.
 */
package com.gcjsp.v10.system.device;

public class DeviceControl {

	private static final DeviceControl defaultDeviceControl = new DeviceControl();

	// device 3: the keypad bits, set by SpriteCanvas
	private int keyState;
	// device 4: vibrator, 5: backlight
	private boolean[] active = new boolean[8];

	public static DeviceControl getDefaultDeviceControl() {
		return defaultDeviceControl;
	}

	public void setDeviceActive(int device, boolean active) {
		this.active[device] = active;
	}

	public int getDeviceState(int device) {
		if (device == 3) {
			return keyState;
		}
		return active[device] ? 1 : 0;
	}

	public void setKeyState(int keyState) {
		this.keyState = keyState;
	}
}
