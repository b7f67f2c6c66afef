/*
 * Week-based exchange-local period: alignTime moves a timestamp back to the start of its week as
 * CalendarUtils defines it, using the superclass overload that takes both a week count and
 * whatToShow.
 */
package solleza.data;

import solleza.xml.XmlElement;

import jutils.CalendarUtils;

final class ExchangeLocalWeek
      extends ExchangeLocalPeriod
{
	ExchangeLocalWeek( String symbol, String exchange, XmlElement p,
			long d, int weeks, int whatToShow)
    {
    super( symbol, exchange, p, d, weeks, whatToShow, null );
    }

  @Override
  public long alignTime( long date )
  {
    return CalendarUtils.startOfWeek( date ).getTimeInMillis();
  }
}
