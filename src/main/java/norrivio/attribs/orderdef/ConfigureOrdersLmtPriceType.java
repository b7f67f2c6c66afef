package norrivio.attribs.orderdef;

import jibtypes.AttributeCategory;

import norrivio.IntegerAttribute;

import trader.common.tag.ActionTag;

/**
 * The price that the limit price of updated orders is taken from.
 */
public class ConfigureOrdersLmtPriceType extends IntegerAttribute {

	private static final long serialVersionUID = 1L;

	public ConfigureOrdersLmtPriceType()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, false, "", new ActionTag( "LMT_PRICE_TYPE"));
	}

}
