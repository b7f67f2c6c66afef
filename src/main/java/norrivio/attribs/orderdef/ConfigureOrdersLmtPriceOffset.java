package norrivio.attribs.orderdef;

import norrivio.DoubleAttribute;

import trader.common.tag.ActionTag;

/**
 * The offset of the limit price that orders are given when their prices are updated.
 */
public class ConfigureOrdersLmtPriceOffset extends DoubleAttribute {

	private static final long serialVersionUID = 1L;

	public ConfigureOrdersLmtPriceOffset()
	{
		super( -1, "", null, -1, "", new ActionTag( "LMT_PRICE_OFFSET"));
	}

}
