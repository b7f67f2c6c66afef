/*
 * Half-open time interval [low, high). An unset bound keeps the long extreme, so the single-bound
 * constructors make open-ended ranges. locate places a timestamp before, within, or at or after
 * the range. compareTo treats overlapping ranges as equal. intersect and span build new ranges
 * from the two ranges' bounds.
 */
package solleza.data;

import jutils.DateTimeUtils;

public class TimeRange 
	implements Cloneable, Comparable<TimeRange>
{
	public static final int BEFORE = 0, WITHIN = 1, AFTER = 2;

	private static final int LESS = -1, EQUAL = 0, GREATER= 1;

	private long low = Long.MIN_VALUE, high = Long.MAX_VALUE;		
	
	@Override
	public TimeRange clone()
	{
		try
		{
			// Both fields are primitive longs, so the shallow copy is complete; Cloneable is
			// implemented, so the catch is not reached.
			return (TimeRange) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return null;
	}
	
	public TimeRange( long low )
	{
		this.low = low;
	}

	/**
	 * The int argument only selects this overload to set the high bound; its value is ignored.
	 */
	public TimeRange( long high, int constructHigh )
	{
		this.high = high;
	}
	
	public TimeRange( long low, long high )
	{
		this.low = low;
		this.high = high;
	}
  
  public void setLow( long i )
  {
    low = i;
  }

  public void setHigh( long i )
  {
    high = i;
  }

  public int locate( long d )
  {
  	if ( d < low ) 
  		return BEFORE;
  	// high is exclusive: d == high counts as AFTER.
  	if ( d < high )
      return WITHIN;
  	return AFTER;
  }
  
  @Override
  public int compareTo( TimeRange o )
  {
    int a = locate( o.getLow() );
    if ( a == WITHIN )
      return 0;
    int b = locate( o.getHigh() );
    // A range ending exactly at low only touches this one: with this=[10,20) and o=[0,10),
    // locate(10) is WITHIN, yet the result falls through to 1.
    if ( b == WITHIN && o.getHigh() != low )
      return 0;
    if ( a == BEFORE && b == AFTER )
      return 0;
    a = locate( o.getLow() );
    // Only an o lying wholly at or after high sorts this one first: [10,20) against [20,30) gives
    // -1.
    if ( a == AFTER )
    {
    	b = locate( o.getHigh() );
    	if ( b == AFTER )
    		return -1;
    }
  	return 1;
  }
  
  public TimeRange intersect( TimeRange o )
  {
    if ( o == null )
      return null;
    // Disjoint inputs give low > high. For example, [0,5) and [8,9) give [8,5), which locates no
    // timestamp as WITHIN and has a negative length.
    return new TimeRange( Math.max( getLow(), o.getLow() ), 
                          Math.min( getHigh(), o.getHigh() ) );
  }
  
  public TimeRange span( TimeRange o )
  {
    // A null argument returns this same object rather than a copy.
    if ( o == null )
      return this;
    return new TimeRange( Math.min( getLow(), o.getLow() ), 
                          Math.max( getHigh(), o.getHigh() ) );
  }
  
  @Override
  public String toString()
  {
  	return "[" + DateTimeUtils.formatTime( getLow() ) + "," + DateTimeUtils.formatTime( getHigh() ) + "]"; 
  }
  
  public long length()
  {
  	return getHigh() - getLow();
  }

public long getLow() {
	return low;
}

public long getHigh() {
	return high;
}
}
