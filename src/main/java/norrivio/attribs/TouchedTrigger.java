package norrivio.attribs;

import norrivio.DoubleAttribute;

import trader.common.tag.ActionTag;

/**
 * The trigger price of a market-if-touched or limit-if-touched order.
 */
public class TouchedTrigger extends DoubleAttribute {

	private static final long serialVersionUID = 1L;

	public static final TouchedTrigger INSTANCE = new TouchedTrigger();

	public TouchedTrigger()
	{
		super( -1, "", null, -1, "", new ActionTag( "TOUCHED_TRIGGER"));
	}

}
