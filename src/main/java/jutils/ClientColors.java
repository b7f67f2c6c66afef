package jutils;

import java.awt.Color;

/**
 * Colours of warning buttons.
 */
public final class ClientColors {
	public static final Color WARNING_GRADIENT_FROM = new Color(0xFF, 0xD2, 0x6A);
	public static final Color WARNING_GRADIENT_TO = new Color(0xF0, 0xA0, 0x20);
	public static final Color WARNING_BORDER = new Color(0xB0, 0x70, 0x00);

	private ClientColors() {
	}
}
