package solleza.data;

/**
 * A price at a time, as the historical data server sends it tick by tick.
 */
public class PriceBar
{
	private final long time;
	private final double price;

	public PriceBar( long time, double price )
	{
		this.time = time;
		this.price = price;
	}

	public long getTime()
	{
		return time;
	}

	public double getPrice()
	{
		return price;
	}
}
