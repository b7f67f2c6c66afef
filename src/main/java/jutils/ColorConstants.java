package jutils;

import java.awt.Color;

/**
 * Colours of highlights.
 */
public final class ColorConstants {
	public static final Color GRADIENT_END = new Color(0x10, 0x40, 0x10);

	private ColorConstants() {
	}
}
