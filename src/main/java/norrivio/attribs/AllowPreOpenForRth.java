package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether an order for regular trading hours may work before the open.
 */
public class AllowPreOpenForRth extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public AllowPreOpenForRth()
	{
		super( -1, null, new ActionTag( "ALLOW_PRE_OPEN_FOR_RTH"));
	}

}
