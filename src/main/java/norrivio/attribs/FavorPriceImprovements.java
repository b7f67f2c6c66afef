package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether smart routing prefers the exchanges that improve the price.
 */
public class FavorPriceImprovements extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final FavorPriceImprovements ATTRIBUTE = new FavorPriceImprovements();

	public FavorPriceImprovements()
	{
		super( -1, null, new ActionTag( "FAVOR_PRICE_IMPROVEMENTS"));
	}

}
