package norrivio.attribs.holder;

import trader.common.tag.TimeTagLabels;

/**
 * Holds the time in force of an order while it is edited.
 */
public class TIFHolder extends HolderAttribute {

	private static final long serialVersionUID = 1L;

	public TIFHolder()
	{
		super( String.class, -1, TimeTagLabels.TIME_IN_FORCE);
	}

}
