package norrivio.attribs.orderdef;

import jibtypes.AttributeCategory;

import norrivio.IntegerAttribute;

import trader.common.tag.ActionTag;

/**
 * The unit of the limit price offset of updated orders.
 */
public class ConfigureOrdersLmtPriceUnit extends IntegerAttribute {

	private static final long serialVersionUID = 1L;

	public ConfigureOrdersLmtPriceUnit()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, false, "", new ActionTag( "LMT_PRICE_UNIT"));
	}

}
