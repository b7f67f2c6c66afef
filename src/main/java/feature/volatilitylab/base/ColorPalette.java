package feature.volatilitylab.base;

import java.awt.Color;

/**
 * The colors that the expiries of a chain are drawn in, in the order they are handed out.
 */
final class ColorPalette
{
	private static final Color[] COLORS = { new Color(0x33, 0x99, 0xff), new Color(0xff, 0x99, 0x33), new Color(0x66, 0xcc, 0x66),
		new Color(0xcc, 0x66, 0xcc), new Color(0xff, 0xcc, 0x00), new Color(0x00, 0xcc, 0xcc), new Color(0xff, 0x66, 0x66),
		new Color(0x99, 0x99, 0xff), new Color(0xcc, 0xcc, 0x99), new Color(0x99, 0x66, 0x33) };

	private ColorPalette()
	{
	}

	/** A new copy of the colors each call. */
	static Color[] getColors()
	{
		return COLORS.clone();
	}
}
