package jutils;

import java.awt.Color;

/**
 * Colours of the option selector panels.
 */
public final class ThemeColors {
	public static final Color PANEL_BACKGROUND = new Color(0x2B, 0x2B, 0x2B);
	public static final Color VALUE_FOREGROUND = new Color(0xE0, 0xE0, 0xE0);

	private ThemeColors() {
	}
}
