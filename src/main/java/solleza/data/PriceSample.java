package solleza.data;

import jutils.ErrorLog;

/**
 * One sample of a marker price: its value, the time it was taken and whether it differs from the
 * sample before it. Double.MAX_VALUE marks a missing value.
 */
public final class PriceSample
{
	public static final PriceSample EMPTY = new PriceSample( Double.MAX_VALUE, 0, false );

	private final double value;
	private final long time;
	private final boolean changed;

	public PriceSample( double value, long time, boolean changed )
	{
		this.value = value;
		this.time = time;
		this.changed = changed;
	}

	public double value()
	{
		return value;
	}

	public double getValue()
	{
		return value;
	}

	public long time()
	{
		return time;
	}

	public boolean isValid()
	{
		return ErrorLog.isValid( value );
	}

	public boolean isChanged()
	{
		return changed;
	}

	/**
	 * Equal when value and time are equal; the changed flag is not compared.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( !( o instanceof PriceSample ) )
			return false;
		PriceSample other = (PriceSample) o;
		return Double.compare( value, other.value ) == 0 && time == other.time;
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode( value ) * 31 + Long.hashCode( time );
	}

	@Override
	public String toString()
	{
		return isValid() ? value + "@" + time : "-";
	}
}
