package norrivio.attribs.holder;

import java.util.LinkedHashSet;
import java.util.List;

import jfix.ExchangeNames;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

/**
 * Holds the exchange an order is routed to while it is edited.
 */
public class ExchangeHolder extends HolderAttribute {

	private static final long serialVersionUID = 1L;

	public ExchangeHolder()
	{
		super( String.class, -1, TimeTagLabels.EXCHANGE);
	}

	/** Whether the exchange is in the exchange table of the session. */
	public static boolean isKnownExchange( String exchange)
	{
		return ErrorLog.hasText( exchange) && ExchangeNames.isRegisteredExchange( exchange);
	}

	/** Whether orders can go to the name: SMART, BEST or a known exchange. */
	public static boolean isKnown( String exchange)
	{
		return ExchangeNames.isSmartOrBest( exchange) || isKnownExchange( exchange);
	}

	/** Replaces each name by its normal form (BEST by SMART) and drops the repeated ones. */
	public static void normalize( List<String> exchanges)
	{
		LinkedHashSet<String> normal = new LinkedHashSet<String>();

		for (String exchange : exchanges)
			normal.add( ExchangeNames.normalizeExchange( exchange));

		exchanges.clear();
		exchanges.addAll( normal);
	}

}
