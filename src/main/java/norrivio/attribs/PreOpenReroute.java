package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether a smart-routed order may be routed again before the market opens.
 */
public class PreOpenReroute extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final PreOpenReroute ATTRIBUTE = new PreOpenReroute();

	public PreOpenReroute()
	{
		super( -1, null, new ActionTag( "PRE_OPEN_REROUTE"));
	}

}
