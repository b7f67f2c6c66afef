package feature.volatilitylab.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The colors of the series of a chart, one per key in the order given: the hues of the rainbow,
 * or shades from the base color to white for a gradient.
 */
public class SeriesColors<T>
{
	private final List<T> keys;
	private final Color base;
	private final boolean gradient;

	public SeriesColors(List<T> keys, Color base, boolean gradient)
	{
		this.keys = Collections.unmodifiableList(new ArrayList<T>(keys));
		this.base = base;
		this.gradient = gradient;
	}

	public List<T> getDates()
	{
		return keys;
	}

	/** The color of the key; the base color for an unknown key. */
	public Color colorFor(T key)
	{
		int i = keys.indexOf(key);
		int n = keys.size();
		if (i < 0)
		{
			return base;
		}
		if (!gradient)
		{
			return Color.getHSBColor((float) i / Math.max(n, 1), 0.8f, 0.95f);
		}
		float share = n > 1 ? (float) i / (n - 1) * 0.7f : 0f;
		return new Color(mix(base.getRed(), share), mix(base.getGreen(), share), mix(base.getBlue(), share));
	}

	private static int mix(int value, float share)
	{
		return Math.round(value + (255 - value) * share);
	}
}
