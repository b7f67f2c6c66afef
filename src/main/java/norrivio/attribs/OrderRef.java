package norrivio.attribs;

import jibtypes.AttributeCategory;

import norrivio.StringAttribute;

import trader.common.tag.ActionTag;

/**
 * The reference that the user gave the order.
 */
public class OrderRef extends StringAttribute {

	private static final long serialVersionUID = 1L;

	public OrderRef()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, "", new ActionTag( "ORDER_REF"));
	}

}
