package jutils;

import java.awt.Color;

/**
 * Colours of the lineup and tape panels.
 */
public final class UiColors {
	public static final Color BACKGROUND = new Color(0x2B, 0x2B, 0x2B);
	public static final Color BORDER_FG = new Color(0x55, 0x55, 0x55);
	public static final Color DK_BLUE = new Color(0x1F, 0x4E, 0x8C);
	public static final Color GRAY = new Color(0x80, 0x80, 0x80);
	public static final Color ORANGE = new Color(0xF0, 0x8A, 0x24);
	public static final Color MARKER = new Color(0xFF, 0xD7, 0x00);
	/** A gradient from gray to gray, for buttons that take a MULTI_GRADIENT property. */
	public static final Color[] GRAY2GRAY2 = { new Color(0x90, 0x90, 0x90), new Color(0x70, 0x70, 0x70) };

	private UiColors() {
	}
}
