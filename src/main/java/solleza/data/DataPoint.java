package solleza.data;

/**
 * One time and value of a data series.
 */
public class DataPoint
{
	private final long time;
	private final double value;

	public DataPoint( long time, double value )
	{
		this.time = time;
		this.value = value;
	}

	public long getTime()
	{
		return time;
	}

	public double getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return time + "=" + value;
	}
}
