/*
 * Stand-in for the handset's sprite canvas (not served anywhere).
 * The handset's model: a virtual screen (the background layer, blank here since no
 * background art exists), a frame buffer the size of the canvas, and the screen.
 * There is no sprite pattern art: a sprite character is a plain 8x8 block.
 */
package com.gcjsp.v10.graphics.sprite;

import com.gcjsp.v10.system.device.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

public abstract class SpriteCanvas extends Canvas {

	private static final int PLACEHOLDER_COLOR = 0x808080;

	private Image virtualScreen;
	private Image frameBuffer;
	private Graphics frameGraphics;

	protected SpriteCanvas() {
		virtualScreen = Image.createImage(getWidth(), getHeight());
		Graphics g = virtualScreen.getGraphics();
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		frameBuffer = Image.createImage(getWidth(), getHeight());
		frameGraphics = frameBuffer.getGraphics();
	}

	/** Copies an area of the virtual screen into the frame buffer at (tx, ty). */
	public void copyArea(int sx, int sy, int w, int h, int tx, int ty) {
		frameGraphics.drawRegion(virtualScreen, sx, sy, w, h, Sprite.TRANS_NONE, tx, ty,
				Graphics.TOP | Graphics.LEFT);
	}

	/** One 8x8 sprite character into the frame buffer; pattern (command & 0xff) has no art here. */
	public void drawSpriteChar(short command, short x, short y) {
		frameGraphics.setColor(PLACEHOLDER_COLOR);
		frameGraphics.fillRect(x, y, 8, 8);
	}

	/** Puts the frame buffer on the screen at (tx, ty) of the canvas, clipped to the canvas. */
	public void drawFrameBuffer(int tx, int ty) {
		DeviceDisplay display = DeviceFactory.getDevice().getDeviceDisplay();
		Rectangle canvas = ((J2SEDeviceDisplay) display).getDisplayPaintable();
		Graphics g = display.getDisplayImage().getGraphics();
		g.setClip(canvas.x, canvas.y, getWidth(), getHeight());
		g.drawImage(frameBuffer, canvas.x + tx, canvas.y + ty, Graphics.TOP | Graphics.LEFT);
	}

	protected void keyPressed(int keyCode) {
		DeviceControl devCon = DeviceControl.getDefaultDeviceControl();
		devCon.setKeyState(devCon.getDeviceState(3) | keyBit(keyCode));
	}

	protected void keyReleased(int keyCode) {
		DeviceControl devCon = DeviceControl.getDefaultDeviceControl();
		devCon.setKeyState(devCon.getDeviceState(3) & ~keyBit(keyCode));
	}

	// the keypad bit of a key, in the layout of GmodeDefine's JKEY_*
	private int keyBit(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			return 1 << (keyCode - KEY_NUM0);
		}
		if (keyCode == KEY_STAR) {
			return 0x400;
		}
		if (keyCode == KEY_POUND) {
			return 0x800;
		}
		switch (getGameAction(keyCode)) {
		case UP:
			return 0x1000;
		case LEFT:
			return 0x2000;
		case RIGHT:
			return 0x4000;
		case DOWN:
			return 0x8000;
		case FIRE:
			return 0x10000;
		}
		return 0;
	}
}
