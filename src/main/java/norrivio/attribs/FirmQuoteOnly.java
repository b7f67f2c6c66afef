package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether the order may only trade on firm quotes.
 */
public class FirmQuoteOnly extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final FirmQuoteOnly ATTRIBUTE = new FirmQuoteOnly();

	public FirmQuoteOnly()
	{
		super( -1, null, new ActionTag( "FIRM_QUOTE_ONLY"));
	}

}
