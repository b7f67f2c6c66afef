package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether the order may only trade on electronic quotes.
 */
public class ETradeOnly extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final ETradeOnly ATTRIBUTE = new ETradeOnly();

	public ETradeOnly()
	{
		super( -1, null, new ActionTag( "ETRADE_ONLY"));
	}

}
