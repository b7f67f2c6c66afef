package feature.volatilitylab.ui;

import java.awt.Color;

/**
 * The slots of a comparison chart: one per compared contract, each drawn in its own color.
 */
public final class SelectionLayout
{
	public static final Color[] SLOTS = { new Color(0x33, 0x99, 0xff), new Color(0xff, 0x99, 0x33), new Color(0x66, 0xcc, 0x66),
		new Color(0xcc, 0x66, 0xcc) };

	private SelectionLayout()
	{
	}
}
