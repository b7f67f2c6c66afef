package norrivio.attribs.holder;

import trader.common.tag.ActionTag;

/**
 * Holds the trailing amount of a trailing stop order while it is edited.
 */
public class TrailingAmountHolder extends HolderAttribute {

	private static final long serialVersionUID = 1L;

	public static final TrailingAmountHolder INSTANCE = new TrailingAmountHolder();

	public TrailingAmountHolder()
	{
		super( Double.class, -1, new ActionTag( "TRAILING_AMOUNT"));
	}

}
