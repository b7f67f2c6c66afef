package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * Whether the broker solicited the order.
 */
public class SolicitedByIBroker extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final SolicitedByIBroker INSTANCE = new SolicitedByIBroker();

	public SolicitedByIBroker()
	{
		super( -1, null, TimeTagLabels.SOLICITED_BY_BROKER);
	}

}
