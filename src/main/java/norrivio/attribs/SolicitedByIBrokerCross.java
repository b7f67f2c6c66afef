package norrivio.attribs;

import feature.selector.FeatureKey;

import jclient.Quote;

import norrivio.EnumAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * Whether the broker solicited the other side of a cross order.
 */
public class SolicitedByIBrokerCross extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final SolicitedByIBrokerCross INSTANCE = new SolicitedByIBrokerCross();

	public SolicitedByIBrokerCross()
	{
		super( -1, FeatureKey.CROSS_ORDERS, TimeTagLabels.SOLICITED_BY_BROKER_CROSS);
	}

	/** Drops the flag from an order that the broker did not solicit. */
	public static void refresh( Quote quote)
	{
		if (!Boolean.TRUE.equals( SolicitedByIBroker.INSTANCE.get( quote)))
			quote.getAttributes().remove( INSTANCE);
	}

}
