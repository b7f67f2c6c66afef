package norrivio.attribs;

import norrivio.DoubleAttribute;

import trader.common.tag.ActionTag;

/**
 * The offset of a relative order in percent of the price.
 */
public class PercentOffset extends DoubleAttribute {

	private static final long serialVersionUID = 1L;

	public static final PercentOffset ATTRIBUTE = new PercentOffset();

	public PercentOffset()
	{
		super( -1, "", null, -1, "", new ActionTag( "PERCENT_OFFSET"));
	}

}
