/*
 * Day-based exchange-local period: alignTime moves any timestamp back to the start of its calendar
 * day via CalendarUtils, and the other arguments go to ExchangeLocalPeriod with a null last
 * argument.
 */
package solleza.data;

import solleza.xml.XmlElement;

import jutils.CalendarUtils;

final class ExchangeLocalDay
    extends ExchangeLocalPeriod
{
  ExchangeLocalDay( String symbol, String exchange, XmlElement p,
      long d, int whatToShow)
  {
    super( symbol, exchange, p, d, whatToShow, null );
  }

  @Override
  public long alignTime( long date )
  {
    return CalendarUtils.startOfDay( date ).getTimeInMillis();
  }
}
