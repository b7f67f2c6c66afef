package norrivio.attribs.blotter;

import belvalio.OrderSolicitedEnum;

import jibtypes.AttributeCategory;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether the order was solicited, as the blotter and the order defaults show it.
 */
public class Solicited extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final Solicited INSTANCE = new Solicited();

	public Solicited()
	{
		super( OrderSolicitedEnum.ALL, OrderSolicitedEnum.UNKNOWN, -1, AttributeCategory.GENERAL, null, -1, "",
			new ActionTag( "SOLICITED"));
	}

}
