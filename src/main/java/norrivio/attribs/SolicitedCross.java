package norrivio.attribs;

import feature.selector.FeatureKey;

import jclient.Quote;

import norrivio.EnumAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * Whether the other side of a cross order was solicited.
 */
public class SolicitedCross extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final SolicitedCross INSTANCE = new SolicitedCross();

	public SolicitedCross()
	{
		super( -1, FeatureKey.CROSS_ORDERS, TimeTagLabels.SOLICITED_CROSS);
	}

	/** Drops the flag from an order that is not solicited. */
	public static void refresh( Quote quote)
	{
		if (!quote.isSolicited())
			quote.getAttributes().remove( INSTANCE);
	}

}
