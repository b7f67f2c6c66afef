package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether the order may fill outside regular trading hours.
 */
public class OutsideRth extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public OutsideRth()
	{
		super( -1, null, new ActionTag( "OUTSIDE_RTH"));
	}

}
