package solleza.data;

import solleza.xml.XmlElement;

/**
 * A bar period of a symbol that is aligned in the exchange's local time: days, weeks or months.
 */
public abstract class ExchangeLocalPeriod
{
  public static final int DAY = 1;
  public static final int WEEK = 2;
  public static final int MONTH = 3;

  private final String symbol;
  private final String exchange;
  private final XmlElement element;
  private final long time;
  private final int count;
  private final int whatToShow;

  ExchangeLocalPeriod( String symbol, String exchange, XmlElement element, long time, int count, AccessToken marker )
  {
    this( symbol, exchange, element, time, count, 0, marker );
  }

  ExchangeLocalPeriod( String symbol, String exchange, XmlElement element, long time, int count, int whatToShow,
      AccessToken marker )
  {
    this.symbol = symbol;
    this.exchange = exchange;
    this.element = element;
    this.time = time;
    this.count = count;
    this.whatToShow = whatToShow;
  }

  /**
   * The start of the period that holds the time.
   */
  public abstract long alignTime( long date );

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[" + symbol + "@" + exchange + " " + count + "/" + whatToShow + " from "
        + time + ( element != null ? " " + element.getName() : "" ) + "]";
  }
}
