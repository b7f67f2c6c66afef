package norrivio.attribs;

import norrivio.DoubleAttribute;

import trader.common.tag.ActionTag;

/**
 * The price beyond the national best bid or offer that a smart-routed order may not pass.
 */
public class NbboPriceCap extends DoubleAttribute {

	private static final long serialVersionUID = 1L;

	public static final NbboPriceCap ATTRIBUTE = new NbboPriceCap();

	public NbboPriceCap()
	{
		super( -1, "", null, -1, "", new ActionTag( "NBBO_PRICE_CAP"));
	}

}
