package obtator.jutils;

import java.awt.Color;

/**
 * Colour arithmetic.
 */
public final class ColorUtil
{
	private ColorUtil()
	{
	}

	/** The overlay painted over the base with the overlay's alpha; a null overlay keeps the base. */
	public static Color blendByAlpha(Color base, Color overlay)
	{
		if (overlay == null || base == null)
		{
			return base;
		}

		float a = overlay.getAlpha() / 255f;

		return new Color(Math.round(overlay.getRed() * a + base.getRed() * (1 - a)),
				Math.round(overlay.getGreen() * a + base.getGreen() * (1 - a)),
				Math.round(overlay.getBlue() * a + base.getBlue() * (1 - a)), base.getAlpha());
	}
}
