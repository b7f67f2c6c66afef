package norrivio.attribs.orderdef;

import jibtypes.AttributeCategory;

import norrivio.IntegerAttribute;

import trader.common.tag.ActionTag;

/**
 * The unit of the stop price offset of updated orders.
 */
public class ConfigureOrdersStopPriceUnit extends IntegerAttribute {

	private static final long serialVersionUID = 1L;

	public ConfigureOrdersStopPriceUnit()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, false, "", new ActionTag( "STOP_PRICE_UNIT"));
	}

}
