package norrivio.attribs.orderdef;

import norrivio.DoubleAttribute;

import trader.common.tag.ActionTag;

/**
 * The offset of the stop price that orders are given when their prices are updated.
 */
public class ConfigureOrdersStopPriceOffset extends DoubleAttribute {

	private static final long serialVersionUID = 1L;

	public ConfigureOrdersStopPriceOffset()
	{
		super( -1, "", null, -1, "", new ActionTag( "STOP_PRICE_OFFSET"));
	}

}
