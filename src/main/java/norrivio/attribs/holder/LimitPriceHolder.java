package norrivio.attribs.holder;

import jfix.InstrumentDetails;

import trader.common.tag.TimeTagLabels;

/**
 * Holds the limit price of an order while it is edited.
 */
public class LimitPriceHolder extends HolderAttribute {

	private static final long serialVersionUID = 1L;

	/** The face value that a bond price is a percentage of. */
	private static final double BOND_FACE_VALUE = 1000;

	public LimitPriceHolder()
	{
		super( Double.class, -1, TimeTagLabels.LIMIT_PRICE);
	}

	/**
	 * The price that an amount per unit is entered as: bonds are priced in percent of their face
	 * value, everything else in the amount itself.
	 */
	public static double toPrice( double amount, InstrumentDetails instrumentType)
	{
		if (instrumentType == InstrumentDetails.BOND)
			return amount * 100 / BOND_FACE_VALUE;

		return amount;
	}

}
