package norrivio.attribs.orderdef;

import jibtypes.AttributeCategory;

import norrivio.IntegerAttribute;

import trader.common.tag.ActionTag;

/**
 * The price that the stop price of updated orders is taken from.
 */
public class ConfigureOrdersStopPriceType extends IntegerAttribute {

	private static final long serialVersionUID = 1L;

	public ConfigureOrdersStopPriceType()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, false, "", new ActionTag( "STOP_PRICE_TYPE"));
	}

}
