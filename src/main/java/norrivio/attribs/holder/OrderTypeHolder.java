package norrivio.attribs.holder;

import trader.common.tag.TimeTagLabels;

/**
 * Holds the order type of an order while it is edited.
 */
public class OrderTypeHolder extends HolderAttribute {

	private static final long serialVersionUID = 1L;

	public OrderTypeHolder()
	{
		super( String.class, -1, TimeTagLabels.ORDER_TYPE);
	}

}
