package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * Whether the order liquidates a position.
 */
public class Liquidation extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final Liquidation INSTANCE = new Liquidation();

	public Liquidation()
	{
		super( -1, null, TimeTagLabels.LIQUIDATION);
	}

}
