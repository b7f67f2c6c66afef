/*
 * Month-based exchange-local period: alignTime moves any timestamp back to the start of its
 * calendar month, and the constructor forwards its arguments with a null last argument.
 */
package solleza.data;

import solleza.xml.XmlElement;

import jutils.CalendarUtils;

final class ExchangeLocalMonth
		extends ExchangeLocalPeriod 
{
	ExchangeLocalMonth( String symbol, String exchange, XmlElement p,
			long d, int months)
	{
		super( symbol, exchange, p, d, months, null );
	}

	@Override
  public long alignTime( long date )
	{
		return CalendarUtils.startOfMonth( date ).getTimeInMillis();
	}
}
